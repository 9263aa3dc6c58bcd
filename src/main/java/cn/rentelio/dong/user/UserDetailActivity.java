/*
 * Shows the signed-in user's profile and routes each row to the screen that edits it. onCreate
 * finds the views, registers on EventBus, wires the row clicks and requests the profile. When the
 * reply decodes, showProfile fills the views, keeps the profile for the row handlers and pushes it
 * into DataModel. The nickname dialog posts EDIT with the new name in key, which saveNickname
 * sends to the server before reloading. Changing the password sends a verification code before the
 * next screen opens.
 */
package cn.rentelio.dong.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.rentelio.dong.R;
import cn.rentelio.dong.base.ActionType;
import cn.rentelio.dong.base.UploadInfo;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.user.fragment.EditNicknameFragment;
import cn.rentelio.dong.view.ToolBar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.td.pb.global.PBErr;
import com.td.pb.global.PBVerifyCodeType;
import com.td.pb.global.Payload;
import com.td.pb.user.PBRespFetchUserProfile;
import com.td.pb.user.PBUserProfile;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 个人资料：头像、昵称、简介、直播间（微信号和背景）、实名认证和修改密码。每一行打开对应的编辑页面；
 * 那些页面保存成功后发出 REFESH，本页随即重新加载资料。
 */
public class UserDetailActivity extends AppCompatActivity {

    /**
     * Found once in onCreate; showProfile writes into them from the reply callback, so they must
     * be set before loadProfile runs.
     */
    private ToolBar toolBar;
    private SimpleDraweeView headimg;
    private TextView nickname;
    private TextView userDesc;
    private TextView wxId;
    private TextView verifyState;

    /**
     * Created once in setupViews and shown again on each tap of the nickname row; its isAdded
     * state also decides whether EDIT events are taken.
     */
    private EditNicknameFragment nicknameFragment;
    /**
     * The last profile loaded; null until the first reply arrives, and the rows that need it do
     * nothing until then.
     */
    private PBUserProfile profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        toolBar = (ToolBar) findViewById(R.id.toolbar);
        headimg = (SimpleDraweeView) findViewById(R.id.headimg);
        nickname = (TextView) findViewById(R.id.nickname);
        userDesc = (TextView) findViewById(R.id.user_desc);
        wxId = (TextView) findViewById(R.id.wx_id);
        verifyState = (TextView) findViewById(R.id.verify_state);

