/*
 * RecyclerView adapter for past live broadcasts, which binding casts to PBLiveHistory. In normal
 * mode, tapping an item's image opens PlayingActivity with that recording's details. In select
 * mode, each row shows a check box and an overlay, and checked rows are recorded in selectedIds,
 * keyed by adapter position. toggleSelectMode flips the mode, clears the selection and rebinds
 * every row. Callers read the selection through getSelectedIds. setItems and addItems change the
 * list without notifying the RecyclerView.
 */
package cn.rentelio.dong.live.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rentelio.dong.R;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.live.PlayingActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.td.pb.live.PBLiveHistory;

import java.util.List;

public class PlaybackAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum PlaybackMode {
        NOMAL,
        SELECT,
    }

    private Context context;
    private LayoutInflater inflater;
    private List<T> items;
    /**
     * Starts as NOMAL in the constructor; only toggleSelectMode changes it.
     */
    private PlaybackMode mode;
    // checked items: adapter position -> history id
    private SparseArray<Long> selectedIds = new SparseArray<>();

    public PlaybackAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        mode = PlaybackMode.NOMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAnchorViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAnchorViewHolder((AnchorViewHolder)holder, position);
    }

    public AnchorViewHolder createAnchorViewHolder(ViewGroup parent, int viewType) {
        return new AnchorViewHolder(inflater.inflate(R.layout.layout_playback_item, parent, false));
    }

    public void bindAnchorViewHolder(final AnchorViewHolder holder, final int position) {
        final PBLiveHistory item = (PBLiveHistory)items.get(position);
        // Fills the text_live_price format string with the item's income.
        holder.money.setText(String.format(context.getResources().getString(R.string.text_live_price), item.income));
        holder.img.setImageURI(item.snapshot);
        holder.title.setText(item.title);

        if(mode == PlaybackMode.SELECT) {
            holder.itemBg.setVisibility(View.VISIBLE);
            holder.btnSelect.setVisibility(View.VISIBLE);
            // The listener is set before setChecked below because recycled holders still carry the
            // previous row's listener. Installing this row's listener first means the setChecked
            // call only rewrites this position's own entry, rather than altering the old row's
            // selection.
            holder.btnSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        // For example, checking row 3 whose history id is 42 stores 3 -> 42.
                        selectedIds.put(position, item.id);
                    } else {
                        selectedIds.remove(position);
                    }
                }
            });
            // Restores the check state from selectedIds, so a recycled holder shows this row's
            // selection rather than the previous row's.
            holder.btnSelect.setChecked(selectedIds.get(position) != null);
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the image flips the check box, which in turn fires the listener
                    // above and updates selectedIds.
                    holder.btnSelect.toggle();
                }
            });
        } else {
            holder.itemBg.setVisibility(View.GONE);
            holder.btnSelect.setVisibility(View.GONE);

            // Replaces the select-mode click listener that a recycled holder may still carry.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PlayingActivity.class);
                    intent.putExtra(ParamKeys.videoPathKey, item.file_url);
                    intent.putExtra(ParamKeys.incomeKey, item.income);
                    // The watch count is passed as a String, while income is passed as its own
                    // type.
                    intent.putExtra(ParamKeys.watchNumKey, String.valueOf(item.watch));
                    intent.putExtra(ParamKeys.titleKey, item.title);
                    intent.putExtra(ParamKeys.roomUrlKey, item.web_url);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void addItems(List<T> items) {
        if(items != null) {
            // A null argument is ignored. Otherwise setItems must have supplied a list first,
            // because this appends to the existing list.
            this.items.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public SparseArray<Long> getSelectedIds() {
        // Returns the adapter's own array, so a later toggleSelectMode clear is visible to the
        // caller.
        return selectedIds;
    }

    // switches between normal and select mode, dropping any current selection
    public void toggleSelectMode() {
        selectedIds.clear();
        mode = mode == PlaybackMode.SELECT ? PlaybackMode.NOMAL : PlaybackMode.SELECT;
        // Rebinding every row lets the visibility and click listeners match the new mode.
        notifyDataSetChanged();
    }

    public static class AnchorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_img)
        SimpleDraweeView img;

        @BindView(R.id.item_title)
        TextView title;

        @BindView(R.id.item_money)
        TextView money;

        @BindView(R.id.item_btn_select)
        CheckBox btnSelect;

        @BindView(R.id.item_bg)
        View itemBg;

        public AnchorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
