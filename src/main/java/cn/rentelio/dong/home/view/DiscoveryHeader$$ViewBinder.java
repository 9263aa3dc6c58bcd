/*
 * Finds the banner pager in a discovery header's own view tree, stores it in the header's field,
 * and clears it again. unbind works once: a second call finds target null and throws.
 */
package cn.rentelio.dong.home.view;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

@SuppressWarnings("unchecked")
public class DiscoveryHeader$$ViewBinder<T extends DiscoveryHeader> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new DiscoveryHeaderBinding<>(target, finder, source);
  }

  protected static class DiscoveryHeaderBinding<T extends DiscoveryHeader> implements Unbinder {
    protected T target;

    protected DiscoveryHeaderBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // This lookup fails, with an error naming the field, if the inflated layout has no banner
      // id.
      target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.banner = null;

      this.target = null;
    }
  }
}
