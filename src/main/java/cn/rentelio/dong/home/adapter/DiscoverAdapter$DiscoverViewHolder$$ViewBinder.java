/*
 * Connects the six views of a DiscoverAdapter.DiscoverViewHolder row to their ids under source and
 * later clears them. bind creates an unbinder that performs every lookup in its constructor, so
 * all fields are set before bind returns; unbind nulls them and its own target. The unbinder is
 * single-use: a second unbind finds target null and throws.
 */
package cn.rentelio.dong.home.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View binder
 *
 * @see DiscoverAdapter.DiscoverViewHolder
 */
public class DiscoverAdapter$DiscoverViewHolder$$ViewBinder<T extends DiscoverAdapter.DiscoverViewHolder> implements ViewBinder<T> {


    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new DiscoverViewHolderUnbinder<>(target, finder, source);
    }

    /**
     * Simple unbinder that clears views from the passed in {@link DiscoverAdapter.DiscoverViewHolder} instance.
     *
     * @see DiscoverAdapter.DiscoverViewHolder
     */
    protected static class DiscoverViewHolderUnbinder<T extends DiscoverAdapter.DiscoverViewHolder> implements Unbinder {

        protected T target;

        protected DiscoverViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Lookups need item_img, item_title, item_headimg, item_watch_num, item_username and
            // item_tag_list in source, each of the class given, or binding fails naming the quoted
            // field.
            target.mItemImg = finder.findRequiredViewAsType(source, R.id.item_img, "field 'mItemImg'", SimpleDraweeView.class);
            target.mItemTitle = finder.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
            target.mItemHeading = finder.findRequiredViewAsType(source, R.id.item_headimg, "field 'mItemHeading'", SimpleDraweeView.class);
            target.mItemWatchNum = finder.findRequiredViewAsType(source, R.id.item_watch_num, "field 'mItemWatchNum'", TextView.class);
            target.username = finder.findRequiredViewAsType(source, R.id.item_username, "field 'username'", TextView.class);
            target.mItemTagList = finder.findRequiredViewAsType(source, R.id.item_tag_list, "field 'mItemTagList'", LinearLayout.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target marks an unbinder that was already used.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.mItemImg = null;
            target.mItemTitle = null;
            target.mItemHeading = null;
            target.mItemWatchNum = null;
            target.username = null;
            target.mItemTagList = null;

            this.target = null;
        }
    }
}
