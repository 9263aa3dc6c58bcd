/*
 * Exercises the signed-in main screen, Mainv1Activity, and the screens it opens from its drawer,
 * its create chooser and its notice panel. The tests sign in through the TestHost rule and use
 * RentelioApi with TestHost.reply to set up or read server state directly. They then check what
 * the screens show and which Intents they start. Time moves only when the test idles the main
 * looper, so the ripple, the drawer slide and the panel animations are advanced explicitly; some
 * tests pause the Choreographer to tap buttons while an animation is still running. The helper
 * started drains ShadowActivity's queue of started Intents, so tests call it once to discard older
 * Intents before tapping.
 */
package cn.rentelio.dong.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.rentelio.dong.R;
import cn.rentelio.dong.TestHost;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.data.bean.HostUserInfo;
import cn.rentelio.dong.home.fragment.CreateLiveFragment;
import cn.rentelio.dong.live.CreateLiveActivity;
import cn.rentelio.dong.live.CreateNoticeActivity;
import cn.rentelio.dong.live.LivingActivity;
import cn.rentelio.dong.live.PlaybackActivity;
import cn.rentelio.dong.live.UpdateNoticeActivity;
import cn.rentelio.dong.message.MessageActivity;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.user.LoginActivity;
import cn.rentelio.dong.user.AuthenticationActivity;
import cn.rentelio.dong.user.EditUserdescActivity;
import cn.rentelio.dong.user.ForgetPasswordActivity;
import cn.rentelio.dong.user.RoomSettingActivity;
import cn.rentelio.dong.user.UserDetailActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.td.pb.live.LiveType;
import com.td.pb.live.PBLive;
import com.td.pb.live.PBRespCreateLive;
import com.td.pb.live.PBRespFetchLive;
import com.td.pb.live.PBRespFetchRoomBgImgs;
import com.td.pb.live.PBRoomBgImg;
import com.td.pb.user.DevivceType;
import com.td.pb.user.PBPushBinder;
import com.td.pb.user.PBRespFetchSysMessage;
import com.td.pb.user.PBRespFetchUserProfile;
import com.td.pb.user.PBRespFetchVersion;
import com.td.pb.user.PBUserProfile;
import com.umeng.message.PushAgent;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /**
     * Shared credentials for signedInMain and for tests that sign up directly. The WeChat id the
     * server is expected to report is "wx-" followed by this phone number.
     */
    private static final String PHONE = "13900000001";
    private static final String PASSWORD = "secret";

    @Rule
    public final TestHost host = new TestHost();

    /**
     * Lets tests read and change server state outside the screens, for example to create a live or
     * to check the push flag, by passing each call to TestHost.reply.
     */
    private final RentelioApi api = RentelioApi.getInstance();

    @Test
    public void mainScreenOffersTheUpdateBindsPushAndShowsNoLive() throws Exception {
        File apk = File.createTempFile("dongdong-new", ".apk");
        // The bytes run i cast to byte, so they repeat 0..127, -128..-1 every 256 bytes. The
        // download must reproduce this exact content.
        byte[] bytes = new byte[30000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        Files.write(apk.toPath(), bytes);
        // The appserver.apk property names the file the test server offers as the update, so
        // setting it makes an update available.
        System.setProperty("appserver.apk", apk.getPath());
        try {
            Mainv1Activity main = signedInMain().get();

            // The update prompt appears as an AlertDialog once the version reply arrives.
            TestHost.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            // An invisible notice button together with a running ripple is the state with no
            // preview live.
            TestHost.until(() -> main.btnNotice.getVisibility() == View.INVISIBLE && rippling(main));

            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            final Intent[] install = new Intent[1];
            // A one-element array carries the Intent out of the lambda, which can only capture
            // effectively final locals.
            TestHost.until(() -> (install[0] = started(main, Intent.ACTION_VIEW)) != null);
            // The download is expected to land as dongdong3.apk in the external cache directory,
            // and the install Intent must point at that path with the package-archive MIME type.
            File saved = new File(main.getExternalCacheDir(), "dongdong3.apk");
            assertEquals(saved.getPath(), install[0].getData().getPath());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));

            // the registration id is bound on the server with push on
            PBPushBinder binder = new PBPushBinder.Builder().binder_id(PushAgent.getInstance(main).getRegistrationId())
                    .device_type(DevivceType.Type_Android_Common).build();
            // Replies carry their payload in extention_data, which is decoded with the message's
            // own ADAPTER.
            PBRespFetchVersion version = PBRespFetchVersion.ADAPTER.decode(
                    TestHost.reply(s -> api.fetchVersion(binder, s)).extention_data.toByteArray());
            assertTrue(version.enable_push);
        } finally {
            // The property and the temporary file are cleared even when an assertion fails, so
            // later tests start with no update on offer.
            System.clearProperty("appserver.apk");
            apk.delete();
        }
    }

    @Test
    public void aFailedUpdateDownloadSaysSo() throws Exception {
        File apk = File.createTempFile("dongdong-new", ".apk");
        System.setProperty("appserver.apk", apk.getPath());
        try {
            Mainv1Activity main = signedInMain().get();
            TestHost.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            // The prompt has already been shown from the earlier check. Clearing the property
            // before the tap makes the download request fail.
            System.clearProperty("appserver.apk"); // the server no longer has the file: the download fails

            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestHost.until(() -> main.getString(R.string.prompt_request_failed).equals(ShadowToast.getTextOfLatestToast()));
            // On failure the prompt is expected to close and a request-failed toast to appear.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.clearProperty("appserver.apk");
            apk.delete();
        }
    }

    @Test
    public void anErrorReplyOnResumeSignsOut() throws Exception {
        ActivityController<Mainv1Activity> controller = signedInMain();
        Mainv1Activity main = controller.get();
        TestHost.until(() -> rippling(main));
        HostUserInfo user = DataModel.getInstance().getCurrentHostUserInfo();
        // Storing a bad access token makes the next request on resume get an error reply.
        user.realmSet$access_token("stale");
        DataModel.getInstance().insert(user);

        // Pausing and then resuming triggers the resume-time request that now fails.
        controller.pause().resume();
        final Intent[] login = new Intent[1];
        // The check passes only when a LoginActivity Intent has been started and the main screen
        // is finishing.
        TestHost.until(() -> (login[0] = started(main, null)) != null && main.isFinishing());
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
    }

    @Test
    public void drawerShowsTheProfileAndOpensEachRow() throws Exception {
        host.signUp(PHONE, PASSWORD);
        Intent signedIn = host.signInThroughScreens(PHONE, PASSWORD);
        // The profile is changed on the server before the main screen is built, so the drawer is
        // expected to show the new nickname and introduction, and the local store to be updated
        // from them.
        TestHost.reply(s -> api.updateUserProfile(new PBUserProfile.Builder().nickname("小咚").introduce("每晚八点").build(), s));
        Mainv1Activity main = Robolectric.buildActivity(Mainv1Activity.class, signedIn).setup().get();
        View drawer = main.findViewById(R.id.drawer_content);
        TestHost.until(() -> "小咚".equals(text(drawer, R.id.username)));
        assertEquals("每晚八点", text(drawer, R.id.user_desc));
        assertEquals("wx-" + PHONE, text(drawer, R.id.open_weixin_account));
        assertEquals("0.00", text(drawer, R.id.balance));
        assertTrue(String.valueOf(((SimpleDraweeView) drawer.findViewById(R.id.headimg)).getController()).contains("res:///2130837724"));
        HostUserInfo stored = DataModel.getInstance().getCurrentHostUserInfo();
        assertEquals("小咚", stored.realmGet$nickname());
        assertEquals("每晚八点", stored.realmGet$userDesc());

        // Each click on btnSwitch toggles the drawer. settle lets the slide finish before its
        // state is read.
        main.btnSwitch.performClick();
        settle(main);
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
        main.btnSwitch.performClick();
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));

        // rows[i] is expected to open screens[i]. The two arrays must stay the same length and in
        // the same order.
        int[] rows = {R.id.topview, R.id.btn_message, R.id.btn_setting, R.id.btn_suggest, R.id.btn_palyback, R.id.withdraw_area};
        Class<?>[] screens = {UserDetailActivity.class, MessageActivity.class, SettingActivity.class, SuggestActivity.class,
                PlaybackActivity.class, WithdrawActivity.class};
        // Discards Intents already queued, such as those from sign-in, so each check reads only
        // the Intent from its row.
        started(main, null);
        for (int i = 0; i < rows.length; i++) {
            // Tapping a row closes the drawer, as checked at the end of each pass, so the drawer
            // is opened again on every pass.
            main.btnSwitch.performClick();
            settle(main);
            drawer.findViewById(rows[i]).performClick();
            settle(main);
            assertEquals(screens[i].getName(), started(main, null).getComponent().getClassName());
            assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        }
    }

    @Test
    public void createChooserOpensBothScreensAndEachExitBringsTheRippleBack() throws Exception {
        Mainv1Activity main = signedInMain().get();
        TestHost.until(() -> main.btnNotice.getVisibility() == View.INVISIBLE && rippling(main));
        int[] buttons = {R.id.btn_live, R.id.btn_notice, R.id.btn_close};
        // null pairs with btn_close: closing the chooser starts no screen.
        Class<?>[] screens = {CreateLiveActivity.class, CreateNoticeActivity.class, null};
        started(main, null);
        for (int i = 0; i < buttons.length; i++) {
            main.btnLiving.performClick();
            ShadowLooper.idleMainLooper();
            Fragment chooser = main.getSupportFragmentManager().findFragmentById(R.id.activity_main);
            assertTrue(chooser instanceof CreateLiveFragment);
            // The ripple stops while the chooser is shown and must restart once the chooser
            // closes.
            assertFalse(rippling(main));

            chooser.getView().findViewById(buttons[i]).performClick();
            // One second of looper time lets the chooser's close animation and its removal finish.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent next = started(main, null);
            // Both sides go through String.valueOf so that an expected null and a missing Intent
            // both compare as "null".
            assertEquals(String.valueOf(screens[i] == null ? null : screens[i].getName()), String.valueOf(next == null ? null : next.getComponent().getClassName()));
            assertFalse(chooser.isAdded());
            assertTrue(rippling(main));
        }

        // a create button tapped while the chooser closes still opens its screen (frames only as the clock
        // moves; its removal runs before the next frame, as on a device)
        main.btnLiving.performClick();
        ShadowLooper.idleMainLooper();
        View chooser = main.getSupportFragmentManager().findFragmentById(R.id.activity_main).getView();
        // With the Choreographer paused, frames run only as the looper clock moves, so the close
        // animation is still in progress when btn_live is tapped.
        ShadowChoreographer.setPaused(true);
        chooser.findViewById(R.id.btn_close).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        chooser.findViewById(R.id.btn_live).performClick();
        // Runs the chooser's queued removal now, before frames resume, so the btn_live click is
        // handled against a fragment that has already been removed.
        main.getSupportFragmentManager().executePendingTransactions();
        ShadowChoreographer.setPaused(false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(CreateLiveActivity.class.getName(), started(main, null).getComponent().getClassName());
        assertTrue(rippling(main));
    }

    @Test
    public void noticePanelShowsThePreviewEditsItAndGoesLive() throws Exception {
        host.signUp(PHONE, PASSWORD);
        Intent signedIn = host.signInThroughScreens(PHONE, PASSWORD);
        // The first room background from the server is used both to create the preview and to
        // check the panel's background label.
        PBRoomBgImg bg = PBRespFetchRoomBgImgs.ADAPTER.decode(TestHost.reply(s -> api.fetchRoomBgImgs(10, s)).extention_data.toByteArray()).bgs.get(0);
        long startAt = 1900000000L;
        PBLive preview = PBRespCreateLive.ADAPTER.decode(TestHost.reply(s -> api.createLive(new PBLive.Builder().title("周末开讲")
                .type(LiveType.Type_Preview).is_free(false).money("9.9").start_at(startAt).room_bg_id(bg.id).build(), s)).extention_data.toByteArray()).live;
        ActivityController<Mainv1Activity> controller = Robolectric.buildActivity(Mainv1Activity.class, signedIn).setup();
        Mainv1Activity main = controller.get();

        TestHost.until(() -> "周末开讲".equals(noticeText(main, R.id.title)));
        assertEquals(View.VISIBLE, main.btnNotice.getVisibility());
        assertFalse(rippling(main));
        Date start = new Date(startAt * 1000);
        assertEquals(new SimpleDateFormat("H:mm").format(start), noticeText(main, R.id.time));
        assertEquals(new SimpleDateFormat("M/d yyyy").format(start) + "    开 播", noticeText(main, R.id.date));
        assertEquals("9.9 元", noticeText(main, R.id.price));
        assertEquals("0 人预约", noticeText(main, R.id.subscribe));
        assertEquals("背景：" + bg.title, noticeText(main, R.id.preview_bg));

        // a second tap while the panel hides (frames only as the clock moves) hides it once
        ShadowChoreographer.setPaused(true);
        main.btnNotice.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        main.btnNotice.performClick();
        ShadowChoreographer.setPaused(false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After two taps during one hide, the panel is gone, so the second tap did not bring it
        // back or start another hide.
        assertNull(notice(main));

        // Making the preview free on the server and then resuming the screen checks that the panel
        // reloads its data on resume.
        TestHost.reply(s -> api.updateLive(new PBLive.Builder().id(preview.id).is_free(true).build(), s));
        controller.pause().resume();
        TestHost.until(() -> "免费".equals(noticeText(main, R.id.price)));

        started(main, null);
        notice(main).getView().findViewById(R.id.btn_update_preview).performClick();
        Intent edit = started(main, null);
        assertEquals(UpdateNoticeActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the preview's id under previewFileKey.
        assertEquals(preview.id.longValue(), edit.getLongExtra(ParamKeys.previewFileKey, 0L));

        controller.pause().resume();
        TestHost.until(() -> "免费".equals(noticeText(main, R.id.price)));
        // With the host offline, starting the live fails with a toast. Going back online lets the
        // same button succeed on the next tap.
        host.offline();
        notice(main).getView().findViewById(R.id.btn_start_live).performClick();
        TestHost.until(() -> "请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        host.online();
        notice(main).getView().findViewById(R.id.btn_start_live).performClick();
        final Intent[] living = new Intent[1];
        TestHost.until(() -> (living[0] = started(main, null)) != null);
        // The live fetched from the server keeps the preview's id, so starting turned that preview
        // into the running live.
        PBLive live = PBRespFetchLive.ADAPTER.decode(TestHost.reply(s -> api.fetchLive(LiveType.Type_Live, s)).extention_data.toByteArray()).live;
        assertEquals(preview.id, live.id);
        assertEquals(LivingActivity.class.getName(), living[0].getComponent().getClassName());
        assertEquals(live.urls.stream_json, living[0].getStringExtra(ParamKeys.streamJsonKey));
        assertEquals(live.id.longValue(), living[0].getLongExtra(ParamKeys.liveIdKey, 0L));
        assertEquals("周末开讲", living[0].getStringExtra(ParamKeys.titleKey));
        assertEquals(live.url, living[0].getStringExtra(ParamKeys.roomUrlKey));

        // closing that live from the dialog on return leaves no live: the live button opens the create chooser
        ShadowDialog.reset();
        controller.pause().resume();
        TestHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Cancelling the running-live dialog closes the live, so the screen returns to the no-live
        // state with the ripple.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        TestHost.until(() -> rippling(main));
        main.btnLiving.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.activity_main) instanceof CreateLiveFragment);
    }

    @Test
    public void runningLiveDialogResumesItOrClosesIt() throws Exception {
        host.signUp(PHONE, PASSWORD);
        Intent signedIn = host.signInThroughScreens(PHONE, PASSWORD);
        PBLive preview = PBRespCreateLive.ADAPTER.decode(TestHost.reply(s -> api.createLive(new PBLive.Builder().title("夜谈")
                .type(LiveType.Type_Preview).start_at(1900000000L).build(), s)).extention_data.toByteArray()).live;
        // The preview is started on the server before the main screen opens, so the screen finds a
        // running live and asks about it.
        TestHost.reply(s -> api.startLiveFromPreview(preview.id, s));
        ActivityController<Mainv1Activity> controller = Robolectric.buildActivity(Mainv1Activity.class, signedIn).setup();
        Mainv1Activity main = controller.get();
        started(main, null);

        TestHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // btn_save resumes the live and starts LivingActivity with the live's id, title, stream
        // JSON and room URL.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        Intent living = started(main, null);
        assertEquals(LivingActivity.class.getName(), living.getComponent().getClassName());
        assertEquals(preview.id.longValue(), living.getLongExtra(ParamKeys.liveIdKey, 0L));
        assertEquals("夜谈", living.getStringExtra(ParamKeys.titleKey));
        assertEquals(preview.urls.stream_json, living.getStringExtra(ParamKeys.streamJsonKey));
        assertEquals(preview.url, living.getStringExtra(ParamKeys.roomUrlKey));

        ShadowDialog.reset();
        controller.pause().resume();
        TestHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // btn_cancel closes the live. The check then waits until the server has no preview left.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        TestHost.until(() -> {
            try {
                // The lambda cannot throw the checked decode exception, so it is rethrown as an
                // AssertionError.
                return PBRespFetchLive.ADAPTER.decode(TestHost.reply(s -> api.fetchLive(LiveType.Type_Preview, s)).extention_data.toByteArray()).live == null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        TestHost.until(() -> rippling(main));
    }

    @Test
    public void feedbackReachesTheServerAndTheScreenCloses() throws Exception {
        Mainv1Activity main = signedInMain().get();
        // The Intent started from the drawer's feedback row is used to build the screen, so it
        // receives what the drawer passes.
        SuggestActivity suggest = Robolectric.buildActivity(SuggestActivity.class, fromDrawer(main, R.id.btn_suggest)).setup().get();
        ((EditText) suggest.findViewById(R.id.suggest_content)).setText("希望能加美颜");
        suggest.findViewById(R.id.btn_submit).performClick();
        TestHost.until(suggest::isFinishing);
        assertEquals("感谢您的反馈~", ShadowToast.getTextOfLatestToast());
        // The server logs feedback with the sender's phone number and the text that was sent.
        assertTrue(host.serverLog().contains("feedback from " + PHONE + ": 希望能加美颜"));
    }

    @Test
    public void settingsShowPushAndUpdateAndOpenAbout() throws Exception {
        File apk = File.createTempFile("dongdong-new", ".apk");
        System.setProperty("appserver.apk", apk.getPath());
        try {
            Mainv1Activity main = signedInMain().get();
            TestHost.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, fromDrawer(main, R.id.btn_setting)).setup().get();
            assertEquals("V1.0.1", text(settings.getWindow().getDecorView(), R.id.version));
            // The push switch starts checked, and the version tag is shown because an update is on
            // offer.
            TestHost.until(() -> settings.btnSwitch.isChecked() && settings.versionTag.getVisibility() == View.VISIBLE);

            // Tapping the switch turns push off on the server, which the fetchVersion reply then
            // reports as disabled.
            settings.btnSwitch.performClick();
            TestHost.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
            PBPushBinder binder = new PBPushBinder.Builder().binder_id(PushAgent.getInstance(main).getRegistrationId())
                    .device_type(DevivceType.Type_Android_Common).build();
            assertFalse(PBRespFetchVersion.ADAPTER.decode(TestHost.reply(s -> api.fetchVersion(binder, s)).extention_data.toByteArray()).enable_push);

            // Resetting the dialog tracker means the AlertDialog found next comes from tapping
            // version_area.
            ShadowDialog.reset();
            settings.findViewById(R.id.version_area).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);

            ShadowLooper.idleMainLooper();
            settings.findViewById(R.id.btn_about).performClick();
            ShadowLooper.idleMainLooper();
            Intent about = Shadows.shadowOf(settings).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
            // The about page URL carries the app version as a query parameter.
            assertEquals("http://media.example/public/native_about.html?version=v.1.0.1", about.getStringExtra(ParamKeys.urlKey));
            assertEquals("咚咚直播", about.getStringExtra(ParamKeys.titleKey));

            host.offline();
            // A settings screen built while offline is expected to show the request-failed toast.
            Robolectric.buildActivity(SettingActivity.class).setup();
            TestHost.until(() -> "请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            host.online();
        } finally {
            System.clearProperty("appserver.apk");
            apk.delete();
        }
    }

    @Test
    public void secondBackPressWithinTwoSecondsClosesTheApp() throws Exception {
        Mainv1Activity main = signedInMain().get();
        SecurityManager before = System.getSecurityManager();
        // The replacement SecurityManager lets every permission check pass but turns System.exit
        // into a SecurityException, so the test JVM keeps running and the exit status can be read.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            pressBack(main);
            // The first Back press only shows a toast and leaves the screen open.
            assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            try {
                pressBack(main);
                // Reached only if the second press did not call System.exit.
                throw new AssertionError("the app did not exit");
            } catch (SecurityException exit) {
                assertEquals("exit 0", exit.getMessage());
            }
        } finally {
            // The previous SecurityManager is restored even when an assertion fails.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void messagesListTheWelcomeAndMarkItRead() throws Exception {
        Mainv1Activity main = signedInMain().get();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, fromDrawer(main, R.id.btn_message)).setup().get();
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.message_list);
        // The newly signed-up user is expected to have exactly one system message, the welcome.
        TestHost.until(() -> list.getAdapter().getItemCount() == 1);
        // The list is measured and laid out by hand so that it creates child views to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals("欢迎", text(list.getChildAt(0), R.id.message_title));
        assertEquals("欢迎来到咚咚直播, 主播", text(list.getChildAt(0), R.id.message_content));
        TestHost.until(() -> {
            try {
                // Opening the message list is expected to mark the welcome as read on the server.
                return PBRespFetchSysMessage.ADAPTER.decode(TestHost.reply(s -> api.fetchSysMessage(0L, 20, s)).extention_data.toByteArray()).messages.get(0).is_read;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void userDetailsShowTheProfileAndOpenEachRow() throws Exception {
        Mainv1Activity main = signedInMain().get();
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, fromDrawer(main, R.id.topview)).setup().get();
        View screen = detail.getWindow().getDecorView();
        TestHost.until(() -> "主播".equals(text(screen, R.id.nickname)));
        // A fresh profile shows the placeholder description, the WeChat id derived from the phone,
        // and an unverified state.
        assertEquals("这个主播还没有简介", text(screen, R.id.user_desc));
        assertEquals("微信号：wx-" + PHONE, text(screen, R.id.wx_id));
        assertEquals("未认证", text(screen, R.id.verify_state));

        detail.findViewById(R.id.nickname_area).performClick();
        ShadowLooper.idleMainLooper();
        // The nickname row opens a fragment tagged "nickname" in place, not a new activity.
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("nickname").isAdded());
        detail.findViewById(R.id.user_desc_area).performClick();
        assertEquals(EditUserdescActivity.class.getName(), Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.room_area).performClick();
        Intent room = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(RoomSettingActivity.class.getName(), room.getComponent().getClassName());
        // The room settings screen receives the WeChat account under wxAccountKey.
        assertEquals("wx-" + PHONE, room.getStringExtra(ParamKeys.wxAccountKey));
        detail.findViewById(R.id.authentication_area).performClick();
        assertEquals(AuthenticationActivity.class.getName(), Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.change_pwd_area).performClick();
        final Intent[] password = new Intent[1];
        // The change-password row's Intent is not checked straight away like the others, so the
        // test waits until one is queued.
        TestHost.until(() -> (password[0] = Shadows.shadowOf(detail).getNextStartedActivity()) != null);
        assertEquals(ForgetPasswordActivity.class.getName(), password[0].getComponent().getClassName());
        assertEquals(PHONE, password[0].getStringExtra(ParamKeys.phoneKey));
        // The password screen is opened in "change" mode with the user's phone number.
        assertEquals("change", password[0].getStringExtra(ParamKeys.typeKey));
    }

    @Test
    public void withdrawBindsWeChatCopiesAndSavesTheQrCode() throws Exception {
        Mainv1Activity main = signedInMain().get();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, fromDrawer(main, R.id.withdraw_area)).setup().get();
        ShadowWebView web = Shadows.shadowOf(withdraw.webview);
        // The page first loads with status=0, before any WeChat binding.
        assertEquals("https://bind.example/public/native_bind.html?status=0", web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("JsBridge") instanceof WithdrawActivity.JsBridge);

        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(withdraw.webview, "dong://bind"));
        TestHost.until(() -> "https://bind.example/public/native_bind.html?status=1".equals(web.getLastLoadedUrl()));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        PBRespFetchUserProfile profile = PBRespFetchUserProfile.ADAPTER.decode(TestHost.reply(s -> api.fetchUserProfile(false, s)).extention_data.toByteArray());
        assertTrue(profile.profile.has_wx_bind);
        // A second bind makes the server reply Err_HasBindWxUnionId, which the test reads from the
        // server log.
        web.getWebViewClient().shouldOverrideUrlLoading(withdraw.webview, "dong://bind");
        TestHost.until(() -> host.serverLog().contains("CmdPassport_BindWxUnionId -> Err_HasBindWxUnionId"));

        // The copy_link query, the text after "?", is expected on the clipboard.
        web.getWebViewClient().shouldOverrideUrlLoading(withdraw.webview, "dong://copy_link?http://pay.example/me");
        ClipboardManager clipboard = (ClipboardManager) withdraw.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://pay.example/me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A room background URL from the server stands in as the QR image to save.
        String qr = PBRespFetchRoomBgImgs.ADAPTER.decode(TestHost.reply(s -> api.fetchRoomBgImgs(10, s)).extention_data.toByteArray()).bgs.get(0).url;
        web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, qr));
        withdraw.openContextMenu(withdraw.webview);
        ShadowLooper.idleMainLooper();
        // Item 0 of the context menu dialog for an image hit is the save action.
        Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        // the image loader hands its results over in batches, 200 ms apart: let that time pass
        TestHost.until(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return "已保存到系统相册".equals(ShadowToast.getTextOfLatestToast());
        });
        // Saving inserts a MediaStore row whose display name is expected to be wx_qrcode.
        ContentValues saved = Shadows.shadowOf(withdraw.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("wx_qrcode", saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
    }

    private ActivityController<Mainv1Activity> signedInMain() throws Exception {
        return host.signedInMain(PHONE, PASSWORD);
    }

    /** The drawer slides as the screen is drawn: let its time pass and draw it. */
    private static void settle(Mainv1Activity main) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.drawerLayout.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the drawer and taps the row: the Intent it starts. */
    private static Intent fromDrawer(Mainv1Activity main, int row) {
        // Earlier Intents are drained first, so the Intent returned is the one the row started.
        started(main, null);
        main.btnSwitch.performClick();
        settle(main);
        main.findViewById(R.id.drawer_content).findViewById(row).performClick();
        return started(main, null);
    }

    private static void pressBack(Mainv1Activity main) {
        // A Back press is sent as a down event followed by an up event.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static Fragment notice(Mainv1Activity main) {
        return main.getSupportFragmentManager().findFragmentByTag("notice");
    }

    private static String noticeText(Mainv1Activity main, int id) {
        Fragment notice = notice(main);
        // Returns null when the notice fragment is absent or its view is not yet created, so
        // polling can go on until the panel appears.
        return notice == null || notice.getView() == null ? null : text(notice.getView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The ripple starts 500 ms after the reply: let that time pass. */
    private static boolean rippling(Mainv1Activity main) {
        // Each call moves the looper clock forward by 500 ms, so checking this inside a wait also
        // lets time pass. The ripple counts as running when liveBg's private "animator" field is
        // non-null.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return ReflectionHelpers.getField(main.liveBg, "animator") != null;
    }

    /** The next started activity with the action (null: one of this app's screens), skipping others. */
    private static Intent started(Mainv1Activity main, String action) {
        // The queue is drained as it is searched, so Intents that do not match are dropped for
        // later calls. With action null, any Intent with an explicit component matches; otherwise
        // the Intent's action must equal the given action.
        for (Intent next; (next = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            if (action == null ? next.getComponent() != null : action.equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }
}
