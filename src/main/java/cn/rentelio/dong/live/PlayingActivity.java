/*
 * Plays a live stream from a URL passed in the intent, shows income and watch count, and lets the
 * viewer share the room to WeChat. onCreate reads the intent extras, binds views, registers with
 * EventBus, loads the current host info and calls setupPlayer, which configures the
 * PLVideoTextureView and starts playback. onPause, onResume and onDestroy pause, restart and stop
 * the player. The share button shows a ShareFragment; a MOMENT or WECHAT ActionEvent delivered on
 * the main thread then runs shareTo, whose result returns through onActivityResult to
 * shareListener. Player errors and completion are reported through showToast.
 */
package cn.rentelio.dong.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.base.ActionEvent;
import cn.rentelio.dong.base.ActionType;
import cn.rentelio.dong.base.ShareFragment;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.data.bean.HostUserInfo;
import cn.rentelio.dong.live.widget.MediaController;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayingActivity extends AppCompatActivity {

    private static final String DEFAULT_PLAY_URL = "rtmp://live.hkstv.hk.lxdns.com/live/hks";

    @BindView(R.id.video_view)
    PLVideoTextureView videoView;
    @BindView(R.id.loadingview)
    ProgressBar loadingview;
    @BindView(R.id.income)
    TextView mIncome;
    @BindView(R.id.watch_num)
    TextView mWatchNum;

    private String playUrl;
    private String incomeAmount;
    private String watchCount;
    /**
     * Created once in onCreate and shown again on each share click.
     */
    private ShareFragment shareFragment;
    private String shareTitle;
    private String shareUrl;
    /**
     * The toast that showToast last showed; each new message cancels it and replaces it.
     */
    private Toast toast = null;
    private MediaController mediaController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_playing);

        // Keeps the display from timing out while this window is visible, which matters because
        // watching a stream involves no touches.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must come after setContentView, since the binder looks views up in the inflated layout,
        // and every later use of videoView and the text views depends on it.
        ButterKnife.bind(this);

        playUrl = getIntent().getStringExtra(ParamKeys.videoPathKey);

        incomeAmount = getIntent().getStringExtra(ParamKeys.incomeKey);
        watchCount = getIntent().getStringExtra(ParamKeys.watchNumKey);
        shareTitle = getIntent().getStringExtra(ParamKeys.titleKey);
        shareUrl = getIntent().getStringExtra(ParamKeys.roomUrlKey);

        // The income and watch-count extras are formatted into string resources, so the on-screen
        // wording comes from those resources.
        mIncome.setText(String.format(getString(R.string.text_money_income), incomeAmount));
        mWatchNum.setText(String.format(getString(R.string.text_watch_num_income), watchCount));
        shareFragment = ShareFragment.newInstance("", "");

        // Registration must precede any share event; onMessageEvent receives ActionEvent posts,
        // and onDestroy unregisters.
        EventBus.getDefault().register(this);

        // shareTo reads hostInfo for the thumbnail avatar, so it has to be set here before any
        // share event can be handled.
        hostInfo = DataModel.getInstance().getCurrentHostUserInfo();

        setupPlayer();
    }

    private void setupPlayer() {
        videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        videoView.setBufferingIndicator(loadingview);

        AVOptions options = new AVOptions();

        // The player takes these timeouts in milliseconds, so 10 * 1000 sets ten seconds each for
        // preparing and for waiting on a frame.
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_GET_AV_FRAME_TIMEOUT, 10 * 1000);
// 直播
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 1);
// 0 为软解
        options.setInteger(AVOptions.KEY_MEDIACODEC, 0);
        options.setInteger(AVOptions.KEY_START_ON_PREPARED, 0);
        videoView.setAVOptions(options);

        mediaController = new MediaController(this, false, false);
        videoView.setMediaController(mediaController);

        // Both listeners report through showToast; the error listener covers every code via its
        // default branch.
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnErrorListener(errorListener);

        // Playback starts right here, and onResume, which follows onCreate, calls start again.
        videoView.setVideoPath(playUrl);
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing on every onPause stops the stream while the activity is hidden, and onResume
        // restarts it.
        videoView.pause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.start();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Playback stops before EventBus unregisters and before super.onDestroy, while the
        // activity is still intact; close may already have stopped it once.
        videoView.stopPlayback();
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * Maps each known PLMediaPlayer error code to a short toast and anything else to a generic
     * one, then returns true in every case, which by the listener convention marks the error as
     * handled.
     */
    private PLMediaPlayer.OnErrorListener errorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer mp, int errorCode) {
            switch (errorCode) {
                case PLMediaPlayer.ERROR_CODE_INVALID_URI:
                    showToast("Invalid URL !");
                    break;
                case PLMediaPlayer.ERROR_CODE_404_NOT_FOUND:
                    showToast("404 resource not found !");
                    break;
                case PLMediaPlayer.ERROR_CODE_CONNECTION_REFUSED:
                    showToast("Connection refused !");
                    break;
                case PLMediaPlayer.ERROR_CODE_CONNECTION_TIMEOUT:
                    showToast("Connection timeout !");
                    break;
                case PLMediaPlayer.ERROR_CODE_EMPTY_PLAYLIST:
                    showToast("Empty playlist !");
                    break;
                case PLMediaPlayer.ERROR_CODE_STREAM_DISCONNECTED:
                    showToast("Stream disconnected !");
                    break;
                case PLMediaPlayer.ERROR_CODE_IO_ERROR:
                    showToast("Network IO Error !");
                    break;
                case PLMediaPlayer.ERROR_CODE_UNAUTHORIZED:
                    showToast("Unauthorized Error !");
                    break;
                case PLMediaPlayer.ERROR_CODE_PREPARE_TIMEOUT:
                    showToast("Prepare timeout !");
                    break;
                case PLMediaPlayer.ERROR_CODE_READ_FRAME_TIMEOUT:
                    showToast("Read frame timeout !");
                    break;
                default:
                    showToast("unknown error !");
                    break;
            }
            return true;
        }
    };

    /**
     * Completion only shows a toast; the player and the screen are left as they are.
     */
    private PLMediaPlayer.OnCompletionListener completionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer mp) {
            showToast("播放结束");

        }
    };


    /**
     * Posting to the UI thread lets this be called from any thread, and cancelling the previous
     * toast first means a burst of messages shows only the newest one.
     */
    private void showToast(final String err) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(PlayingActivity.this, err, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    @OnClick(R.id.btn_close)
    void close() {
        // Stops the stream at once before finishing; onDestroy will call stopPlayback again
        // afterwards.
        videoView.stopPlayback();
        this.finish();
    }

    @OnClick(R.id.btn_share)
    void share() {
        // Logs a selectShare analytics event, then shows the dialog; the share itself starts only
        // when a MOMENT or WECHAT ActionEvent reaches onMessageEvent.
        MobclickAgent.onEvent(getApplicationContext(), "selectShare");
        shareFragment.show(getSupportFragmentManager(), "share");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, and ActionEvent types other than
        // MOMENT and WECHAT are ignored.
        if (event.type == ActionType.MOMENT || event.type == ActionType.WECHAT) {
            shareTo(event.type);
        }
    }

    /**
     * Set in onCreate from DataModel and read by shareTo for the avatar image.
     */
    private HostUserInfo hostInfo;

    void shareTo(ActionType type) {
        // Builds a web link card for shareUrl with the host avatar as its thumbnail. MOMENT
        // selects WeChat moments, and any other type selects WeChat chat.
        UMImage image = new UMImage(this, hostInfo.realmGet$avatar());
        UMWeb web = new UMWeb(shareUrl);
        web.setThumb(image);

        ShareAction shareAction = new ShareAction(this);
        if (type == ActionType.MOMENT) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
        }

        shareAction.withTitle(shareTitle)
                .withText("咚咚直播-微信直播如此简单")
                .withMedia(web)
                .setCallback(shareListener);

        // The outcome is reported to shareListener, which depends on onActivityResult forwarding
        // results to UMShareAPI.
        shareAction.share();
    }

    /**
     * Each callback only shows a toast for success, failure or cancellation; none of them touches
     * playback or the activity's state.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(PlayingActivity.this, "微信 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(PlayingActivity.this, "微信 分享失败啦", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(PlayingActivity.this, "微信 分享取消了", Toast.LENGTH_SHORT).show();

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to UMShareAPI so that a share started in shareTo can deliver
        // its outcome to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
