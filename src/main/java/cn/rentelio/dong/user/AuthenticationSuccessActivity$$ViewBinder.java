/*
 * Assigns AuthenticationSuccessActivity's name and ID text views and its toolbar from the layout
 * by id, and nulls them on unbind. Each lookup requires the view to exist with the stated type and
 * fails with a message naming the field otherwise. After unbind the stored target is null, so a
 * second unbind throws IllegalStateException.
 */
package cn.rentelio.dong.user;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;
import cn.rentelio.dong.view.ToolBar;

public class AuthenticationSuccessActivity$$ViewBinder<T extends AuthenticationSuccessActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new AuthenticationSuccessActivityBinding<>(target, finder, source);
  }

  protected static class AuthenticationSuccessActivityBinding<T extends AuthenticationSuccessActivity> implements Unbinder {
    protected T target;

    protected AuthenticationSuccessActivityBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
      target.userID = finder.findRequiredViewAsType(source, R.id.user_id, "field 'userID'", TextView.class);
      target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolBar.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.username = null;
      target.userID = null;
      target.toolBar = null;

      this.target = null;
    }
  }
}
