/*
 * Tests the profile flows that start from the main screen's drawer after a real sign-in through
 * TestHost: nickname, introduction, room WeChat id, room backgrounds, real-name verification and
 * background cropping. Each flow is driven through dialogs and started activities, then checked in
 * the UI and against the server's profile or background list, which are read through RentelioApi.
 * The main-screen controller is kept in a field so it can be stopped while the profile is open and
 * resumed afterwards. The crop tests run with native graphics so that real JPEG files are written
 * and decoded.
 */
package cn.rentelio.dong.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.rentelio.dong.R;
import cn.rentelio.dong.TestHost;
import cn.rentelio.dong.home.Mainv1Activity;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.pic.DongCropActivity;
import cn.rentelio.dong.pic.LiveGalleryActivity;
import cn.rentelio.dong.user.adapter.RoomGalleryAdapter;

import com.td.pb.global.Payload;
import com.td.pb.live.PBRespFetchRoomBgImgs;
import com.td.pb.live.PBRoomBgImg;
import com.td.pb.user.PBRespFetchUserProfile;
import com.td.pb.user.PBUserProfile;
import com.yalantis.ucrop.view.UCropView;

import java.awt.image.BufferedImage;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The profile jobs, from the drawer's profile row after the real sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Every test uses this number. The room screen's default WeChat id shows as "wx-" followed by
     * it.
     */
    private static final String PHONE = "13900000000";

    @Rule
    public final TestHost host = new TestHost();

    /**
     * Set by signInToMain, paused and stopped by openProfile, and resumed by backToMain, following
     * how the screen moves through its lifecycle in real navigation.
     */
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

        // Bringing the main screen back through restart, start and resume makes the drawer show
        // the new nickname.
        backToMain(detail);
        TestHost.until(() -> "小咚".equals(text(main.get(), R.id.username)));
    }

    @Test
    public void introductionIsClearedThenSavedAndTheProfileReloads() throws Exception {
        signInToMain();
        // Seeds an introduction on the server first, so the edit screen must open already filled
        // with it.
        TestHost.reply(s -> RentelioApi.getInstance().updateUserProfile(new PBUserProfile.Builder().introduce("旧简介").build(), s));
        UserDetailActivity detail = openProfile();
        detail.findViewById(R.id.user_desc_area).performClick();
        Intent edit = Shadows.shadowOf(detail).getNextStartedActivity();
        EditUserdescActivity desc = Robolectric.buildActivity(EditUserdescActivity.class, edit).setup().get();
        EditText field = (EditText) desc.findViewById(R.id.user_desc);
        assertEquals("旧简介", field.getText().toString());

        // The toolbar button clears the field before the new text is typed.
        desc.findViewById(R.id.btn_toolbar_right).performClick();
        assertEquals("", field.getText().toString());
        field.setText("每晚八点开播");
        desc.findViewById(R.id.btn_submit).performClick();
        TestHost.until(desc::isFinishing);
        assertEquals("每晚八点开播", serverProfile().introduce);
        TestHost.until(() -> "每晚八点开播".equals(text(detail, R.id.user_desc)));
    }

    @Test
    public void roomWechatIdIsSavedAndShownInItsLabel() throws Exception {
        signInToMain();
        RoomSettingActivity room = openRoomSetting(openProfile());
        assertEquals("微信号：wx-" + PHONE, text(room, R.id.weixin_account));
        room.findViewById(R.id.wx_id_area).performClick();
        Dialog dialog = dialog(room, "edit");
        ((EditText) dialog.findViewById(R.id.nickname)).setText("dong-room");
        dialog.findViewById(R.id.btn_save).performClick();
        TestHost.until(() -> "微信号：dong-room".equals(text(room, R.id.weixin_account)));
        assertEquals("dong-room", serverProfile().wx_id);
    }

    @Test
    public void roomBackgroundIsSetAndAnOwnOneDeleted() throws Exception {
        signInToMain();
        // Adds one image owned by the account. With the three system images this makes 4.
        TestHost.reply(s -> RentelioApi.getInstance().addRoomBgImg("http://127.0.0.1/files/mine.jpg", s));
        List<PBRoomBgImg> bgs = serverBgs();
        assertEquals(4, bgs.size());
        // Makes the first background the selected one, so only row 0 shows the selected tag at
        // first.
        TestHost.reply(s -> RentelioApi.getInstance().updateUserProfile(new PBUserProfile.Builder().room_bg_id(bgs.get(0).id).build(), s));
        RoomSettingActivity room = openRoomSetting(openProfile());
        RecyclerView list = (RecyclerView) room.findViewById(R.id.pic_list);
        TestHost.until(() -> list.getAdapter().getItemCount() == 4 && row(list, 0) != null);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.selected_tag).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.selected_tag).getVisibility());

        // Tapping another image asks for confirmation. After it is confirmed, the tag moves to row
        // 1 and the server stores that background's id.
        row(list, 1).findViewById(R.id.item_img).performClick();
        Dialog confirm = dialog(room, "update");
        assertEquals("设为直播背景?", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        confirm.findViewById(R.id.btn_save).performClick();
        TestHost.until(() -> row(list, 1).findViewById(R.id.selected_tag).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.selected_tag).getVisibility());
        assertEquals(bgs.get(1).id, serverProfile().room_bg_id);

        // A long press on a system image leaves the post button reading 上传 and shows no delete
        // button. On the account's own image (row 3), it switches the button to 取消 and shows
        // delete.
        row(list, 0).findViewById(R.id.item_img).performLongClick();
        assertEquals("上传", text(room, R.id.btn_post));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btn_delete).getVisibility());
        View own = row(list, 3);
        own.findViewById(R.id.item_img).performLongClick();
        assertEquals("取消", text(room, R.id.btn_post));
        assertEquals(View.VISIBLE, own.findViewById(R.id.btn_delete).getVisibility());
        own.findViewById(R.id.btn_delete).performClick();
        dialog(room, "delete").findViewById(R.id.btn_save).performClick();
        TestHost.until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, serverBgs().size());
    }

    @Test
    public void realNameVerificationIsSubmittedAndShownMasked() throws Exception {
        signInToMain();
        UserDetailActivity detail = openProfile();
        detail.findViewById(R.id.authentication_area).performClick();
        Intent form = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), form.getComponent().getClassName());
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, form).setup().get();
        // Submitting the empty form is rejected by the server as an invalid parameter. The form
        // stays open and no id number is stored.
        auth.findViewById(R.id.btn_submit).performClick();
        TestHost.until(() -> host.serverLog().contains("CmdPassport_UpdateInfo -> Err_ParamInvalid"));
        ShadowLooper.idleMainLooper();
        assertTrue(!auth.isFinishing() && serverProfile().cn_id == null);
        ((EditText) auth.findViewById(R.id.username)).setText("张三");
        ((EditText) auth.findViewById(R.id.user_id)).setText("110101199001011234");
        // Points uploads at a closed port so that the first picture upload fails with the
        // request-failed toast. host.online() then lets the retries succeed.
        TestHost.uploadsTo(TestHost.closedPort());
        pickAndUpload(auth, R.id.identitycard_front, Color.RED);
        assertEquals(auth.getString(R.string.prompt_request_failed), ShadowToast.getTextOfLatestToast());
        host.online();
        pickAndUpload(auth, R.id.identitycard_front, Color.RED);
        pickAndUpload(auth, R.id.identitycard_behind, Color.BLUE);

        auth.findViewById(R.id.btn_submit).performClick();
        TestHost.until(auth::isFinishing);
        PBUserProfile saved = serverProfile();
        assertEquals("张三", saved.realname);
        assertEquals("110101199001011234", saved.cn_id);
        // Both card images must be served by the local server, and they must be different files.
        assertServed(saved.cn_id_front);
        assertServed(saved.cn_id_back);
        assertTrue(!saved.cn_id_front.equals(saved.cn_id_back));

        TestHost.until(() -> "审核中".equals(text(detail, R.id.verify_state)));
        detail.findViewById(R.id.authentication_area).performClick();
        Intent success = Shadows.shadowOf(detail).getNextStartedActivity();
        AuthenticationSuccessActivity shown = Robolectric.buildActivity(AuthenticationSuccessActivity.class, success).setup().get();
        assertEquals("姓名：张三", text(shown, R.id.username));
        // The id number is masked by keeping its first 6 and last 6 characters: 110101199001011234
        // becomes 110101******011234.
        assertEquals("身份证号：110101******011234", text(shown, R.id.user_id));
    }

    /** Real bitmaps, so uCrop decodes and crops the picked image. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void backgroundIsCroppedUploadedAndAdded() throws Exception {
        signInToMain();
        RoomSettingActivity room = openRoomSetting(openProfile());
        RecyclerView list = (RecyclerView) room.findViewById(R.id.pic_list);
        // A new account sees only the three system backgrounds.
        TestHost.until(() -> list.getAdapter().getItemCount() == 3);
        room.findViewById(R.id.btn_post).performClick();
        dialog(room, "add").findViewById(R.id.btn_album).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(room).getNextStartedActivityForResult();
        // Returns an 800 by 800 green JPEG as the album pick, which makes the room screen start
        // DongCropActivity.
        Shadows.shadowOf(room).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(smallImage(room, 800, 800, Color.GREEN))));
        ShadowActivity.IntentForResult[] crop = new ShadowActivity.IntentForResult[1];
        // The one-element array lets the lambda hand back the intent it found. The wait skips
        // started intents that have no component or are not the cropper.
        TestHost.until(() -> (crop[0] = Shadows.shadowOf(room).peekNextStartedActivityForResult()) != null
                && crop[0].intent.getComponent() != null && crop[0].intent.getComponent().getClassName().equals(DongCropActivity.class.getName()));
        assertEquals(RoomSettingActivity.REQUEST_CROP, crop[0].requestCode);
        assertNotNull(crop[0].intent.getStringExtra("token"));

        DongCropActivity cropper = Robolectric.buildActivity(DongCropActivity.class, crop[0].intent).setup().get();
        UCropView view = (UCropView) cropper.findViewById(R.id.ucrop);
        // Waits until uCrop has decoded the picked image, before completing the crop.
        TestHost.until(() -> view.getCropImageView().getDrawable() != null);
        cropper.findViewById(R.id.btn_complete).performClick();
        TestHost.until(cropper::isFinishing);
        // Finishing the crop has already uploaded and added the background, so the server lists 4
        // before the room screen receives the result.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(cropper).getResultCode());

        List<PBRoomBgImg> bgs = serverBgs();
        assertEquals(4, bgs.size());
        BufferedImage saved = ImageIO.read(new URL(bgs.get(3).url));
        // The saved image must have a width-to-height ratio of 480/800 = 0.6, within 0.01, even
        // though the source was square.
        assertEquals(480f / 800f, (float) saved.getWidth() / saved.getHeight(), 0.01f);
        Shadows.shadowOf(room).receiveResult(crop[0].intent, Shadows.shadowOf(cropper).getResultCode(), Shadows.shadowOf(cropper).getResultIntent());
        TestHost.until(() -> list.getAdapter().getItemCount() == 4);
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void aFailedLoadReturnsTheErrorResult() throws Exception {
        // Writes plain text under a .jpg name so that the cropper cannot decode it.
        File notAnImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "not-an-image.jpg");
        try (FileOutputStream out = new FileOutputStream(notAnImage)) {
            out.write("not an image".getBytes("UTF-8"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DongCropActivity.class)
                .putExtra(RoomSettingActivity.INPUT_URI_KEY, Uri.fromFile(notAnImage))
                .putExtra(RoomSettingActivity.OUTPUT_URI_KEY, Uri.fromFile(new File(notAnImage.getParent(), "RoomSettingActivity")));
        DongCropActivity cropper = Robolectric.buildActivity(DongCropActivity.class, intent).setup().get();
        TestHost.until(cropper::isFinishing);
        // A failed load must finish the cropper with RESULT_ERROR and carry uCrop's error extra.
        assertEquals(LiveGalleryActivity.RESULT_ERROR, Shadows.shadowOf(cropper).getResultCode());
        assertNotNull(Shadows.shadowOf(cropper).getResultIntent().getSerializableExtra("com.yalantis.ucrop.Error"));
    }

    /** A reused row drops the delete button for a system image; a cancelled crop does not reload the list. */
    @Test
    public void recycledRowAndCancelledCrop() throws Exception {
        signInToMain();
        RoomSettingActivity room = openRoomSetting(openProfile());
        RecyclerView list = (RecyclerView) room.findViewById(R.id.pic_list);
        TestHost.until(() -> list.getAdapter().getItemCount() == 3);

        // A separate adapter binds one holder twice. Passport id 7 is expected to show delete in
        // select mode, and rebinding the same holder to passport id 0 must hide it.
        RoomGalleryAdapter<PBRoomBgImg> adapter = new RoomGalleryAdapter<>(room);
        adapter.setListener(room);
        adapter.setItems(Arrays.asList(new PBRoomBgImg.Builder().id(1L).title("mine").url("").passport_id(7L).build(),
                new PBRoomBgImg.Builder().id(2L).title("system").url("").passport_id(0L).build()));
        adapter.toggleSelectMode();
        RoomGalleryAdapter.AnchorViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.btn_delete).getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.btn_delete).getVisibility());

        // Adds a background on the server, so that any reload would show 4 rows.
        TestHost.reply(s -> RentelioApi.getInstance().addRoomBgImg("http://127.0.0.1/files/mine.jpg", s));
        room.onActivityResult(RoomSettingActivity.REQUEST_CROP, Activity.RESULT_CANCELED, null);
        // Gives about 30 idle-and-sleep rounds of 10 ms for a reload that must not happen after a
        // cancelled crop. A RESULT_OK result, even with null data, must reload the list to 4.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(3, list.getAdapter().getItemCount());
        room.onActivityResult(RoomSettingActivity.REQUEST_CROP, Activity.RESULT_OK, null);
        TestHost.until(() -> list.getAdapter().getItemCount() == 4);
    }

    /** Signs up, then signs in through the screens to the main screen, its drawer filled. */
    private void signInToMain() throws Exception {
        main = host.signedInMain(PHONE, "secret");
        // A new account's drawer shows the default nickname 主播 once it is filled.
        TestHost.until(() -> "主播".equals(text(main.get(), R.id.username)));
    }

    /** Opens the profile from the drawer's top row. */
    private UserDetailActivity openProfile() {
        main.get().findViewById(R.id.topview).performClick();
        Intent profile = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        // Pauses and stops the main screen before the profile is built, as happens when one
        // activity covers another.
        main.pause().stop();
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, profile).setup().get();
        TestHost.until(() -> "主播".equals(text(detail, R.id.nickname)));
        return detail;
    }

    private void backToMain(Activity detail) {
        detail.finish();
        main.restart().start().resume();
    }

    /** Taps the card side, picks a small image in the photo dialog, and waits for its upload. */
    private static void pickAndUpload(AuthenticationActivity auth, int side, int color) throws Exception {
        auth.findViewById(side).performClick();
        dialog(auth, "takephoto").findViewById(R.id.btn_album).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Shadows.shadowOf(auth).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(smallImage(auth, 600, 1000, color))));
        // The upload is done once both the photo dialog and the loading dialog are gone.
        TestHost.until(() -> auth.getSupportFragmentManager().findFragmentByTag("takephoto") == null
                && auth.getSupportFragmentManager().findFragmentByTag("loading") == null);
    }

    private static File smallImage(Activity activity, int width, int height, int color) throws Exception {
        // System.nanoTime keeps each picked file name distinct within a test.
        File file = new File(activity.getCacheDir(), "picked-" + System.nanoTime() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The JPEG must be non-empty and smaller than 512 KB.
        assertTrue(file.length() > 0 && file.length() < 512 * 1024);
        return file;
    }

    private static void assertServed(String url) throws Exception {
        // The URL must point at the local host and answer 200.
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, connection.getResponseCode());
        connection.disconnect();
    }

    private static RoomSettingActivity openRoomSetting(UserDetailActivity detail) {
        detail.findViewById(R.id.room_area).performClick();
        Intent room = Shadows.shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(RoomSettingActivity.class, room).setup().get();
    }

    /** The row at position, scrolled into view; null until the list has laid it out. */
    private static View row(RecyclerView list, int position) {
        // Returns null rather than failing while the row is not laid out, so it can be used inside
        // until.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static List<PBRoomBgImg> serverBgs() throws Exception {
        Payload payload = TestHost.reply(s -> RentelioApi.getInstance().fetchRoomBgImgs(10, s));
        return PBRespFetchRoomBgImgs.ADAPTER.decode(payload.extention_data.toByteArray()).bgs;
    }

    private static Dialog dialog(FragmentActivity activity, String tag) {
        // Idles first so a dialog fragment that was just shown has been committed and can be found
        // by its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment.getDialog();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static PBUserProfile serverProfile() throws Exception {
        // Reads the stored profile straight from the server, independent of what any screen shows.
        Payload payload = TestHost.reply(s -> RentelioApi.getInstance().fetchUserProfile(false, s));
        return PBRespFetchUserProfile.ADAPTER.decode(payload.extention_data.toByteArray()).profile;
    }
}