        // Registered until onDestroy, so a REFESH posted by a screen opened from here is received.
        EventBus.getDefault().register(this);
        setupViews();
        // The reply comes back asynchronously; until it arrives, the rows that need the profile
        // ignore taps.
        loadProfile();
    }

    private void setupViews() {
        toolBar.setTitle(R.string.text_title_user_detail);
        toolBar.setLeftImage(R.drawable.ic_goback);
        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both newInstance arguments are empty strings.
        nicknameFragment = EditNicknameFragment.newInstance("", "");

        findViewById(R.id.nickname_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nicknameFragment.show(getSupportFragmentManager(), "nickname");
            }
        });
        findViewById(R.id.user_desc_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editUserDesc();
            }
        });
        findViewById(R.id.room_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goRoomSetting();
            }
        });
        findViewById(R.id.authentication_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAuthentication();
            }
        });
        findViewById(R.id.change_pwd_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });
    }

    private void loadProfile() {
        RentelioApi.getInstance().fetchUserProfile(false, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Payload payload) {
                // Replies with any other code are ignored, so the screen and the stored profile
                // stay as they were.
                if (payload.head.error_code == PBErr.Err_Nil) {
                    try {
                        // The profile is decoded from the bytes in extention_data.
                        showProfile(PBRespFetchUserProfile.ADAPTER
                                .decode(payload.extention_data.toByteArray()).profile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void showProfile(PBUserProfile profile) {
        // Stored before the views are filled, so row handlers act on the same profile that is
        // displayed.
        this.profile = profile;
        // No avatar falls back to the bundled default, as in the drawer.
        if (TextUtils.isEmpty(profile.avatar)) {
            headimg.setImageURI(Uri.parse("res:///2130837724"));
        } else {
            headimg.setImageURI(profile.avatar);
        }
        nickname.setText(profile.nickname);
        // TextUtils.isEmpty is true for null as well as "", so a missing introduction shows the
        // placeholder text.
        if (TextUtils.isEmpty(profile.introduce)) {
            userDesc.setText(R.string.text_empty_user_desc);
        } else {
            userDesc.setText(profile.introduce);
        }
        wxId.setText(String.format(getString(R.string.text_wxid), profile.wx_id));
        verifyState.setText(verifyStateText(profile.verified));
        // DataModel receives each freshly loaded profile, including after every reload triggered
        // by REFESH or a saved nickname.
        DataModel.getInstance().update(profile);
    }

    /**
     * Maps the status to a string resource; null or any status not listed falls through to
     * text_verify_none.
     */
    private int verifyStateText(PBUserProfile.VerifyStatus status) {
        if (status == PBUserProfile.VerifyStatus.Status_Passed) {
            return R.string.text_verify_passed;
        } else if (status == PBUserProfile.VerifyStatus.Status_Reviewing) {
            return R.string.text_verify_reviewing;
        } else if (status == PBUserProfile.VerifyStatus.Status_Unpass) {
            return R.string.text_verify_unpass;
        }
        return R.string.text_verify_none;
    }

    void editUserDesc() {
        if (profile == null) {
            return;
        }
        Intent intent = new Intent(this, EditUserdescActivity.class);
        // The current introduction is passed so the editor opens with it filled in.
        intent.putExtra(ParamKeys.introduceKey, profile.introduce);
        startActivity(intent);
    }

    /**
     * RoomSettingActivity reads the WeChat id and, with getLongExtra, the current background id;
     * an unset id arrives as its default 0.
     */
    void goRoomSetting() {
        if (profile == null) {
            return;
        }
        Intent intent = new Intent(this, RoomSettingActivity.class);
        intent.putExtra(ParamKeys.wxAccountKey, profile.wx_id);
        intent.putExtra(ParamKeys.picIdKey, profile.room_bg_id);
        startActivity(intent);
    }

    /**
     * Passed or under review: the submitted name and ID number are shown. Otherwise the form
     * opens for a (new) submission.
     */
    void goAuthentication() {
        if (profile == null) {
            return;
        }
        Intent intent;
        // Statuses other than these two, including Status_Unpass and null, open the submission
        // form.
        if (profile.verified == PBUserProfile.VerifyStatus.Status_Passed
                || profile.verified == PBUserProfile.VerifyStatus.Status_Reviewing) {
            intent = new Intent(this, AuthenticationSuccessActivity.class);
            intent.putExtra(ParamKeys.realnameKey, profile.realname);
            intent.putExtra(ParamKeys.cardIdKey, profile.cn_id);
        } else {
            intent = new Intent(this, AuthenticationActivity.class);
        }
        startActivity(intent);
    }

    /**
     * ForgetPasswordActivity expects the code to be on its way, so it is sent first, as the
     * forgot-password link in LoginFragment does.
     */
    void changePassword() {
        // The phone number comes from the host user cached in DataModel rather than from profile,
        // so this row works before the first profile reply.
        final String mobile = DataModel.getInstance().getCurrentHostUserInfo().realmGet$mobile();
        // Any reply opens ForgetPasswordActivity; a request that fails through onError opens
        // nothing.
        RentelioApi.getInstance().sendVerifyCode(mobile, PBVerifyCodeType.VCT_ChangePassword, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Payload payload) {
                Intent intent = new Intent(UserDetailActivity.this, ForgetPasswordActivity.class);
                // The screen gets the type "change" and the number the code was sent to.
                intent.putExtra(ParamKeys.typeKey, "change");
                intent.putExtra(ParamKeys.phoneKey, mobile);
                startActivity(intent);
            }
        });
    }

    void saveNickname(String newNickname) {
        // Only nickname is set on the request; every other field is left unset.
        PBUserProfile userProfile = new PBUserProfile.Builder()
                .nickname(newNickname)
                .build();
        RentelioApi.getInstance().updateUserProfile(userProfile, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Payload payload) {
                // On success the profile is reloaded, so the row shows the name as the server
                // stored it and showProfile refreshes DataModel.
                if (payload.head.error_code == PBErr.Err_Nil) {
                    loadProfile();
                }
            }
        });
    }

    /**
     * REFESH comes from the edit screens after a save. EDIT comes from the nickname dialog; it is
     * taken only while that dialog is showing, because RoomSettingActivity's WeChat dialog posts
     * EDIT too while this screen is still registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadInfo info) {
        // REFESH is spelled as in ActionType.
        if (info.type == ActionType.REFESH) {
            loadProfile();
        } else if (info.type == ActionType.EDIT && nicknameFragment.isAdded()) {
            // key carries the new nickname.
            saveNickname(info.key);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the register in onCreate, so no event is
        // delivered to the finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
