/*
 * Shows room background images in a RecyclerView, each with a title, a picture, a selected tag and
 * a delete button, and reports taps through OnItemActionListener. Items are stored as a generic
 * list, but onBindViewHolder casts each one to PBRoomBgImg. The marked row is the one whose id
 * equals selectedId, and binding that row records its index in selectedPosition. mode is shared by
 * all rows: a long press can switch it to SELECT, and toggleSelectMode flips it and rebinds
 * everything. setListener must run before the first bind, because it sets mode and binding reads
 * both mode and listener.
 */
package cn.rentelio.dong.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rentelio.dong.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.td.pb.live.PBRoomBgImg;

import java.util.List;

public class RoomGalleryAdapter<T> extends RecyclerView.Adapter<RoomGalleryAdapter.AnchorViewHolder> {
    private List<T> items;
    private Context context;
    private LayoutInflater inflater;
    private OnItemActionListener listener;

    /**
     * Index of the row last bound with the selected id. It starts at 1 and keeps its previous
     * value until such a row is bound.
     */
    private int selectedPosition = 1;
    /**
     * Zero means nothing is selected, and every row then hides its tag.
     */
    private Long selectedId = 0L;
    private SelectMode mode;


    /**
     * Called from the click handlers set in onBindViewHolder, with ids taken from the bound
     * PBRoomBgImg.
     */
    public interface OnItemActionListener {
        void onDeleteClicked(Long id);
        void onItemClicked(Long id, int position);
        void onSelectModeStarted();
    }

    public enum SelectMode {
        NOMAL,
        SELECT,
    }

    public RoomGalleryAdapter(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
        // Every call also puts the adapter back in NOMAL mode.
        mode = SelectMode.NOMAL;
    }

    @Override
    public AnchorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnchorViewHolder(inflater.inflate(R.layout.layout_room_gallery_item, parent, false));
    }


    @Override
    public void onBindViewHolder(AnchorViewHolder holder, int position) {
        // Whatever T is, each item must be a PBRoomBgImg or this cast throws ClassCastException.
        final PBRoomBgImg roomImg = (PBRoomBgImg) items.get(position);
        holder.name.setText(roomImg.title);
        holder.img.setImageURI(roomImg.url);

        // Unboxed long values are compared. For example, with selectedId 7 only the row whose id
        // is 7 shows the tag, and its position is stored.
        if (selectedId != 0) {
            if (selectedId.longValue() == roomImg.id.longValue()) {
                holder.selectedTag.setVisibility(View.VISIBLE);
                selectedPosition = position;
            } else {
                holder.selectedTag.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.selectedTag.setVisibility(View.INVISIBLE);
        }

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the image that is already selected does nothing. Other taps pass the id
                // and the bound position to the listener.
                if (selectedId.longValue() != roomImg.id.longValue()) {
                    listener.onItemClicked(roomImg.id, position);
                }

            }
        });

        // Delete shows only in SELECT mode, and only for images with a non-zero passport_id. Rows
        // with passport_id 0 never offer it.
        if (mode.ordinal() == SelectMode.NOMAL.ordinal()) {
            holder.btnDelete.setVisibility(View.GONE);
        } else {
            if (roomImg.passport_id != 0) {
                holder.btnDelete.setVisibility(View.VISIBLE);
            } else {
                holder.btnDelete.setVisibility(View.GONE);
            }
        }

        holder.img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only this row's delete button appears now. Other rows follow SELECT mode when
                // they are next bound or when toggleSelectMode rebinds them.
                if (roomImg.passport_id != 0) {
                    holder.btnDelete.setVisibility(View.VISIBLE);
                    mode = SelectMode.SELECT;
                    listener.onSelectModeStarted();
                } else {
                    holder.btnDelete.setVisibility(View.GONE);
                }

                // Returning true consumes the long press, so it is not also delivered as a click.
                return true;
            }
        });

        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDeleteClicked(roomImg.id);
            }
        });

    }

    public void setItems(List<T> items) {
        // The given list itself is kept, so addItems later appends into the caller's list.
        this.items = items;
    }

    public void addItems(List<T> items) {
        if (items == null) return;
        // A null argument is ignored. No change is reported to the RecyclerView from here.
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedId(Long selectedId) {
        this.selectedId = selectedId;
    }

    public void toggleSelectMode() {
        // Flips between the two modes and rebinds every row, so the delete buttons follow the new
        // mode.
        mode = mode == SelectMode.SELECT ? SelectMode.NOMAL : SelectMode.SELECT;
        notifyDataSetChanged();
    }

    public static class AnchorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.item_img)
        SimpleDraweeView img;
        @BindView(R.id.btn_delete)
        TextView btnDelete;
        @BindView(R.id.selected_tag)
        ImageView selectedTag;

        public AnchorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
