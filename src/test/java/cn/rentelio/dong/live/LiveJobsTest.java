/*
 * Robolectric tests that drive the app's live screens as a user would, against a TestHost rule
 * that signs accounts up and in, switches the network and answers server calls. Each test reaches
 * a screen through main-screen taps or a hand-built intent, taps views with click, then checks
 * view text and what the server returns afterwards through RentelioApi calls decoded with the
 * protobuf adapters. Effects that no view shows, such as streaming-manager state and shares, are
 * read back from log tags with logged and sharedLine. Delayed work is awaited with waitFor, which
 * advances the main looper's clock, or with TestHost.until. A Viewer web socket joins the live
 * room to send and receive frames.
 */
package cn.rentelio.dong.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.hardware.Camera;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.rentelio.dong.R;
import cn.rentelio.dong.TestHost;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.home.Mainv1Activity;
import cn.rentelio.dong.live.widget.CameraPreview;
import cn.rentelio.dong.network.RentelioApi;

import com.td.pb.live.LiveType;
import com.td.pb.live.PBLive;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.td.pb.live.PBRespCreateLive;
import com.td.pb.live.PBRespFetchLive;
import com.td.pb.live.PBRespFetchRoomBgImgs;
import com.td.pb.live.PBRoomBgImg;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TimePicker;

import android.net.Uri;

import cn.rentelio.dong.pic.DongCropActivity;
import cn.rentelio.dong.pic.LiveGalleryActivity;

