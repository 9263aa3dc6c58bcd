/*
 * Binds a notice fragment's seven view fields and two buttons to their layout ids, and undoes that
 * binding. bind returns a binding object whose constructor fills the target's fields and sets
 * click listeners that call updatePreview and startLive. The same object's unbind later nulls
 * those fields and removes the listeners. unbind works once per binding: it clears target, so a
 * second call throws.
 */
package cn.rentelio.dong.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

@SuppressWarnings("unchecked")
public class NoticeFragment$$ViewBinder<T extends NoticeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new NoticeFragmentBinding<>(target, finder, source);
  }

  protected static class NoticeFragmentBinding<T extends NoticeFragment> implements Unbinder {
    protected T target;

    /**
     * Both button views are kept only so unbind can detach their listeners after the target's
     * fields are cleared.
     */
    private View updatePreviewView;

    private View startLiveView;

    protected NoticeFragmentBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup fails if the id is missing from source, and the quoted text names the field in
      // that error.
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      target.mPreviewBg = finder.findRequiredViewAsType(source, R.id.preview_bg, "field 'mPreviewBg'", TextView.class);
      target.mTime = finder.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
      target.mDate = finder.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
      target.mPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
      target.mSubscribe = finder.findRequiredViewAsType(source, R.id.subscribe, "field 'mSubscribe'", TextView.class);
      target.noticeArea = finder.findRequiredViewAsType(source, R.id.notice_area, "field 'noticeArea'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.btn_update_preview, "method 'updatePreview'");
      updatePreviewView = view;
      // The debouncing listener ignores taps that come too quickly after an earlier one.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.updatePreview();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_start_live, "method 'startLive'");
      startLiveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.startLive();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks the bindings as already cleared, so a second unbind fails here instead
      // of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTitle = null;
      target.mPreviewBg = null;
      target.mTime = null;
      target.mDate = null;
      target.mPrice = null;
      target.mSubscribe = null;
      target.noticeArea = null;

      updatePreviewView.setOnClickListener(null);
      updatePreviewView = null;
      startLiveView.setOnClickListener(null);
      startLiveView = null;

      this.target = null;
    }
  }
}
