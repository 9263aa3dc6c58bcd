/*
 * Connects WithdrawActivity's toolBar and webview fields to views under source and later clears
 * them. bind creates an unbinder whose constructor does both lookups at once; unbind nulls the
 * fields and the unbinder's own target, so a second unbind call throws.
 */
package cn.rentelio.dong.home;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;
import cn.rentelio.dong.view.ToolBar;

/**
 * View binder
 *
 * @see WithdrawActivity
 */
public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ViewBinder<T> {


    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new WithdrawViewUnbinder<>(target, finder, source);
    }

    /**
     * Simple unbinder that clears views from the passed in {@link WithdrawActivity} instance.
     *
     * @see WithdrawActivity
     */
    protected static class WithdrawViewUnbinder<T extends WithdrawActivity> implements Unbinder {

        protected T target;

        protected WithdrawViewUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup fails if the id is absent from source or its view is not of the given
            // class; the quoted text names the field in that failure.
            target.toolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", ToolBar.class);
            target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.toolBar = null;
            target.webview = null;

            this.target = null;
        }
    }
}
