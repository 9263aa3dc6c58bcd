/*
 * Edits a preview live notice: it loads the current preview into a form, lets the user change
 * title and background, submits the update and optionally shares it to WeChat. onCreate binds
 * views and reads host info and live id, then loadPreview fetches the Type_Preview live and
 * showLive fills the form. chooseBg opens LiveGalleryActivity, and onActivityResult stores the
 * picked background. doSubmit sends title, background id and live id through RentelioApi; on
 * success it shares to moments or friends according to the checked box, or finishes.
 * waitingShareResult makes the screen close once a share reports back or the user comes back.
 */
package cn.rentelio.dong.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.data.bean.HostUserInfo;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.pic.LiveGalleryActivity;
import cn.rentelio.dong.util.TimeUtils;
import cn.rentelio.dong.util.ToastUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.live.LiveType;
import com.td.pb.live.PBLive;
import com.td.pb.live.PBRespFetchLive;
import com.td.pb.live.PBRespUpdateLive;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;

import rx.Subscriber;

public class UpdateNoticeActivity extends AppCompatActivity {

    @BindView(R.id.live_title)
    EditText mLiveTitle;
    @BindView(R.id.live_date)
    TextView liveDate;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.live_bg)
    TextView liveBg;
    @BindView(R.id.btn_pengquan)
    CheckBox mBtnPengquan;
    @BindView(R.id.btn_friend)
    CheckBox mBtnFriend;
    @BindView(R.id.live_img)
    SimpleDraweeView liveImg;

    /**
     * Background id sent on submit; it stays 0 until showLive or a gallery pick sets it.
     */
    private Long roomBgId = 0L;
    private HostUserInfo hostInfo;

    /**
     * Current background URL, handed to the gallery together with roomBgId.
     */
    String bgUrl;
    /**
     * Id of the live to update: the previewFileKey extra, or 0 when that extra is absent.
     */
    private Long liveId;
    /**
     * Last decoded update response; its live supplies the URL, title and start time used for
     * sharing.
     */
    PBRespUpdateLive updateResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_notice);

        ButterKnife.bind(this);

        loadArguments();
        // loadArguments runs first so that liveId and hostInfo are in place; the form keeps its
        // layout defaults until the fetch returns a live.
        loadPreview();
    }

    private void loadArguments() {
        // shareNotice reads this host info later for the avatar thumbnail.
        hostInfo = DataModel.getInstance().getCurrentHostUserInfo();
        liveId = getIntent().getLongExtra(ParamKeys.previewFileKey, 0L);
    }

    @OnClick(R.id.btn_submit)
    void doSubmit() {

        // The listener is attached on each submit rather than at creation, so Enter handling
        // begins only after the first submit; it consumes Enter key events and lets other editor
        // actions through.
        mLiveTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });


        PBLive.Builder builder = new PBLive.Builder();
        // The request carries only title, background id and id, and trim strips surrounding
        // whitespace from the typed title.
        builder.title(mLiveTitle.getText().toString().trim());
        builder.room_bg_id(roomBgId);
        builder.id(liveId);
        PBLive pbLive = builder.build();
        // onError shows a generic failure toast, and onNext passes the payload on to
        // handlePayload.
        RentelioApi.getInstance().updateLive(pbLive, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                handlePayload(payload);
            }

            public void handlePayload(Payload payload) {
                // Only Err_Nil responses are decoded. Other error codes, decode failures and
                // onError are shown with the screen left open.
                if (payload.head.error_code == PBErr.Err_Nil) {
                    try {
                        updateResponse = PBRespUpdateLive.ADAPTER.decode(payload.extention_data.toByteArray());

                        // Moments is checked first; the click handlers leave at most one box
                        // checked, and when neither is checked the screen just closes.
                        if (mBtnPengquan.isChecked()) {
                            // start_at is multiplied by 1000 before formatting, so a value of 60
                            // is passed as 60000; shareType 0 selects moments.
                            shareNotice(0, updateResponse.live.url, updateResponse.live.title, TimeUtils.formatDateTime(updateResponse.live.start_at * 1000));
                        } else if (mBtnFriend.isChecked()) {
                            shareNotice(1, updateResponse.live.url, updateResponse.live.title, TimeUtils.formatDateTime(updateResponse.live.start_at * 1000));
                        } else {
                            finishActivity();
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
                    }
                } else {
                    // The server's own error message is shown as it is, and the form stays open.
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }


    @OnClick(R.id.btn_close)
    void close() {
        this.finish();
    }


    /**
     * Fetches the live of type Type_Preview. An error (shown) or a response without a live leaves the
     * form at its layout defaults with roomBgId 0.
     */
    private void loadPreview() {
        RentelioApi.getInstance().fetchLive(LiveType.Type_Preview, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                handlePayload(payload);
            }

            public void handlePayload(Payload payload) {
                if (payload.head.error_code == PBErr.Err_Nil) {

                    try {
                        // The live inside the decoded response is optional, so it is checked
                        // before showLive reads any of its fields.
                        PBRespFetchLive fetchLiveResp = PBRespFetchLive.ADAPTER.decode(payload.extention_data.toByteArray());
                        if (fetchLiveResp.live == null) {
                            return;
                        }
                        showLive(fetchLiveResp.live);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }

    /**
     * Fills the form from the fetched live and stores its background id and URL, so a later submit
     * or gallery pick starts from the server's values.
     */
    private void showLive(PBLive live) {
        mLiveTitle.setText(live.title);
        // Places the cursor after the last character of the loaded title.
        mLiveTitle.setSelection(live.title.length());
        liveDate.setText(TimeUtils.formatDateTime(live.start_at * 1000));
        liveBg.setText(live.room_bg_title);
        roomBgId = live.room_bg_id;
        bgUrl = live.room_bg_url;
        liveImg.setImageURI(live.room_bg_url);

        // Free lives show a fixed label; otherwise live.money is formatted into the text_price
        // string resource.
        if (live.is_free) {
            price.setText("免费");
        } else {
            price.setText(String.format(getString(R.string.text_price), live.money));
        }
    }

    /**
     * Hands the current background id and URL to the gallery. ParamKeys.picRequestCode is the
     * request code, and the pick comes back in onActivityResult.
     */
    @OnClick(R.id.live_bg)
    void chooseBg() {
        Intent intent = new Intent(this, LiveGalleryActivity.class);
        intent.putExtra(ParamKeys.picIdKey, roomBgId);
        intent.putExtra(ParamKeys.picUrlKey, bgUrl);

        startActivityForResult(intent, ParamKeys.picRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pick is recognised by a result code equal to ParamKeys.picRequestCode.
        if (resultCode == ParamKeys.picRequestCode) {
            // A pick replaces the id, URL, displayed name and image; a missing id extra becomes 0.
            roomBgId = data.getLongExtra(ParamKeys.picIdKey, 0);
            bgUrl = data.getStringExtra(ParamKeys.picUrlKey);
            String name = data.getStringExtra(ParamKeys.picNameKey);
            liveBg.setText(name);
            liveImg.setImageURI(bgUrl);
        }

        // Every result, picked or not, is also passed to UMShareAPI so a share started in
        // shareNotice can report to shareListener.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btn_pengquan)
    void onPengquanClick() {
        // Checking either box unchecks the other, so at most one share target is selected, though
        // both may be left unchecked.
        mBtnFriend.setChecked(false);
    }

    @OnClick(R.id.btn_friend)
    void onFriendClick() {
        mBtnPengquan.setChecked(false);
    }

    /**
     * shareType 0 selects WeChat moments and any other value selects WeChat chat. The title gets a
     * fixed prefix, and the text is the live time followed by a fixed phrase.
     */
    void shareNotice(int shareType, String liveUrl, String title, String liveTime) {
        UMImage image = new UMImage(this, hostInfo.realmGet$avatar());
        UMWeb web = new UMWeb(liveUrl);
        web.setThumb(image);
        // Set before sharing so that the listener or onResume can close the screen once the share
        // has ended.
        waitingShareResult = true;
        ShareAction shareAction = new ShareAction(this);
        if (shareType == 0) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
        }

        String newTitle = "预告|" + title;
        String content = liveTime + "我们不见不散";

        shareAction.withTitle(newTitle)
                .withText(content)
                .withMedia(web)
                .setCallback(shareListener);

        shareAction.share();
    }

    /**
     * Only onResult shows a toast, and each of the three callbacks closes the screen if a
     * submitted notice is still waiting.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(UpdateNoticeActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();

            // The flag is cleared before finishing so that whichever of the listener or onResume
            // runs first is the only one that calls finish.
            if (waitingShareResult) {
                waitingShareResult = false;
                finishActivity();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (waitingShareResult) {
                waitingShareResult = false;
                finishActivity();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (waitingShareResult) {
                waitingShareResult = false;
                finishActivity();
            }
        }
    };

    //等待分享结果返回标记
    private boolean waitingShareResult = false;

    //提交成功以后 分享以后 返回上一个页面
    private void finishActivity() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //如果在等待分享结果，则返回上一个页面
        if (waitingShareResult) {
            // Clearing the flag here likewise keeps a later share callback from finishing a second
            // time.
            waitingShareResult = false;
            finishActivity();
        }

        // Paired with MobclickAgent.onPause in onPause so the analytics session matches the
        // visible time.
        MobclickAgent.onResume(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
