/*
 * Connects ForgetPasswordActivity to its layout. bind builds a ForgetPasswordBinder, which looks
 * up the phone, codes, toolbar and promot views by id and stores them in the activity's fields. It
 * also sends clicks on promot to resend and clicks on the submit button to doSubmit. unbind
 * reverses this by clearing those fields and both listeners, so the binder keeps the two clicked
 * views in order to detach them later.
 */
package cn.rentelio.dong.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;
import cn.rentelio.dong.view.ToolBar;

import com.alimuzaffar.lib.pin.PinEntryEditText;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ForgetPasswordBinder<>(target, finder, source);
  }

  protected static class ForgetPasswordBinder<T extends ForgetPasswordActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners, because the activity has no field for
     * the submit button.
     */
    private View promotView;
    private View submitView;

    protected ForgetPasswordBinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
      target.codes = finder.findRequiredViewAsType(source, R.id.codes, "field 'codes'", PinEntryEditText.class);
      target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolBar.class);
      View view;
      // One lookup serves both the promot field and its click handler, so the view is fetched once
      // and then cast to TextView.
      view = finder.findRequiredView(source, R.id.promot, "field 'promot' and method 'resend'");
      target.promot = (TextView) finder.castView(view, R.id.promot, "field 'promot'");
      promotView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.resend();
        }
      });

      view = finder.findRequiredView(source, R.id.btn_submit, "method 'doSubmit'");
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSubmit();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // Clearing target at the end makes a second unbind throw here instead of reaching the nulled
      // view references.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.phone = null;
      target.codes = null;
      target.toolBar = null;
      target.promot = null;

      promotView.setOnClickListener(null);
      promotView = null;
      submitView.setOnClickListener(null);
      submitView = null;

      this.target = null;
    }
  }
}
