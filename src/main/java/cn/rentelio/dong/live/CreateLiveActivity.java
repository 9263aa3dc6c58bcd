/*
 * Lets a host set up a live broadcast: the user enters a title, picks free or paid with a price
 * limited by decimalFilter and a 1000 check, and may pick a WeChat target, while a front-camera
 * preview runs between onResume and onPause. doSubmit sends the built PBLive through RentelioApi.
 * On success the decoded response is kept in createLiveResp and is either shared to WeChat or
 * passed straight to startLiving, which opens LivingActivity and finishes this screen. The
 * waitingForShare flag links sharing to going live: whichever of the share callbacks or the next
 * onResume sees it first clears it and starts living.
 */
package cn.rentelio.dong.live;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.data.bean.HostUserInfo;
import cn.rentelio.dong.live.widget.CameraPreview;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.util.ToastUtil;

import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.live.LiveType;
import com.td.pb.live.PBLive;
import com.td.pb.live.PBRespCreateLive;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;

import rx.Subscriber;

public class CreateLiveActivity extends AppCompatActivity {

    @BindView(R.id.live_title)
    EditText mLiveTitle;

    @BindView(R.id.price)
    EditText mPrice;

    @BindView(R.id.btn_free)
    CheckBox mBtnFree;

    @BindView(R.id.btn_paid)
    CheckBox mBtnPaid;

    @BindView(R.id.btn_pengquan)
    CheckBox mBtnPengquan;

    @BindView(R.id.btn_friend)
    CheckBox mBtnFriend;

    @BindView(R.id.paid_area)
    LinearLayout mPaidArea;

    @BindView(R.id.preview)
    RelativeLayout preview;

    /**
     * Created fresh in each onResume and released and dropped in onPause, so it is null while the
     * activity is paused.
     */
    private CameraPreview cameraPreview;
    private Camera camera;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private static final int DECIMAL_DIGITS = 2;

    /**
     * Read by doSubmit and changed only through setPayMode; it starts true, so a submit made
     * without picking a mode creates a free live.
     */
    private boolean freeMode = true; //免费mode
    /**
     * Written by handlePayload and read by startLiving, which must run only after a successful
     * decode.
     */
    PBRespCreateLive createLiveResp;

    /**
     * Loaded once in onCreate; shareToWeChat reads the avatar and nickname from it.
     */
    private HostUserInfo hostUserInfo;

