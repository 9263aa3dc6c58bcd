/*
 * Binds the sign-up form's views and click handlers for ButterKnife. The Binding constructor
 * fetches the four text inputs and the avatar view, stores them on the target activity, and hooks
 * debouncing click listeners that call setAvatar and doSubmit. The two clicked views are kept so
 * unbind can detach their listeners, null the activity's fields and mark the binding cleared. A
 * second unbind throws.
 */
package cn.rentelio.dong.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class SetUserInfoActivity$$ViewBinder<T extends SetUserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every required view is looked up in the Binding constructor, so a missing id fails at bind
    // time.
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends SetUserInfoActivity> implements Unbinder {
    protected T target;

    private View headimgView;

    private View submitView;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mNickname = finder.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", EditText.class);
      target.mPassword = finder.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
      target.mRepeatPassword = finder.findRequiredViewAsType(source, R.id.repeat_password, "field 'mRepeatPassword'", EditText.class);
      target.wxID = finder.findRequiredViewAsType(source, R.id.wx_id, "field 'wxID'", EditText.class);
      // headimg serves as both field and click source, so it is fetched once as a View, cast for
      // the field, and kept for unbind.
      view = finder.findRequiredView(source, R.id.headimg, "field 'headimg' and method 'setAvatar'");
      target.headimg = (SimpleDraweeView) finder.castView(view, R.id.headimg, "field 'headimg'");
      headimgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.setAvatar();
        }
      });
      // The submit button gets only a click handler and no field on the activity.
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
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mNickname = null;
      target.mPassword = null;
      target.mRepeatPassword = null;
      target.wxID = null;
      target.headimg = null;

      // Detaching the listeners stops clicks from reaching the activity after its fields are
      // nulled.
      headimgView.setOnClickListener(null);
      headimgView = null;
      submitView.setOnClickListener(null);
      submitView = null;

      // A null target is what the cleared-bindings check above tests.
      this.target = null;
    }
  }
}
