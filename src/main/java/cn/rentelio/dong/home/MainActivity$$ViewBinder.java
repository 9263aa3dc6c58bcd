/*
 * Binds MainActivity's views in the ButterKnife style. bind creates an ActivityBinding that finds
 * the tab host and the live button in the source, stores them in the activity's fields and sends
 * button clicks to doLiving. unbind clears the fields and the listener, and it may run only once.
 */
package cn.rentelio.dong.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.common.view.MainFragmentTabHost;
import cn.rentelio.dong.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ActivityBinding<>(target, finder, source);
  }

  protected static class ActivityBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener after the activity's field has been cleared.
     */
    private View livingView;

    protected ActivityBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredView variants throw when the id is absent, and the quoted text names the field
      // in that error.
      target.tabHost = finder.findRequiredViewAsType(source, R.id.index_layout, "field 'tabHost'", MainFragmentTabHost.class);
      View view;
      view = finder.findRequiredView(source, R.id.btn_living, "field 'mBtnLiving' and method 'doLiving'");
      target.mBtnLiving = (ImageView) finder.castView(view, R.id.btn_living, "field 'mBtnLiving'");
      livingView = view;
      // ButterKnife's debouncing listener ignores further clicks until the current one has been
      // posted, so rapid taps run doLiving once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.doLiving();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, so each binding can be released exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tabHost = null;
      target.mBtnLiving = null;

      livingView.setOnClickListener(null);
      livingView = null;

      this.target = null;
    }
  }
}
