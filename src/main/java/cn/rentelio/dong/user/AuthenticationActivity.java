/*
 * Collects a real name, an ID number and photos of both sides of an ID card, uploads each photo to
 * Qiniu storage, then sends the profile update to the server. Tapping a card image records the
 * active side in isFront and shows TakePhotoFragment. The picked photo arrives as an UploadParams
 * event on the main thread, which shows a loading dialog and starts the upload for that side. Each
 * upload callback stores the resulting URL for its side, and doSubmit later sends both URLs with
 * the typed fields in one PBUserProfile.
 */
package cn.rentelio.dong.user;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.base.ActionType;
import cn.rentelio.dong.base.LoadingFragment;
import cn.rentelio.dong.base.UploadInfo;
import cn.rentelio.dong.base.UploadParams;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.pic.fragment.TakePhotoFragment;
import cn.rentelio.dong.upload.QiniuUploader;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.util.ToastUtil;
import cn.rentelio.dong.view.ToolBar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.user.PBUserProfile;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class AuthenticationActivity extends AppCompatActivity {


    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.user_id)
    EditText userID;
    @BindView(R.id.identitycard_front)
    SimpleDraweeView identitycardFront;
    @BindView(R.id.identitycard_behind)
    SimpleDraweeView identitycardBehind;
    @BindView(R.id.toolbar)
    ToolBar toolBar;

    /**
     * One dialog instance serves both sides; isFront tells the event handler which side the chosen
     * photo belongs to.
     */
    private TakePhotoFragment takePhotoFragment;
    private LoadingFragment loadingFragment;

    /**
     * Remote URLs filled by upload completions. Each stays null until its side uploads
     * successfully, and submitAuthentication sends whatever they hold at that moment.
     */
    private String idCardFrontUrl;
    private String idCardBackUrl;
    private boolean isFront = true;
    /**
     * The URI and upload token of the latest pick for each side; frontUri also decides, in the
     * upload callback, which URL field a finished upload fills.
     */
    private Uri frontUri;
    private String frontToken;
    private Uri backUri;
    private String backToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews(){
        toolBar.setLeftImage(R.drawable.ic_goback);
        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthenticationActivity.this.finish();
            }
        });
        toolBar.setTitle(R.string.text_authentication);

        // Created once here and reused by both takeFront and takeBack.
        takePhotoFragment = TakePhotoFragment.newInstance("1", "");
        identitycardFront.setImageURI(Uri.parse("res:///2130837712"));
        identitycardBehind.setImageURI(Uri.parse("res:///2130837713"));
        // Registered here and unregistered in onDestroy; while registered, onMessageEvent receives
        // UploadParams posts on the main thread.
        EventBus.getDefault().register(this);

        loadingFragment = LoadingFragment.newInstance("", "");
    }

    /**
     * Reads the two inputs at call time and sends them as typed, including empty strings, together
     * with the card URLs stored so far.
     */
    void submitAuthentication(){
        String realname = username.getText().toString();
        String cardId = userID.getText().toString();

        PBUserProfile.Builder builder = new PBUserProfile.Builder();
        builder.realname(realname);
        builder.cn_id(cardId);
        builder.cn_id_front(idCardFrontUrl);
        builder.cn_id_back(idCardBackUrl);

        PBUserProfile userProfile = builder.build();

        // onNext receives the server Payload; onError reports a failed request with a toast and
        // leaves the form as it is.
        RentelioApi.getInstance().updateUserProfile(userProfile, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                    onSubmitResult(payload);
            }

            public void onSubmitResult(Payload payload) {
                // Only success posts REFESH, so listeners reload the profile, and then closes the
                // screen. Error results and onError show their prompt and leave the screen open.
                if (payload.head.error_code == PBErr.Err_Nil) {
                    UploadInfo uploadInfo = new UploadInfo();
                    uploadInfo.type = ActionType.REFESH;
                    EventBus.getDefault().post(uploadInfo);
                    AuthenticationActivity.this.finish();
                } else {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }

    /**
     * Reached through the binder's debounced click listener on btn_submit.
     */
    @OnClick(R.id.btn_submit)
    void doSubmit() {
        submitAuthentication();
    }

    @OnClick(R.id.identitycard_front)
    void takeFront(){
        // Must be set before the dialog shows, because onMessageEvent reads it when the chosen
        // photo comes back.
        isFront = true;
        takePhotoFragment.show(getSupportFragmentManager(),"takephoto");
    }

    @OnClick(R.id.identitycard_behind)
    void takeBack(){
        isFront = false;
        takePhotoFragment.show(getSupportFragmentManager(),"takephoto");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadParams params){
        // Only ActionType.UPLOAD events are handled.
        if (params.type == ActionType.UPLOAD){
            // The loading dialog is dismissed when the upload completes; a failed one shows the
            // request-failed prompt.
            loadingFragment.show(getSupportFragmentManager(), "loading");
            // The branch follows the last tap: for example, tapping the back image and picking a
            // photo updates the back view, token and URI.
            if (isFront){
                identitycardFront.setImageURI(params.fileUri);

                frontToken = params.token;
                frontUri = params.fileUri;
                uploadImage(frontUri, frontToken);
            }else{
                identitycardBehind.setImageURI(params.fileUri);

                backToken = params.token;
                backUri = params.fileUri;

                uploadImage(backUri, backToken);
            }
        }
    }
    /**
     * A null uri does nothing, so the loading dialog shown by onMessageEvent stays open.
     */
    void uploadImage(final Uri uri, String token) {
        if (uri != null) {
            // The uploader receives uri.getPath() as a file path, so the URI's path must name a
            // local file.
            String file = uri.getPath();

            Log.e("time:start", System.currentTimeMillis() + "");
            // With a null key argument, the stored name is read back from the response's key
            // field.
            QiniuUploader.getInstance().upload(file, null, token, new UpCompletionHandler() {

                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {

                    boolean ok = info.isOK();
                    try {
                        if (ok) {

                            String respKey = res.getString("key");
                            Log.e("time:end", System.currentTimeMillis() + "");

                            // This is a reference comparison with the frontUri field, not equals;
                            // any URI that is not that same object fills the back URL.
                            if (uri == frontUri){
                                idCardFrontUrl = "http://" + DataModel.getInstance().getCurrentHostUserInfo().realmGet$upload_url() + "/" + respKey;
                            }else{
                                idCardBackUrl = "http://" + DataModel.getInstance().getCurrentHostUserInfo().realmGet$upload_url() + "/" + respKey;
                            }

                            loadingFragment.dismiss();
                        } else {
                            loadingFragment.dismiss();
                            ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadingFragment.dismiss();
                    }
                }
            }, null);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics tracks sessions from onResume and onPause calls paired in each activity.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
