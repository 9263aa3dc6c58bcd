/*
 * Screen for scheduling a preview live broadcast: the user enters a title, picks a start time in a
 * date dialog, chooses free or paid with a price, picks a room background and may tick one of two
 * WeChat share targets. On creation it fetches background images and preselects the first one.
 * doSubmit validates the input, sends a PBLive through createLive and keeps the decoded response
 * in createLiveResp. Control then goes to goToSuccess either directly or through shareLive, where
 * the sharePending flag lets only the first of the share callback or onResume call it. goToSuccess
 * schedules three local reminders and opens the success screen.
 */
package cn.rentelio.dong.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.common.util.CommonHelper;
import cn.rentelio.dong.R;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.data.bean.HostUserInfo;
import cn.rentelio.dong.data.bean.PreveiewBean;
import cn.rentelio.dong.live.fragment.DateChooseFragment;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.pic.LiveGalleryActivity;
import cn.rentelio.dong.util.TimeUtils;
import cn.rentelio.dong.util.ToastUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.live.LiveType;
import com.td.pb.live.PBLive;
import com.td.pb.live.PBRespCreateLive;
import com.td.pb.live.PBRespFetchRoomBgImgs;
import com.td.pb.live.PBRoomBgImg;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.local.UmengLocalNotification;
import com.umeng.message.local.UmengLocalNotificationHelper;
import com.umeng.message.local.UmengLocalNotificationManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.util.Date;

import rx.Subscriber;

public class CreateNoticeActivity extends AppCompatActivity implements DateChooseFragment.OnDateChosenListener{

