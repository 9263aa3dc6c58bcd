/*
 * RecyclerView adapter that shows chat messages, each as a username line and a content line. Items
 * are held as the generic T, but binding casts each one to MessageEntity, so the list must hold
 * MessageEntity objects. The list is either adopted whole through setMessages or grown through
 * addMessage. Neither method notifies the RecyclerView, so callers must trigger the refresh. There
 * is a single view type, and creating and binding both go through the AnchorViewHolder helpers.
 */
package cn.rentelio.dong.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rentelio.dong.R;
import cn.rentelio.dong.data.bean.MessageEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class MessageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<T> messages;

    public MessageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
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
        return new AnchorViewHolder(inflater.inflate(R.layout.layout_live_message_item, parent, false));
    }

    public void bindAnchorViewHolder(AnchorViewHolder holder, int position) {
        // The cast throws ClassCastException if the list holds anything other than MessageEntity.
        MessageEntity entity = (MessageEntity)messages.get(position);
        holder.content.setText(entity.content);
        try {
            // user names arrive URL-encoded
            holder.username.setText(URLDecoder.decode(entity.info.name, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            // If decoding fails, setText is never called, so a recycled holder keeps the previous
            // row's username.
            e.printStackTrace();
        }
    }

    public void setMessages(List<T> messages) {
        this.messages = messages;
    }

    public void addMessage(T message) {
        // The list is created lazily, so addMessage works even if setMessages was never called.
        if(this.messages == null) {
            this.messages = new ArrayList<>();
        }
        // When setMessages supplied the list, this append also changes the caller's list, because
        // the same object is stored.
        this.messages.add(message);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so nothing is shown before the first message arrives.
        return messages == null ? 0 : messages.size();
    }

    public static class AnchorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_username)
        TextView username;

        @BindView(R.id.item_content)
        TextView content;

        public AnchorViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView by their ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
