/*
 * ListView adapter for the discovery feed that mixes two row kinds: ordinary discovery rows and,
 * at the middle position getCount()/2, one row holding a horizontal RecyclerView of anchors.
 * getCount adds one slot for that row, getItemViewType picks the kind per position, and getView
 * builds or reuses the matching holder stored in the view's tag. getItem maps a position back to
 * the list index by skipping the middle slot. Rows are filled from new sample DiscoverItem objects
 * rather than from items.
 */
package cn.rentelio.dong.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rentelio.dong.R;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 发现列表适配器类
 */

public class DiscoverAdapter<T> extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<T> items;

    public DiscoverAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void addItems(List<T> items) {
        if(items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        //附加一个item用作主播，长度多加1
        return items == null ? 0 : (items.size() + 1);
    }

    @Override
    public Object getItem(int position) {
        // With 4 items getCount is 5 and the anchor sits at 5/2 = 2, so positions 0 and 1 give
        // items 0 and 1, position 2 gives null, and 3 and 4 give items 2 and 3. With an empty list
        // the only position, 0, is the anchor.
        if(items == null || position >= getCount() || position < 0 || position == getCount() / 2) {
            return null;
        }
        return items.get(position < getCount() / 2 ? position : position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Dispatching on type keeps each cast below valid, since ListView only passes back a
        // convertView made for the same view type.
        return getItemViewType(position) == ItemType.ANCHOR.getValue()
                ? getAnchorItemView(position, convertView, parent)
                : getDiscoverItemView(position, convertView, parent);
    }


    private View getDiscoverItemView(int position, View convertView, ViewGroup parent) {
        DiscoverViewHolder holder;
        View view;
        // A new row is inflated and its holder kept in the tag; a recycled row reuses that holder,
        // so view lookups happen once per row view.
        if(convertView == null) {
            view = this.inflater.inflate(R.layout.layout_discovery_item, parent,false);
            holder = new DiscoverViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (DiscoverViewHolder) view.getTag();
        }

        DiscoverItem item = new DiscoverItem();
        holder.username.setText(item.username);
        holder.mItemWatchNum.setText(item.watchNum);
        holder.mItemTitle.setText(item.title);
        holder.mItemImg.setImageURI("res:///2130837767");
        holder.mItemHeading.setImageURI(item.headingUrl);

        TextView text = new TextView(this.context);
        text.setTextAppearance(this.context, R.style.topic_item_style);
        text.setText("美装");
        // Clearing first stops a recycled row from collecting one more tag each time it is shown.
        holder.mItemTagList.removeAllViews();
        holder.mItemTagList.addView(text);

        return view;
    }

    private View getAnchorItemView(int position, View convertView, ViewGroup parent) {
        AnchorViewHolder holder;
        View view;

        if(convertView == null) {
            view = this.inflater.inflate(R.layout.layout_discovery_anchor, parent,false);
            holder = new AnchorViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (AnchorViewHolder) view.getTag();
        }


        //初始化主播列表
        AnchorAdapter<DiscoverItem> anchorAdapter = new AnchorAdapter<DiscoverItem>(this.context);
        
        // A new adapter and layout manager are made on every call, even for a recycled row, and
        // the anchor adapter gets ten samples from createSamples.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        anchorAdapter.setItems(DiscoverItem.createSamples());
        holder.anchorList.setLayoutManager(layoutManager);
        holder.anchorList.setAdapter(anchorAdapter);

        return view;
    }

    static class DiscoverViewHolder {
        @BindView(R.id.item_title)
        TextView mItemTitle;
        @BindView(R.id.item_headimg)
        SimpleDraweeView mItemHeading;
        @BindView(R.id.item_watch_num)
        TextView mItemWatchNum;
        @BindView(R.id.item_img)
        SimpleDraweeView mItemImg;
        @BindView(R.id.item_username)
        TextView username;
        @BindView(R.id.item_tag_list)
        LinearLayout mItemTagList;

        public DiscoverViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class AnchorViewHolder {
        @BindView(R.id.anchor_list)
        RecyclerView anchorList;

        public AnchorViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public enum ItemType {
        //发现列表
        NOMAL(0),
        //主播列表
        ANCHOR(1);

        private int value;
        private ItemType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the ItemType values: with a count of 2, ListView expects getItemViewType to
        // return only 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getCount() / 2 ? ItemType.ANCHOR.getValue() : ItemType.NOMAL.getValue();
    }
}
