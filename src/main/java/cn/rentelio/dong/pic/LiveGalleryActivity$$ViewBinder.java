/*
 * Binds a LiveGalleryActivity to its layout. The constructor stores the background list and the
 * blurred background view in the activity's fields. It also wires the save and close buttons to
 * the activity's save() and close() methods through debounced click listeners, which absorb rapid
 * repeat taps. The unbinder keeps both button views so unbind() can remove their listeners and
 * clear the activity's two fields again.
 */
package cn.rentelio.dong.pic;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class LiveGalleryActivity$$ViewBinder<T extends cn.rentelio.dong.pic.LiveGalleryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new LiveGalleryActivity$$ViewBinder.LiveGalleryUnbinder<>(target, finder, source);
  }

  protected static class LiveGalleryUnbinder<T extends cn.rentelio.dong.pic.LiveGalleryActivity> implements Unbinder {
    protected T target;

    private View saveButton;

    private View closeButton;

    protected LiveGalleryUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Both views must exist in the layout with the expected types, or binding fails immediately
      // rather than leaving null fields for the activity.
      target.mPicList = finder.findRequiredViewAsType(source, R.id.pic_list, "field 'mPicList'", RecyclerView.class);
      target.contentBg = finder.findRequiredViewAsType(source, R.id.content_bg, "field 'contentBg'", SimpleDraweeView.class);
      saveButton = finder.findRequiredView(source, R.id.btn_save, "method 'save'");
      saveButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.save();
        }
      });
      closeButton = finder.findRequiredView(source, R.id.btn_close, "method 'close'");
      closeButton.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.close();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Target is cleared on the first unbind, so calling unbind again throws instead of touching
      // views already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mPicList = null;
      target.contentBg = null;

      saveButton.setOnClickListener(null);
      saveButton = null;
      closeButton.setOnClickListener(null);
      closeButton = null;

      this.target = null;
    }
  }
}
