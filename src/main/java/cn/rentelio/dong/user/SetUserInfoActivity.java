/*
 * Completes sign-up by collecting a nickname, the password twice and a WeChat id, with an optional
 * avatar. The verification code, phone and upload token come from the launching intent in
 * onCreate. A picked photo arrives as an UploadInfo event, which shows the loading dialog and
 * uploads the file, and a successful upload sets avatarUrl from the returned key. doSubmit
 * validates the inputs and calls signUp with whatever avatarUrl holds at that moment. It then
 * stores the returned user as the active HostUserInfo and opens the main screen.
 */
package cn.rentelio.dong.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.common.util.AppHelper;
import cn.rentelio.dong.R;
import cn.rentelio.dong.base.ActionType;
import cn.rentelio.dong.base.LoadingFragment;
import cn.rentelio.dong.base.UploadInfo;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.data.bean.HostUserInfo;
import cn.rentelio.dong.home.Mainv1Activity;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.pic.fragment.TakePhotoFragment;
import cn.rentelio.dong.upload.QiniuUploader;
import cn.rentelio.dong.util.ToastUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.user.PBRespSignUp;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 设置用户信息
 */

public class SetUserInfoActivity extends AppCompatActivity {
    private Intent intent;
    @BindView(R.id.nickname)
    EditText mNickname;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.repeat_password)
    EditText mRepeatPassword;
    @BindView(R.id.wx_id)
    EditText wxID;
    @BindView(R.id.headimg)
    SimpleDraweeView headimg;
    private AppHelper appHelper;
    /**
     * Both values are overwritten from the intent extras in onCreate and become null if those
     * extras are absent.
     */
    private String code = "";
    private String phone = "13800000000";
    TakePhotoFragment takePhotoFragment;
    LoadingFragment loadingFragment;
    /**
     * Stays empty until an avatar upload succeeds, and sign-up sends it as it is.
     */
    private String avatarUrl = "";
    private Uri avatarUri = null;
    /**
     * Starts with the intent's token and is replaced by the token carried in each UPLOAD event.
     */
    private String uploadToken;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_user_info);
        ButterKnife.bind(this);
        intent = getIntent();
        code = intent.getStringExtra(ParamKeys.verifyCodeKey);
        phone = intent.getStringExtra(ParamKeys.phoneKey);
        uploadToken = intent.getStringExtra(ParamKeys.uploadTokenKey);
        appHelper = new AppHelper(getApplicationContext());
        /** 上传图片*/
        takePhotoFragment = TakePhotoFragment.newInstance("","");
        loadingFragment=LoadingFragment.newInstance("","");
        EventBus.getDefault().register(this);
        Uri uri = Uri.parse("res:///2130837699");
        headimg.setImageURI(uri);
    }

    @OnClick(R.id.btn_submit)
    void doSubmit() {
        String nickname = mNickname.getText().toString();
        String password = mPassword.getText().toString();
        String repeatPwd = mRepeatPassword.getText().toString();
        String wxid = wxID.getText().toString();

        // All four fields are required before any further check.
        if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(password)||TextUtils.isEmpty(wxid)||TextUtils.isEmpty(repeatPwd)) {
            ToastUtil.showResToast(getApplicationContext(), R.string.prompt_input_empty);
        } else {
            if(!password.equals(repeatPwd)){
                ToastUtil.showResToast(getApplicationContext(),R.string.prompt_input_pwd_two);
            }else {
                // Both entries must be 6 to 12 characters inclusive. For example, 5 characters is
                // rejected and 12 is accepted.
                if (password.length()<6||mRepeatPassword.length()>12||mRepeatPassword.length()<6||password.length()>12){
                    ToastUtil.show(getApplicationContext(),"密码的长度不符合要求");
                }else {
                    // The loading dialog stays up during the request and is dismissed in onError
                    // or at the end of onNext.
                    loadingFragment.show(getSupportFragmentManager(),"loading");
                    RentelioApi.getInstance().signUp(phone, code, password, nickname, avatarUrl, wxid, new Subscriber<Payload>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingFragment.dismiss();
                            ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
                        }

                        @Override
                        public void onNext(Payload payload) {
                            if (payload.head.error_code == PBErr.Err_Nil) {
                                try {
                                    // The signed-up passport, access token and profile config are
                                    // decoded from extention_data.
                                    PBRespSignUp pbRespSignUp = PBRespSignUp.ADAPTER.decode(payload.extention_data.toByteArray());
                                    HostUserInfo userInfo = new HostUserInfo();
                                    /** 用户信息 */
                                    userInfo.setId(pbRespSignUp.passport.id);
                                    userInfo.realmSet$mobile(pbRespSignUp.passport.mobile);
                                    userInfo.realmSet$access_token(pbRespSignUp.access_token);
                                    userInfo.realmSet$nickname(pbRespSignUp.config.nickname);
                                    userInfo.realmSet$avatar(pbRespSignUp.config.avatar);
                                    userInfo.realmSet$wx_id(pbRespSignUp.config.wx_id);
                                    /** 七牛上传图片各种参数*/
                                    userInfo.realmSet$upload_url(pbRespSignUp.config.qn_url_snapshot);
                                    // The user is stored as the active one before the main screen
                                    // opens.
                                    userInfo.realmSet$isActive(true);
                                    DataModel.getInstance().insert(userInfo);
                                    Intent intent = new Intent(SetUserInfoActivity.this, Mainv1Activity.class);
                                    startActivity(intent);
                                    // Finishing the activity removes the form from the back stack
                                    // once sign-up succeeds.
                                    finish();
                                } catch (IOException e) {
                                    loadingFragment.dismiss();
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtil.show(getApplicationContext(), payload.head.error_msg);

                            }
                            loadingFragment.dismiss();
                        }

                    });
                }

            }
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.headimg)
    void setAvatar(){
        takePhotoFragment.show(getSupportFragmentManager(),"takephoto");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadInfo uploadInfo) {
        // The loading dialog is shown before the type check, and the upload callback dismisses it.
        loadingFragment.show(getSupportFragmentManager(),"loading");
        if (uploadInfo.type == ActionType.UPLOAD) {
            // The picked image is shown at once, before the upload finishes.
            headimg.setImageURI(uploadInfo.fileUri);
            avatarUri= uploadInfo.fileUri;
            uploadToken=uploadInfo.token;
            uploadAvatar(avatarUri);
        }
    }

    void uploadAvatar(Uri  uri){
        if (uri!=null){
            // The local file path is taken from the URI's path component.
            String filePath = uri.getPath();
            Log.e("time:start", "" + System.currentTimeMillis());
            QiniuUploader.getInstance().upload(filePath, null, uploadToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        try {
                            String respKey = response.getString("key");
                            Log.e("time:end", "" + System.currentTimeMillis());
                            if (respKey != null) {
                                // The avatar URL is a fixed host prefix followed by the key the
                                // server returned.
                                avatarUrl = "http://static.live.example/" + respKey;
                            }else {
                                loadingFragment.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingFragment.dismiss();
                        }
                    } else {
                        ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
                    }
                    // The dialog is dismissed here after every outcome of the upload.
                    loadingFragment.dismiss();

                }
            }, null);
        }
    }


}
