/*
 * Connects the four views of a gallery item holder to their layout ids through ButterKnife's
 * Finder, and later releases them. bind passes the work to AnchorViewHolderUnbinder, whose
 * constructor looks up each view and stores it on the holder, and whose unbind clears those fields
 * again.
 */
package cn.rentelio.dong.user.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.rentelio.dong.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class RoomGalleryAdapter$AnchorViewHolder$$ViewBinder<T extends RoomGalleryAdapter.AnchorViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target,
      Object source) {
    // The lookups run inside the constructor, so the returned Unbinder already holds a target with
    // every field filled.
    return new AnchorViewHolderUnbinder<>(target, finder, source);
  }

  protected static class AnchorViewHolderUnbinder<T extends RoomGalleryAdapter.AnchorViewHolder> implements Unbinder {
    protected T target;

    protected AnchorViewHolderUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws, naming the field in its message, when the id is missing
      // from source or the view has another type, so a layout lacking any of these ids cannot be
      // bound.
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      target.img = finder.findRequiredViewAsType(source, R.id.item_img, "field 'img'", SimpleDraweeView.class);
      target.btnDelete = finder.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
      target.selectedTag = finder.findRequiredViewAsType(source, R.id.selected_tag, "field 'selectedTag'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.name = null;
      target.img = null;
      target.btnDelete = null;
      target.selectedTag = null;

      this.target = null;
    }
  }
}
