/*
 * Connects ResetPasswordActivity to its layout. bind makes a ResetPasswordBinder that puts the two
 * password fields and the toolbar into the activity by view id and sends submit-button clicks to
 * doSubmit. unbind clears the fields and the listener, and a second unbind throws.
 */
package cn.rentelio.dong.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;
import cn.rentelio.dong.view.ToolBar;

public class ResetPasswordActivity$$ViewBinder<T extends ResetPasswordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ResetPasswordBinder<>(target, finder, source);
  }

  protected static class ResetPasswordBinder<T extends ResetPasswordActivity> implements Unbinder {
    protected T target;

    /**
     * Only the submit button's view is kept, because the activity has no field for it and unbind
     * must still detach its listener.
     */
    private View submitView;

    protected ResetPasswordBinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
      target.repeatPassword = finder.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", EditText.class);
      target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolBar.class);

      View view;
      view = finder.findRequiredView(source, R.id.btn_submit, "method 'doSubmit'");
      submitView = view;
      // The debouncing listener drops rapid repeated clicks, so a quick double tap does not start
      // two requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSubmit();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.password = null;
      target.repeatPassword = null;
      target.toolBar = null;

      submitView.setOnClickListener(null);
      submitView = null;

      this.target = null;
    }
  }
}
