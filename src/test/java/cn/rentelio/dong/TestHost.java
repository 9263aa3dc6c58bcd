package cn.rentelio.dong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import appserver.AppServer;

import butterknife.internal.DebouncingOnClickListener;

import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.home.MainActivity;
import cn.rentelio.dong.home.Mainv1Activity;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.upload.QiniuUploader;
import cn.rentelio.dong.user.LoginActivity;
import cn.rentelio.dong.user.fragment.LoginFragment;

import com.td.pb.global.PBErr;
import com.td.pb.global.PBVerifyCodeType;
import com.td.pb.global.Payload;
import com.td.pb.user.PBRespSignUp;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import rx.Subscriber;

/**
 * The host for a test: the app server's stand-in started on free ports, the app's host settings
 * pointed at it, and the device's two cameras. Verify codes are read from the server's log, where it writes what it would send by SMS.
 */
public class TestHost extends ExternalResource {

    private static final Pattern SMS = Pattern.compile("SMS to (\\d+): verify code (\\d{4})");

    private final RentelioApi api = RentelioApi.getInstance();
    private final List<String> serverLog = new CopyOnWriteArrayList<>();
    private final Handler logReader = new Handler() {
        @Override
        public void publish(LogRecord record) {
            serverLog.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    private AppServer server;

    @Override
    protected void before() throws Exception {
        // the device's cameras: 0 at the back, 1 at the front
        for (int facing : new int[] {Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        server = new AppServer(0, 0);
        server.start();
        Logger.getLogger("appserver").addHandler(logReader);
        System.setProperty("dong.api.url", "http://127.0.0.1:" + server.httpPort());
        System.setProperty("dong.ws.url", "ws://127.0.0.1:" + server.wsPort() + "/ws/room/wsocket?");
        uploadsTo(server.httpPort());
    }

    /** A port of this machine that nothing listens on. */
    public static int closedPort() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            return free.getLocalPort();
        }
    }

    /** QiniuUploader keeps the upload host it was first built with: a new one is built for the port. */
    public static void uploadsTo(int port) {
        System.setProperty("dong.upload.url", "http://127.0.0.1:" + port + "/upload");
        ReflectionHelpers.setStaticField(QiniuUploader.class, "instance", null);
    }

    @Override
    protected void after() {
        DataModel.getInstance().delete();
        // a new process for the next test: screens left open here stay subscribed to the old bus,
        // and a click just before the end would leave ButterKnife's buttons shut
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Logger.getLogger("appserver").removeHandler(logReader);
        try {
            server.stop();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /** As SetUserInfoActivity gets there: the SMS code is sent, checked, then the account is made. */
    public PBRespSignUp signUp(String phone, String password) throws Exception {
        reply(s -> api.sendVerifyCode(phone, PBVerifyCodeType.VCT_SignUp, s));
        String code = smsCode(phone);
        assertEquals(PBErr.Err_Nil, reply(s -> api.fetchAccountByVerifyCode(phone, PBVerifyCodeType.VCT_SignUp, code, true, s)).head.error_code);
        Payload payload = reply(s -> api.signUp(phone, code, password, "主播", "", "wx-" + phone, s));
        assertEquals(PBErr.Err_Nil, payload.head.error_code);
        return PBRespSignUp.ADAPTER.decode(payload.extention_data.toByteArray());
    }

    /** Signs up, signs in through the screens, and builds the main screen the sign-in opens. */
    public ActivityController<Mainv1Activity> signedInMain(String phone, String password) throws Exception {
        signUp(phone, password);
        return Robolectric.buildActivity(Mainv1Activity.class, signInThroughScreens(phone, password)).setup();
    }

    /** The network goes down: requests to the app's server are refused until online(). */
    public void offline() throws IOException {
        System.setProperty("dong.api.url", "http://127.0.0.1:" + closedPort());
    }

    /** Requests and uploads go to the app's server again. */
    public void online() {
        System.setProperty("dong.api.url", "http://127.0.0.1:" + server.httpPort());
        uploadsTo(server.httpPort());
    }

    /** What the server has written to its log since the test began. */
    public List<String> serverLog() {
        return serverLog;
    }

    /**
     * The real sign-in, as a user does it from the app's start: the home page's centre button, the
     * phone number on LoginActivity, then the password on LoginFragment. Returns the Intent that opens
     * the main screen.
     */
    public Intent signInThroughScreens(String phone, String password) {
        final FragmentActivity loginActivity = openLogin();
        next(loginActivity, phone);
        until(() -> fragment(loginActivity) instanceof LoginFragment);
        View passwordForm = fragment(loginActivity).getView();
        ((EditText) passwordForm.findViewById(R.id.password)).setText(password);
        passwordForm.findViewById(R.id.btn_submit).performClick();
        Intent main = nextStarted(loginActivity);
        assertEquals(Mainv1Activity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    /** LoginActivity, opened by the home page's centre button. */
    public static FragmentActivity openLogin() {
        Activity home = Robolectric.setupActivity(MainActivity.class);
        click(home.findViewById(R.id.btn_living));
        return Robolectric.buildActivity(LoginActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** The phone number typed on LoginActivity, then its next button. */
    public static void next(Activity login, String phone) {
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        click(login.findViewById(R.id.btn_next));
    }

    /** Clicks as a user does, after the main looper has run (ButterKnife takes one click per turn of it). */
    public static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /** The fragment LoginActivity shows after the phone check: LoginFragment or InputCodesFragment. */
    public static Fragment fragment(FragmentActivity login) {
        return login.getSupportFragmentManager().findFragmentByTag("login");
    }

    /** Runs the main looper until the activity has started another: that one's Intent. */
    public static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        until(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper, as the device would, until the condition holds (10 s at most). */
    public static void until(BooleanSupplier condition) {
        boolean held = condition.getAsBoolean();
        for (int i = 0; i < 1000 && !held; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            held = condition.getAsBoolean();
        }
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), held);
    }

    public String smsCode(String phone) {
        String code = null;
        for (String line : serverLog) {
            Matcher sms = SMS.matcher(line);
            if (sms.find() && sms.group(1).equals(phone)) {
                code = sms.group(2);
            }
        }
        assertNotNull(code);
        return code;
    }

    public interface Call {
        void send(Subscriber<Payload> subscriber);
    }

    /** Sends, then runs the main looper until the reply has come to the subscriber there. */
    public static Payload reply(Call call) throws InterruptedException {
        final Object[] result = new Object[1];
        call.send(new Subscriber<Payload>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                result[0] = e;
            }

            @Override
            public void onNext(Payload payload) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                result[0] = payload;
            }
        });
        for (int i = 0; i < 1000 && result[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(String.valueOf(result[0]), result[0] instanceof Payload);
        return (Payload) result[0];
    }
}