import java.io.File;
import java.io.FileOutputStream;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.yalantis.ucrop.view.UCropView;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.net.URI;
import java.time.Duration;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    /**
     * Account used by every test: openMain gets it through host.signedInMain, and tests that build
     * a screen directly sign it up and in themselves.
     */
    private static final String PHONE = "13900000001";

    /**
     * JUnit builds a new instance for each test method, so each test gets its own host; its reply,
     * nextStarted and until helpers are used throughout.
     */
    @Rule
    public final TestHost host = new TestHost();

    /** Job 1: from the app's start through the real sign-in to an instant live with a share. */
    @Test
    public void instantLiveIsCreatedSharedAndOpensTheBroadcast() throws Exception {
        // The controller is kept, not only the activity, so the test can pause and resume the form
        // below.
        ActivityController<CreateLiveActivity> form = openCreateLive();
        CreateLiveActivity create = form.get();
        RelativeLayout preview = (RelativeLayout) create.findViewById(R.id.preview);
        // The camera preview is the container's first child; the asserts below show that pause
        // removes it and resume adds a new one.
        CameraPreview cameraPreview = (CameraPreview) preview.getChildAt(0);
        // The form must open the front camera by default.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        Camera camera = camera(cameraPreview);
        // Pausing must release the camera and empty the container; resuming puts a fresh
        // CameraPreview back.
        form.pause();
        assertTrue(Shadows.shadowOf(camera).isReleased());
        assertEquals(0, preview.getChildCount());
        form.resume();
        assertTrue(preview.getChildAt(0) instanceof CameraPreview);

        ((EditText) create.findViewById(R.id.live_title)).setText("今晚聊聊");
        // Paid and free act as a pair: choosing one unchecks the other, and paid_area is visible
        // only while paid is chosen.
        click(create, R.id.btn_paid);
        assertEquals(View.VISIBLE, create.findViewById(R.id.paid_area).getVisibility());
        assertFalse(checked(create, R.id.btn_free));
        click(create, R.id.btn_free);
        assertEquals(View.GONE, create.findViewById(R.id.paid_area).getVisibility());
        assertFalse(checked(create, R.id.btn_paid));
        // The two share boxes are exclusive as well; pengquan, left checked, is the one that the
        // share line below reports as WEIXIN_CIRCLE.
        click(create, R.id.btn_friend);
        click(create, R.id.btn_pengquan);
        assertTrue(checked(create, R.id.btn_pengquan));
        assertFalse(checked(create, R.id.btn_friend));
        click(create, R.id.btn_submit);

        Intent living = TestHost.nextStarted(create);
        // fetchLive with Type_Live returns the new live inside extention_data; its url, id and
        // stream json are what the started intent and the share must carry.
        PBLive live = PBRespFetchLive.ADAPTER.decode(TestHost.reply(s -> RentelioApi.getInstance().fetchLive(LiveType.Type_Live, s)).extention_data.toByteArray()).live;
        // Expected share text: the target, the title after "主播正在直播:", a fixed subtitle, the room
        // url, then a thumb part that is not checked.
        String shared = sharedLine();
        assertTrue(shared, shared.contains("WEIXIN_CIRCLE: 主播正在直播:今晚聊聊 / 咚咚直播-微信直播如此简单 / " + live.url + " (thumb "));
        assertEquals(LivingActivity.class.getName(), living.getComponent().getClassName());
        assertEquals(live.urls.stream_json, living.getStringExtra(ParamKeys.streamJsonKey));
        assertEquals((long) live.id, living.getLongExtra(ParamKeys.liveIdKey, 0));
        assertEquals("今晚聊聊", living.getStringExtra(ParamKeys.titleKey));
        assertEquals(live.url, living.getStringExtra(ParamKeys.roomUrlKey));
        // The form finishes once it starts the broadcast.
        assertTrue(create.isFinishing());
    }

    /** Job 1's prompts: an empty title, a price over 1000; without a share box the live opens at once. */
    @Test
    public void instantLivePromptsAndOpensAtOnceWithoutShare() throws Exception {
        // This test builds the form directly instead of through the main screen, so it signs up
        // and signs in itself.
        host.signUp(PHONE, "secret");
        host.signInThroughScreens(PHONE, "secret");
        CreateLiveActivity create = Robolectric.buildActivity(CreateLiveActivity.class).setup().get();
        // Submitting with no title only shows a toast.
        click(create, R.id.btn_submit);
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.live_title)).setText("收费场");
        click(create, R.id.btn_paid);
        ((EditText) create.findViewById(R.id.price)).setText("1000.01");
        click(create, R.id.btn_submit);
        assertEquals("价格不能超过1000元", ShadowToast.getTextOfLatestToast());
        assertTrue(create.findViewById(R.id.btn_submit).isClickable());

        ((EditText) create.findViewById(R.id.price)).setText("88");
        click(create, R.id.btn_submit);
        Intent living = TestHost.nextStarted(create);
        assertEquals(LivingActivity.class.getName(), living.getComponent().getClassName());
        // No share box was checked, so nothing is logged under ShareAction and sharedLine returns
        // null.
        assertEquals(null, sharedLine());
        PBLive live = PBRespFetchLive.ADAPTER.decode(TestHost.reply(s -> RentelioApi.getInstance().fetchLive(LiveType.Type_Live, s)).extention_data.toByteArray()).live;
        // The price is stored as the typed string "88", and a paid live has is_free false.
        assertEquals("88", live.money);
        assertFalse(live.is_free);
    }

    /** Job 4: the broadcast opened by an instant live, with a viewer in the room. */
    @Test
    public void broadcastStreamsChatsSharesAndCloses() throws Exception {
        CreateLiveActivity create = openCreateLive().get();
        ((EditText) create.findViewById(R.id.live_title)).setText("夜谈");
        click(create, R.id.btn_submit);
        Intent start = TestHost.nextStarted(create);
        // The live id on the intent is the room id that the viewer joins below.
        long liveId = start.getLongExtra(ParamKeys.liveIdKey, 0);
        ActivityController<LivingActivity> controller = Robolectric.buildActivity(LivingActivity.class, start).setup();
        LivingActivity living = controller.get();

        // READY starts streaming, the loading dialog shows until STREAMING
        waitFor(() -> logged("MediaStreamingManager", "state STREAMING") && living.getSupportFragmentManager().findFragmentByTag("loading") == null);
        // Passing the stream json through JSONObject gives the compact form that the streaming
        // manager's log line is expected to hold.
        String published = new JSONObject(start.getStringExtra(ParamKeys.streamJsonKey)).toString();
        // Only the start of the log line is matched, so anything after the watermark id is
        // ignored.
        assertTrue(logged("MediaStreamingManager", "publishing " + published
                + " (video 30 fps 1024000 bps GOP 48, audio 44100 Hz 98304 bps; watermark drawable " + R.drawable.ic_watermark));

        // a viewer joins the room and writes
        Viewer viewer = new Viewer(liveId);
        // Three frame types: message goes to the list, question to the question area and donate to
        // the red money area. The names are sent percent-encoded, and the assertions below expect
        // them in plain form.
        viewer.send("{\"type\":\"message\",\"content\":\"主播好\",\"info\":{\"name\":\"%E5%B0%8F%E6%98%8E\",\"avatar\":\"\",\"uid\":\"7\"}}");
        viewer.send("{\"type\":\"question\",\"content\":\"几点下播？\",\"info\":{\"name\":\"%E5%B0%8F%E7%BA%A2\",\"avatar\":\"\",\"uid\":\"8\"}}");
        viewer.send("{\"type\":\"donate\",\"content\":\"6.66\",\"info\":{\"name\":\"%E5%B0%8F%E5%88%9A\",\"avatar\":\"\",\"uid\":\"9\"}}");
        RecyclerView list = (RecyclerView) living.findViewById(R.id.message_list);
        // The donate was sent last of the three, so its amount on screen is the signal to check
        // the other views.
        waitFor(() -> "6.66".equals(text(living, R.id.red_money)));
        // Only the message frame reaches the list, so its count is 1 even though three frames
        // arrived.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, living.findViewById(R.id.question_area).getVisibility());
        assertEquals("几点下播？", text(living, R.id.question_content));
        assertEquals("小红", text(living, R.id.question_username));
        assertEquals("小刚", text(living, R.id.pay_username));
        // the red money's animation has run to its end, where the area hides again
        waitFor(() -> living.findViewById(R.id.red_money_area).getVisibility() == View.GONE);
        assertEquals("2 人在看", text(living, R.id.watch_num));
        // The list is measured and laid out by hand at 480x800 so that it has a child view for
        // position 0 to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals("小明", ((TextView) list.getChildAt(0).findViewById(R.id.item_username)).getText().toString());
        assertEquals("主播好", ((TextView) list.getChildAt(0).findViewById(R.id.item_content)).getText().toString());

        // the ping its timer sends
        Constructor<?> heartbeat = Class.forName(LivingActivity.class.getName() + "$HeartbeatTask").getDeclaredConstructor(LivingActivity.class);
        heartbeat.setAccessible(true);
        ((TimerTask) heartbeat.newInstance(living)).run();
        // next blocks for up to 10 s; the frame the viewer receives here must be a ping.
        assertTrue(viewer.next().startsWith("{\"type\":\"ping\""));

        // camera switch and beauty toggle
        click(living, R.id.btn_camera_switch);
        // The camera switch is confirmed through the streaming manager's log, which is waited for
        // because it comes later.
        waitFor(() -> logged("MediaStreamingManager", "camera CAMERA_FACING_BACK"));
        // The beauty control is a checkbox; checking it must set the beauty video filter.
        click(living, R.id.btn_meiyan_effect);
        assertTrue(((CheckBox) living.findViewById(R.id.btn_meiyan_effect)).isChecked());
        assertTrue(logged("MediaStreamingManager", "video filter VIDEO_FILTER_BEAUTY"));

        // share the room
        click(living, R.id.btn_share);
        // The share dialog is added under tag "show"; its moment button shares to WEIXIN_CIRCLE
        // with the same text format as the create form.
        DialogFragment share = (DialogFragment) living.getSupportFragmentManager().findFragmentByTag("show");
        share.getDialog().findViewById(R.id.btn_moment).performClick();
        // Runs the work that the dialog's click posted before the share log is read.
        ShadowLooper.idleMainLooper();
        assertTrue(sharedLine(), sharedLine().contains("WEIXIN_CIRCLE: 主播正在直播:夜谈 / 咚咚直播-微信直播如此简单 / " + start.getStringExtra(ParamKeys.roomUrlKey) + " (thumb "));

        // close: asked, closed on the server, the end frame sent, finished
        click(living, R.id.btn_close);
        DialogFragment exit = (DialogFragment) living.getSupportFragmentManager().findFragmentByTag("exit");
        assertEquals("确定结束直播吗？", ((TextView) exit.getDialog().findViewById(R.id.title)).getText().toString());
        exit.getDialog().findViewById(R.id.btn_save).performClick();
        waitFor(living::isFinishing);
        // The end frame is read from the viewer's queue after the finish; its content must be
        // digits followed by ",1".
        String end = viewer.next();
        assertTrue(end, end.matches("\\{\"type\":\"end\",\"content\":\"\\d+,1\".*"));
        // After the close the server has no current live, so the decoded live is null.
        assertEquals(null, PBRespFetchLive.ADAPTER.decode(TestHost.reply(s -> RentelioApi.getInstance().fetchLive(LiveType.Type_Live, s)).extention_data.toByteArray()).live);
        // The socket is closed and the activity torn down so that neither the timer nor the stream
        // outlives the test.
        viewer.closeBlocking();
        controller.pause().stop().destroy();
    }

    /** Job 4's prompts: IOERROR from the stand-in with no network (the loading dialog already up), then DISCONNECTED. */
    @Test
    public void broadcastPromptsOnIoErrorAndDisconnect() throws Exception {
        host.signUp(PHONE, "secret");
        host.signInThroughScreens(PHONE, "secret");
        // The live is created through the API, not the form, so the broadcast can be opened with a
        // hand-built intent.
        PBLive live = PBRespCreateLive.ADAPTER.decode(TestHost.reply(s -> RentelioApi.getInstance().createLive(
                new PBLive.Builder().title("断网").is_free(true).type(LiveType.Type_Live).build(), s)).extention_data.toByteArray()).live;
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device report no connection before the activity starts.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        // Same four extras that the create form puts on its intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivingActivity.class)
                .putExtra(ParamKeys.streamJsonKey, live.urls.stream_json).putExtra(ParamKeys.liveIdKey, live.id)
                .putExtra(ParamKeys.titleKey, live.title).putExtra(ParamKeys.roomUrlKey, live.url);
        ActivityController<LivingActivity> controller = Robolectric.buildActivity(LivingActivity.class, intent).setup();
        LivingActivity living = controller.get();
        // The no-network toast and the IOERROR state arrive while the loading dialog is still
        // added.
        waitFor(() -> "网络已断开".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logged("MediaStreamingManager", "state IOERROR"));
        assertTrue(living.getSupportFragmentManager().findFragmentByTag("loading").isAdded());

        // DISCONNECTED is delivered by calling the state callback directly; it brings a different
        // toast, and the loading dialog stays.
        living.onStateChanged(StreamingState.DISCONNECTED, null);
        waitFor(() -> "网络出错，正在重连".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(living.getSupportFragmentManager().findFragmentByTag("loading").isAdded());
        controller.pause().stop().destroy();
    }

    /** Job 2: a live notice from the main screen, its background picked in the gallery, then the success screen. */
    @Test
    public void noticeIsCreatedScheduledAndItsPosterSaved() throws Exception {
        Mainv1Activity main = openMain();
        // btn_living opens the chooser and btn_notice starts the notice form.
        click(main, R.id.btn_living);
        click(main, R.id.btn_notice);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        CreateNoticeActivity notice = Robolectric.buildActivity(CreateNoticeActivity.class, intent).setup().get();
        // The form loads the backgrounds from the server and shows the first one's name once they
        // arrive.
        TestHost.until(() -> "系统背景1".equals(text(notice, R.id.live_bg)));

        // the gallery: the second background is picked and saved
        long picked = pickInGallery(notice, 2);
        assertEquals("系统背景2", text(notice, R.id.live_bg));

        // the start time
        click(notice, R.id.live_date);
        // The chooser is added under tag "data"; its save button hands the chosen date and time
        // back to the form.
        DialogFragment chooser = (DialogFragment) notice.getSupportFragmentManager().findFragmentByTag("data");
        ((DatePicker) chooser.getDialog().findViewById(R.id.date_picker)).updateDate(2030, 5, 15);
        TimePicker timePicker = (TimePicker) chooser.getDialog().findViewById(R.id.time_picker);
        timePicker.setCurrentHour(20);
        timePicker.setCurrentMinute(30);
        chooser.getDialog().findViewById(R.id.btn_save).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2030-06-15 20:30", text(notice, R.id.live_date));

        ((EditText) notice.findViewById(R.id.live_title)).setText("周末开播");
        click(notice, R.id.btn_submit);
        Intent success = TestHost.nextStarted(notice);
        assertEquals(CreateNoticeSuccessActivity.class.getName(), success.getComponent().getClassName());
        PBLive live = PBRespFetchLive.ADAPTER.decode(TestHost.reply(s -> RentelioApi.getInstance().fetchLive(LiveType.Type_Preview, s)).extention_data.toByteArray()).live;
        assertEquals("周末开播", live.title);
        assertEquals((Long) picked, live.room_bg_id);
        long start = new GregorianCalendar(2030, 5, 15, 20, 30).getTimeInMillis();
        // start_at holds seconds, so the calendar's milliseconds are divided by 1000.
        assertEquals((Long) (start / 1000), live.start_at);
        // Three local reminders are stored as JSON in this preference file: 30 and 5 minutes
        // before 20:30 give 20:00 and 20:25, and the third falls at 20:30 itself.
        String scheduled = notice.getSharedPreferences("umeng_push", 0).getString("local_notifications", "");
        assertTrue(scheduled, scheduled.contains("你的直播30分钟后开始\",\"dateTime\":\"2030-06-15 20:00:00"));
        assertTrue(scheduled, scheduled.contains("你的直播5分钟后开始\",\"dateTime\":\"2030-06-15 20:25:00"));
        assertTrue(scheduled, scheduled.contains("你的直播现在开始\",\"dateTime\":\"2030-06-15 20:30:00"));

        // the success screen and its poster
        CreateNoticeSuccessActivity poster = Robolectric.buildActivity(CreateNoticeSuccessActivity.class, success).setup().get();
        // The name and description are the defaults for an account that has set up no profile.
        assertEquals("主播", text(poster, R.id.username));
        assertEquals("这个主播还没有简介", text(poster, R.id.user_desc));
        assertEquals("周末开播", text(poster, R.id.titie));
        assertEquals("20:30", text(poster, R.id.time));
        // The poster's date reads month/day, then the year and "开 播": 6/15 2030.
        assertEquals("6/15 2030 开 播", text(poster, R.id.date));
        assertNotNull(((SimpleDraweeView) poster.findViewById(R.id.live_bg)).getController());
        assertNotNull(((SimpleDraweeView) poster.findViewById(R.id.content_bg)).getController());
        // The QR code is decoded from the image view's bitmap and must hold the live's room url.
        assertEquals(live.url, qrText(((BitmapDrawable) ((ImageView) poster.findViewById(R.id.qrcode_img)).getDrawable()).getBitmap()));
        // Moving the clock forward 1500 ms lets the delayed poster save run and show its toast.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(1500));
        assertEquals("预告图已保存到相册", ShadowToast.getTextOfLatestToast());
        boolean scanned = false;
        // The saved file must be announced with a media-scanner broadcast; any one such broadcast
        // among the application's broadcasts is enough.
        for (Intent broadcast : Shadows.shadowOf(poster.getApplication()).getBroadcastIntents()) {
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(broadcast.getAction());
        }
        assertTrue("the saved poster is scanned", scanned);
        // Submit goes back to the main screen and finishes the poster screen.
        click(poster, R.id.btn_submit);
        assertEquals(Mainv1Activity.class.getName(), Shadows.shadowOf(poster).getNextStartedActivity().getComponent().getClassName());
        assertTrue(poster.isFinishing());
    }

    /** Job 2's prompts: no backgrounds with the network down, no title, no time, then a create the network or the server fails. */
    @Test
    public void noticePromptsForTitleTimeAndAFailedRequest() throws Exception {
        host.signUp(PHONE, "secret");
        host.signInThroughScreens(PHONE, "secret");
        // The host goes offline before the form is built, so the background fetch fails and shows
        // the request-failed toast.
        host.offline();
        CreateNoticeActivity notice = Robolectric.buildActivity(CreateNoticeActivity.class).setup().get();
        TestHost.until(() -> "请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        click(notice, R.id.btn_submit);
        assertEquals("请输入直播标题", ShadowToast.getTextOfLatestToast());
        ((EditText) notice.findViewById(R.id.live_title)).setText("周末开播");
        click(notice, R.id.btn_submit);
        assertEquals("请选择开播时间", ShadowToast.getTextOfLatestToast());

        // Calling onDateChosen directly skips the chooser dialog.
        notice.onDateChosen(new GregorianCalendar(2030, 5, 15, 20, 30).getTime());
        click(notice, R.id.btn_submit);
        // With the network still off, the create request fails with the same toast.
        TestHost.until(() -> "请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        host.online();
        // After this second sign-in through the API, outside the screens, the form's next create
        // is answered with the signed-in-elsewhere prompt, and the form stays open.
        TestHost.reply(s -> RentelioApi.getInstance().signIn(PHONE, "secret", s));
        click(notice, R.id.btn_submit);
        TestHost.until(() -> "该账号已在其他设备登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(notice.isFinishing());
    }

    /** Job 3: the notice opened from the main screen's notice panel, a new background and title saved and shared. */
    @Test
    public void noticeIsEditedAndShared() throws Exception {
        host.signUp(PHONE, "secret");
        // signInThroughScreens returns the intent that opens the main screen, which is reused
        // below to build it.
        Intent mainIntent = host.signInThroughScreens(PHONE, "secret");
        long start = new GregorianCalendar(2030, 5, 15, 20, 30).getTimeInMillis();
        // The first of up to 10 server backgrounds becomes the notice's background, so the edit
        // form starts on "系统背景1".
        PBRoomBgImg first = PBRespFetchRoomBgImgs.ADAPTER.decode(TestHost.reply(s -> RentelioApi.getInstance().fetchRoomBgImgs(10, s)).extention_data.toByteArray()).bgs.get(0);
        // A paid preview at 20 yuan is created through the API, so the main screen's notice panel
        // has a notice to edit.
        TestHost.reply(s -> RentelioApi.getInstance().createLive(new PBLive.Builder().title("旧标题").is_free(false).money("20")
                .type(LiveType.Type_Preview).room_bg_id(first.id).start_at(start / 1000).build(), s));
        Mainv1Activity main = Robolectric.buildActivity(Mainv1Activity.class, mainIntent).setup().get();
        // The panel is filled in only after the server replies, so the test waits for both the
        // fragment and its view.
        TestHost.until(() -> main.getSupportFragmentManager().findFragmentByTag("notice") != null
                && main.getSupportFragmentManager().findFragmentByTag("notice").getView() != null);
        main.getSupportFragmentManager().findFragmentByTag("notice").getView().findViewById(R.id.btn_update_preview).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(UpdateNoticeActivity.class.getName(), intent.getComponent().getClassName());

        UpdateNoticeActivity update = Robolectric.buildActivity(UpdateNoticeActivity.class, intent).setup().get();
        TestHost.until(() -> "旧标题".equals(text(update, R.id.live_title)));
        assertEquals("2030-06-15 20:30", text(update, R.id.live_date));
        assertEquals("系统背景1", text(update, R.id.live_bg));
        assertEquals("20 元", text(update, R.id.price));

        // Position 3 is the third background, since position 0 is the add tile.
        long picked = pickInGallery(update, 3);
        assertEquals("系统背景3", text(update, R.id.live_bg));
        ((EditText) update.findViewById(R.id.live_title)).setText(" 新标题 ");
        // The friend box shares as WEIXIN, with "预告|" before the title and the start time followed
        // by a fixed phrase.
        click(update, R.id.btn_friend);
        click(update, R.id.btn_submit);
        // The edit screen finishes once the save has gone through.
        TestHost.until(update::isFinishing);
        PBLive live = PBRespFetchLive.ADAPTER.decode(TestHost.reply(s -> RentelioApi.getInstance().fetchLive(LiveType.Type_Preview, s)).extention_data.toByteArray()).live;
        assertEquals("新标题", live.title);
        assertEquals((Long) picked, live.room_bg_id);
        assertTrue(sharedLine(), sharedLine().contains("WEIXIN: 预告|新标题 / 2030-06-15 20:30我们不见不散 / " + live.url + " (thumb "));
    }

    /** The real gallery, opened by the screen's background row: the background at position is tapped and saved, and the pick goes back. */
    private static long pickInGallery(android.support.v4.app.FragmentActivity screen, int position) throws Exception {
        click(screen, R.id.live_bg);
        // The background row must start the gallery for a result under picRequestCode.
        ShadowActivity.IntentForResult toGallery = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ParamKeys.picRequestCode, toGallery.requestCode);
        // The gallery start is also in the plain started-activity queue; removing it keeps later
        // getNextStartedActivity calls on this screen from returning it.
        Shadows.shadowOf(screen).getNextStartedActivity();
        LiveGalleryActivity gallery = Robolectric.buildActivity(LiveGalleryActivity.class, toGallery.intent).setup().get();
        RecyclerView pics = (RecyclerView) gallery.findViewById(R.id.pic_list);
        // Waits until the list holds an item at the wanted position.
        TestHost.until(() -> pics.getAdapter().getItemCount() > position);
        layOut(pics);
        // Tapping an item selects it; the gallery's save then finishes with the picked id in its
        // result.
        pics.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_img).performClick();
        click(gallery, R.id.btn_save);
        assertTrue(gallery.isFinishing());
        // Feeds the gallery's result code and intent back to the screen's onActivityResult, under
        // the request the screen made.
        Shadows.shadowOf(screen).receiveResult(toGallery.intent, Shadows.shadowOf(gallery).getResultCode(), Shadows.shadowOf(gallery).getResultIntent());
        // The picked background id travels in picIdKey; 0 is returned if the extra is missing.
        return Shadows.shadowOf(gallery).getResultIntent().getLongExtra(ParamKeys.picIdKey, 0);
    }

    /** Job 5: the gallery from the notice form: the list, a tap that selects and re-blurs, then the add tile's album photo cropped, uploaded and added (real bitmaps, so uCrop crops). */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void galleryPicksAndAddsACroppedPhoto() throws Exception {
        Mainv1Activity main = openMain();
        click(main, R.id.btn_living);
        click(main, R.id.btn_notice);
        CreateNoticeActivity notice = Robolectric.buildActivity(CreateNoticeActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        TestHost.until(() -> "系统背景1".equals(text(notice, R.id.live_bg)));
        click(notice, R.id.live_bg);
        Intent toGallery = Shadows.shadowOf(notice).getNextStartedActivity();
        LiveGalleryActivity gallery = Robolectric.buildActivity(LiveGalleryActivity.class, toGallery).setup().get();
        SimpleDraweeView blurred = (SimpleDraweeView) gallery.findViewById(R.id.content_bg);
        List<PBRoomBgImg> bgs = PBRespFetchRoomBgImgs.ADAPTER.decode(TestHost.reply(s -> RentelioApi.getInstance().fetchRoomBgImgs(10, s)).extention_data.toByteArray()).bgs;
        // The blurred view starts on the first server background; the uri is matched inside the
        // controller's toString.
        assertTrue(blurred.getController().toString(), blurred.getController().toString().contains("uri=" + bgs.get(0).url));
        RecyclerView pics = (RecyclerView) gallery.findViewById(R.id.pic_list);
        TestHost.until(() -> pics.getAdapter().getItemCount() > 1);
        int count = pics.getAdapter().getItemCount();
        layOut(pics);
        // Adapter position p shows bgs.get(p - 1): position 1 starts selected, and tapping
        // position 2 moves the tag there and blurs bgs.get(1).
        assertEquals(View.VISIBLE, pics.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.selected_tag).getVisibility());
        pics.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_img).performClick();
        // Lays out again so that the holders show the new selection.
        layOut(pics);
        assertEquals(View.INVISIBLE, pics.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.selected_tag).getVisibility());
        assertEquals(View.VISIBLE, pics.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.selected_tag).getVisibility());
        assertTrue(blurred.getController().toString(), blurred.getController().toString().contains("uri=" + bgs.get(1).url));

        // the add tile: a photo from the album
        pics.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment takePhoto = (DialogFragment) gallery.getSupportFragmentManager().findFragmentByTag("add");
        takePhoto.getDialog().findViewById(R.id.btn_album).performClick();
        ShadowActivity.IntentForResult album = Shadows.shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // A solid 480x800 PNG written to the cache directory is returned as the album's pick.
        File photo = new File(gallery.getCacheDir(), "album.png");
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(gallery).receiveResult(album.intent, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // A one-element array lets the lambda keep the polled intent; each poll takes the next
        // start-for-result, so other starts are passed over until the crop screen's appears.
        final ShadowActivity.IntentForResult[] crop = new ShadowActivity.IntentForResult[1];
        TestHost.until(() -> (crop[0] = Shadows.shadowOf(gallery).getNextStartedActivityForResult()) != null
                && crop[0].intent.getComponent() != null && crop[0].intent.getComponent().getClassName().equals(DongCropActivity.class.getName()));
        assertEquals(DongCropActivity.class.getName(), crop[0].intent.getComponent().getClassName());

        // The crop intent must carry the album uri and an upload token.
        assertEquals(Uri.fromFile(photo), crop[0].intent.getParcelableExtra(LiveGalleryActivity.EXTRA_INPUT_URI));
        assertNotNull(crop[0].intent.getStringExtra("token"));
        DongCropActivity cropper = Robolectric.buildActivity(DongCropActivity.class, crop[0].intent).setup().get();
        UCropView cropView = (UCropView) cropper.findViewById(R.id.ucrop);
        // The image must load in the crop view before complete is tapped.
        TestHost.until(() -> cropView.getCropImageView().getDrawable() != null);
        cropper.findViewById(R.id.btn_complete).performClick();
        TestHost.until(cropper::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, Shadows.shadowOf(cropper).getResultCode());
        // The crop screen has uploaded the cropped image before finishing, so the server now lists
        // one more background.
        assertEquals(bgs.size() + 1, PBRespFetchRoomBgImgs.ADAPTER.decode(TestHost.reply(s -> RentelioApi.getInstance().fetchRoomBgImgs(10, s)).extention_data.toByteArray()).bgs.size());
        // Handing the crop result back to the gallery adds one tile to its list.
        Shadows.shadowOf(gallery).receiveResult(crop[0].intent, Shadows.shadowOf(cropper).getResultCode(), Shadows.shadowOf(cropper).getResultIntent());
        TestHost.until(() -> pics.getAdapter().getItemCount() == count + 1);
    }

    /**
     * A wide, exact size is used so that the positions the tests ask for are laid out;
     * findViewHolderForAdapterPosition returns null for positions that are not laid out.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 3000, 300);
    }

    /** Signs up, signs in through the screens, and opens the instant live form from the main screen. */
    private ActivityController<CreateLiveActivity> openCreateLive() throws Exception {
        Mainv1Activity mainActivity = openMain();
        click(mainActivity, R.id.btn_living);
        // Runs the chooser that btn_living opened, so that btn_live exists to be tapped.
        ShadowLooper.idleMainLooper();
        click(mainActivity, R.id.btn_live);
        Intent intent = Shadows.shadowOf(mainActivity).getNextStartedActivity();
        // The form must be started by the main screen, not by some other screen.
        assertEquals(CreateLiveActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CreateLiveActivity.class, intent).setup();
    }

    private Mainv1Activity openMain() throws Exception {
        return host.signedInMain(PHONE, "secret").get();
    }

    /** What the QR code says. */
    private static String qrText(Bitmap bitmap) throws Exception {
        // getPixels fills ARGB ints row by row, with the bitmap's width as the stride.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // PURE_BARCODE tells ZXing that the image holds only the code, with no other content
        // around it.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    /** A tap, then the main looper runs as it would after it (ButterKnife's clicks wait for it). */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work that the click posted, so callers can read its effects at once.
        ShadowLooper.idleMainLooper();
    }

    private static boolean checked(CreateLiveActivity activity, int id) {
        return ((android.widget.CheckBox) activity.findViewById(id)).isChecked();
    }

    /** The last share the Umeng stand-in was given, as it logs it. */
    private static String sharedLine() {
        // Each log item overwrites the last, so the newest share wins; null is returned when
        // nothing has been shared.
        String line = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareAction")) {
            line = item.msg;
        }
        return line;
    }

    /** Runs the main looper with its clock, as the device would, until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) {
        // Each try runs the main-looper tasks due within the next 10 ms of its clock, then checks
        // the condition.
        TestHost.until(() -> {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    private static boolean logged(String tag, String start) {
        // Any message under the tag that starts with the given text counts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Another client of the room, as a viewer's page is. */
    private class Viewer extends WebSocketClient {
        /**
         * Filled by onMessage on the socket's thread and drained by next on the test thread.
         */
        private final BlockingQueue<String> frames = new LinkedBlockingQueue<>();

        Viewer(long liveId) throws Exception {
            // The query is appended to the property as it stands, so the property must already end
            // where "uid=" can follow.
            super(new URI(System.getProperty("dong.ws.url") + "uid=viewer&sid=" + liveId), new Draft_17());
            assertTrue(connectBlocking());
        }

        String next() throws InterruptedException {
            // A null after 10 s means no frame came, and the assertion fails.
            String frame = frames.poll(10, TimeUnit.SECONDS);
            assertNotNull(frame);
            return frame;
        }

        /**
         * Open, close and error events are ignored; a failed connect shows up as connectBlocking
         * returning false.
         */
        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            frames.add(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    private static Camera camera(CameraPreview preview) {
        // Reads the preview's private "camera" field by reflection; a null there fails the test.
        Camera camera = ReflectionHelpers.getField(preview, "camera");
        assertNotNull(camera);
        return camera;
    }
}
