/*
 * Connects DrawerFragment's six profile views and six tappable areas. The DrawerBinding
 * constructor assigns the text views, the avatar and the badge image to the fragment's fields. It
 * then installs a debounced listener on each area that calls the matching navigation method on the
 * fragment. unbind reverses both steps and may be called only once per binding.
 */
package cn.rentelio.dong.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class DrawerFragment$$ViewBinder<T extends DrawerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new DrawerBinding<>(target, finder, source);
  }

  protected static class DrawerBinding<T extends DrawerFragment> implements Unbinder {
    protected T target;

    private View topView;

    private View messageView;

    private View settingView;

    private View suggestView;

    private View playbackView;

    private View withdrawView;

    protected DrawerBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing from the layout or the view is not of
      // the given class. The quoted description names the field in that failure.
      target.open_weixin_account = finder.findRequiredViewAsType(source, R.id.open_weixin_account, "field 'open_weixin_account'", TextView.class);
      target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
      target.userDesc = finder.findRequiredViewAsType(source, R.id.user_desc, "field 'userDesc'", TextView.class);
      target.balance = finder.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
      target.headimg = finder.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", SimpleDraweeView.class);
      target.hasNew = finder.findRequiredViewAsType(source, R.id.has_new, "field 'hasNew'", ImageView.class);
      View view;
      // The fragment declares no fields for the click targets, so only the binding holds them.
      // unbind uses these references to detach the listeners.
      view = finder.findRequiredView(source, R.id.topview, "method 'editUser'");
      topView = view;
      // The debouncing listener guards against a rapid double tap opening the same screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.editUser();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_message, "method 'goMessage'");
      messageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.goMessage();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_setting, "method 'goSetting'");
      settingView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.goSetting();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_suggest, "method 'goSuggest'");
      suggestView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.goSuggest();
        }
      });
      view = finder.findRequiredView(source, R.id.btn_palyback, "method 'goPlayBack'");
      playbackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.goPlayBack();
        }
      });
      view = finder.findRequiredView(source, R.id.withdraw_area, "method 'goWithdraw'");
      withdrawView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.goWithdraw();
        }
      });
    }

    @Override 
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, and a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After these are nulled, the fragment no longer holds references to the drawer's views.
      target.open_weixin_account = null;
      target.username = null;
      target.userDesc = null;
      target.balance = null;
      target.headimg = null;
      target.hasNew = null;

      topView.setOnClickListener(null);
      topView = null;
      messageView.setOnClickListener(null);
      messageView = null;
      settingView.setOnClickListener(null);
      settingView = null;
      suggestView.setOnClickListener(null);
      suggestView = null;
      playbackView.setOnClickListener(null);
      playbackView = null;
      withdrawView.setOnClickListener(null);
      withdrawView = null;

      // target is cleared last because it is what the guard above checks.
      this.target = null;
    }
  }
}
