package cn.rentelio.dong.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import cn.rentelio.dong.R;
import cn.rentelio.dong.TestHost;
import cn.rentelio.dong.home.Mainv1Activity;
import cn.rentelio.dong.network.RentelioApi;

import com.td.pb.global.Payload;
import com.td.pb.user.PBRespFetchUserProfile;
import com.td.pb.user.PBUserProfile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The profile jobs, from the drawer's profile row after the real sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private static final String PHONE = "13900000000";

    @Rule
    public final TestHost host = new TestHost();

    private ActivityController<Mainv1Activity> main;

    @Test
    public void nicknameIsSavedAndShownOnTheProfileAndInTheDrawer() throws Exception {
        signInToMain();
        UserDetailActivity detail = openProfile();
        detail.findViewById(R.id.nickname_area).performClick();
        Dialog dialog = dialog(detail, "nickname");
        ((EditText) dialog.findViewById(R.id.nickname)).setText("   ");
        dialog.findViewById(R.id.btn_save).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertEquals("主播", serverProfile().nickname);

        ((EditText) dialog.findViewById(R.id.nickname)).setText("小咚");
        dialog.findViewById(R.id.btn_save).performClick();
        TestHost.until(() -> "小咚".equals(text(detail, R.id.nickname)));
        assertEquals("小咚", serverProfile().nickname);

        backToMain(detail);
        TestHost.until(() -> "小咚".equals(text(main.get(), R.id.username)));
    }

    @Test
    public void introductionIsClearedThenSavedAndTheProfileReloads() throws Exception {
        signInToMain();
        TestHost.reply(s -> RentelioApi.getInstance().updateUserProfile(new PBUserProfile.Builder().introduce("旧简介").build(), s));
        UserDetailActivity detail = openProfile();
        detail.findViewById(R.id.user_desc_area).performClick();
        Intent edit = Shadows.shadowOf(detail).getNextStartedActivity();
        EditUserdescActivity desc = Robolectric.buildActivity(EditUserdescActivity.class, edit).setup().get();
        EditText field = (EditText) desc.findViewById(R.id.user_desc);
        assertEquals("旧简介", field.getText().toString());

        desc.findViewById(R.id.btn_toolbar_right).performClick();
        assertEquals("", field.getText().toString());
        field.setText("每晚八点开播");
        desc.findViewById(R.id.btn_submit).performClick();
        TestHost.until(desc::isFinishing);
        assertEquals("每晚八点开播", serverProfile().introduce);
        TestHost.until(() -> "每晚八点开播".equals(text(detail, R.id.user_desc)));
    }

    /** Signs up, then signs in through the screens to the main screen, its drawer filled. */
    private void signInToMain() throws Exception {
        host.signUp(PHONE, "secret");
        main = Robolectric.buildActivity(Mainv1Activity.class, host.signInThroughScreens(PHONE, "secret")).setup();
        TestHost.until(() -> "主播".equals(text(main.get(), R.id.username)));
    }

    /** Opens the profile from the drawer's top row. */
    private UserDetailActivity openProfile() {
        main.get().findViewById(R.id.topview).performClick();
        Intent profile = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        main.pause().stop();
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, profile).setup().get();
        TestHost.until(() -> "主播".equals(text(detail, R.id.nickname)));
        return detail;
    }

    private void backToMain(Activity detail) {
        detail.finish();
        main.restart().start().resume();
    }

    private static Dialog dialog(FragmentActivity activity, String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment.getDialog();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static PBUserProfile serverProfile() throws Exception {
        Payload payload = TestHost.reply(s -> RentelioApi.getInstance().fetchUserProfile(false, s));
        return PBRespFetchUserProfile.ADAPTER.decode(payload.extention_data.toByteArray()).profile;
    }
}
