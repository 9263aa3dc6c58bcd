/*
 * Shows a live-broadcast notice built from the PreveiewBean in the launching intent and the
 * current host user. The notice holds the start time, title, background, avatar, name,
 * description, a blurred copy of the background and a QR code of the notice URL. onCreate binds
 * views, reads both data sources, sets a rounded outline on the notice area, then calls bindData.
 * bindData fills the views and schedules saveNoticePic on mainHandler 1500 ms later; saveNoticePic
 * captures noticePic as a bitmap, saves it as an image and asks the media scanner to index it.
 * onDestroy cancels that pending capture, and the submit button leaves for Mainv1Activity.
 */
package cn.rentelio.dong.live;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.blur.BlurPostprocessor;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.data.bean.HostUserInfo;
import cn.rentelio.dong.data.bean.PreveiewBean;
import cn.rentelio.dong.home.Mainv1Activity;
import cn.rentelio.dong.util.FileUtils;
import cn.rentelio.dong.util.ImageSaver;
import cn.rentelio.dong.util.QrCodeUtil;
import cn.rentelio.dong.util.ToastUtil;
import cn.rentelio.dong.util.ViewCaptureUtil;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;

public class CreateNoticeSuccessActivity extends AppCompatActivity {

    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.user_desc)
    TextView userDesc;
    @BindView(R.id.titie)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.live_bg)
    SimpleDraweeView liveBg;
    @BindView(R.id.headimg)
    SimpleDraweeView headimg;
    @BindView(R.id.content_bg)
    SimpleDraweeView contentBg;
    @BindView(R.id.qrcode_img)
    ImageView qrcodeImg;
    @BindView(R.id.notice_pic)
    FrameLayout noticePic;
    @BindView(R.id.notice_pic_area)
    RelativeLayout notice_pic_area;

    /**
     * Read from the intent in onCreate and dereferenced in bindData, so the launching intent must
     * carry it under previewKey.
     */
    PreveiewBean preview;
    /**
     * Taken from DataModel; bindData reads the avatar, nickname and description from it.
     */
    HostUserInfo hostUser;

    /**
     * Main-looper handler used only for the delayed capture; onDestroy removes its callbacks.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_notice_succsess);
        // Must follow setContentView so the bound views exist in the layout.
        ButterKnife.bind(this);

        preview = getIntent().getParcelableExtra(ParamKeys.previewKey);
        hostUser = DataModel.getInstance().getCurrentHostUserInfo();

        // ViewOutlineProvider and setOutlineProvider exist only from API 21, so older devices skip
        // the rounded outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            ViewOutlineProvider outlineProvider = new ViewOutlineProvider(){
                @Override
                public void getOutline(View view, Outline outline) {
                    int outlineRadius = getResources().getDimensionPixelSize(R.dimen.bg_border);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The rounded rectangle covers the view's full current size, recomputed
                        // each time the outline is queried, with radius bg_border.
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), outlineRadius);
                    }
                }
            };
            notice_pic_area.setOutlineProvider(outlineProvider);
        }

        bindData();
    }

    private void bindData() {
        // start_at is scaled by 1000 into milliseconds for showTime.
        showTime(preview.start_at * 1000);
        title.setText(preview.title);
        liveBg.setImageURI(preview.room_bg_url);
        headimg.setImageURI(hostUser.realmGet$avatar());
        username.setText(hostUser.realmGet$nickname());
        if (TextUtils.isEmpty(hostUser.realmGet$userDesc())){
            userDesc.setText(R.string.text_empty_user_desc);
        }
        else {
            userDesc.setText(hostUser.realmGet$userDesc());
        }

        // The same background URL is requested again through BlurPostprocessor(60), so contentBg
        // shows a blurred copy behind the content.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(preview.room_bg_url))
                .setPostprocessor(new BlurPostprocessor(60))
                .build();
        // Passing the old controller lets Fresco reuse it instead of building a fresh one.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(contentBg.getController()).build();
        contentBg.setController(controller);

        showQrCode(preview.url);
        // The capture runs 1500 ms after bindData. Whatever noticePic shows at that moment, loaded
        // images or not, is what gets saved.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                saveNoticePic();
            }
        }, 1500);
    }

    @OnClick(R.id.btn_submit)
    void submit(){
        Intent it = new Intent(this, Mainv1Activity.class);
        startActivity(it);
        finish();
    }

    private void showQrCode(String url){
        Bitmap bitmap = QrCodeUtil.createQrCode(url, 500);
        qrcodeImg.setImageBitmap(bitmap);
    }

    void saveNoticePic(){
        // Draws noticePic, with the QR code and images inside it, into one bitmap.
        Bitmap viewbitmap = ViewCaptureUtil.captureView(noticePic);
        String url = ImageSaver.saveImage(getContentResolver(), viewbitmap, "room_url", "room_url_qrcode");
        // A null URL from saveImage skips the scan broadcast, but the toast below still shows.
        if (url != null){
            String path = FileUtils.getFilePathFromUri(getBaseContext(), Uri.parse(url));
            // Broadcasting a scan for the file path makes the gallery pick up the new image.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        }
        ToastUtil.showResToast(getApplicationContext(), R.string.prompt_save_notice_pic);
    }

    /**
     * Formats in the default time zone through Calendar. Hours are not padded but minutes are, so
     * 9 h 5 min gives "9:05". MONTH is zero-based, hence the +1: month index 2, day 7 prints "3/7"
     * before the year and the fixed start label.
     */
    void showTime(Long milliseconds){
        Calendar cal = Calendar.getInstance();
        Date date = new Date(milliseconds);
        cal.setTime(date);
        time.setText(cal.get(Calendar.HOUR_OF_DAY) + ":" + String.format("%02d", cal.get(Calendar.MINUTE)));
        this.date.setText((cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.DAY_OF_MONTH) + " " + cal.get(Calendar.YEAR) + " 开 播");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MobclickAgent onResume/onPause pair brackets the screen's session for Umeng
        // analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Removing every callback cancels a pending capture, so it cannot run after the activity
        // is destroyed.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
