/*
 * Connects InputCodesFragment's prompt text and PIN entry field, and routes clicks: the prompt
 * calls resend and the submit button calls doSubmit. The prompt is both a stored field and a click
 * target, so it is looked up once and cast separately. unbind clears the fields, detaches both
 * listeners and may run only once per bind.
 */
package cn.rentelio.dong.user.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

import com.alimuzaffar.lib.pin.PinEntryEditText;

public class InputCodesFragment$$ViewBinder<T extends InputCodesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target,
      Object source) {
    return new InputCodesUnbinder<>(target, finder, source);
  }

  protected static class InputCodesUnbinder<T extends InputCodesFragment> implements Unbinder {
    protected T target;

    private View promotView;

    private View submitView;

    protected InputCodesUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // One lookup serves both uses. castView then checks that this same view is a TextView before
      // it is stored on the fragment.
      view = finder.findRequiredView(source, R.id.promot, "field 'promot' and method 'resend'");
      target.promot = (TextView) finder.castView(view, R.id.promot, "field 'promot'");
      promotView = view;
      // Setting a click listener makes a view clickable, which is why the fragment turns the
      // prompt's clickability off only after binding.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.resend();
        }
      });
      // Throws if the layout's codes view is not a PinEntryEditText.
      target.codes = finder.findRequiredViewAsType(source, R.id.codes, "field 'codes'", PinEntryEditText.class);
      view = finder.findRequiredView(source, R.id.btn_submit, "method 'doSubmit'");
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.doSubmit();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.promot = null;
      target.codes = null;

      // Removing both listeners drops the references to the fragment held by the anonymous click
      // classes.
      promotView.setOnClickListener(null);
      promotView = null;
      submitView.setOnClickListener(null);
      submitView = null;

      this.target = null;
    }
  }
}
