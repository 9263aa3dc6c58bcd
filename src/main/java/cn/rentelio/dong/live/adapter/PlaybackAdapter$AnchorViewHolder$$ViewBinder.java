/*
 * Attaches the five views of a PlaybackAdapter.AnchorViewHolder by id: title, money, the select
 * check box, the background and the image. It also detaches them. bind delegates to an unbinder
 * whose constructor performs all lookups and whose unbind nulls every field in one pass.
 */
package cn.rentelio.dong.live.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class PlaybackAdapter$AnchorViewHolder$$ViewBinder<T extends PlaybackAdapter.AnchorViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new PlaybackAnchorUnbinder<>(target, finder, source);
    }

    protected static class PlaybackAnchorUnbinder<T extends PlaybackAdapter.AnchorViewHolder> implements Unbinder {

        protected T target;

        protected PlaybackAnchorUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.title = finder.findRequiredViewAsType(source, R.id.item_title, "field 'title'", TextView.class);
            target.money = finder.findRequiredViewAsType(source, R.id.item_money, "field 'money'", TextView.class);
            target.btnSelect = finder.findRequiredViewAsType(source, R.id.item_btn_select, "field 'btnSelect'", CheckBox.class);
            // itemBg is a plain View field, so it is looked up without a type check.
            target.itemBg = finder.findRequiredView(source, R.id.item_bg, "field 'itemBg'");
            target.img = finder.findRequiredViewAsType(source, R.id.item_img, "field 'img'", SimpleDraweeView.class);
        }

        @Override
        public void unbind()  {
            T target = this.target;
            // unbind clears the target field below, so a repeated call throws here instead of
            // silently doing nothing.
            if(target == null) throw new IllegalStateException("Bindings already cleared.");
            target.title = null;
            target.money = null;
            target.btnSelect = null;
            target.itemBg = null;
            target.img = null;
            this.target = null;
        }
    }
}
