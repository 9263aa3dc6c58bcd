/*
 * Binds SocketActivity's single image view. The unbinder's constructor looks up the required view
 * with id test and assigns it to imageView, and unbind clears that field. A second unbind throws
 * because target is nulled on the first.
 */
package cn.rentelio.dong.home;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

public class SocketActivity$$ViewBinder<T extends SocketActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new SocketUnbinder<>(target, finder, source);
  }

  protected static class SocketUnbinder<T extends SocketActivity> implements Unbinder {
    protected T target;

    protected SocketUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.imageView = finder.findRequiredViewAsType(source, R.id.test, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageView = null;

      this.target = null;
    }
  }
}
