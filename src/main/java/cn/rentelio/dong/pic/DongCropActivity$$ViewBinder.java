/*
 * Binds a DongCropActivity to its layout. The constructor looks up the crop view and stores it in
 * the activity's mUCropView field. It also wires the close and complete buttons to the activity's
 * close() and complete() methods through debounced click listeners. The unbinder keeps the two
 * button views so unbind() can detach their listeners and null the field.
 */
package cn.rentelio.dong.pic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

import com.yalantis.ucrop.view.UCropView;

public class DongCropActivity$$ViewBinder<T extends cn.rentelio.dong.pic.DongCropActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new DongCropActivity$$ViewBinder.DongCropUnbinder<>(target, finder, source);
  }

  protected static class DongCropUnbinder<T extends cn.rentelio.dong.pic.DongCropActivity> implements Unbinder {
    protected T target;

    private View closeButton;

    private View completeButton;

    protected DongCropUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The required lookups fail at bind time when the layout lacks the id, rather than leaving a
      // null field for later code to trip over.
      target.mUCropView = finder.findRequiredViewAsType(source, R.id.ucrop, "field 'mUCropView'", UCropView.class);
      closeButton = finder.findRequiredView(source, R.id.btn_close, "method 'close'");
      closeButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.close();
        }
      });
      completeButton = finder.findRequiredView(source, R.id.btn_complete, "method 'complete'");
      completeButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.complete();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The first unbind nulls target, so a second call ends here with an exception instead of
      // touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mUCropView = null;

      closeButton.setOnClickListener(null);
      closeButton = null;
      completeButton.setOnClickListener(null);
      completeButton = null;

      this.target = null;
    }
  }
}
