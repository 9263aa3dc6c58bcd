/*
 * Supplies pager pages through RecyclingPagerAdapter, which passes a previously used page view
 * back as convertView for reuse. The page count follows the list given to setItems, and a null
 * list means no pages. appendItems adds to that same list object, so setItems must first have been
 * given a non-null list that supports addAll.
 */
package cn.rentelio.dong.topic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rentelio.common.view.RecyclingPagerAdapter;
import cn.rentelio.dong.R;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class TopicAdapter<T> extends RecyclingPagerAdapter {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Held by reference, not copied, so later changes to the caller's list change what getCount
     * reports.
     */
    private List<T> items;
    public TopicAdapter(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    public void setItems(List<T> items){
        this.items = items;
    }

    /**
     * A null argument is ignored; otherwise the items are added to the list held from setItems.
     */
    public void appendItems(List<T> appendItems){
        if (appendItems != null){
            this.items.addAll(appendItems);
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TopicViewHolder holder;
        // Position 0 always inflates a fresh text layout, ignores convertView and sets no tag.
        // Other positions reuse convertView through the holder stored in its tag; a recycled text
        // layout has no tag, so they inflate the image layout instead.
        if (position == 0){
            convertView = inflater.inflate(R.layout.layout_topic_item_txt, parent, false);
            EditText mItemContent = (EditText)convertView.findViewById(R.id.item_content);

        }else{
            if (convertView == null || convertView.getTag() == null){
                convertView = inflater.inflate(R.layout.layout_topic_item_img, parent, false);
                // The holder looks up the image layout's views once; storing it in the tag lets
                // later reuse of this view skip those lookups.
                holder  = new TopicViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (TopicViewHolder)convertView.getTag();
            }
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, which is the case before setItems is called.
        return items == null ? 0 : items.size();
    }

    /**
     * The fields are package-private so the binder in this package can assign them directly.
     */
    static class  TopicViewHolder{
        @BindView(R.id.item_img)
        SimpleDraweeView mItemImg;
        @BindView(R.id.item_title)
        TextView mItemTitle;
        @BindView(R.id.item_headimg)
        SimpleDraweeView mItemHeading;
        @BindView(R.id.item_property)
        TextView property;
        @BindView(R.id.item_money)
        TextView money;
        @BindView(R.id.item_username)
        TextView username;
        @BindView(R.id.item_tag_list)
        LinearLayout mItemTagList;

        /**
         * Binding fails if the view lacks any of the annotated ids or types, so it must be given a
         * view from layout_topic_item_img or one with the same ids.
         */
        public TopicViewHolder(View view){
            ButterKnife.bind(this, view);
        }

    }
}
