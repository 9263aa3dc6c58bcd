/*
 * Backs a RecyclerView with a fixed add tile at adapter position 0 followed by one image tile per
 * item, so adapter position p shows items index p - 1. The selection is kept as an id in
 * selectedId rather than as a position. Binding compares each item's id with it to show the check
 * mark, and tapping an image replaces it, rebinds every row and then reports the url to the
 * listener. setItems and setSelectedId do not call notifyDataSetChanged, so their changes show
 * only at the next rebind.
 */
package cn.rentelio.dong.pic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rentelio.dong.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.td.pb.live.PBRoomBgImg;

import java.util.List;

/**
 * Room background gallery: an add tile first, then one tile per PBRoomBgImg. The items must be
 * PBRoomBgImg whatever T is. A tapped image becomes the selected one.
 */
public class GalleryAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types from getItemViewType; onCreateViewHolder picks the add or image layout from them.
     */
    private static final int TYPE_ADD = 0;
    private static final int TYPE_IMAGE = 1;

    private List<T> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Both tile taps call it without a null check, so it must be set before the list can be
     * tapped.
     */
    private OnGalleryActionListener listener;
    /**
     * 0 means nothing is selected.
     */
    private Long selectedId = 0L;

    public interface OnGalleryActionListener {
        void onAddClick();
        void onImageClick(String url);
    }

    public GalleryAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setListener(OnGalleryActionListener listener) {
        this.listener = listener;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setSelectedId(Long selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Index in the items of the selected image, or 0 when none matches.
     */
    public int getSelectedIndex() {
        // The result indexes items, not adapter positions: the second image has index 1 but sits
        // at adapter position 2.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                PBRoomBgImg img = (PBRoomBgImg) items.get(i);
                // Ids are compared as long values rather than as Long references, so equal ids
                // held in distinct Long objects still match.
                if (img.id != null && img.id.longValue() == selectedId.longValue()) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_ADD : TYPE_IMAGE;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile, which also shows for a null list; three items give a
        // count of 4.
        return items == null ? 1 : items.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            return new AddViewHolder(inflater.inflate(R.layout.layout_gallery_add_item, parent, false));
        }
        return new ImageViewHolder(inflater.inflate(R.layout.layout_gallery_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddClick();
                }
            });
            return;
        }

        // Minus one skips the add tile: position 1 binds items.get(0), position 3 binds
        // items.get(2).
        final PBRoomBgImg img = (PBRoomBgImg) items.get(position - 1);
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        imageHolder.name.setText(img.title);
        imageHolder.img.setImageURI(img.url);
        // An item without an id never shows as selected.
        boolean selected = img.id != null && img.id.longValue() == selectedId.longValue();
        // INVISIBLE rather than GONE keeps the tag's space, so the tile does not change size when
        // the selection moves.
        imageHolder.selectedTag.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);

        // Only the image view takes taps, not the whole tile.
        imageHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedId changes before the rebind, so the check mark moves from the old tile
                // to this one; the listener is told afterwards.
                selectedId = img.id;
                notifyDataSetChanged();
                listener.onImageClick(img.url);
            }
        });
    }

    static class AddViewHolder extends RecyclerView.ViewHolder {
        AddViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        SimpleDraweeView img;
        ImageView selectedTag;

        ImageViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            img = (SimpleDraweeView) itemView.findViewById(R.id.item_img);
            selectedTag = (ImageView) itemView.findViewById(R.id.selected_tag);
        }
    }

}
