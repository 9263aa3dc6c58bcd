/*
 * Connects LoginFragment to its layout: bind returns a ViewUnbinder, whose constructor finds the
 * forget-password text view and the password field in source and stores them in the fragment's
 * fields. It also attaches debounced click listeners that call forgetPassword and doSubmit. unbind
 * clears the fields and the listeners, and it throws if called again on the same unbinder.
 */
package cn.rentelio.dong.user.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call builds a new unbinder, so every unbinder clears only the bindings it made itself.
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends LoginFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the listener later.
     */
    private View forgetPwdView;

    private View submitView;

    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.btn_forget_pwd, "field 'mBtnForgetPwd' and method 'forgetPassword'");
      target.mBtnForgetPwd = (TextView) finder.castView(view, R.id.btn_forget_pwd, "field 'mBtnForgetPwd'");
      forgetPwdView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.forgetPassword();
        }
      });
      target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_submit, "method 'doSubmit'");
      submitView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.doSubmit();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBtnForgetPwd = null;
      target.password = null;

      // The listeners capture target, so removing them stops the views from holding on to the
      // fragment.
      forgetPwdView.setOnClickListener(null);
      forgetPwdView = null;
      submitView.setOnClickListener(null);
      submitView = null;

      this.target = null;
    }
  }
}
