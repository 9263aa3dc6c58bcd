package cn.rentelio.dong.live.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.g;

import cn.rentelio.dong.R;

/**
 * The unbinder built here fills username and content from the ids item_username and item_content.
 */
public class MessageAdapter$AnchorViewHolder$$ViewBinder<T extends MessageAdapter.AnchorViewHolder> implements g<T> {

    @Override
    public Unbinder a(b_2 finder, T target, Object source) {
        return new MessageAnchorUnbinder<>(target, finder, source);
    }

    protected static class MessageAnchorUnbinder<T extends MessageAdapter.AnchorViewHolder> implements Unbinder {

        protected T target;

        protected MessageAnchorUnbinder(T target, b_2 finder, Object source) {
            this.target = target;
            target.username = finder.b(source, R.id.item_username, "field 'username'", TextView.class);
            target.content = finder.b(source, R.id.item_content, "field 'content'", TextView.class);
        }

        /**
         * Clears both view fields and drops the target. A second call throws because the target is
         * already null.
         */
        @Override
        public void a()  {
            T target = this.target;
            if(target == null) throw new IllegalStateException("Bindings already cleared.");
            target.username = null;
            target.content = null;
            this.target = null;
        }
    }
}
