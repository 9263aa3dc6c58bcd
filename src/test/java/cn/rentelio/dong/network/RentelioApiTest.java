package cn.rentelio.dong.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import appserver.AppServer;

import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.data.bean.HostUserInfo;

import com.td.pb.global.PBErr;
import com.td.pb.global.PBVerifyCodeType;
import com.td.pb.global.Payload;
import com.td.pb.live.LiveType;
import com.td.pb.live.PBLive;
import com.td.pb.live.PBRespCloseLive;
import com.td.pb.live.PBRespCreateLive;
import com.td.pb.live.PBRespFetchLive;
import com.td.pb.live.PBRespFetchLiveHistory;
import com.td.pb.user.PBRespFetchUserProfile;
import com.td.pb.user.PBRespSignIn;
import com.td.pb.user.PBRespSignUp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import rx.Subscriber;

/**
 * RentelioApi called as the screens call it, against the app server's stand-in started here on a
 * free port. Verify codes are read from the server's log, where it writes what it would send by SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class RentelioApiTest {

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

    @Before
    public void startServer() throws Exception {
        server = new AppServer(0, 0);
        server.start();
        Logger.getLogger("appserver").addHandler(logReader);
        System.setProperty("dong.api.url", "http://127.0.0.1:" + server.httpPort());
    }

    @After
    public void stopServer() throws Exception {
        DataModel.getInstance().delete();
        System.clearProperty("dong.api.url");
        Logger.getLogger("appserver").removeHandler(logReader);
        server.stop();
    }

    @Test
    public void signUpThenSignIn() throws Exception {
        assertEquals(PBErr.Err_Nil, reply(s -> api.checkAccount("13800000001", true, s)).head.error_code);
        PBRespSignUp signedUp = signUp("13800000001", "secret1");
        assertEquals("主播", signedUp.config.nickname);
        assertEquals(PBErr.Err_AccountExisted, reply(s -> api.checkAccount("13800000001", true, s)).head.error_code);

        signIn("13800000001", "secret1");
        assertEquals(signedUp.passport.id.longValue(), DataModel.getInstance().getCurrentHostUserInfo().realmGet$id());
        Payload profile = reply(s -> api.fetchUserProfile(false, s));
        assertEquals(PBErr.Err_Nil, profile.head.error_code);
        assertEquals("wx-13800000001", PBRespFetchUserProfile.ADAPTER.decode(profile.extention_data.toByteArray()).profile.wx_id);
    }

    @Test
    public void wrongPasswordAndWrongCodeAreRefused() throws Exception {
        signUp("13800000002", "secret2");
        assertEquals(PBErr.Err_PasswordIncorrect, reply(s -> api.signIn("13800000002", "secret3", s)).head.error_code);

        reply(s -> api.sendVerifyCode("13800000002", PBVerifyCodeType.VCT_ForgotPassword, s));
        String wrong = "0000".equals(smsCode("13800000002")) ? "1111" : "0000";
        assertEquals(PBErr.Err_VerifyCodeNotMatch,
                reply(s -> api.checkVerifyCode("13800000002", PBVerifyCodeType.VCT_ForgotPassword, wrong, false, s)).head.error_code);
    }

    @Test
    public void requestWithoutTokenIsRefused() throws Exception {
        assertNull(DataModel.getInstance().getCurrentHostUserInfo());
        assertEquals(PBErr.Err_AccessTokenInvalid, reply(s -> api.fetchUserProfile(false, s)).head.error_code);
    }

    @Test
    public void createFetchAndCloseLive() throws Exception {
        signUp("13800000003", "secret3");
        signIn("13800000003", "secret3");

        PBLive asked = new PBLive.Builder().is_free(true).title("第一场").type(LiveType.Type_Live).build();
        Payload created = reply(s -> api.createLive(asked, s));
        assertEquals(PBErr.Err_Nil, created.head.error_code);
        PBLive live = PBRespCreateLive.ADAPTER.decode(created.extention_data.toByteArray()).live;
        assertFalse(live.urls.stream_json.isEmpty());

        Payload fetched = reply(s -> api.fetchLive(LiveType.Type_Live, s));
        assertEquals(live.id, PBRespFetchLive.ADAPTER.decode(fetched.extention_data.toByteArray()).live.id);

        Payload closed = reply(s -> api.closeLive(live.id, s));
        assertEquals(PBErr.Err_Nil, closed.head.error_code);
        assertEquals(Integer.valueOf(0), PBRespCloseLive.ADAPTER.decode(closed.extention_data.toByteArray()).wcount);
        fetched = reply(s -> api.fetchLive(LiveType.Type_Live, s));
        assertNull(PBRespFetchLive.ADAPTER.decode(fetched.extention_data.toByteArray()).live);
        Payload history = reply(s -> api.fetchLiveHistory(0L, 10, s));
        assertEquals(live.id, PBRespFetchLiveHistory.ADAPTER.decode(history.extention_data.toByteArray()).histories.get(0).id);
    }

    /** As SetUserInfoActivity gets there: the SMS code is sent, checked, then the account is made. */
    private PBRespSignUp signUp(String phone, String password) throws Exception {
        reply(s -> api.sendVerifyCode(phone, PBVerifyCodeType.VCT_SignUp, s));
        String code = smsCode(phone);
        assertEquals(PBErr.Err_Nil, reply(s -> api.fetchAccountByVerifyCode(phone, PBVerifyCodeType.VCT_SignUp, code, true, s)).head.error_code);
        Payload payload = reply(s -> api.signUp(phone, code, password, "主播", "", "wx-" + phone, s));
        assertEquals(PBErr.Err_Nil, payload.head.error_code);
        return PBRespSignUp.ADAPTER.decode(payload.extention_data.toByteArray());
    }

    /** Signs in and keeps the user as LoginFragment does. */
    private void signIn(String phone, String password) throws Exception {
        Payload payload = reply(s -> api.signIn(phone, password, s));
        assertEquals(PBErr.Err_Nil, payload.head.error_code);
        PBRespSignIn resp = PBRespSignIn.ADAPTER.decode(payload.extention_data.toByteArray());
        HostUserInfo item = new HostUserInfo();
        item.setId(resp.passport.id);
        item.realmSet$mobile(resp.passport.mobile);
        item.realmSet$access_token(resp.access_token);
        item.realmSet$nickname(resp.config.nickname);
        item.realmSet$avatar(resp.config.avatar);
        item.realmSet$wx_id(resp.config.wx_id);
        item.realmSet$has_wx_bind(resp.config.has_wx_bind);
        item.realmSet$balance(resp.config.balance);
        item.realmSet$isActive(true);
        item.realmSet$upload_url(resp.config.qn_url_snapshot);
        DataModel.getInstance().insert(item);
    }

    private String smsCode(String phone) {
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

    private interface Call {
        void send(Subscriber<Payload> subscriber);
    }

    /** Sends, then runs the main looper until the reply has come to the subscriber there. */
    private static Payload reply(Call call) throws InterruptedException {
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
