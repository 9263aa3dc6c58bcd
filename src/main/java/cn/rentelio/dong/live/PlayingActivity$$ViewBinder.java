/*
 * Binds a PlayingActivity's views, wires its close and share buttons, and later undoes both. bind
 * creates a Binding, whose constructor looks up each required view in the source through the
 * Finder. It assigns four views to the activity's fields and attaches debounced click listeners
 * that call the activity's close and share methods. The Binding keeps the two clicked views so
 * that unbind can detach their listeners. unbind then nulls the activity fields and the Binding's
 * own references.
 */
package cn.rentelio.dong.live;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

import com.pili.pldroid.player.widget.PLVideoTextureView;

public class PlayingActivity$$ViewBinder<T extends PlayingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends PlayingActivity> implements Unbinder {
    protected T target;

    private View closeView;

    private View shareView;

    /**
     * target is final so the anonymous listeners can capture it, and they keep calling that
     * activity instance until unbind removes them.
     */
    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The quoted strings only describe the field or method, and the Finder uses them in its
      // message when a required view is missing.
      target.videoView = finder.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", PLVideoTextureView.class);
      target.loadingview = finder.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", ProgressBar.class);
      target.mIncome = finder.findRequiredViewAsType(source, R.id.income, "field 'mIncome'", TextView.class);
      target.mWatchNum = finder.findRequiredViewAsType(source, R.id.watch_num, "field 'mWatchNum'", TextView.class);
      // This view is needed only for its listener, so it is stored in closeView rather than on the
      // activity, which lets unbind reach it later.
      view = finder.findRequiredView(source, R.id.btn_close, "method 'close'");
      closeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.close();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_share, "method 'share'");
      shareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.share();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // After a first unbind, target is null, so a second call throws instead of silently clearing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.videoView = null;
      target.loadingview = null;
      target.mIncome = null;
      target.mWatchNum = null;

      // Removing the listeners drops the views' references to the anonymous classes, and through
      // their captured target, to the activity.
      closeView.setOnClickListener(null);
      closeView = null;
      shareView.setOnClickListener(null);
      shareView = null;

      this.target = null;
    }
  }
}
