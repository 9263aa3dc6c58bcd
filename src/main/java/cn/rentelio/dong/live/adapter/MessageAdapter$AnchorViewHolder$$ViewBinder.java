/*
 * Binds the username and content text views of a MessageAdapter.AnchorViewHolder from a source
 * view by id, and clears them again. bind hands the work to an unbinder: its constructor does both
 * lookups and its unbind nulls the fields.
 */
package cn.rentelio.dong.live.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

public class MessageAdapter$AnchorViewHolder$$ViewBinder<T extends MessageAdapter.AnchorViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new MessageAnchorUnbinder<>(target, finder, source);
    }

    protected static class MessageAnchorUnbinder<T extends MessageAdapter.AnchorViewHolder> implements Unbinder {

        protected T target;

        protected MessageAnchorUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.username = finder.findRequiredViewAsType(source, R.id.item_username, "field 'username'", TextView.class);
            target.content = finder.findRequiredViewAsType(source, R.id.item_content, "field 'content'", TextView.class);
        }

        @Override
        public void unbind()  {
            T target = this.target;
            // The target is nulled at the end of unbind, so a second unbind call lands here and
            // throws.
            if(target == null) throw new IllegalStateException("Bindings already cleared.");
            target.username = null;
            target.content = null;
            this.target = null;
        }
    }
}
