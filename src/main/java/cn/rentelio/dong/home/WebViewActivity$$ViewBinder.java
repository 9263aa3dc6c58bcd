/*
 * Binds WebViewActivity's toolbar and web view by id in the unbinder's constructor, which throws
 * if either view is missing, and unbind clears both fields. The target is nulled after the first
 * unbind, so a second call throws instead of clearing again.
 */
package cn.rentelio.dong.home;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;
import cn.rentelio.dong.view.ToolBar;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new WebViewUnbinder<>(target, finder, source);
  }

  protected static class WebViewUnbinder<T extends WebViewActivity> implements Unbinder {
    protected T target;

    protected WebViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolBar.class);
      target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolBar = null;
      target.webview = null;

      this.target = null;
    }
  }
}
