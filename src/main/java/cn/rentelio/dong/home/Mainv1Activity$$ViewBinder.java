/*
 * Binds the home activity's views and click handlers from a layout source, and undoes that binding
 * later. bind returns a ViewUnbinder whose constructor looks up each required view by id, stores
 * it in the activity's field, and attaches debounced click listeners that call doSwitch, getNotice
 * and createLiving. The unbinder keeps the three clickable views so that unbind can detach their
 * listeners after it clears the activity's fields. Each bind allows one unbind.
 */
package cn.rentelio.dong.home;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;
import cn.rentelio.dong.view.RippleBackground;

public class Mainv1Activity$$ViewBinder<T extends Mainv1Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call makes a new unbinder that holds all the state of this binding, so the binder
    // itself keeps no state.
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends Mainv1Activity> implements Unbinder {
    /**
     * Kept only so unbind can remove this view's click listener, because the matching field on the
     * target is cleared before that happens.
     */
    private View switchView;

    private View noticeView;

    private View livingView;

    protected T target;

    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description text names the field and the method, so a missing view produces an error
      // that says which binding failed.
      view = finder.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'doSwitch'");
      target.btnSwitch = (ImageView) finder.castView(view, R.id.btn_switch, "field 'btnSwitch'");
      switchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.doSwitch();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_notice, "field 'btnNotice' and method 'getNotice'");
      target.btnNotice = (ImageView) finder.castView(view, R.id.btn_notice, "field 'btnNotice'");
      noticeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.getNotice();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_living, "field 'btnLiving' and method 'createLiving'");
      target.btnLiving = (TextView) finder.castView(view, R.id.btn_living, "field 'btnLiving'");
      livingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.createLiving();
        }
      });
      // These views get no click listener, so unlike the three above they need no stored reference
      // for unbind.
      target.drawerLayout = finder.findRequiredViewAsType(source, R.id.activity_main, "field 'drawerLayout'", DrawerLayout.class);
      target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
      target.liveBg = finder.findRequiredViewAsType(source, R.id.live_bg, "field 'liveBg'", RippleBackground.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder fails here, because the end of this method sets
      // target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnSwitch = null;
      target.btnNotice = null;
      target.btnLiving = null;
      target.drawerLayout = null;
      target.content = null;
      target.liveBg = null;

      switchView.setOnClickListener(null);
      switchView = null;
      noticeView.setOnClickListener(null);
      noticeView = null;
      livingView.setOnClickListener(null);
      livingView = null;

      this.target = null;
    }
  }
}
