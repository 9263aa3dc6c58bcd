/*
 * Fills the seven view fields of a TopicAdapter.TopicViewHolder from a row view, and clears them
 * on unbind. The constructor looks up each id as a required view of the stated type, so a row
 * lacking any of them fails binding with a message naming the field. unbind nulls the fields and
 * the held target, so calling it twice throws IllegalStateException.
 */
package cn.rentelio.dong.topic.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class TopicAdapter$TopicViewHolder$$ViewBinder<T extends TopicAdapter.TopicViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new TopicViewHolderBinding<>(target, finder, source);
  }

  protected static class TopicViewHolderBinding<T extends TopicAdapter.TopicViewHolder> implements Unbinder {
    protected T target;

    protected TopicViewHolderBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Two of these fields are SimpleDraweeView images (item_img and item_headimg); the rest are
      // text views plus the item_tag_list LinearLayout container.
      target.mItemImg = finder.findRequiredViewAsType(source, R.id.item_img, "field 'mItemImg'", SimpleDraweeView.class);
      target.mItemTitle = finder.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
      target.mItemHeading = finder.findRequiredViewAsType(source, R.id.item_headimg, "field 'mItemHeading'", SimpleDraweeView.class);
      target.property = finder.findRequiredViewAsType(source, R.id.item_property, "field 'property'", TextView.class);
      target.money = finder.findRequiredViewAsType(source, R.id.item_money, "field 'money'", TextView.class);
      target.username = finder.findRequiredViewAsType(source, R.id.item_username, "field 'username'", TextView.class);
      target.mItemTagList = finder.findRequiredViewAsType(source, R.id.item_tag_list, "field 'mItemTagList'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mItemImg = null;
      target.mItemTitle = null;
      target.mItemHeading = null;
      target.property = null;
      target.money = null;
      target.username = null;
      target.mItemTagList = null;

      this.target = null;
    }
  }
}
