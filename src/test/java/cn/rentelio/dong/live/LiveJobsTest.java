package cn.rentelio.dong.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import com.td.pb.live.PBRespFetchLive;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    private static final String PHONE = "13900000001";

    @Rule
    public final TestHost host = new TestHost();

    /** Job 1: from the app's start through the real sign-in to an instant live with a share. */
    @Test
    public void instantLiveIsCreatedSharedAndOpensTheBroadcast() throws Exception {
        ActivityController<CreateLiveActivity> form = openCreateLive();
        CreateLiveActivity create = form.get();
        RelativeLayout preview = (RelativeLayout) create.findViewById(R.id.preview);
        CameraPreview cameraPreview = (CameraPreview) preview.getChildAt(0);
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        Camera camera = camera(cameraPreview);
        form.pause();
        assertTrue(Shadows.shadowOf(camera).isReleased());
        assertEquals(0, preview.getChildCount());
        form.resume();
        assertTrue(preview.getChildAt(0) instanceof CameraPreview);

        ((EditText) create.findViewById(R.id.live_title)).setText("今晚聊聊");
        click(create, R.id.btn_paid);
        assertEquals(View.VISIBLE, create.findViewById(R.id.paid_area).getVisibility());
        assertFalse(checked(create, R.id.btn_free));
        click(create, R.id.btn_free);
        assertEquals(View.GONE, create.findViewById(R.id.paid_area).getVisibility());
        assertFalse(checked(create, R.id.btn_paid));
        click(create, R.id.btn_friend);
        click(create, R.id.btn_pengquan);
        assertTrue(checked(create, R.id.btn_pengquan));
        assertFalse(checked(create, R.id.btn_friend));
        click(create, R.id.btn_submit);

        final Intent[] living = new Intent[1];
        TestHost.until(() -> (living[0] = Shadows.shadowOf(create).getNextStartedActivity()) != null);
        PBLive live = PBRespFetchLive.ADAPTER.decode(TestHost.reply(s -> RentelioApi.getInstance().fetchLive(LiveType.Type_Live, s)).extention_data.toByteArray()).live;
        String shared = sharedLine();
        assertTrue(shared, shared.contains("WEIXIN_CIRCLE: 主播正在直播:今晚聊聊 / 咚咚直播-微信直播如此简单 / " + live.url + " (thumb "));
        assertEquals(LivingActivity.class.getName(), living[0].getComponent().getClassName());
        assertEquals(live.urls.stream_json, living[0].getStringExtra(ParamKeys.streamJsonKey));
        assertEquals((long) live.id, living[0].getLongExtra(ParamKeys.liveIdKey, 0));
        assertEquals("今晚聊聊", living[0].getStringExtra(ParamKeys.titleKey));
        assertEquals(live.url, living[0].getStringExtra(ParamKeys.roomUrlKey));
        assertTrue(create.isFinishing());
    }

    /** Job 1's prompts: an empty title, a price over 1000; without a share box the live opens at once. */
    @Test
    public void instantLivePromptsAndOpensAtOnceWithoutShare() throws Exception {
        host.signUp(PHONE, "secret");
        host.signIn(PHONE, "secret");
        CreateLiveActivity create = Robolectric.buildActivity(CreateLiveActivity.class).setup().get();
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
        final Intent[] living = new Intent[1];
        TestHost.until(() -> (living[0] = Shadows.shadowOf(create).getNextStartedActivity()) != null);
        assertEquals(LivingActivity.class.getName(), living[0].getComponent().getClassName());
        assertEquals(null, sharedLine());
        PBLive live = PBRespFetchLive.ADAPTER.decode(TestHost.reply(s -> RentelioApi.getInstance().fetchLive(LiveType.Type_Live, s)).extention_data.toByteArray()).live;
        assertEquals("88", live.money);
        assertFalse(live.is_free);
    }

    /** Signs up, signs in through the screens, and opens the instant live form from the main screen. */
    private ActivityController<CreateLiveActivity> openCreateLive() throws Exception {
        host.signUp(PHONE, "secret");
        Intent main = host.signInThroughScreens(PHONE, "secret");
        Mainv1Activity mainActivity = Robolectric.buildActivity(Mainv1Activity.class, main).setup().get();
        click(mainActivity, R.id.btn_living);
        ShadowLooper.idleMainLooper();
        click(mainActivity, R.id.btn_live);
        Intent intent = Shadows.shadowOf(mainActivity).getNextStartedActivity();
        assertEquals(CreateLiveActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CreateLiveActivity.class, intent).setup();
    }

    /** A tap, then the main looper runs as it would after it (ButterKnife's clicks wait for it). */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static boolean checked(CreateLiveActivity activity, int id) {
        return ((android.widget.CheckBox) activity.findViewById(id)).isChecked();
    }

    /** The last share the Umeng stand-in was given, as it logs it. */
    private static String sharedLine() {
        String line = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareAction")) {
            line = item.msg;
        }
        return line;
    }

    private static Camera camera(CameraPreview preview) throws Exception {
        Field field = CameraPreview.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(preview);
        assertNotNull(camera);
        return camera;
    }
}
