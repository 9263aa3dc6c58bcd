/*
 * Drives the sign-in, sign-up, forgotten-password, change-password and user-agreement screens
 * under Robolectric, with the TestHost rule supplying a server, a server log and screen helpers
 * such as openLogin, next, click and until. Each test walks the screens by building the next
 * activity from the Intent the previous one started, and polls with until wherever a toast or
 * screen change appears only after a request completes. Results are read from ShadowToast's latest
 * toast, the DataModel singleton's current user and the server log. The private helpers fill
 * forms, test the resend countdown, count sent SMS lines and read back uploaded bytes.
 */
package cn.rentelio.dong.user;

import static cn.rentelio.dong.TestHost.click;
import static cn.rentelio.dong.TestHost.fragment;
import static cn.rentelio.dong.TestHost.next;
import static cn.rentelio.dong.TestHost.nextStarted;
import static cn.rentelio.dong.TestHost.openLogin;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.rentelio.dong.R;
import cn.rentelio.dong.TestHost;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.data.bean.HostUserInfo;
import cn.rentelio.dong.home.Mainv1Activity;
import cn.rentelio.dong.home.WebViewActivity;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.pic.fragment.TakePhotoFragment;
import cn.rentelio.dong.user.fragment.InputCodesFragment;
import cn.rentelio.dong.user.fragment.LoginFragment;

