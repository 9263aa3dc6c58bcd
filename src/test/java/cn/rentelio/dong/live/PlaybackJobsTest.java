/*
 * Drives the playback-history screen end to end under Robolectric, against the server that the
 * TestHost rule stands up. Each test signs a fresh phone number in, opens the playback screen from
 * the home drawer, and seeds history by creating and closing lives directly through RentelioApi.
 * The tests act through clicks and synthetic touch gestures, then check the grid against what the
 * server returns. The static reply helper runs an API call and returns its payload for decoding,
 * while until waits for an asynchronous UI condition to hold.
 */
package cn.rentelio.dong.live;

import static cn.rentelio.dong.TestHost.reply;
import static cn.rentelio.dong.TestHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.rentelio.dong.R;
import cn.rentelio.dong.TestHost;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.home.Mainv1Activity;
import cn.rentelio.dong.network.RentelioApi;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.td.pb.live.LiveType;
import com.td.pb.live.PBLive;
import com.td.pb.live.PBLiveHistory;
import com.td.pb.live.PBRespCreateLive;
import com.td.pb.live.PBRespFetchLiveHistory;
import com.td.pb.live.PBRespFetchQNUploadToken;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaybackJobsTest {

    /**
     * Supplies sign-in through the real screens, plus the offline and online switches used by the
     * failure test.
     */
    @Rule
    public final TestHost host = new TestHost();

    /**
     * Calls through this client change and read server state directly, without going through any
     * screen.
     */
    private final RentelioApi api = RentelioApi.getInstance();

    @Test
    public void historyShowsEmptyThenPagesAndReloads() throws Exception {
        // A new account has no history, so the empty placeholder must show and the grid must have
        // no rows.
        PlaybackActivity screen = openPlayback("13800000001");
        View empty = screen.findViewById(R.id.empty_playback);
        until(() -> empty.getVisibility() == View.VISIBLE);
        RecyclerView grid = grid(screen);
        assertEquals(0, grid.getAdapter().getItemCount());

        // Creates twelve lives, titled 回放 0 through 回放 11.
        closedLives(12);
        pull(screen, true);
        // The first page holds 10 rows, newest first, so it runs from 回放 11 down to 回放 2.
        until(() -> grid.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("回放 11", title(grid, 0));
        assertEquals("回放 2", title(grid, 9));

        // Load-more appends the remaining two rows (回放 1 and 回放 0), making 12.
        pull(screen, false);
        until(() -> grid.getAdapter().getItemCount() == 12);
        assertEquals("回放 0", title(grid, 11));

        // A thirteenth live, 回放 12, is added. The reload must replace the list with the first page
        // (12 down to 3) rather than append to it, so the count drops back to 10.
        closedLives(1);
        pull(screen, true);
        until(() -> grid.getAdapter().getItemCount() == 10 && "回放 12".equals(title(grid, 0)));
        assertEquals("回放 3", title(grid, 9));
    }

    @Test
    public void deleteRemovesTheTickedOnesOnTheServer() throws Exception {
        PlaybackActivity screen = openPlayback("13800000002");
        List<Long> ids = closedLives(3);
        RecyclerView grid = grid(screen);
        pull(screen, true);
        until(() -> grid.getAdapter().getItemCount() == 3);

        TextView edit = (TextView) screen.findViewById(R.id.btn_toolbar_right);
        View deleteBar = screen.findViewById(R.id.btn_delete);
        // The toolbar button toggles edit mode, switching its label between 取消 and 编辑 and showing
        // or hiding the delete bar.
        edit.performClick();
        assertEquals("取消", edit.getText().toString());
        assertEquals(View.VISIBLE, deleteBar.getVisibility());
        edit.performClick();
        assertEquals("编辑", edit.getText().toString());
        assertEquals(View.GONE, deleteBar.getVisibility());

        edit.performClick();
        // Idling lets the rows rebind with their tick boxes after edit mode turns on.
        ShadowLooper.idleMainLooper();
        // In edit mode, tapping a row's image ticks it just as the box does. Rows 0 and 2 are 回放 2
        // and 回放 0.
        row(grid, 0).findViewById(R.id.item_img).performClick();
        row(grid, 2).findViewById(R.id.item_btn_select).performClick();
        deleteBar.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment alert = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("delete");
        alert.getDialog().findViewById(R.id.btn_save).performClick();

        // Only the middle live, 回放 1, survives, and deleting also leaves edit mode.
        until(() -> grid.getAdapter().getItemCount() == 1 && "回放 1".equals(title(grid, 0)));
        assertEquals(Arrays.asList(ids.get(1)), serverHistoryIds());
        assertEquals("编辑", edit.getText().toString());
        assertEquals(View.GONE, deleteBar.getVisibility());
    }

    @Test
    public void watchPlaysTheRecordingSharesAndCloses() throws Exception {
        PlaybackActivity screen = openPlayback("13800000003");
        List<Long> ids = closedLives(2);
        // Only the newer live (ids.get(1), shown as row 0) gets a recording. Row 1 has none, which
        // produces the 404 checked at the end.
        keepRecording("live-" + ids.get(1) + ".m3u8");
        RecyclerView grid = grid(screen);
        pull(screen, true);
        until(() -> grid.getAdapter().getItemCount() == 2);
        // Server history is newest first, so index 0 matches grid row 0.
        PBLiveHistory recorded = serverHistory().get(0);

        row(grid, 0).findViewById(R.id.item_img).performClick();
        Intent open = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayingActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(recorded.file_url, open.getStringExtra(ParamKeys.videoPathKey));
        // A live that is closed straight after creation has no income and no viewers.
        assertEquals("0.00", open.getStringExtra(ParamKeys.incomeKey));
        assertEquals("0", open.getStringExtra(ParamKeys.watchNumKey));
        assertEquals("回放 1", open.getStringExtra(ParamKeys.titleKey));
        assertEquals(recorded.web_url, open.getStringExtra(ParamKeys.roomUrlKey));

        PlayingActivity player = Robolectric.buildActivity(PlayingActivity.class, open).setup().get();
        assertEquals("收入 0.00 元", ((TextView) player.findViewById(R.id.income)).getText().toString());
        assertEquals("0 人看过", ((TextView) player.findViewById(R.id.watch_num)).getText().toString());
        assertTrue(logged("options {"));
        assertTrue(logged("live-streaming=1"));
        // The uploaded playlist holds no segments, and the test expects the end-of-playback toast.
        until(() -> "播放结束".equals(ShadowToast.getTextOfLatestToast()));

        player.findViewById(R.id.btn_share).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment share = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("share");
        share.getDialog().findViewById(R.id.btn_wechat).performClick();
        until(() -> "微信 分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logged("share to WEIXIN: 回放 1"));

        // Closing must finish the player and hide its loading view.
        player.findViewById(R.id.btn_close).performClick();
        assertTrue(player.isFinishing());
        assertEquals(View.GONE, player.findViewById(R.id.loadingview).getVisibility());

        // This row's recording was never uploaded, so opening it ends in the not-found toast.
        row(grid, 1).findViewById(R.id.item_img).performClick();
        Robolectric.buildActivity(PlayingActivity.class, Shadows.shadowOf(screen).getNextStartedActivity()).setup();
        until(() -> "404 resource not found !".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recycledRowsShowTheirOwnTickAndAnEmptyReloadClearsTheGrid() throws Exception {
        PlaybackActivity screen = openPlayback("13800000004");
        List<Long> ids = closedLives(12);
        RecyclerView grid = grid(screen);
        pull(screen, true);
        until(() -> grid.getAdapter().getItemCount() == 10);
        pull(screen, false);
        until(() -> grid.getAdapter().getItemCount() == 12);

        // Turns on edit mode and ticks the two newest rows, 0 and 1.
        screen.findViewById(R.id.btn_toolbar_right).performClick();
        row(grid, 0).findViewById(R.id.item_btn_select).performClick();
        row(grid, 1).findViewById(R.id.item_btn_select).performClick();
        // Scrolls down in 60-pixel steps, for at most 30 steps, checking every attached row after
        // each one. Views reused for positions 2 and above must not keep a tick.
        for (int step = 0; step < 30 && grid.canScrollVertically(1); step++) {
            grid.scrollBy(0, 60);
            ShadowLooper.idleMainLooper();
            assertTicksShowSelection(grid);
        }
        for (int step = 0; step < 30 && grid.canScrollVertically(-1); step++) {
            grid.scrollBy(0, -60);
            ShadowLooper.idleMainLooper();
            assertTicksShowSelection(grid);
        }
        screen.findViewById(R.id.btn_delete).performClick();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("delete")).getDialog().findViewById(R.id.btn_save).performClick();
        // Deleting 回放 11 and 回放 10 leaves 回放 0 to 回放 9 on the server, so the reload shows 10 rows
        // starting at 回放 9.
        until(() -> grid.getAdapter().getItemCount() == 10 && "回放 9".equals(title(grid, 0)));
        // Server ids are sorted and compared with the ten oldest ids in creation order, so this
        // check holds when ids grow as lives are made.
        assertEquals(new ArrayList<>(ids.subList(0, 10)), sorted(serverHistoryIds()));

        // Removes every live on the server, so the next reload must clear the grid and show the
        // empty placeholder.
        reply(s -> api.deleteLiveHistory(new ArrayList<Object>(ids), s));
        pull(screen, true);
        until(() -> screen.findViewById(R.id.empty_playback).getVisibility() == View.VISIBLE);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreOrReloadSaysWhyAndEndsThePull() throws Exception {
        PlaybackActivity screen = openPlayback("13800000005");
        closedLives(12);
        PullToRefreshRecyclerView list = (PullToRefreshRecyclerView) screen.findViewById(R.id.video_list);
        pull(screen, true);
        // Also waits for the refresh indicator to stop, so the next pull starts from rest.
        until(() -> grid(screen).getAdapter().getItemCount() == 10 && !list.isRefreshing());

        // While offline, load-more must show the request-failed toast and end the pull.
        host.offline();
        pull(screen, false);
        until(() -> "请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()) && !list.isRefreshing());

        host.online();
        // Signing the same account in again through the API makes the screen's next reload fail
        // with the other-device message, while the grid keeps its 10 rows.
        reply(s -> api.signIn("13800000005", "secret", s));
        pull(screen, true);
        until(() -> "该账号已在其他设备登录".equals(ShadowToast.getTextOfLatestToast()) && !list.isRefreshing());
        assertEquals(10, grid(screen).getAdapter().getItemCount());
    }

    /** Rows 0 and 1 (the two newest) are ticked; every shown row's box says whether it is. */
    private static void assertTicksShowSelection(RecyclerView grid) {
        // Only attached children are checked, each by its adapter position, so a reused view must
        // reflect the state of its new position.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            int position = grid.getChildAdapterPosition(child);
            assertEquals("row " + position, position < 2, ((CheckBox) child.findViewById(R.id.item_btn_select)).isChecked());
        }
    }

    /** Signs up, signs in through the screens and opens the drawer's playback row. */
    private PlaybackActivity openPlayback(String phone) throws Exception {
        Mainv1Activity home = host.signedInMain(phone, "secret").get();
        home.findViewById(R.id.btn_palyback).performClick();
        Intent playback = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        PlaybackActivity screen = Robolectric.buildActivity(PlaybackActivity.class, playback).setup().get();
        // Idling after setup lets work the screen posted during startup run before the test looks
        // at it.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Lives started and closed in turn, titled "回放 N" on from the count already made; their ids. */
    private List<Long> closedLives(int count) throws Exception {
        // Numbering starts at the current history size so titles keep counting across calls. After
        // twelve lives, the next call makes 回放 12.
        int made = serverHistory().size();
        List<Long> ids = new ArrayList<>();
        for (int i = made; i < made + count; i++) {
            PBLive asked = new PBLive.Builder().title("回放 " + i).type(LiveType.Type_Live).build();
            // The create reply's extention_data is decoded as PBRespCreateLive to get the id the
            // server assigned.
            PBLive live = PBRespCreateLive.ADAPTER.decode(reply(s -> api.createLive(asked, s)).extention_data.toByteArray()).live;
            reply(s -> api.closeLive(live.id, s));
            ids.add(live.id);
        }
        return ids;
    }

    private List<PBLiveHistory> serverHistory() throws Exception {
        // Returned newest first, which the watch test relies on when it matches index 0 to grid
        // row 0.
        return PBRespFetchLiveHistory.ADAPTER.decode(reply(s -> api.fetchLiveHistory(0L, 100, s)).extention_data.toByteArray()).histories;
    }

    private List<Long> serverHistoryIds() throws Exception {
        List<Long> ids = new ArrayList<>();
        for (PBLiveHistory history : serverHistory()) {
            ids.add(history.id);
        }
        return ids;
    }

    private static List<Long> sorted(List<Long> ids) {
        List<Long> copy = new ArrayList<>(ids);
        // Passing null to sort orders the Longs by their natural order.
        copy.sort(null);
        return copy;
    }

    /** The live's recording, kept on the server as a Qiniu form upload under the key its file_url names. */
    private void keepRecording(String key) throws Exception {
        String token = PBRespFetchQNUploadToken.ADAPTER.decode(reply(s -> api.fetchUploadToken(s)).extention_data.toByteArray()).token;
        String boundary = "recording";
        // Builds the multipart body by hand with the fixed boundary "recording", in three parts:
        // the upload token, the storage key, and a file holding a minimal HLS playlist with only
        // its header and end tag.
        String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + token + "\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\n" + key + "\r\n"
                + "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + key + "\"\r\n\r\n"
                + "#EXTM3U\n#EXT-X-ENDLIST\n\r\n--" + boundary + "--\r\n";
        // The upload endpoint comes from the dong.upload.url system property, and the test fails
        // unless the upload answers 200.
        HttpURLConnection upload = (HttpURLConnection) new URL(System.getProperty("dong.upload.url")).openConnection();
        upload.setDoOutput(true);
        upload.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = upload.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, upload.getResponseCode());
    }

    private static RecyclerView grid(PlaybackActivity screen) {
        // The pull-to-refresh view wraps the RecyclerView. Item counts and rows come from the
        // inner view.
        return ((PullToRefreshRecyclerView) screen.findViewById(R.id.video_list)).getRefreshableView();
    }

    /** The row at position, scrolled into view. */
    private static View row(RecyclerView grid, int position) {
        // Scrolls first and idles so layout binds a holder for the position. The code then relies
        // on that holder existing.
        grid.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView grid, int position) {
        return ((TextView) row(grid, position).findViewById(R.id.item_title)).getText().toString();
    }

    /** A finger pulling the list down from its start, or up from its end, after scrolling there. */
    private static void pull(PlaybackActivity screen, boolean fromStart) {
        RecyclerView grid = grid(screen);
        // An empty list is not scrolled, because its last position would be -1.
        if (grid.getAdapter().getItemCount() > 0) {
            grid.scrollToPosition(fromStart ? 0 : grid.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper();
        }
        View list = screen.findViewById(R.id.video_list);
        // The gesture starts at mid-height and moves 20 times by 20 pixels, 400 pixels in all,
        // with events 10 ms apart and the release at 300 ms. Moving down from the start triggers a
        // refresh, and moving up from the end triggers load-more.
        float y = list.getHeight() / 2f;
        float step = fromStart ? 20 : -20;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 100, y + i * step, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, 100, y + 20 * step, 0));
        // Idling lets the refresh listener run and post its request.
        ShadowLooper.idleMainLooper();
    }

    private static boolean logged(String text) {
        // Searches every message Robolectric has captured for the substring, and returns true on
        // the first match.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
