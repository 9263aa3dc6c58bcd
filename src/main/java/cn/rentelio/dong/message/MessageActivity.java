/*
 * Pages through system messages with a created_at cursor: loadMessages asks RentelioApi for
 * PAGE_SIZE messages starting at lastCursor, and onMessagesLoaded appends them to
 * SysMessageAdapter, moves the cursor to the last one and sends the ids of the unread ones to
 * changeSysMsgStatus. The first load runs from onCreate and each further one from the
 * RecyclerView's endless-scroll callback, all on the main thread, where the replies also arrive.
 */
package cn.rentelio.dong.message;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.rentelio.dong.R;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.view.EndlessScrollListener;
import cn.rentelio.dong.view.ToolBar;

import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.user.PBRespFetchSysMessage;
import com.td.pb.user.PBSysMessage;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;

/**
 * 系统消息：分页列出当前用户的系统消息，列出的未读消息随即标为已读。
 */
public class MessageActivity extends AppCompatActivity {

    /**
     * Sent as the limit of each fetch request.
     */
    private static final int PAGE_SIZE = 20;

    private ToolBar toolBar;
    private RecyclerView messageList;
    private TextView emptyMessage;
    private SysMessageAdapter adapter;
    /**
     * 0 asks for the first page; afterwards it holds created_at of the last message loaded.
     */
    private Long lastCursor = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        toolBar = (ToolBar) findViewById(R.id.toolbar);
        messageList = (RecyclerView) findViewById(R.id.message_list);
        emptyMessage = (TextView) findViewById(R.id.empty_message);

        setupViews();
        // Runs once with lastCursor 0 to load the first page.
        loadMessages();
    }

    private void setupViews() {
        toolBar.setTitle(R.string.text_title_message);
        toolBar.setLeftImage(R.drawable.ic_goback);
        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new SysMessageAdapter(this);
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(adapter);
        // The page number it supplies is ignored; where loading continues comes from lastCursor
        // alone.
        messageList.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemCount) {
                loadMessages();
            }
        });
    }

    private void loadMessages() {
        RentelioApi.getInstance().fetchSysMessage(lastCursor, PAGE_SIZE, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Payload payload) {
                // A reply with any error code other than Err_Nil, a decode failure or a transport
                // error leaves both the list and the cursor unchanged.
                if (payload.head.error_code == PBErr.Err_Nil) {
                    try {
                        // The messages sit encoded in the payload's extention_data bytes and need
                        // a second decode with the response type.
                        List<PBSysMessage> messages = PBRespFetchSysMessage.ADAPTER
                                .decode(payload.extention_data.toByteArray()).messages;
                        onMessagesLoaded(messages);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void onMessagesLoaded(List<PBSysMessage> messages) {
        // An empty first page, with the cursor still 0, shows the empty notice; an empty later
        // page changes nothing, so the notice stays hidden.
        if (lastCursor == 0 && messages.size() == 0) {
            emptyMessage.setVisibility(View.VISIBLE);
            return;
        }
        if (messages.size() == 0) {
            return;
        }
        emptyMessage.setVisibility(View.GONE);
        // The last element's created_at becomes the next request's start_at, so the order the
        // reply lists messages in decides where paging resumes.
        lastCursor = messages.get(messages.size() - 1).created_at;
        adapter.addItems(messages);
        adapter.notifyDataSetChanged();

        List<Long> unreadIds = new ArrayList<>();
        for (PBSysMessage message : messages) {
            // Boolean.TRUE.equals counts a null is_read as unread: of three messages with is_read
            // true, null and false, the ids of the last two are sent.
            if (!Boolean.TRUE.equals(message.is_read)) {
                unreadIds.add(message.id);
            }
        }
        if (unreadIds.size() > 0) {
            markRead(unreadIds);
        }
    }

    /**
     * The reply carries nothing the list needs, so it is not read.
     */
    private void markRead(List<Long> ids) {
        RentelioApi.getInstance().changeSysMsgStatus(ids, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Payload payload) {

            }
        });
    }

    static class SysMessageAdapter extends RecyclerView.Adapter<SysMessageAdapter.MessageViewHolder> {
        /**
         * Formats in the device's locale and time zone; this single SimpleDateFormat is shared by
         * all rows and only used from onBindViewHolder on the main thread.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        private final List<PBSysMessage> items = new ArrayList<>();
        private LayoutInflater inflater;

        SysMessageAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Appends without clearing, so the list grows page by page; the caller then has to call
         * notifyDataSetChanged, as onMessagesLoaded does.
         */
        void addItems(List<PBSysMessage> messages) {
            items.addAll(messages);
        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MessageViewHolder(inflater.inflate(R.layout.layout_message_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MessageViewHolder holder, int position) {
            PBSysMessage message = items.get(position);
            holder.title.setText(message.title);
            holder.content.setText(message.content);
            // created_at is in seconds.
            holder.time.setText(format.format(new Date(message.created_at * 1000)));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Looks up the three text views once per inflated row, so binding only sets their text.
         */
        static class MessageViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            TextView content;
            TextView time;

            MessageViewHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.message_title);
                content = (TextView) itemView.findViewById(R.id.message_content);
                time = (TextView) itemView.findViewById(R.id.message_time);
            }
        }
    }

}