    private  final  static int IMG_RESULT = 2;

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
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.price)
    EditText mPrice;
    @BindView(R.id.live_title)
    EditText mLiveTitle;

    @BindView(R.id.live_img)
    SimpleDraweeView liveImg;
    @BindView(R.id.live_bg)
    TextView liveBg;

    @BindView(R.id.live_date)
    EditText liveDate;

    /**
     * Read once in initData; shareLive takes the avatar from it for the share thumbnail.
     */
    private HostUserInfo hostUserInfo;
    /**
     * Kept in step with the free and paid check boxes by setFreeMode; it starts true, so a submit
     * made before either box is clicked sends is_free true.
     */
    private boolean isFree = true;
    /**
     * 0 and an empty url mean no background is chosen yet; both are filled by the first fetched
     * image or by the gallery result, and both are passed to the gallery as the current selection.
     */
    private Long roomBgId = 0l;
    private String roomBgUrl = "";
    /**
     * Chosen start time in milliseconds since the epoch; 0 means unset and blocks submit.
     */
    private Long startTime = 0l;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_notice);
        // Binding must come before initData, which uses the bound views.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Returning null accepts the typed text unchanged, and a returned string replaces it. Typing
     * '.' into an empty field becomes '0.'. While the current text has exactly two digits after
     * the point, every insertion is replaced by '' and so dropped: with '12.34', typing '5' splits
     * into '12' and '34', the second part has length 2, and the key is dropped; with '12.3' it is
     * accepted.
     */
    private InputFilter priceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = null;
            if (dest.length()==0&&source.equals(".")){
                result = "0.";
            }else {
                String temp = dest.toString();
                String[] tempArray = temp.split("\\.");
                if (tempArray.length>1&&tempArray[1].length()==2){
                    result = "";
                }
            }
            return result;
        }
    };

    /**
     * 推送外部实现对象
     */
    private PushAgent pushAgent;

    private void initData() {
        pushAgent = PushAgent.getInstance(getApplicationContext());
        // TYPE_NULL keeps the soft keyboard from opening on the date field, so the date is set
        // only through the chooseDate dialog.
        liveDate.setInputType(InputType.TYPE_NULL);

        mPrice.setFilters(new InputFilter[]{priceFilter});

        mLiveTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // 按下回车键时消费该事件
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

        localNotifier = UmengLocalNotificationManager.getInstance(getApplicationContext());
        hostUserInfo = DataModel.getInstance().getCurrentHostUserInfo();
        // The first background returned is preselected. An empty list leaves roomBgId at 0 and the
        // preview unset, and a failed fetch is shown.
        RentelioApi.getInstance().fetchRoomBgImgs(10, new Subscriber<Payload>() {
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

            void handlePayload(Payload payload)
            {
                // Any code other than Err_Nil shows the server's error_msg and leaves the
                // background defaults in place.
                if (payload.head.error_code == PBErr.Err_Nil)
                {
                    try {
                        // The actual response is a second protobuf message carried as bytes in
                        // extention_data; a decode failure shows the same toast as a network
                        // error.
                        PBRespFetchRoomBgImgs bgImgs = PBRespFetchRoomBgImgs.ADAPTER.decode(payload.extention_data.toByteArray());
                        if (bgImgs.bgs.size()>0){
                            roomBgImg = bgImgs.bgs.get(0);
                            roomBgId = roomBgImg.id;
                            roomBgUrl = roomBgImg.url;
                            liveBg.setText(roomBgImg.title);
                            liveImg.setImageURI(roomBgImg.url);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
                    }
                }else{
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }



    @OnClick(R.id.btn_submit)
    void doSubmit(){
        // Disabling the button blocks repeated submits while the request runs; each early return
        // below re-enables it, and onCompleted and onError do the same.
        mBtnSubmit.setClickable(false);
        String sPrice = mPrice.getText().toString();
        String title = mLiveTitle.getText().toString();

        if(TextUtils.isEmpty(title)){
            ToastUtil.showResToast(getApplicationContext(), R.string.prompt_empty_titile);
            mBtnSubmit.setClickable(true);
            return;
        }

        if(startTime==0l){
            ToastUtil.showResToast(getApplicationContext(), R.string.prompt_empty_time);
            mBtnSubmit.setClickable(true);
            return;
        }

        PBLive.Builder builder = new PBLive.Builder();
        builder.is_free(isFree);
        if(!isFree){
            // The price limit is checked only in paid mode and only when a price was typed; since
            // the filter allows two decimals, '1000' passes and '1000.01' is rejected.
            if(!TextUtils.isEmpty(sPrice) && Double.valueOf(sPrice)>1000){
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_money_limit);
                mBtnSubmit.setClickable(true);
                return;
            }
            builder.money(sPrice);
        }
        builder.title(title);
        builder.type(LiveType.Type_Preview);
        builder.room_bg_id(roomBgId);
        // The server takes seconds: a startTime of 90,000 ms is sent as 90.
        builder.start_at(startTime/1000);
        PBLive live = builder.build();

        RentelioApi.getInstance().createLive(live, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {
                mBtnSubmit.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                mBtnSubmit.setClickable(true);
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                handlePayload(payload);
            }

            void handlePayload(Payload payload)
            {
                if (payload.head.error_code == PBErr.Err_Nil)
                {
                    try {
                        // Stored in a field because goToSuccess reads it later, possibly from the
                        // share listener or from onResume.
                        createLiveResp = PBRespCreateLive.ADAPTER.decode(payload.extention_data.toByteArray());
                        // Moments is checked before the friend box; with neither ticked
                        // goToSuccess runs at once. The response's start_at is in seconds, so it
                        // is multiplied back to milliseconds for formatting.
                        if (mBtnPengquan.isChecked()) {
                            shareLive(0, createLiveResp.live.url, createLiveResp.live.title, TimeUtils.formatDateTime(createLiveResp.live.start_at * 1000));
                        } else if (mBtnFriend.isChecked()) {
                            shareLive(1, createLiveResp.live.url, createLiveResp.live.title, TimeUtils.formatDateTime(createLiveResp.live.start_at * 1000));
                        } else {
                            goToSuccess();
                        }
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






    @OnClick(R.id.btn_close)
    void close(){
        finish();
    }

    @OnClick(R.id.btn_free)
    void chooseFree(){
        setFreeMode(true);
    }

    @OnClick(R.id.btn_paid)
    void choosePaid(){
        setFreeMode(false);
    }

    /**
     * Keeps both check boxes, the price area and isFree in step, and in paid mode moves focus to
     * the price field. Clicking a box that is already checked leaves it checked, because the state
     * is set explicitly here rather than toggled.
     */
    void setFreeMode(boolean free){
        if(free){
            mPaidArea.setVisibility(View.GONE);
            mBtnFree.setChecked(true);
            mBtnPaid.setChecked(false);
        }else{
            mPaidArea.setVisibility(View.VISIBLE);
            mBtnFree.setChecked(false);
            mBtnPaid.setChecked(true);
            mPrice.requestFocus();
        }
        isFree = free;
    }

    @OnClick(R.id.live_bg)
    void chooseBg(){
        Intent intent = new Intent(this, LiveGalleryActivity.class);
        intent.putExtra(ParamKeys.picIdKey, roomBgId);												//选中图片id
        intent.putExtra(ParamKeys.picUrlKey, roomBgUrl);											//选中图片url
        CreateNoticeActivity.this.startActivityForResult(intent, ParamKeys.picRequestCode);	//返回方法的跳转
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The gallery result is applied only when resultCode equals picRequestCode; the id falls
        // back to 0 when the extra is missing.
        if (resultCode == ParamKeys.picRequestCode) {
            roomBgId = data.getLongExtra(ParamKeys.picIdKey, 0);
            roomBgUrl = data.getStringExtra(ParamKeys.picUrlKey);
            String name = data.getStringExtra(ParamKeys.picNameKey);
            liveBg.setText(name);
            liveImg.setImageURI(roomBgUrl);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to UMShareAPI, which the share SDK needs for the activities
        // it starts.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @OnClick(R.id.live_date)
    void chooseDate(){
        // Hides the keyboard that the title field may have left open before the dialog appears.
        CommonHelper.hideKeyboard(getApplicationContext(), mLiveTitle);
        DateChooseFragment fragment = DateChooseFragment.newInstance("", "");
        fragment.setOnDateChosenListener(this);
        fragment.show(getSupportFragmentManager(), "data");
    }

    @Override
    public void onDateChosen(Date date) {
        // Kept in milliseconds; doSubmit divides by 1000 when building the request.
        startTime = date.getTime();
        liveDate.setText(TimeUtils.formatDateTime(startTime));
    }


    @OnClick(R.id.btn_pengquan)
    void onPengquanClick(){
        // Unchecking the other box makes the two share targets exclusive; the clicked box toggles
        // as usual, so both can end up unchecked.
        mBtnFriend.setChecked(false);
    }

    @OnClick(R.id.btn_friend)
    void onFriendClick() {
        mBtnPengquan.setChecked(false);
    }

    private UmengLocalNotificationManager localNotifier;
    PBRespCreateLive createLiveResp;
    /**
     * True from shareLive until the first of a share callback or onResume clears it; each of these
     * checks and clears it before calling goToSuccess, so the success screen opens once per share.
     */
    private boolean sharePending = false;

    //微信分享
    void shareLive(int friendflag, String url, String title, String dateTime) {
        // The host's avatar becomes the share thumbnail, so initData must have set hostUserInfo
        // first.
        UMImage image = new UMImage(this, hostUserInfo.realmGet$avatar());
        UMWeb web = new UMWeb(url);
        web.setThumb(image);

        sharePending = true;
        ShareAction shareAction = new ShareAction(this);
        // 0 selects WeChat Moments (WEIXIN_CIRCLE); any other value shares to a WeChat chat.
        if (friendflag == 0) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
        }
        String text = dateTime + "我们不见不散";
        shareAction.withTitle("预告|" + title).withText(text).withMedia(web).setCallback(shareListener).share();

    }

    PBRoomBgImg roomBgImg;
    //分享结束后跳转到创建成功页
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(CreateNoticeActivity.this, "微信 分享成功啦" , Toast.LENGTH_SHORT).show();
            if (sharePending) {
                sharePending = false;
                goToSuccess();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (sharePending) {
                sharePending = false;
                goToSuccess();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (sharePending) {
                sharePending = false;
                goToSuccess();
            }
        }
    };



    private void goToSuccess(){
        // createLiveResp is set by doSubmit before any path reaches here.
        PBLive live = createLiveResp.live;
        PreveiewBean previewBean = new PreveiewBean(live.title, live.start_at, live.room_bg_url, live.url);
        Intent intent = new Intent(CreateNoticeActivity.this, CreateNoticeSuccessActivity.class);
        intent.putExtra(ParamKeys.previewKey, previewBean);

        //创建开播本地通知
        scheduleNotifications(live.start_at * 1000);
        startActivity(intent);
        // Finishing after startActivity removes this screen from the back stack, so Back from the
        // success screen does not return to the form.
        finish();
    }

    /**
     * @param startTime
     *            in millisecond
     */
    private void scheduleNotifications(long startTime) {
        pushAgent.setLocalNotificationIntervalLimit(false);
        UmengLocalNotification halfHour = new UmengLocalNotification();
        halfHour.setContent(getString(R.string.notification_half_hour));
        halfHour.setTitle(getString(R.string.app_name));
        // With a start of 10,000,000 ms the three reminders fall at 8,200,000 (minus 30 × 60,000),
        // 9,700,000 (minus 5 × 60,000) and 10,000,000.
        halfHour.setDateTime(UmengLocalNotificationHelper.formatDateTime(startTime - DateUtils.MINUTE_IN_MILLIS * 30));

        UmengLocalNotification fiveMin = new UmengLocalNotification();
        fiveMin.setContent(getString(R.string.notification_five_minute));
        fiveMin.setTitle(getString(R.string.app_name));
        fiveMin.setDateTime(UmengLocalNotificationHelper.formatDateTime(startTime - DateUtils.MINUTE_IN_MILLIS * 5));

        UmengLocalNotification now = new UmengLocalNotification();
        now.setContent(getString(R.string.notification_now));
        now.setTitle(getString(R.string.app_name));
        now.setDateTime(UmengLocalNotificationHelper.formatDateTime(startTime));

        pushAgent.addLocalNotification(halfHour);
        pushAgent.addLocalNotification(fiveMin);
        pushAgent.addLocalNotification(now);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Coming back from WeChat can resume the activity before any share callback arrives; this
        // path then completes the flow, and the later callback finds the flag already cleared.
        if (sharePending) {
            sharePending = false;
            goToSuccess();
        }

        // Paired with the call in onPause for Umeng page-session statistics.
        MobclickAgent.onResume(this);
    }

    @Override
    public  void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
