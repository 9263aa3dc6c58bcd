/*
 * Runs a host's live broadcast. onCreate reads the stream JSON, title, share URL and session id
 * from the intent, configures a MediaStreamingManager over the camera preview, and opens a
 * WebSocket to the room using the host's token and session id. Streaming-state callbacks become
 * delayed uiHandler messages that start the stream, show or dismiss the loading fragment and react
 * to network loss; NetworkChangeReceiver restarts the stream and socket once connectivity returns.
 * Socket text travels from the client thread to wsHandler, which parses it into MessageEntity and
 * routes it to uiHandler, where chat lines join the list and donations and questions are queued
 * and animated one at a time. A 90-second timer pings the socket, and closing goes from the exit
 * dialog to an ActionEvent OK, a close-live request, an end message and finish.
 */
package cn.rentelio.dong.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.base.ActionEvent;
import cn.rentelio.dong.base.ActionType;
import cn.rentelio.dong.base.AlertFragment;
import cn.rentelio.dong.base.LoadingFragment;
import cn.rentelio.dong.base.ShareFragment;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.data.bean.HostUserInfo;
import cn.rentelio.dong.data.bean.MessageEntity;
import cn.rentelio.dong.live.adapter.MessageAdapter;
import cn.rentelio.dong.live.render.SurfaceRenderer;
import cn.rentelio.dong.live.widget.SpacingItemDecoration;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.util.ThreadUtil;
import cn.rentelio.dong.util.ToastUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.http.DnspodFree;
import com.qiniu.android.dns.local.AndroidDnsServer;
import com.qiniu.android.dns.local.Resolver;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingPreviewCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback;
import com.qiniu.pili.droid.streaming.WatermarkSetting;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;
import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.live.PBRespCloseLive;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.WebSocket;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class LivingActivity extends AppCompatActivity implements
        AudioSourceCallback,
        StreamStatusCallback,
        StreamingPreviewCallback,
        StreamingSessionListener,
        StreamingStateChangedListener,
        SurfaceTextureCallback {

    /**
     * Codes 0 to 8 are handled by uiHandler; 17 is handled only by wsHandler, which turns it into
     * 18, 19 or 20 for uiHandler.
     */
    protected static final int MSG_START_STREAM = 0;
    protected static final int MSG_STOP_STREAM = 1;

    private static final String TAG = "LivingActivity";
    private static final int MSG_NOOP_2 = 2;
    private static final int MSG_NOOP_3 = 3;
    private static final int MSG_TOGGLE_BEAUTY = 4;
    private static final int MSG_NETWORK_ERROR = 5;
    private static final int MSG_NETWORK_DISCONNECT = 6;
    private static final int MSG_NOOP_7 = 7;
    private static final int MSG_DISMISS_LOADING = 8;

    private static final int MSG_WS_MESSAGE = 17;
    private static final int MSG_CHAT_MESSAGE = 18;
    private static final int MSG_DONATE = 19;
    private static final int MSG_QUESTION = 20;

    /**
     * Created once in initViews and shown from share(); the chosen platform comes back as an
     * ActionEvent to onMessageEvent.
     */
    private ShareFragment shareFragment;

    /**
     * Built in setupStreaming, resumed and paused with the activity, and stopped and destroyed in
     * onDestroy; MSG_START_STREAM also calls it from a worker thread.
     */
    protected MediaStreamingManager streamingManager;
    protected StreamingProfile streamingProfile;

    protected CameraStreamingSetting cameraSetting;
    protected MicrophoneStreamingSetting microphoneSetting;

    @BindView(R.id.cameraPreview_afl)
    AspectFrameLayout aspectFrameLayout;
    @BindView(R.id.cameraPreview_surfaceView)
    GLSurfaceView cameraPreviewSurfaceView;

    @BindView(R.id.btn_meiyan_effect)
    CheckBox meiyan;

    @BindView(R.id.message_list)
    RecyclerView messageList;

    private MessageAdapter messageAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Parsed from streamInfo in onCreate; it stays null when the extra is not valid JSON and is
     * then passed to StreamingProfile.Stream as is.
     */
    private JSONObject streamInfoObject;

    private String streamInfo;
    private String title;
    private String shareUrl;

    /**
     * Read from the intent extra, with 0 when it is missing; it goes into the socket URL and into
     * the close-live request.
     */
    private Long sessionId;

    private HostUserInfo hostUserInfo;

    @BindView(R.id.question_area)
    LinearLayout questionArea;

    @BindView(R.id.question_content)
    TextView questionContent;

    @BindView(R.id.question_username)
    TextView questionUsername;

    @BindView(R.id.question_headimg)
    SimpleDraweeView questionAvatar;

    @BindView(R.id.red_money_area)
    FrameLayout redMoneyArea;

    @BindView(R.id.red_money)
    TextView redMoney;

    @BindView(R.id.pay_username)
    TextView payUsername;

    /**
     * Taken from the current host's id in onCreate.
     */
    private Long hostId;
    @BindView(R.id.watch_num)
    TextView watchNum;

    /**
     * Ordinal of the facing chosen at setup; CameraSwitcher advances it modulo the camera count.
     */
    private int cameraIndex;

    /**
     * One shared instance, so switchCamera can cancel a still-pending run before posting it again.
     */
    private CameraSwitcher switchCameraTask = new CameraSwitcher();
    /**
     * Flipped by MSG_TOGGLE_BEAUTY and mirrored into the meiyan check box; the first toggle sets
     * it true and selects VIDEO_FILTER_BEAUTY.
     */
    private boolean beautyEnabled = false;

    private SurfaceRenderer surfaceRenderer = new SurfaceRenderer();
    private String wsUrl;
    /**
     * Can be overridden through the dong.ws.url system property; the default ends in '?', so
     * onCreate appends the query parameters directly.
     */
    private String wsBaseUrl = System.getProperty("dong.ws.url", "wss://stream.example/ws/room/wsocket?");

    /**
     * FIFO queues filled by uiHandler and drained by the show methods and their animator
     * listeners, all on the main thread.
     */
    private Queue<MessageEntity> giftQueue = new LinkedList<>();
    private Queue<MessageEntity> questionQueue = new LinkedList<>();

    /**
     * True while no animation of that kind is running. The show methods return at once when it is
     * false, and the last end listener of each chain sets it back.
     */
    private boolean giftReady = true;
    private boolean questionReady = true;

    /**
     * Set by MSG_NETWORK_ERROR and MSG_NETWORK_DISCONNECT; NetworkChangeReceiver restarts only
     * while it is true, and clears it first.
     */
    private boolean networkFailed = false;

    /**
     * Runs on the main looper, so streaming callbacks and the socket path reach the views only
     * through messages posted here.
     */
    protected Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            Fragment loading;
            switch (msg.what) {
                case MSG_START_STREAM:
                    // startStreaming runs on a new thread so the main looper is not blocked; the
                    // loading fragment is shown right after, before any connection outcome is
                    // known.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            streamingManager.startStreaming();
                        }
                    }).start();
                    loading = getSupportFragmentManager().findFragmentByTag("loading");
                    // Looking the fragment up by its tag keeps the same instance from being added
                    // twice, which FragmentManager rejects with an exception. The destroyed check
                    // skips the transaction once onDestroy has begun.
                    if (loading != null && loading.isAdded()) break;
                    if (destroyed) {
                        break;
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(loadingFragment, "loading");
                    // commitAllowingStateLoss lets the transaction go through even after
                    // onSaveInstanceState, where commit would throw.
                    transaction.commitAllowingStateLoss();
                    break;
                case MSG_NOOP_3:
                    break;
                case MSG_TOGGLE_BEAUTY:
                    beautyEnabled = !beautyEnabled;
                    meiyan.setChecked(beautyEnabled);
                    streamingManager.setVideoFilterType(beautyEnabled ?
                            CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY
                            : CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
                    break;
                case MSG_STOP_STREAM:
                    streamingManager.stopStreaming();
                    break;
                case MSG_NETWORK_ERROR:
                    // Records the failure for NetworkChangeReceiver, shows a toast, and shows the
                    // loading fragment with the same duplicate and destroyed guards as
                    // MSG_START_STREAM.
                    networkFailed = true;
                    ToastUtil.showResToast(getApplicationContext(), R.string.text_live_netwrok_error);
                    loading = getSupportFragmentManager().findFragmentByTag("loading");
                    if (loading != null && loading.isAdded()) break;
                    if (destroyed) {
                        break;
                    }
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(loadingFragment, "loading");
                    transaction.commitAllowingStateLoss();
                    break;
                case MSG_NETWORK_DISCONNECT:
                    networkFailed = true;
                    ToastUtil.showResToast(getApplicationContext(), R.string.text_live_netwrok_disconnet);
                    loading = getSupportFragmentManager().findFragmentByTag("loading");
                    if (loading != null && loading.isAdded()) break;
                    // Uses DialogFragment.show, which is a normal commit rather than
                    // commitAllowingStateLoss.
                    loadingFragment.show(getSupportFragmentManager(), "loading");
                    break;
                case MSG_NOOP_7:
                    break;
                case MSG_DISMISS_LOADING:
                    loading = getSupportFragmentManager().findFragmentByTag("loading");
                    // Dismisses only when the tagged fragment is attached; otherwise nothing
                    // happens.
                    if (loading != null && loading.isAdded()) {
                        loadingFragment.dismiss();
                    }
                    break;
                case MSG_CHAT_MESSAGE:
                    MessageEntity messageChat = (MessageEntity) msg.obj;
                    String messageType = messageChat.type;
                    // Every message routed here updates the watcher count from its online field;
                    // for example, online 12 fills the text_watch_num format with "12". Only type
                    // "message" is also added to the list.
                    watchNum.setText(String.format(getString(R.string.text_watch_num), String.valueOf(messageChat.online)));
                    if (messageType.equals("message")) {
                        // After adding, the whole list is refreshed and scrolled so the newest
                        // line is in view.
                        messageAdapter.addMessage(messageChat);
                        messageAdapter.notifyDataSetChanged();
                        scrollToBottom();
                    }
                    break;
                case MSG_DONATE:
                    MessageEntity messageDonate = (MessageEntity) msg.obj;
                    watchNum.setText(String.format(getString(R.string.text_watch_num), String.valueOf(messageDonate.online)));
                    // If an earlier donation is still animating, showNextRedMoney returns without
                    // polling, and this entry waits in the queue.
                    giftQueue.add(messageDonate);
                    showNextRedMoney();
                    break;
                case MSG_QUESTION:
                    MessageEntity question = (MessageEntity) msg.obj;
                    watchNum.setText(String.format(getString(R.string.text_watch_num), String.valueOf(question.online)));
                    // Same queuing as donations: showNextQuestion returns at once while a question
                    // animation runs.
                    questionQueue.add(question);
                    showNextQuestion();
                    break;
                default:
                    Log.e(TAG, "Invalid message");
                    break;
            }
        }
    };
    /**
     * Set as the first step of onDestroy, so messages still being handled skip fragment
     * transactions.
     */
    private boolean destroyed = false;

    /**
     * Built once in initViews and serialised by HeartbeatTask on each tick.
     */
    private MessageEntity pingMessage;
    private Gson gson = new Gson();
    private WebSocketClient webSocket;
    // Parses socket payloads off the main thread and forwards them to the UI handler by type.
    private Handler wsHandler = new Handler(ThreadUtil.getLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WS_MESSAGE:
                    String message = (String) msg.obj;
                    // Runs on ThreadUtil's looper, so JSON parsing stays off the main thread;
                    // empty strings are dropped.
                    if (!TextUtils.isEmpty(message)) {
                        MessageEntity msgObject = gson.fromJson(message, MessageEntity.class);
                        Message datamsg = Message.obtain();
                        datamsg.obj = msgObject;
                        String type = msgObject.type;

                        // The routing works out as follows: "question" goes to MSG_QUESTION,
                        // "donate" to MSG_DONATE, and any other type, "message" included, to
                        // MSG_CHAT_MESSAGE, because the final else sets it whatever the first if
                        // did.
                        if (type.equals("message")) {
                            datamsg.what = MSG_CHAT_MESSAGE;
                        }

                        if (type.equals("question")) {
                            datamsg.what = MSG_QUESTION;
                        } else if (type.equals("donate")) {
                            datamsg.what = MSG_DONATE;
                        }else{
                            datamsg.what = MSG_CHAT_MESSAGE;
                        }

                        // Hands the parsed entity to the main looper; view updates happen only
                        // there.
                        uiHandler.sendMessage(datamsg);
                    }
                    break;
            }
        }
    };

    /**
     * Created once; it is shown from closeStream or toggled by the back key.
     */
    private AlertFragment exitDialog;
    /**
     * Guards unregisterNetworkReceiver, since unregisterReceiver throws for a receiver that is not
     * registered.
     */
    boolean receiverRegistered = false;
    private LoadingFragment loadingFragment;
    /**
     * Started in initViews and cancelled in onDestroy.
     */
    private Timer heartbeatTimer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_living);
        // Binding comes first because initViews, setupStreaming and onCreate itself use the bound
        // views.
        ButterKnife.bind(this);
        // EventBus throws when the same subscriber registers twice, hence the check; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        streamInfo = getIntent().getStringExtra(ParamKeys.streamJsonKey);
        title = getIntent().getStringExtra(ParamKeys.titleKey);
        shareUrl = getIntent().getStringExtra(ParamKeys.roomUrlKey);
        sessionId = getIntent().getLongExtra(ParamKeys.liveIdKey, 0);

        // The host record must exist here, since its id, token, avatar and nickname are all read
        // from it.
        hostUserInfo = DataModel.getInstance().getCurrentHostUserInfo();
        hostId = hostUserInfo.realmGet$id();

        try {
            streamInfoObject = new JSONObject(streamInfo);
            Log.d("mJSONObject", streamInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        aspectFrameLayout.setShowMode(AspectFrameLayout.SHOW_MODE.FULL);
        // For example, token abc and session 42 give the base URL followed by "token=abc&sid=42".
        wsUrl = wsBaseUrl + "token=" + hostUserInfo.realmGet$access_token() + "&sid=" + sessionId;

        // The order matters. initViews creates loadingFragment and the timer before setupStreaming
        // can trigger state callbacks that post loading messages, and wsUrl must be set before
        // connectWebSocket.
        initViews();
        setupStreaming();
        connectWebSocket();
        registerNetworkReceiver();

    }

    private void initViews() {
        messageAdapter = new MessageAdapter(this);

        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short list pinned to the bottom of the view.
        layoutManager.setStackFromEnd(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        messageList.setLayoutManager(layoutManager);
        messageList.setHasFixedSize(true);
        messageList.setAlpha(0.7f);
        messageList.setItemAnimator(new DefaultItemAnimator());
        messageList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.findFirstVisibleItemPosition();
            }
        });
        messageList.addItemDecoration(new SpacingItemDecoration());
        messageList.setAdapter(messageAdapter);


        // These message objects are reused: ping is sent by HeartbeatTask, and end gets its
        // content filled in requestCloseLive.
        pingMessage = new MessageEntity();
        pingMessage.type = "ping";
        endMessage = new MessageEntity();
        endMessage.type = "end";

        heartbeatTimer = new Timer();
        // The first ping comes after 90 000 ms and then every 90 000 ms at a fixed rate, on the
        // Timer's own thread.
        heartbeatTimer.scheduleAtFixedRate(new HeartbeatTask(), 1000 * 90, 1000 * 90);
        exitDialog = AlertFragment.newInstance(getString(R.string.alert_live_title_exit), "");
        shareFragment = ShareFragment.newInstance("","");
        // These fragments are created once and reused for every show.
        loadingFragment = LoadingFragment.newInstance("", "");
    }

    private void setupStreaming() {
        // The rate arguments work out to 96 * 1024 = 98 304 for audio and 1000 * 1024 = 1 024 000
        // for video.
        StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 96 * 1024);
        StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(30, 1000 * 1024, 48);
        StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);
        streamingProfile = new StreamingProfile();
        // The stream description is built from streamInfoObject, parsed in onCreate.
        StreamingProfile.Stream stream = new StreamingProfile.Stream(streamInfoObject);
        streamingProfile.setStream(stream);
        streamingProfile.setVideoQuality(11)
                .setAudioQuality(21)
                .setAVProfile(avProfile)
                .setEncodingSizeLevel(1)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                .setDnsManager(createDnsManager())
                .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));

        // The chosen facing's ordinal seeds cameraIndex, so the first switch moves on from this
        // facing.
        CameraStreamingSetting.CAMERA_FACING_ID facingId = this.chooseCameraFacing();
        cameraIndex = facingId.ordinal();
        cameraSetting = new CameraStreamingSetting();

        cameraSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)
                .setContinuousFocusModeEnabled(true)
                .setRecordingHint(false)
                .setCameraFacingId(facingId)
                .setBuiltInFaceBeautyEnabled(true)
                .setResetTouchFocusDelayInMs(3000)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.6f, 0.5f, 0.2f))
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)
                .setFrontCameraMirror(true)
                .setFrontCameraPreviewMirror(false);

        microphoneSetting = new MicrophoneStreamingSetting();
        microphoneSetting.setBluetoothSCOEnabled(false);

        WatermarkSetting watermarkSetting = new WatermarkSetting(this);
        watermarkSetting.setResourceId(R.drawable.ic_watermark)
                .setAlpha(100)
                .setSize(WatermarkSetting.WATERMARK_SIZE.SMALL)
                .setCustomPosition(0.55f, 0.03f);

        // The manager renders into cameraPreviewSurfaceView inside aspectFrameLayout, using
        // software codecs for both video and audio.
        streamingManager = new MediaStreamingManager(this, aspectFrameLayout, cameraPreviewSurfaceView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        // prepare receives every setting before the listeners are attached; after that, this
        // activity is the target of each callback.
        streamingManager.prepare(cameraSetting, microphoneSetting, watermarkSetting, streamingProfile);
        streamingManager.setStreamingStateListener(this);
        streamingManager.setSurfaceTextureCallback(this);
        streamingManager.setStreamingSessionListener(this);
        streamingManager.setAudioSourceCallback(this);
        streamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
        streamingManager.setStreamStatusCallback(this);
    }

    @Override
    public boolean onRecordAudioFailedHandled(int code) {
        // Switches to the same software codec type chosen at setup and starts streaming again,
        // then returns true.
        streamingManager.updateEncodingType(AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        streamingManager.startStreaming();
        return true;
    }

    @Override
    public boolean onRestartStreamingHandled(int code) {
        // Returns whatever startStreaming reports.
        return streamingManager.startStreaming();
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        // Returns null for every list; no size is picked here.
        return null;
    }

    @Override
    public void onStateChanged(StreamingState state, Object extra) {
        // Every branch that touches views goes through uiHandler with a 50 ms delay, whatever
        // thread the manager calls this on.
        switch (state) {
            case PREPARING:
                Log.e("status:", "PREPARING");
                break;
            case READY:
                Log.e("status:", "READY");
                // READY and SHUTDOWN both lead to scheduleStart, so a stream that shuts down is
                // started again after 50 ms.
                scheduleStart();
                break;
            case CONNECTING:
                Log.e("status:", "CONNECTING");
                break;
            case STREAMING:
                Log.e("status:", "STREAMING");
                // Clearing first drops a pending start or error message, so only the dismiss runs.
                uiHandler.removeCallbacksAndMessages(null);
                uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_DISMISS_LOADING), 50);
                break;
            case SHUTDOWN:
                Log.d("status:", "SHUTDOWN");
                scheduleStart();
                break;
            case IOERROR:
                Log.d("status:", "IOERROR");
                // The same clearing keeps a queued start or dismiss from running after the I/O
                // error; the loading fragment is shown instead.
                uiHandler.removeCallbacksAndMessages(null);
                uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_NETWORK_DISCONNECT), 50);
                break;
            case OPEN_CAMERA_FAIL:
                Log.e("status:", "OPEN_CAMERA_FAIL");
                break;
            case DISCONNECTED:
                // Unlike the two cases above, pending messages are kept here.
                uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_NETWORK_ERROR), 50);
                break;
            default:

                break;
        }
    }

    @Override
    public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {
        return;
    }

    @Override
    public boolean onPreviewFrame(byte[] data, int width, int height) {
        return true;
    }

    @Override
    public void onSurfaceCreated() {
        // The preview surface callbacks are forwarded to surfaceRenderer in step, so it sees
        // create, size change, draw and destroy.
        surfaceRenderer.onSurfaceCreated(this);

    }

    @Override
    public void onSurfaceChanged(int width, int height) {
        surfaceRenderer.onSurfaceChanged(width, height);
    }

    @Override
    public void onSurfaceDestroyed() {
        surfaceRenderer.onSurfaceDestroyed();
    }

    @Override
    public int onDrawFrame(int texId, int width, int height, float[] transformMatrix) {
        // Returns the texture id the renderer gives back; the transform matrix is not passed on.
        return surfaceRenderer.onDrawFrame(texId, width, height);

    }

    /**
     * Lists three resolvers: a DnspodFree, the system default, and one bound to a fixed address.
     * If building the last one throws, its slot in the array is null.
     */
    private static DnsManager createDnsManager() {
        DnspodFree dnspodFree = new DnspodFree();
        IResolver r1 = AndroidDnsServer.defaultResolver();
        Resolver r2 = null;
        try {
            // InetAddress.getByName on a numeric literal only checks its format and does no
            // lookup.
            r2 = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new DnsManager(NetworkInfo.normal, new IResolver[]{dnspodFree, r1, r2});
    }

    @Override
    public void onAudioSourceAvailable(ByteBuffer buffer, int size, long timestamp, boolean endOfStream) {

    }


    @OnClick(R.id.btn_camera_switch)
    void switchCamera() {
        // Removing before posting debounces taps; for example, taps at 0 ms and 60 ms leave one
        // switch at 160 ms.
        uiHandler.removeCallbacks(switchCameraTask);
        uiHandler.postDelayed(switchCameraTask, 100);
    }

    @OnClick(R.id.btn_close)
    void closeStream() {
        // Only shows the dialog; the close request is sent from onMessageEvent when an ActionEvent
        // of type OK arrives.
        exitDialog.show(getSupportFragmentManager(), "exit");
    }

    @OnClick(R.id.btn_meiyan_effect)
    void doMeiyanEffect() {
        // At most one toggle waits in the queue, so extra taps before it runs do not flip the
        // filter twice.
        if (!uiHandler.hasMessages(MSG_TOGGLE_BEAUTY)) {
            uiHandler.sendEmptyMessage(MSG_TOGGLE_BEAUTY);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "tid:" + Thread.currentThread().getId());

        // Any exception from resume is reduced to a toast, and the activity stays open.
        try{
            if (streamingManager != null) {
                streamingManager.resume();
            }
        }catch (Exception e){
            Toast.makeText(this,"Device open error!",Toast.LENGTH_SHORT).show();
        }

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops every pending uiHandler message and runnable before the manager pauses, including
        // a scheduled start, a queued camera switch and a delayed next question.
        uiHandler.removeCallbacksAndMessages(null);

        if (streamingManager != null) {
            streamingManager.pause();
        }

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // destroyed is set before anything else, so uiHandler work still running skips fragment
        // transactions.
        destroyed = true;
        EventBus.getDefault().unregister(this);
        heartbeatTimer.cancel();
        heartbeatTimer = null;

        if (webSocket != null) {
            webSocket.close();
        }
        if (streamingManager != null) {
            // Stop comes before destroy; pending uiHandler messages are removed afterwards, so
            // none of them runs against the destroyed manager.
            streamingManager.stopStreaming();
            streamingManager.destroy();
        }
        uiHandler.removeCallbacksAndMessages(null);
        unregisterNetworkReceiver();
        super.onDestroy();
    }

    protected void scheduleStart() {
        // Clearing every pending message and runnable first means a burst of READY or SHUTDOWN
        // collapses into one start, 50 ms after the last.
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_START_STREAM), 50);
    }

    protected void scheduleStop() {
        // Same pattern as scheduleStart, but for MSG_STOP_STREAM.
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler.sendMessageDelayed(uiHandler.obtainMessage(MSG_STOP_STREAM), 50);
    }

    // Cycles to the next camera by index and switches the stream to it.
    private class CameraSwitcher implements Runnable {
        @Override
        public void run() {
            // For example, with two cameras, index 1 becomes 0 and index 0 becomes 1. The new
            // index is matched against the BACK and FRONT ordinals, and any other value picks
            // CAMERA_FACING_3RD.
            cameraIndex = (cameraIndex + 1) % CameraStreamingSetting.getNumberOfCameras();
            CameraStreamingSetting.CAMERA_FACING_ID facingId;
            if (cameraIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
            } else if (cameraIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
            } else {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
            }

            Log.i(TAG, "switchCamera:" + facingId);

            // Runs on the main looper, posted from switchCamera.
            streamingManager.switchCamera(facingId);
        }
    }

    // Sends a ping over the open socket to keep the room connection alive.
    private class HeartbeatTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread. When the socket is missing or not OPEN, the tick is
            // skipped and not retried.
            String msgJsonString = gson.toJson(pingMessage);

            if (webSocket != null && webSocket.getReadyState() == WebSocket.READYSTATE.OPEN) {
                Log.e("sendmessage", "message");
                webSocket.send(msgJsonString);
            }
        }
    }

    private void connectWebSocket() {
        URI uri;
        try {
            // A malformed URL is logged, and the method returns without creating a client.
            uri = new URI(wsUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }
        Map<String, String> headers = new HashMap<>();
        // The Origin header is sent with the handshake, and the client's connect timeout is 1000
        // ms.
        headers.put("Origin", "http://stream.example");
        // This static flag turns on the library's debug logging for every connection in the
        // process.
        WebSocketImpl.DEBUG = true;


        webSocket = new WebSocketClient(uri, new Draft_17(), headers, 1000) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                Log.i("Websocket", "Opened");
            }

            @Override
            public void onMessage(String message) {
                // Called on the client's own thread. Raw text is handed to wsHandler unparsed, and
                // empty frames are dropped.
                if (!TextUtils.isEmpty(message)) {
                    Log.e("message:", "---------" + message);

                    Message datamsg = Message.obtain();
                    datamsg.what = MSG_WS_MESSAGE;
                    datamsg.obj = message;
                    wsHandler.sendMessage(datamsg);
                }

            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Log.i("Websocket", "Closed " + reason);
            }

            @Override
            public void onError(Exception ex) {
                Log.i("Websocket", "Error " + ex.getMessage());
            }
        };
        // For wss, the socket comes from the default SSLSocketFactory. From API 24, endpoint
        // identification is set to HTTPS, so the handshake also checks the certificate's host
        // name.
        if ("wss".equals(uri.getScheme())) {
            try {
                SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    SSLParameters parameters = socket.getSSLParameters();
                    parameters.setEndpointIdentificationAlgorithm("HTTPS");
                    socket.setSSLParameters(parameters);
                }
                webSocket.setSocket(socket);
            } catch (IOException e) {
                e.printStackTrace();
                // If the socket cannot be created, connect is never called.
                return;
            }
        }
        // connect starts the client's own thread and returns without waiting for the handshake.
        webSocket.connect();
    }

    private void showNextQuestion() {
        // While a question is animating, questionReady is false and the call does nothing; the
        // queued entry is picked up later by the end listener.
        if (questionReady) {
            questionReady = false;
            MessageEntity question = questionQueue.poll();
            // A question already on screen starts sliding right to 600 px. Meanwhile the new
            // content is filled in and a slide-in from -600 starts at once, both over 1000 ms.
            if (questionArea.getVisibility() == View.VISIBLE) {
                ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(questionArea, "translationX", 0, 600);
                hideAnimator.setDuration(1000);
                hideAnimator.setInterpolator(new LinearInterpolator());
                hideAnimator.start();
            }
            questionArea.setVisibility(View.VISIBLE);
            try {
                // Names arrive URL-encoded; decoding turns, for example, "a%20b" or "a+b" into "a
                // b".
                String name = URLDecoder.decode(question.info.name, "utf-8");
                questionUsername.setText(name);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            questionContent.setText(question.content);
            questionAvatar.setImageURI(question.info.avatar);
            ObjectAnimator questionAnimator = ObjectAnimator.ofFloat(questionArea, "translationX", -600, 0);
            questionAnimator.setInterpolator(new LinearInterpolator());
            questionAnimator.setDuration(1000);
            questionAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    questionReady = true;
                    if (!questionQueue.isEmpty()) {
                        // The next question follows 2000 ms after the slide-in ends; for example,
                        // two arriving together start at 0 ms and 3000 ms.
                        uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showNextQuestion();
                            }
                        }, 2000);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            questionAnimator.start();
        }
    }

    private void showNextRedMoney() {
        // Shows one donation at a time: drop-in, pause, shrink, hide, reset, then the next. Each
        // entry takes about 1500 + 500 + 1000 + 20 = 3020 ms.
        if (giftReady) {
            giftReady = false;
            MessageEntity money = giftQueue.poll();
            try {
                String name = URLDecoder.decode(money.info.name, "utf-8");
                payUsername.setText(name);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            redMoney.setText(money.content);
            redMoneyArea.setVisibility(View.VISIBLE);
            WindowManager wm = getWindowManager();
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();

            AnimatorSet animatorSet = new AnimatorSet();
            // Starts half a screen height minus 100 px above its resting place (for example,
            // height 1920 gives -860) and falls to 0 with an overshoot of tension 3.
            ObjectAnimator moneyAnimator = ObjectAnimator.ofFloat(redMoneyArea, "translationY", -height / 2 + 100, 0);
            animatorSet.setDuration(1500);
            animatorSet.setInterpolator(new OvershootInterpolator(3));
            animatorSet.play(moneyAnimator);
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    AnimatorSet outAnimatorSet = new AnimatorSet();
                    ObjectAnimator outx = ObjectAnimator.ofFloat(redMoneyArea, "scaleX", 1f, 0.0f);
                    ObjectAnimator outy = ObjectAnimator.ofFloat(redMoneyArea, "scaleY", 1f, 0.0f);
                    outAnimatorSet.setDuration(1000);
                    outAnimatorSet.play(outx).with(outy);
                    // The shrink waits 500 ms, then scales both axes from 1 to 0 over 1000 ms.
                    outAnimatorSet.setStartDelay(500);
                    outAnimatorSet.start();
                    outAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

                    outAnimatorSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The area is hidden first, then scaled back to 1 in 20 ms so the next
                            // donation appears at full size.
                            redMoneyArea.setVisibility(View.GONE);
                            ObjectAnimator inx = ObjectAnimator.ofFloat(redMoneyArea, "scaleX", 0.0f, 1f);
                            ObjectAnimator iny = ObjectAnimator.ofFloat(redMoneyArea, "scaleY", 0.0f, 1f);

                            AnimatorSet inAnimatorSet = new AnimatorSet();
                            inAnimatorSet.setDuration(20);
                            inAnimatorSet.play(inx).with(iny);
                            inAnimatorSet.start();

                            inAnimatorSet.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    // The next donation starts at once here, with no gap, unlike
                                    // questions.
                                    giftReady = true;

                                    if (!giftQueue.isEmpty()) {
                                        showNextRedMoney();
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            });
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

        }
    }

    private void registerNetworkReceiver() {
        // A new receiver is made for each registration, and only CONNECTIVITY_ACTION is listened
        // for.
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
        receiverRegistered = true;
    }

    private void unregisterNetworkReceiver() {
        // The flag makes a second call harmless instead of throwing from unregisterReceiver.
        if (receiverRegistered) {
            unregisterReceiver(networkReceiver);
            receiverRegistered = false;
        }
        networkReceiver = null;
    }

    NetworkChangeReceiver networkReceiver;

    // Restarts streaming and the socket once the network comes back after a failure.
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager connectionManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                android.net.NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();

                // Acts only when an active network is available and a failure was recorded;
                // clearing the flag first keeps later broadcasts from restarting again.
                if (networkInfo != null && networkInfo.isAvailable() && networkFailed) {
                    networkFailed = false;
                    scheduleStart();
                    // A socket that is still connecting is left alone. Otherwise it is closed, and
                    // connectWebSocket replaces webSocket with a new client, which HeartbeatTask
                    // then uses.
                    if (webSocket != null && webSocket.getReadyState() != WebSocket.READYSTATE.CONNECTING) {
                        webSocket.close();
                        connectWebSocket();
                    }
                }
            }
        }
    }


    public void scrollToBottom() {
        // Targets the last index, count - 1, with an offset of -100000 minus the top padding; for
        // example, padding 20 gives -100020.
        layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, -100000 - messageList.getPaddingTop());
    }

    private MessageEntity endMessage;

    private void requestCloseLive() {
        // Only a reply with error code Err_Nil closes the activity; any other reply shows its
        // error_msg in a toast, and the broadcast continues.
        RentelioApi.getInstance().closeLive(sessionId, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A request failure only shows a toast, and the activity stays open.
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                handlePayload(payload);
            }

            public void handlePayload(Payload payload) {
                if (payload.head.error_code == PBErr.Err_Nil) {
                    try {
                        // extention_data is decoded as PBRespCloseLive; a decode IOException is
                        // logged, and finish is skipped.
                        PBRespCloseLive pbRespCloseLive = PBRespCloseLive.ADAPTER.decode(payload.extention_data.toByteArray());

                        if (webSocket != null && webSocket.getReadyState() == WebSocket.READYSTATE.OPEN) {
                            Log.e("sendmessage", "message");
                            // The content is duration and wcount joined by a comma (for example,
                            // 3600 and 25 give "3600,25"). It is sent only while the socket is
                            // OPEN, but finish runs either way.
                            endMessage.content = pbRespCloseLive.duration+","+pbRespCloseLive.wcount;
                            String msgJsonString = gson.toJson(endMessage);
                            webSocket.send(msgJsonString);
                        }

                        finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        // The two checks run independently: OK starts the close request, MOMENT or WECHAT starts
        // sharing, and any other type is ignored.
        if (event.type == ActionType.OK) {
            requestCloseLive();
        }
        if(event.type == ActionType.MOMENT || event.type == ActionType.WECHAT){
            shareTo(event.type);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back toggles the exit dialog: it is dismissed when showing, and otherwise added with
            // the class's simple name as its tag.
            if (exitDialog.getDialog() != null && exitDialog.getDialog().isShowing()) {
                exitDialog.dismiss();
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(exitDialog, this.getClass().getSimpleName());
                transaction.commitAllowingStateLoss();
            }

        }
        // Returns false for every key, back included.
        return false;
    }

    @OnClick(R.id.btn_share)
    void share() {
        // Logs the selectShare analytics event, then shows the picker; the choice comes back as an
        // ActionEvent.
        MobclickAgent.onEvent(getApplicationContext(), "selectShare");
        shareFragment.show(getSupportFragmentManager(), "show");
    }

    void shareTo(ActionType actionType) {
        // The host's avatar becomes the thumbnail of a web link to shareUrl.
        UMImage image = new UMImage(this, hostUserInfo.realmGet$avatar());

        UMWeb web = new UMWeb(shareUrl);
        web.setThumb(image);

        ShareAction action = new ShareAction(this);

        // MOMENT maps to WEIXIN_CIRCLE; any other type reaches the else and maps to WEIXIN.
        if (actionType == ActionType.MOMENT) {
            action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            action.setPlatform(SHARE_MEDIA.WEIXIN);
        }

        // The title is the host nickname, then a fixed phrase, then the live title; results go to
        // shareListener.
        action.withTitle(hostUserInfo.realmGet$nickname() + "正在直播:" + title)
                .withText("咚咚直播-微信直播如此简单")
                .withMedia(web)
                .setCallback(shareListener);
        action.share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is also passed to UMShareAPI, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each outcome only shows a short toast.
     */
    UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(LivingActivity.this, "微信 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(LivingActivity.this, "微信 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(LivingActivity.this, "微信 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Prefers CAMERA_FACING_3RD, then FRONT, and falls back to BACK without checking for it.
     */
    private CameraStreamingSetting.CAMERA_FACING_ID chooseCameraFacing() {
        if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        }
        if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        }
        return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

}
