package cn.rentelio.dong.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import cn.rentelio.dong.TestHost;
import cn.rentelio.dong.data.DataModel;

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
import com.td.pb.user.PBRespSignUp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * RentelioApi called as the screens call it, against the app server's stand-in started here on a
 * free port. Verify codes are read from the server's log, where it writes what it would send by SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class RentelioApiTest {

    @Rule
    public final TestHost host = new TestHost();

    private final RentelioApi api = RentelioApi.getInstance();

    @Test
    public void signUpThenSignIn() throws Exception {
        assertEquals(PBErr.Err_Nil, host.reply(s -> api.checkAccount("13800000001", true, s)).head.error_code);
        PBRespSignUp signedUp = host.signUp("13800000001", "secret1");
        assertEquals("主播", signedUp.config.nickname);
        assertEquals(PBErr.Err_AccountExisted, host.reply(s -> api.checkAccount("13800000001", true, s)).head.error_code);

        host.signIn("13800000001", "secret1");
        assertEquals(signedUp.passport.id.longValue(), DataModel.getInstance().getCurrentHostUserInfo().realmGet$id());
        Payload profile = host.reply(s -> api.fetchUserProfile(false, s));
        assertEquals(PBErr.Err_Nil, profile.head.error_code);
        assertEquals("wx-13800000001", PBRespFetchUserProfile.ADAPTER.decode(profile.extention_data.toByteArray()).profile.wx_id);
    }

    @Test
    public void wrongPasswordAndWrongCodeAreRefused() throws Exception {
        host.signUp("13800000002", "secret2");
        assertEquals(PBErr.Err_PasswordIncorrect, host.reply(s -> api.signIn("13800000002", "secret3", s)).head.error_code);

        host.reply(s -> api.sendVerifyCode("13800000002", PBVerifyCodeType.VCT_ForgotPassword, s));
        String wrong = "0000".equals(host.smsCode("13800000002")) ? "1111" : "0000";
        assertEquals(PBErr.Err_VerifyCodeNotMatch,
                host.reply(s -> api.checkVerifyCode("13800000002", PBVerifyCodeType.VCT_ForgotPassword, wrong, false, s)).head.error_code);
    }

    @Test
    public void requestWithoutTokenIsRefused() throws Exception {
        assertNull(DataModel.getInstance().getCurrentHostUserInfo());
        assertEquals(PBErr.Err_AccessTokenInvalid, host.reply(s -> api.fetchUserProfile(false, s)).head.error_code);
    }

    @Test
    public void createFetchAndCloseLive() throws Exception {
        host.signUp("13800000003", "secret3");
        host.signIn("13800000003", "secret3");

        PBLive asked = new PBLive.Builder().is_free(true).title("第一场").type(LiveType.Type_Live).build();
        Payload created = host.reply(s -> api.createLive(asked, s));
        assertEquals(PBErr.Err_Nil, created.head.error_code);
        PBLive live = PBRespCreateLive.ADAPTER.decode(created.extention_data.toByteArray()).live;
        assertFalse(live.urls.stream_json.isEmpty());

        Payload fetched = host.reply(s -> api.fetchLive(LiveType.Type_Live, s));
        assertEquals(live.id, PBRespFetchLive.ADAPTER.decode(fetched.extention_data.toByteArray()).live.id);

        Payload closed = host.reply(s -> api.closeLive(live.id, s));
        assertEquals(PBErr.Err_Nil, closed.head.error_code);
        assertEquals(Integer.valueOf(0), PBRespCloseLive.ADAPTER.decode(closed.extention_data.toByteArray()).wcount);
        fetched = host.reply(s -> api.fetchLive(LiveType.Type_Live, s));
        assertNull(PBRespFetchLive.ADAPTER.decode(fetched.extention_data.toByteArray()).live);
        Payload history = host.reply(s -> api.fetchLiveHistory(0L, 10, s));
        assertEquals(live.id, PBRespFetchLiveHistory.ADAPTER.decode(history.extention_data.toByteArray()).histories.get(0).id);
    }
}
