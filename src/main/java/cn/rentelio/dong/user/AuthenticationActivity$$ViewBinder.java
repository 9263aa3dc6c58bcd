/*
 * Connects AuthenticationActivity to its layout. It assigns the two text inputs, the two ID-card
 * image views and the toolbar. It also routes taps on the front image, back image and submit
 * button to takeFront, takeBack and doSubmit. The three clicked views are kept in fields so unbind
 * can remove their listeners, which would otherwise still reference the activity. unbind clears
 * the fields and the stored target, and a second call throws IllegalStateException.
 */
package cn.rentelio.dong.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;
import cn.rentelio.dong.view.ToolBar;

import com.facebook.drawee.view.SimpleDraweeView;

public class AuthenticationActivity$$ViewBinder<T extends AuthenticationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new AuthenticationActivityBinding<>(target, finder, source);
  }

  protected static class AuthenticationActivityBinding<T extends AuthenticationActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach this view's click listener; backView and submitView serve the
     * same purpose.
     */
    private View frontView;

    private View backView;

    private View submitView;

    protected AuthenticationActivityBinding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
      target.userID = finder.findRequiredViewAsType(source, R.id.user_id, "field 'userID'", EditText.class);
      // Looked up once as a plain View so the same instance serves both the identitycardFront
      // field, after the cast, and the click listener.
      view = finder.findRequiredView(source, R.id.identitycard_front, "field 'identitycardFront' and method 'takeFront'");
      target.identitycardFront = (SimpleDraweeView) finder.castView(view, R.id.identitycard_front, "field 'identitycardFront'");
      frontView = view;
      // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap calls
      // takeFront once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.takeFront();
        }
      });
      view = finder.findRequiredView(source, R.id.identitycard_behind, "field 'identitycardBehind' and method 'takeBack'");
      target.identitycardBehind = (SimpleDraweeView) finder.castView(view, R.id.identitycard_behind, "field 'identitycardBehind'");
      backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.takeBack();
        }
      });
      target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolBar.class);
      // The submit button has no field in the activity; its view is needed only for the listener.
      view = finder.findRequiredView(source, R.id.btn_submit, "method 'doSubmit'");
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doSubmit();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.username = null;
      target.userID = null;
      target.identitycardFront = null;
      target.identitycardBehind = null;
      target.toolBar = null;

      frontView.setOnClickListener(null);
      frontView = null;
      backView.setOnClickListener(null);
      backView = null;
      submitView.setOnClickListener(null);
      submitView = null;

      this.target = null;
    }
  }
}
