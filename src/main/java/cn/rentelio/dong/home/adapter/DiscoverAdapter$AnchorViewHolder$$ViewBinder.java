/*
 * Connects the anchor_list RecyclerView of DiscoverAdapter.AnchorViewHolder to its view under
 * source and later clears it. bind creates an unbinder that looks the view up in its constructor;
 * unbind nulls the field and its own target, so a second unbind throws.
 */
package cn.rentelio.dong.home.adapter;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

/**
 * View binder
 *
 * @see DiscoverAdapter.AnchorViewHolder
 */
public class DiscoverAdapter$AnchorViewHolder$$ViewBinder<T extends DiscoverAdapter.AnchorViewHolder> implements ViewBinder<T> {


    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new DiscoverAnchorViewHolderUnbinder<>(target, finder, source);
    }

    /**
     * Simple unbinder that clears views from the passed in {@link DiscoverAdapter.AnchorViewHolder} instance.
     *
     * @see DiscoverAdapter.AnchorViewHolder
     */
    protected static class DiscoverAnchorViewHolderUnbinder<T extends DiscoverAdapter.AnchorViewHolder> implements Unbinder {

        protected T target;

        protected DiscoverAnchorViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Binding fails if anchor_list is absent or not a RecyclerView.
            target.anchorList = finder.findRequiredViewAsType(source, R.id.anchor_list, "field 'anchorList'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a repeated unbind after target was cleared.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.anchorList = null;

            this.target = null;
        }
    }
}
