/*
 * Connects the five row views of AnchorAdapter.AnchorViewHolder to their ids under source and
 * later clears them. bind builds an unbinder whose constructor does all lookups at once, three as
 * TextView and two as SimpleDraweeView; unbind nulls each field and the unbinder's target, and
 * throws on a second call.
 */
package cn.rentelio.dong.home.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View binder
 *
 * @see AnchorAdapter.AnchorViewHolder
 */
public class AnchorAdapter$AnchorViewHolder$$ViewBinder<T extends AnchorAdapter.AnchorViewHolder> implements ViewBinder<T> {


    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new AnchorViewHolderUnbinder<>(target, finder, source);
    }

    /**
     * Simple unbinder that clears views from the passed in {@link AnchorAdapter.AnchorViewHolder} instance.
     *
     * @see AnchorAdapter.AnchorViewHolder
     */
    protected static class AnchorViewHolderUnbinder<T extends AnchorAdapter.AnchorViewHolder> implements Unbinder {

        protected T target;

        protected AnchorViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Every lookup must find its id with the stated class in source or binding fails; the
            // quoted text names the field in that error.
            target.username = finder.findRequiredViewAsType(source, R.id.item_username, "field 'username'", TextView.class);
            target.property = finder.findRequiredViewAsType(source, R.id.item_property, "field 'property'", TextView.class);
            target.btn = finder.findRequiredViewAsType(source, R.id.item_btn, "field 'btn'", TextView.class);
            target.heading = finder.findRequiredViewAsType(source, R.id.item_headimg, "field 'heading'", SimpleDraweeView.class);
            target.img = finder.findRequiredViewAsType(source, R.id.item_img, "field 'img'", SimpleDraweeView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a repeated call fails at once instead of
            // doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            target.username = null;
            target.property = null;
            target.btn = null;
            target.heading = null;
            target.img = null;

            this.target = null;
        }
    }
}
