/*
 * RecyclerView adapter for the horizontal anchor strip inside the discovery list. Each row is
 * inflated from layout_discovery_anchor_item and its views are bound by ButterKnife in the holder
 * constructor. The row count follows the list given to setItems, but each bound row is filled from
 * a new sample DiscoverItem, so item values and position are not read. Without setItems,
 * getItemCount reports zero.
 */
package cn.rentelio.dong.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rentelio.dong.R;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 主播列表适配器
 */

public class AnchorAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<T> items;

    public AnchorAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAnchorViewHolder(parent, viewType);
    }

    public AnchorViewHolder createAnchorViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new AnchorViewHolder(inflater.inflate(R.layout.layout_discovery_anchor_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates AnchorViewHolder instances.
        bindAnchorViewHolder((AnchorViewHolder)holder, position);
    }

    public void bindAnchorViewHolder(AnchorViewHolder vh, int position) {

        DiscoverItem item = new DiscoverItem();

        vh.username.setText(item.username);
        vh.property.setText(item.property);
        vh.img.setImageURI("res:///2130837767");
        vh.heading.setImageURI(item.headingUrl);
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * Appends to the same list object passed to setItems, so setItems must first have been given a
     * non-null, modifiable list; null input is ignored and no change notification is sent.
     */
    public void addItems(List<T> items) {
        if(items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class AnchorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_username)
        TextView username;
        @BindView(R.id.item_property)
        TextView property;
        @BindView(R.id.item_btn)
        TextView btn;
        @BindView(R.id.item_headimg)
        SimpleDraweeView heading;
        @BindView(R.id.item_img)
        SimpleDraweeView img;

        public AnchorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