import com.td.pb.global.PBErr;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Sign-in, sign-up and passwords, from the home page's centre button against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @Rule
    public final TestHost host = new TestHost();

    @Test
    public void phoneAndPasswordPromptsAndServerMessages() throws Exception {
        // The phone is registered first so that entering it leads to the password form
        // (LoginFragment); an unknown phone leads to the code form instead, as signUpWithAnAvatar
        // shows.
        host.signUp("13900000011", "secret1");
        FragmentActivity login = openLogin();
        // Empty and 10-digit input are asserted right after next, so they are checked on the
        // screen; the 11-character input with a letter passes those checks, and its message only
        // appears later, hence the polling.
        next(login, "");
        assertEquals(text(R.string.prompt_empty_phone), ShadowToast.getTextOfLatestToast());
        next(login, "1390000001");
        assertEquals(text(R.string.prompt_length_phone), ShadowToast.getTextOfLatestToast());
        next(login, "1390000001x");
        TestHost.until(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));

        next(login, "13900000011");
        TestHost.until(() -> fragment(login) instanceof LoginFragment);
        View form = fragment(login).getView();
        click(form.findViewById(R.id.btn_submit));
        assertEquals(text(R.string.prompt_empty_pwd), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.password)).setText("wrong1");
        click(form.findViewById(R.id.btn_submit));
        TestHost.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected password must leave the login screen in place without starting any activity.
        assertEquals(null, Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void passwordSignInStoresTheUserAndOpensTheMainScreen() throws Exception {
        host.signUp("13900000021", "secret1");
        // signInThroughScreens returns the Intent the login flow started; building Mainv1Activity
        // from it checks that the main screen sets up with the user just stored.
        Intent main = host.signInThroughScreens("13900000021", "secret1");
        assertEquals("13900000021", DataModel.getInstance().getCurrentHostUserInfo().realmGet$mobile());
        Robolectric.buildActivity(Mainv1Activity.class, main).setup();
    }

    @Test
    public void signUpWithAnAvatar() throws Exception {
        final String phone = "13900000031";
        FragmentActivity login = openLogin();
        next(login, phone);
        TestHost.until(() -> fragment(login) instanceof InputCodesFragment);
        // A brand-new phone goes to the code form, and the server has logged a code for it by
        // then.
        assertNotNull(host.smsCode(phone));
        View codeForm = fragment(login).getView();
        final TextView promot = (TextView) codeForm.findViewById(R.id.promot);

        // On this screen the countdown lives in the fragment's field secondsLeft.
        resendAtOnce(fragment(login), "secondsLeft", promot, phone);

        String code = host.smsCode(phone);
        ((EditText) codeForm.findViewById(R.id.codes)).setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        click(codeForm.findViewById(R.id.btn_submit));
        TestHost.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) codeForm.findViewById(R.id.codes)).setText(code);
        click(codeForm.findViewById(R.id.btn_submit));
        Intent setInfo = nextStarted(login);
        assertEquals(SetUserInfoActivity.class.getName(), setInfo.getComponent().getClassName());
        // The setup screen needs an upload token for the avatar upload later on.
        assertNotNull(setInfo.getStringExtra(ParamKeys.uploadTokenKey));
        final FragmentActivity form = Robolectric.buildActivity(SetUserInfoActivity.class, setInfo).setup().get();

        fill(form, "", "secret1", "secret1", "wx-31");
        assertEquals(text(R.string.prompt_input_empty), ShadowToast.getTextOfLatestToast());
        // The rules are checked in this order: an empty field, then passwords that differ, then
        // the length check, which rejects both 5 and 13 characters.
        fill(form, "主播", "secret1", "secret2", "wx-31");
        assertEquals(text(R.string.prompt_input_pwd_two), ShadowToast.getTextOfLatestToast());
        fill(form, "主播", "12345", "12345", "wx-31");
        assertEquals("密码的长度不符合要求", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the next assertion prove that the 13-character submit raised
        // the message itself, not the toast left over from the 5-character one.
        ShadowToast.reset();
        fill(form, "主播", "1234567890123", "1234567890123", "wx-31");
        assertEquals("密码的长度不符合要求", ShadowToast.getTextOfLatestToast());

        // the avatar: picked from the album through TakePhotoFragment, then uploaded
        click(form.findViewById(R.id.headimg));
        // Lets the fragment transaction that adds the "takephoto" dialog run, so findFragmentByTag
        // can see it.
        ShadowLooper.idleMainLooper();
        TakePhotoFragment takePhoto = (TakePhotoFragment) form.getSupportFragmentManager().findFragmentByTag("takephoto");
        click(takePhoto.getDialog().findViewById(R.id.btn_album));
        Intent pick = Shadows.shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = new File(form.getCacheDir(), "avatar.jpg");
        FileOutputStream out = new FileOutputStream(image);
        // A real 64x64 JPEG on disk gives the upload actual bytes to compare with what the server
        // serves back later.
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Answers the album pick as if the gallery had returned this file's URI, which starts the
        // upload.
        Shadows.shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        TestHost.until(() -> host.serverLog().stream().anyMatch(line -> line.startsWith("upload kept: ")));
        // The form is submitted only after the loading dialog from the upload is gone.
        TestHost.until(() -> form.getSupportFragmentManager().findFragmentByTag("loading") == null);

        host.offline();
        fill(form, "主播", "secret1", "secret1", "wx-31");
        // Both conditions sit in one poll, so the failure toast and the dismissed loading dialog
        // are waited for together, whichever comes first.
        TestHost.until(() -> text(R.string.prompt_request_failed).equals(ShadowToast.getTextOfLatestToast())
                && form.getSupportFragmentManager().findFragmentByTag("loading") == null);
        host.online();
        fill(form, "主播", "secret1", "secret1", "wx-31");
        Intent main = nextStarted(form);
        assertEquals(Mainv1Activity.class.getName(), main.getComponent().getClassName());
        HostUserInfo user = DataModel.getInstance().getCurrentHostUserInfo();
        assertEquals(phone, user.realmGet$mobile());
        // The server logs "upload kept: KEY (N bytes)", so splitting on spaces puts the key at
        // index 2.
        String key = host.serverLog().stream().filter(line -> line.startsWith("upload kept: ")).findFirst().get().split(" ")[2];
        assertEquals("http://static.live.example/" + key, user.realmGet$avatar());
        // The bytes served from /files/KEY must equal the local JPEG, so the upload stored the
        // file unchanged.
        assertArrayEquals(read(image.toURI().toURL()), read(new URL(System.getProperty("dong.api.url") + "/files/" + key)));
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        final String phone = "13900000041";
        host.signUp(phone, "oldpass1");
        FragmentActivity login = openLogin();
        next(login, phone);
        TestHost.until(() -> fragment(login) instanceof LoginFragment);
        click(fragment(login).getView().findViewById(R.id.btn_forget_pwd));
        Intent forget = nextStarted(login);
        // The forgot-password screen receives the phone from the login form through phoneKey.
        assertEquals(phone, forget.getStringExtra(ParamKeys.phoneKey));
        Activity check = Robolectric.buildActivity(ForgetPasswordActivity.class, forget).setup().get();
        // The middle four digits are masked: 13900000041 is shown as 139****0041.
        assertEquals("验证码已经发送到 139****0041", ((TextView) check.findViewById(R.id.phone)).getText().toString());
        // Here the countdown is the activity's own field, countdown.
        resendAtOnce(check, "countdown", (TextView) check.findViewById(R.id.promot), phone);

        String code = host.smsCode(phone);
        ((EditText) check.findViewById(R.id.codes)).setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        click(check.findViewById(R.id.btn_submit));
        TestHost.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) check.findViewById(R.id.codes)).setText(code);
        click(check.findViewById(R.id.btn_submit));
        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class, nextStarted(check)).setup().get();

        newPassword(reset, "", "");
        assertEquals(text(R.string.prompt_input_empty), ShadowToast.getTextOfLatestToast());
        newPassword(reset, "newpass1", "newpass2");
        assertEquals(text(R.string.prompt_input_pwd_two), ShadowToast.getTextOfLatestToast());
        newPassword(reset, "12345", "12345");
        assertEquals("密码的长度不符合要求", ShadowToast.getTextOfLatestToast());
        // A successful reset opens the main screen and stores the user, the same as a sign-in.
        newPassword(reset, "newpass1", "newpass1");
        assertEquals(Mainv1Activity.class.getName(), nextStarted(reset).getComponent().getClassName());
        assertEquals(phone, DataModel.getInstance().getCurrentHostUserInfo().realmGet$mobile());

        host.signInThroughScreens(phone, "newpass1");
        // After signing in with the new password, a profile fetch has to succeed, so the session
        // is usable.
        assertEquals(PBErr.Err_Nil, TestHost.reply(s -> RentelioApi.getInstance().fetchUserProfile(false, s)).head.error_code);
        FragmentActivity again = openLogin();
        next(again, phone);
        TestHost.until(() -> fragment(again) instanceof LoginFragment);
        ((EditText) fragment(again).getView().findViewById(R.id.password)).setText("oldpass1");
        click(fragment(again).getView().findViewById(R.id.btn_submit));
        TestHost.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passwordChangedFromTheUserDetail() throws Exception {
        final String phone = "13900000051";
        Activity main = host.signedInMain(phone, "oldpass1").get();
        click(main.findViewById(R.id.topview));
        Activity detail = Robolectric.buildActivity(UserDetailActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        click(detail.findViewById(R.id.change_pwd_area));
        Intent change = nextStarted(detail);
        // The change-password route passes a type extra to the same code screen that the
        // forgotten-password route uses.
        assertNotNull(change.getStringExtra(ParamKeys.typeKey));
        Activity check = Robolectric.buildActivity(ForgetPasswordActivity.class, change).setup().get();
        ((EditText) check.findViewById(R.id.codes)).setText(host.smsCode(phone));
        click(check.findViewById(R.id.btn_submit));
        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class, nextStarted(check)).setup().get();
        newPassword(reset, "newpass1", "newpass1");
        // On this route a successful reset finishes the screen instead of starting another
        // activity.
        TestHost.until(reset::isFinishing);

        RentelioApi api = RentelioApi.getInstance();
        // The new password is checked directly through the API, bypassing the screens: the old
        // password fails and the new one succeeds.
        assertEquals(PBErr.Err_PasswordIncorrect, TestHost.reply(s -> api.signIn(phone, "oldpass1", s)).head.error_code);
        assertEquals(PBErr.Err_Nil, TestHost.reply(s -> api.signIn(phone, "newpass1", s)).head.error_code);
    }

    @Test
    public void userAgreementOpensInTheWebView() {
        FragmentActivity login = openLogin();
        click(login.findViewById(R.id.rules_area));
        Intent agreement = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(WebViewActivity.class, agreement).setup().get();
        assertEquals("咚咚直播用户协议", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        // The web view must load exactly the URL handed over in urlKey.
        assertEquals(agreement.getStringExtra(ParamKeys.urlKey), Shadows.shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * All four fields are set before each submit, so every call sends the whole form with only the
     * varied field changed.
     */
    private static void fill(Activity form, String nickname, String password, String repeat, String wxId) {
        ((EditText) form.findViewById(R.id.nickname)).setText(nickname);
        ((EditText) form.findViewById(R.id.password)).setText(password);
        ((EditText) form.findViewById(R.id.repeat_password)).setText(repeat);
        ((EditText) form.findViewById(R.id.wx_id)).setText(wxId);
        click(form.findViewById(R.id.btn_submit));
    }

    private static void newPassword(Activity reset, String password, String repeat) {
        ((EditText) reset.findViewById(R.id.password)).setText(password);
        ((EditText) reset.findViewById(R.id.repeat_password)).setText(repeat);
        click(reset.findViewById(R.id.btn_submit));
    }

    /**
     * The minute before a resend is offered passes (the screen's count set to its last second); a
     * resend tapped at once counts a new minute alone, with the link shut, and sends one more code.
     */
    private void resendAtOnce(Object screen, String count, TextView promot, String phone) {
        // Sets the named field to 1 by reflection, so the timer's next tick ends the countdown;
        // the field name must match the screen's field exactly, or ReflectionHelpers fails.
        ReflectionHelpers.setField(screen, count, 1);
        TestHost.until(() -> promot.isClickable() && promot.getText().toString().equals("重新发送验证码"));
        int sent = smsCount(phone);
        click(promot);
        // After the resend, the first tick shows 59 seconds and the link must not be clickable
        // again.
        TestHost.until(() -> promot.getText().toString().equals("59秒"));
        assertTrue(!promot.isClickable());
        // Exactly one more SMS line for this phone must appear in the server log after the tap.
        assertEquals(sent + 1, smsCount(phone));
    }

    private int smsCount(String phone) {
        // The colon after the phone makes the prefix match only this number: "SMS to 13900000011:"
        // does not match a line for 139000000110.
        return (int) host.serverLog().stream().filter(line -> line.startsWith("SMS to " + phone + ":")).count();
    }

    private static String text(int id) {
        // Resolves the app's string resources, so the test compares against whatever text the
        // screens use.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static byte[] read(URL url) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Used for both the file: URL of the local JPEG and the HTTP URL of the served copy, so
        // both are read the same way, to the end of the stream.
        try (InputStream in = url.openStream()) {
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, count);
            }
        }
        return bytes.toByteArray();
    }
}
