/*
 * Lists the user's past live broadcasts in a two-column pull-to-refresh grid, loaded from
 * RentelioApi in pages of 10 with a created_at cursor, and lets the user delete selected entries.
 * Pulling from the top resets the cursor to 0 and reloads, while pulling from the bottom fetches
 * the page after lastCursor. The toolbar's right button toggles edit mode, which shows the delete
 * button; tapping it opens a confirm dialog. An OK ActionEvent then arrives over EventBus and
 * calls deleteSelected, which sends the selected ids and, on success, reloads from the start and
 * leaves edit mode. editMode, lastCursor and the adapter's select mode are shared state that these
 * paths keep in step.
 */
package cn.rentelio.dong.live;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.base.ActionEvent;
import cn.rentelio.dong.base.ActionType;
import cn.rentelio.dong.base.AlertFragment;
import cn.rentelio.dong.live.adapter.PlaybackAdapter;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.util.ToastUtil;
import cn.rentelio.dong.view.ToolBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.live.PBLiveHistory;
import com.td.pb.live.PBRespFetchLiveHistory;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class PlaybackActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    ToolBar toolBar;
    @BindView(R.id.video_list)
    PullToRefreshRecyclerView videoList;
    @BindView(R.id.empty_playback)
    TextView emptyPlayback;
    @BindView(R.id.btn_delete)
    LinearLayout mBtnDelete;

    private PlaybackAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Paging cursor: 0 means fetch the first page and replace the list. Otherwise it holds the
     * created_at of the last item loaded and is passed to fetchLiveHistory.
     */
    private Long lastCursor = 0L;
    /**
     * Mirrors the adapter's select mode; every place that toggles one also flips the other.
     */
    private boolean editMode = false;

    /**
     * Built once in setupViews; its confirmation comes back as an ActionEvent to onMessageEvent,
     * not as a callback here.
     */
    AlertFragment deleteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback);
        ButterKnife.bind(this);
        // Registering lets onMessageEvent receive the dialog result; onDestroy unregisters.
        EventBus.getDefault().register(this);

        setupViews();
        // The first load runs with lastCursor 0, so it replaces the list.
        loadHistory();
    }

    private void setupViews() {
        deleteDialog = AlertFragment.newInstance(getString(R.string.alert_live_title_delete), "");

        int itemSpacing = getResources().getDimensionPixelSize(R.dimen.replay_item_padding);

        layoutManager = new GridLayoutManager(this, 2);
        // BOTH enables pulling from the start to refresh and from the end to load the next page.
        videoList.setMode(PullToRefreshBase.Mode.BOTH);
        videoList.getRefreshableView().setLayoutManager(layoutManager);
        // Two columns matching the layout manager, with edge spacing included; see
        // GridSpacingDecoration.
        videoList.getRefreshableView().addItemDecoration(new GridSpacingDecoration(2, itemSpacing, true));
        adapter = new PlaybackAdapter(this);
        videoList.getRefreshableView().setAdapter(adapter);

        toolBar.setTitle(R.string.text_title_playback);
        toolBar.setLeftImage(R.drawable.ic_goback);
        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolBar.setRightText(R.string.text_edit);
        toolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch toggles the adapter's select mode once and flips editMode, keeping
                // the two paired. Only leaving edit mode logs the analytics event.
                if (editMode) {
                    adapter.toggleSelectMode();
                    adapter.notifyDataSetChanged();
                    editMode = false;
                    toolBar.setRightText(R.string.text_edit);
                    mBtnDelete.setVisibility(View.GONE);

                    MobclickAgent.onEvent(getApplicationContext(), "editReplayList");
                } else {
                    toolBar.setRightText(R.string.text_cancel);
                    adapter.toggleSelectMode();
                    adapter.notifyDataSetChanged();
                    editMode = true;
                    mBtnDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        videoList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START){
                    // Resetting the cursor makes onHistoryLoaded replace the list rather than
                    // append. The empty view stays hidden until the result decides.
                    lastCursor = 0L;
                    emptyPlayback.setVisibility(View.GONE);
                    loadHistory();
                }
                else if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    // lastCursor is kept, so the page after the last loaded item is appended.
                    loadHistory();
                }
            }
        });
    }

    private void loadHistory(){
        // Requests up to 10 items after lastCursor.
        RentelioApi.getInstance().fetchLiveHistory(lastCursor, 10, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
                // The pull indicator is ended on failure too, so it does not keep spinning.
                if (videoList.isRefreshing()){
                    videoList.onRefreshComplete();
                }
            }

            @Override
            public void onNext(Payload payload) {
                onHistoryLoaded(payload);
            }
            // An error code other than Err_Nil is shown and ends the pull. With cursor 0 it replaces
            // the list, emptied with the empty view shown if the page is empty. Otherwise it appends;
            // an empty later page leaves the list and the cursor unchanged.
            public void onHistoryLoaded(Payload payload) {
                if (payload.head.error_code == PBErr.Err_Nil) {
                    try {
                        // The response body is bytes in extention_data, decoded by the message's
                        // ADAPTER. A decode IOException is only printed, and the refresh still
                        // ends below.
                        PBRespFetchLiveHistory respFetchLiveHistory = PBRespFetchLiveHistory.ADAPTER.decode(payload.extention_data.toByteArray());
                        List<PBLiveHistory> historyList = respFetchLiveHistory.histories;
                        List<Object> items = new ArrayList<>();
                        items.addAll(historyList);
                        if (lastCursor == 0) {
                            if (historyList.size() == 0) {
                                adapter.setItems(items);
                                adapter.notifyDataSetChanged();
                                emptyPlayback.setVisibility(View.VISIBLE);
                            } else {
                                // The cursor becomes the last item's created_at. For items with
                                // created_at 900, 850 and 800, the next pull requests with 800.
                                lastCursor = historyList.get(historyList.size() - 1).created_at;
                                adapter.setItems(items);
                                adapter.notifyDataSetChanged();
                                emptyPlayback.setVisibility(View.GONE);
                            }
                        } else {
                            if (historyList.size() != 0) {
                                lastCursor = historyList.get(historyList.size() - 1).created_at;
                                adapter.addItems(items);
                                adapter.notifyDataSetChanged();
                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
                // Reached after success, an error code or a decode failure, so the pull always
                // ends once a payload arrives.
                if (videoList.isRefreshing()){
                    videoList.onRefreshComplete();
                }
            }
        });
    }

    @OnClick(R.id.btn_delete)
    void delete(){
        deleteDialog.show(getSupportFragmentManager(), "delete");
    }

    void deleteSelected(){
        // The selected ids come keyed in a SparseArray; their values are copied into a plain list
        // in key order.
        SparseArray<Object> idlist = this.adapter.getSelectedIds();
        List<Object> ids = new ArrayList<>();
        for (int i = 0; i < idlist.size(); i++){
            // get(keyAt(i)) yields the value at index i. For keys 3 and 7, the ids are added in
            // that order.
            ids.add(idlist.get(idlist.keyAt(i)));
        }

        RentelioApi.getInstance().deleteLiveHistory(ids, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                onDeleteResult(payload);

            }
            public void onDeleteResult(Payload payload) {
                if (payload.head.error_code == PBErr.Err_Nil) {
                    // On success the list is reloaded from the first page, because deleted items
                    // may sit anywhere in what was loaded.
                    lastCursor = 0L;
                    loadHistory();
                    // The delete button is reachable only in edit mode, so flipping editMode here
                    // ends edit mode along with the adapter toggle.
                    adapter.toggleSelectMode();
                    mBtnDelete.setVisibility(View.GONE);
                    toolBar.setRightText(R.string.text_edit);
                    editMode = !editMode;
                } else {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no further events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        // Only OK triggers deletion; any other ActionEvent type is ignored.
        if (event.type == ActionType.OK) {
            deleteSelected();
        }
    }

    /**
     * Offsets items so a grid of spanCount columns gets even gaps and every item the same width.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column is taken as position modulo spanCount, which matches the layout when each
            // item takes one span.
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;
            if (includeEdge) {
                // Example with spanCount 2, spacing 20: column 0 gets left 20, right 10, and
                // column 1 gets left 10, right 20. That gives full spacing at both outer edges and
                // 10+10 between columns. The first row also gets top spacing, and every item gets
                // bottom spacing.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges, the same numbers give column 0 left 0, right 10 and column 1 left
                // 10, right 0. Only rows after the first get top spacing.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent onResume/onPause pair for Umeng session analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
