/*
 * Binds PlaybackActivity's four view fields by resource id and sends clicks on btn_delete to its
 * delete method; unbind clears them and may run only once.
 */
package cn.rentelio.dong.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;
import cn.rentelio.dong.view.ToolBar;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class PlaybackActivity$$ViewBinder<T extends PlaybackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new PlaybackUnbinder<>(target, finder, source);
  }

  protected static class PlaybackUnbinder<T extends PlaybackActivity> implements Unbinder {
    protected T target;

    /**
     * Held so unbind can remove the click listener from the delete button.
     */
    private View deleteView;

    protected PlaybackUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolBar.class);
      target.videoList = finder.findRequiredViewAsType(source, R.id.video_list, "field 'videoList'", PullToRefreshRecyclerView.class);
      target.emptyPlayback = finder.findRequiredViewAsType(source, R.id.empty_playback, "field 'emptyPlayback'", TextView.class);
      // The same view serves as the mBtnDelete field and as the click target. It is found once,
      // then cast to LinearLayout for the field.
      deleteView = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'delete'");
      target.mBtnDelete = (LinearLayout) finder.castView(deleteView, R.id.btn_delete, "field 'mBtnDelete'");
      deleteView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.delete();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");


      target.toolBar = null;
      target.videoList = null;
      target.emptyPlayback = null;
      target.mBtnDelete = null;

      // Detaching the listener drops its reference to the activity.
      deleteView.setOnClickListener(null);
      deleteView = null;

      this.target = null;
    }
  }
}