    //对输入的金额 进行长度限制
    private InputFilter decimalFilter = new InputFilter() {

        // Returning null keeps the typed text, "" drops it, and any other string replaces it.
        // Typing "." into an empty field yields "0."; once dest already holds two digits after the
        // point, as in "12.34", further input is refused, so "12.345" cannot be typed.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String converted = null;
            if (dest.length() == 0 && source.equals("."))
                converted = "0.";
            else {
                String[] splits = dest.toString().split("\\.");
                if (splits.length > 1 && splits[1].length() == DECIMAL_DIGITS)
                    converted = "";
            }
            return converted;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_live);
        ButterKnife.bind(this);
        // setFilters replaces the field's filter array, so decimalFilter is the only filter on the
        // price field.
        mPrice.setFilters(new InputFilter[]{decimalFilter});
        mLiveTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions deliver no key event
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                } else
                    return false;
            }
        });

        hostUserInfo = DataModel.getInstance().getCurrentHostUserInfo();
    }

    @OnClick(R.id.btn_submit)
    void doSubmit() {
        // Clicking stays blocked until a validation failure, onCompleted or onError re-enables it,
        // so a second tap cannot send a duplicate create request.
        btnSubmit.setClickable(false);

        final String price = mPrice.getText().toString();
        String title = mLiveTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            btnSubmit.setClickable(true);
            ToastUtil.showResToast(getApplicationContext(), R.string.prompt_empty_titile);
            return;
        }

        PBLive.Builder builder = new PBLive.Builder();
        builder.is_free(freeMode);
        builder.title(title);

        if (!freeMode) {
            // Only amounts above 1000 are rejected, so "1000" passes while "1000.01" shows the
            // limit toast; an empty price skips the check and goes to money as it is.
            if (!TextUtils.isEmpty(price) && Double.valueOf(price) > 1000) {
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_money_limit);
                btnSubmit.setClickable(true);
                return;
            } else
                builder.money(price);
        }

        builder.type(LiveType.Type_Live);
        final PBLive live = builder.build();

        // onNext handles the payload, while onCompleted and onError only restore the button.
        RentelioApi.getInstance().createLive(live, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {
                btnSubmit.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                btnSubmit.setClickable(true);
            }

            @Override
            public void onNext(Payload payload) {
                handlePayload(payload);
            }

            public void handlePayload(Payload payload) {
                if (payload.head.error_code == PBErr.Err_Nil) {
                    try {
                        // extention_data carries the serialized PBRespCreateLive; a decode failure
                        // is only printed, and the screen stays as it is.
                        createLiveResp = PBRespCreateLive.ADAPTER.decode(payload.extention_data.toByteArray());
                        // The next step needs a non-empty stream_json, the value startLiving
                        // passes on; otherwise nothing follows the response. The circle box is
                        // checked first, so it wins if both were checked, and shareToWeChat gets
                        // type 0 for the circle and 1 for friend.
                        if (!TextUtils.isEmpty(createLiveResp.live.urls.stream_json)) {
                            if (mBtnPengquan.isChecked()) {
                                shareToWeChat(0, createLiveResp.live.url, createLiveResp.live.title);
                            } else if (mBtnFriend.isChecked()) {
                                shareToWeChat(1, createLiveResp.live.url, createLiveResp.live.title);
                            } else {
                                startLiving();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-nil error code shows the server's message and leaves the user on this
                    // screen.
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }

    @OnClick(R.id.btn_close)
    void close() {
        finish();
    }

    @OnClick(R.id.btn_free)
    void chooseFree() {
        setPayMode(true);
    }

    @OnClick(R.id.btn_paid)
    void choosePaid() {
        setPayMode(false);
    }

    /**
     * The two CheckBoxes act as a radio pair: each mode checks one box and unchecks the other. The
     * price area is shown only in paid mode, with focus moved to the price field.
     */
    void setPayMode(boolean free) {
        if (free) {
            mPaidArea.setVisibility(View.GONE);
            mBtnFree.setChecked(true);
            mBtnPaid.setChecked(false);
        } else {
            mPaidArea.setVisibility(View.VISIBLE);
            mPrice.requestFocus();
            mBtnFree.setChecked(false);
            mBtnPaid.setChecked(true);
        }

        freeMode = free;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The two share targets exclude each other, but both may be unchecked, and then submit goes
     * live without sharing.
     */
    @OnClick(R.id.btn_pengquan)
    void onPengquanClick() {
        mBtnFriend.setChecked(false);
    }

    @OnClick(R.id.btn_friend)
    void onFriendClick() {
        mBtnPengquan.setChecked(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK can deliver the result of the WeChat round trip to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    void shareToWeChat(int type, String url, String title) {
        //创建分享消息
        UMImage image =
                new UMImage(this, hostUserInfo.realmGet$avatar());

        UMWeb web = new UMWeb(url);

        web.setThumb(image);

        // Set before sharing starts, so the return from WeChat, through shareListener or onResume,
        // leads to startLiving instead of a new camera preview.
        waitingForShare = true;

        ShareAction shareAction = new ShareAction(this);
        //设置分享渠道
        if (type == 0) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
        }
        shareAction.withTitle(hostUserInfo.realmGet$nickname() + "正在直播:" + title).withText("咚咚直播-微信直播如此简单").withMedia(web).setCallback(shareListener);
        shareAction.share();
    }

    /**
     * Passes the stream JSON, live id, title and room url from createLiveResp, then finishes so
     * this screen does not stay in the back stack.
     */
    private void startLiving() {
        Intent intent = new Intent(this, LivingActivity.class);
        intent.putExtra(ParamKeys.streamJsonKey, createLiveResp.live.urls.stream_json);
        intent.putExtra(ParamKeys.liveIdKey, createLiveResp.live.id);
        intent.putExtra(ParamKeys.titleKey, createLiveResp.live.title);
        intent.putExtra(ParamKeys.roomUrlKey, createLiveResp.live.url);
        startActivity(intent);
        finish();
    }

    /**
     * Each reader checks and clears the flag before calling startLiving, so one share leads to one
     * start even if both a callback and onResume fire.
     */
    private boolean waitingForShare = false;
    /**
     * Success, failure and cancel all go live; only success shows a toast.
     */
    UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(CreateLiveActivity.this, "微信 分享成功啦", Toast.LENGTH_SHORT).show();
            if (waitingForShare) {
                waitingForShare = false;
                startLiving();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (waitingForShare) {
                waitingForShare = false;
                startLiving();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (waitingForShare) {
                waitingForShare = false;
                startLiving();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        // On return from a share, going live takes the place of the camera preview.
        if (waitingForShare) {
            waitingForShare = false;
            startLiving();
        } else {
            // removeAllViews runs first, so the container holds only this new preview, which fills
            // it.
            cameraPreview = new CameraPreview(this, Camera.CameraInfo.CAMERA_FACING_FRONT, CameraPreview.ScaleMode.FitToParent);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            preview.removeAllViews();
            preview.addView(cameraPreview, 0, layoutParams);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        // The preview is released and detached whenever the activity pauses, including while the
        // user is away sharing, and onResume builds a new one.
        if (cameraPreview != null) {
            cameraPreview.release();
            preview.removeView(cameraPreview);
            cameraPreview = null;
        }

        super.onPause();
        MobclickAgent.onPause(this);
    }

}
