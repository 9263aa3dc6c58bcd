/*
 * Drives the home screen: a start drawer, a live button over a ripple background, and a notice
 * panel shown in the content frame. Each resume asks the server for a preview live, and the answer
 * sets liveId and currentLive. These decide whether the live button opens the create flow or the
 * notice panel, and whether the ripple runs. EventBus events posted to this activity close the
 * live, open the living screen with currentLive's details, or sign out to the login screen. On
 * create it also checks for an app update and registers the device for push, which in turn asks
 * for permission to write system settings.
 */
package cn.rentelio.dong.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.base.ActionEvent;
import cn.rentelio.dong.base.ActionType;
import cn.rentelio.dong.base.UploadInfo;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.update.AppUpdater;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.home.fragment.CreateLiveFragment;
import cn.rentelio.dong.home.fragment.DrawerFragment;
import cn.rentelio.dong.home.fragment.HasLiveFragment;
import cn.rentelio.dong.home.fragment.NoticeFragment;
import cn.rentelio.dong.live.LivingActivity;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.user.LoginActivity;
import cn.rentelio.dong.util.ToastUtil;
import cn.rentelio.dong.view.RippleBackground;

import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.live.LiveType;
import com.td.pb.live.PBLive;
import com.td.pb.live.PBRespFetchLive;
import com.td.pb.user.DevivceType;
import com.td.pb.user.PBPushBinder;
import com.td.pb.user.PBRespFetchVersion;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class Mainv1Activity extends AppCompatActivity implements DrawerFragment.OnNavigateListener {
    @BindView(R.id.btn_switch)
    ImageView btnSwitch;
    @BindView(R.id.btn_notice)
    ImageView btnNotice;
    @BindView(R.id.btn_living)
    TextView btnLiving;
    @BindView(R.id.activity_main)
    DrawerLayout drawerLayout;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.live_bg)
    RippleBackground liveBg;

    /**
     * Display size in pixels, read once in onCreate and used as the animation distances for the
     * live button background.
     */
    private int screenWidth;
    private int screenHeight;
    private PushAgent pushAgent;
    private WindowManager windowManager;

    /**
     * A value of 0 means no preview live exists. fetchPreviewLive sets or resets it, a closed live
     * resets it, and createLiving chooses the create flow or the notice panel from it.
     */
    private Long liveId = 0L;
    /**
     * The last live decoded by fetchPreviewLive, or null when the server returned none; the
     * CLOSELIVE and STARTLICE handlers read its fields, so they need an earlier fetch that
     * returned a live.
     */
    PBLive currentLive;

    /**
     * Set to true when a preview live is found and to false when none is.
     */
    private boolean liveActive = true;
    /**
     * Bound to the main looper and used to start the ripple 500 ms after a fetch finds no live.
     */
    private Handler handler;
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; because it starts
     * at 0, the first press always shows the prompt.
     */
    private Long lastBackPressTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v1);
        // Binding must come before any use of the annotated fields, including the drawer and
        // animation code below.
        ButterKnife.bind(this);

        DrawerFragment drawerLeft = DrawerFragment.newInstance("", "");
        // The drawer reports navigation back through onNavigate, which toggles the drawer.
        drawerLeft.setListener(this);

        getSupportFragmentManager().beginTransaction().replace(R.id.drawer_content, drawerLeft).commit();
        // Registers both onMessageEvent subscribers; onDestroy removes the registration.
        EventBus.getDefault().register(this);

        handler = new Handler(getMainLooper());
        windowManager = getWindowManager();

        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();

        // Both run once per activity creation, unlike fetchPreviewLive, which onResume repeats.
        checkVersion();
        setupPush();
    }

    /**
     * Sends the push registration id and the device type to fetchVersion. Only a response with
     * error code Err_Nil is decoded, and its has_new flag alone decides whether the update dialog
     * appears. Network errors, other codes and decode failures show nothing.
     */
    private void checkVersion() {
        PBPushBinder.Builder pushBuilder = new PBPushBinder.Builder();
        pushBuilder.binder_id(PushAgent.getInstance(getApplicationContext()).getRegistrationId());
        pushBuilder.device_type(DevivceType.Type_Android_Common);
        RentelioApi.getInstance().fetchVersion(pushBuilder.build(), new Subscriber<Payload>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Payload payload) {
                handlePayload(payload);
            }

            public void handlePayload(Payload payload) {
                if (payload.head.error_code == PBErr.Err_Nil) {
                    try {
                        PBRespFetchVersion resp = PBRespFetchVersion.ADAPTER.decode(payload.extention_data.toByteArray());
                        if (resp.has_new) {
                            downloadApk(resp.download_url);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void downloadApk(String downLoadUrl) {
        // The package is saved under a fixed file name in the app's external cache directory, and
        // AppUpdater is given the url and this path.
        String path = getExternalCacheDir().getPath() + "/dongdong3.apk";
        AppUpdater.create(this).showUpdateDialog(downLoadUrl, path);
    }

    /**
     * Click handler for the switch button: it opens the start drawer when the drawer is closed and
     * closes it when open, the same toggle as toggleDrawer.
     */
    @OnClick(R.id.btn_switch)
    void doSwitch() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    protected void onResume() {
        // Fetching on every resume refreshes liveId and the notice panel each time the activity
        // comes back to the front, for example after LivingActivity.
        fetchPreviewLive();
        MobclickAgent.onResume(this);
        super.onResume();
    }

    void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * With no preview live, the create fragment is put into the drawer layout container and the
     * ripple background drops out of view; otherwise the existing preview's notice panel opens.
     * The click is logged in both cases.
     */
    @OnClick(R.id.btn_living)
    void createLiving() {
        if (liveId == 0) {
            CreateLiveFragment createLiveFragment = CreateLiveFragment.newInstance("", "");
            getSupportFragmentManager().beginTransaction().replace(R.id.activity_main, createLiveFragment).commit();

            AnimatorSet animatorSetBtn = new AnimatorSet();
            liveBg.stopRippleAnimation();
            // The background moves down by a third of the screen while fading out, starting 200 ms
            // after the click and lasting 300 ms. On a 1920 px tall display it travels from 0 to
            // 640 px.
            ObjectAnimator btnBottomAnimator = ObjectAnimator.ofFloat(liveBg, "translationY", 0, screenHeight / 3);
            ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(liveBg, "alpha", 1f, 0f);
            animatorSetBtn.setStartDelay(200);
            animatorSetBtn.setDuration(300);
            animatorSetBtn.play(btnBottomAnimator).with(animatorAlpha);
            animatorSetBtn.start();
        } else {
            showNotice();
        }
        MobclickAgent.onEvent(this, "clickCreate");
    }

    /**
     * Toggles the notice panel by looking up the fragment that showNotice tagged "notice". If that
     * fragment is absent or not added, the panel opens; otherwise the panel collapses while the
     * button flips.
     */
    @OnClick(R.id.btn_notice)
    void getNotice() {
        Fragment noticeFragment = getSupportFragmentManager().findFragmentByTag("notice");

        // 显示
        if (noticeFragment == null || !noticeFragment.isAdded()) {
            MobclickAgent.onEvent(this, "showTaskList");
            showNotice();
            return;
        }

        // 隐藏
        AnimatorSet animatorSetContent = new AnimatorSet();
        // Collapse: the content frame shrinks to zero scale, slides down by its own bottom
        // coordinate and fades out over 300 ms with acceleration, the reverse of showNotice's 500
        // ms opening.
        ObjectAnimator scaleContentXAnimator = ObjectAnimator.ofFloat(content, "scaleX", 1f, 0f);
        ObjectAnimator slideContentAnimator = ObjectAnimator.ofFloat(content, "translationY", 0, content.getBottom());
        ObjectAnimator alphaContentAnimator = ObjectAnimator.ofFloat(content, "alpha", 1f, 0f);
        ObjectAnimator scaleContentYAnimator = ObjectAnimator.ofFloat(content, "scaleY", 1f, 0);
        animatorSetContent.setDuration(300);
        animatorSetContent.setInterpolator(new AccelerateInterpolator());
        animatorSetContent.play(scaleContentXAnimator).with(scaleContentYAnimator).with(slideContentAnimator).with(alphaContentAnimator);
        animatorSetContent.start();


        int centerX = screenWidth / 2;
        int centerY = btnNotice.getBottom();

        int radiusX = Math.max(centerX, content.getWidth() - centerX);
        int radiusY = Math.max(centerY, content.getHeight() - centerY);

        float maxRadius = (float) Math.hypot(radiusX, radiusY);

        // The button shrinks for 250 ms, then shows the close image and grows back for 250 ms. The
        // content's end handler sets ic_notice at 300 ms, which is after the close image is set at
        // 250 ms, so the button ends with the notice icon.
        ObjectAnimator scaleBtnXAnimator = ObjectAnimator.ofFloat(btnNotice, "scaleX", 1f, 0f);
        ObjectAnimator scaleBtnYAnimator = ObjectAnimator.ofFloat(btnNotice, "scaleY", 1f, 0f);
        AnimatorSet animatorBtn = new AnimatorSet();
        animatorBtn.setDuration(250);
        animatorBtn.play(scaleBtnXAnimator).with(scaleBtnYAnimator);
        animatorBtn.start();
        animatorBtn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                AnimatorSet animatorBtn = new AnimatorSet();
                btnNotice.setImageResource(R.drawable.close);
                ObjectAnimator scaleBtnXAnimator1 = ObjectAnimator.ofFloat(btnNotice, "scaleX", 0f, 1f);
                ObjectAnimator scaleBtnYAnimator1 = ObjectAnimator.ofFloat(btnNotice, "scaleY", 0f, 1f);
                animatorBtn.setDuration(250);
                animatorBtn.play(scaleBtnXAnimator1).with(scaleBtnYAnimator1);
                animatorBtn.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSetContent.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The frame is hidden and the fragment removed only after the animation finishes,
                // so the shrinking panel stays drawn until then; showNotice makes the frame
                // visible again.
                content.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction().remove(noticeFragment).commit();
                btnNotice.setImageResource(R.drawable.ic_notice);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


    }

    /**
     * Replaces the content frame's fragment with a new NoticeFragment for the current liveId,
     * passed as a string, and tags it "notice" so getNotice can find it. The frame is made visible
     * first because a collapse leaves it GONE.
     */
    void showNotice() {
        NoticeFragment noticeFragment = NoticeFragment.newInstance(String.valueOf(liveId), "");
        getSupportFragmentManager().beginTransaction().replace(R.id.content, noticeFragment, "notice").commit();
        content.setVisibility(View.VISIBLE);

        AnimatorSet animatorSetContent = new AnimatorSet();
        AnimatorSet animatorBtn = new AnimatorSet();

        ObjectAnimator scaleContentXAnimator = ObjectAnimator.ofFloat(content, "scaleX", 0f, 1f);
        ObjectAnimator scaleContentYAnimator = ObjectAnimator.ofFloat(content, "scaleY", 0f, 1f);
        // The button's top edge becomes the starting translationY, so the panel rises from there
        // to 0 over 500 ms.
        float startY = btnNotice.getTop();
        // The button shrinks for 250 ms, switches to the close image in the end handler and grows
        // back for 250 ms, so the flip finishes together with the 500 ms panel animation.
        ObjectAnimator scaleBtnXAnimator = ObjectAnimator.ofFloat(btnNotice, "scaleX", 1f, 0f);
        ObjectAnimator scaleBtnYAnimator = ObjectAnimator.ofFloat(btnNotice, "scaleY", 1f, 0f);
        animatorBtn.setDuration(250);
        animatorBtn.play(scaleBtnXAnimator).with(scaleBtnYAnimator);
        animatorBtn.start();
        animatorBtn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                btnNotice.setImageResource(R.drawable.close);

                AnimatorSet animator = new AnimatorSet();
                ObjectAnimator scaleBtnXAnimator = ObjectAnimator.ofFloat(btnNotice, "scaleX", 0f, 1f);
                ObjectAnimator scaleBtnYAnimator = ObjectAnimator.ofFloat(btnNotice, "scaleY", 0f, 1f);
                animator.setDuration(250);
                animator.play(scaleBtnXAnimator).with(scaleBtnYAnimator);
                animator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        ObjectAnimator slideContentAnimator = ObjectAnimator.ofFloat(content, "translationY", startY, 0);
        ObjectAnimator alphaContentAnimator = ObjectAnimator.ofFloat(content, "alpha", 0f, 1f);
        animatorSetContent.setDuration(500);
        animatorSetContent.play(scaleContentXAnimator).with(scaleContentYAnimator).with(slideContentAnimator).with(alphaContentAnimator);
        animatorSetContent.start();
    }

    @Override
    public void onNavigate() {
        toggleDrawer();
    }

    /**
     * Requests the live of type Type_Preview; errors are only logged and leave the current state
     * unchanged.
     */
    void fetchPreviewLive() {
        RentelioApi.getInstance().fetchLive(LiveType.Type_Preview, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("e", e.toString());
            }

            @Override
            public void onNext(Payload payload) {
                handlePayload(payload);
            }

            public void handlePayload(Payload payload) {
                if (payload.head.error_code == PBErr.Err_Nil) {
                    try {
                        PBRespFetchLive resp = PBRespFetchLive.ADAPTER.decode(payload.extention_data.toByteArray());
                        PBLive live = resp.live;
                        // currentLive is overwritten on every successful decode, even with null,
                        // while liveId changes only in the two branches below.
                        currentLive = resp.live;
                        if (live != null) {
                            // A live that is already of type Type_Live opens the HasLiveFragment
                            // dialog and leaves liveId and the panel as they are.
                            if (live.type == LiveType.Type_Live) {
                                HasLiveFragment hasLiveFragment = HasLiveFragment.newInstance("", "");
                                hasLiveFragment.show(getSupportFragmentManager(), "");
                            } else {
                                // A preview live: its id is kept, the panel opens now and the
                                // ripple stops. Because this runs on every resume, the panel is
                                // replaced with a fresh fragment each time.
                                liveId = live.id;
                                showNotice();
                                liveActive = true;
                                btnNotice.setVisibility(View.VISIBLE);
                                liveBg.stopRippleAnimation();
                            }
                        } else {
                            // No live: the notice button is hidden but keeps its layout space, and
                            // the ripple restarts after 500 ms.
                            liveId = 0L;
                            liveActive = false;
                            btnNotice.setVisibility(View.INVISIBLE);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    liveBg.startRippleAnimation();
                                }
                            }, 500);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (payload.head.error_code == PBErr.Err_AccessTokenWasOfflined) {
                    ToastUtil.show(getApplicationContext(), "该账号已经在其他设备登录,请重新登录");
                } else {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                    DataModel.getInstance().delete();
                    UploadInfo info = new UploadInfo();
                    info.type = ActionType.SIGNOUT;
                    EventBus.getDefault().post(info);
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so the handlers may touch views; LOGOUT only finishes the
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadInfo event) {
        if (event.type == ActionType.LOGOUT) {
            finish();
        } else if (event.type == ActionType.EXIT) {
            AnimatorSet animatorSetBtn = new AnimatorSet();
            // EXIT brings the ripple background back: it rises from half the screen height to 0
            // and fades in over 300 ms, then the ripple restarts. On a 1920 px display it starts
            // at 960 px.
            ObjectAnimator btnBottomAnimator = ObjectAnimator.ofFloat(liveBg, "translationY", screenHeight / 2, 0);
            ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(liveBg, "alpha", 0f, 1f);

            animatorSetBtn.setDuration(300);
            animatorSetBtn.play(btnBottomAnimator).with(animatorAlpha);
            animatorSetBtn.start();
            animatorSetBtn.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    liveBg.startRippleAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        } else if (event.type == ActionType.SIGNOUT){

            // SIGNOUT opens the login screen before finishing this activity.
            Intent intent = new Intent(this,LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionEvent event) {
        // Once the server has closed the live there is no live left: the ripple restarts and the
        // live button opens the create flow again. A failure is shown and changes nothing.
        if (event.type == ActionType.CLOSELIVE) {
            // The call uses currentLive.id, so it needs a live from an earlier fetchPreviewLive.
            // currentLive itself still refers to the closed live afterwards, and the notice button
            // is left as it was.
            RentelioApi.getInstance().closeLive(currentLive.id, new Subscriber<Payload>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
                }

                @Override
                public void onNext(Payload payload) {
                    if (payload.head.error_code == PBErr.Err_Nil) {
                        liveId = 0L;
                        liveBg.startRippleAnimation();
                    } else {
                        ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                    }
                }
            });
        } else if (event.type == ActionType.STARTLICE) {
            // STARTLICE opens LivingActivity with the stream json, id, title and room url of
            // currentLive, under the keys from ParamKeys.
            Intent intent = new Intent(Mainv1Activity.this, LivingActivity.class);
            intent.putExtra(ParamKeys.streamJsonKey, currentLive.urls.stream_json);
            intent.putExtra(ParamKeys.liveIdKey, currentLive.id);
            intent.putExtra(ParamKeys.titleKey, currentLive.title);
            intent.putExtra(ParamKeys.roomUrlKey, currentLive.url);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Back must be pressed twice within 2000 ms to quit. A press at t = 10000 ms shows the prompt
     * and records that time. A second press at 11500 ms (1500 ms later) finishes and ends the
     * process with System.exit, while one at 12500 ms (2500 ms later) only prompts again. Back
     * returns true, so the default back handling never runs; other keys go to the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    ToastUtil.showResToast(getApplicationContext(), R.string.main_repeat_exit);
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        // The ripple stops while the screen is not in front; the fetch in onResume restarts it
        // only when no live exists.
        liveBg.stopRippleAnimation();
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Configures the push agent and enables it. bindAlias runs from the registration callback when
     * a non-null token arrives, and also right away when the device is already registered, so it
     * can run more than once.
     */
    private void setupPush() {
        pushAgent = PushAgent.getInstance(getApplicationContext());
        pushAgent.setDisplayNotificationNumber(3);
        pushAgent.setLocalNotificationIntervalLimit(false);
        pushAgent.onAppStart();
        pushAgent.enable(new IUmengRegisterCallback() {
            @Override
            public void onRegistered(String deviceToken) {
                if (deviceToken != null) {
                    bindAlias(deviceToken);
                }
            }
        });
        if (pushAgent.isRegistered()) {
            bindAlias(pushAgent.getRegistrationId());
        }
    }

    /**
     * Sets the push alias to the current user's id under the alias type "dongdong", then sends the
     * token to initPush with push enabled and ignores the result. Each call ends by asking for the
     * write-settings permission.
     */
    private void bindAlias(String token) {
        pushAgent.setAlias("" + DataModel.getInstance().getCurrentHostUserInfo().realmGet$id(), "dongdong");
        PBPushBinder.Builder pushBuilder = new PBPushBinder.Builder();
        pushBuilder.binder_id(token);
        pushBuilder.device_type(DevivceType.Type_Android_Common);
        pushBuilder.enable_push(true);
        RentelioApi.getInstance().initPush(pushBuilder.build(), new Subscriber<Payload>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Payload payload) {
            }
        });
        requestWriteSettings();
    }

    /**
     * On API 23 and later, when the app cannot yet write system settings, this opens the system
     * screen that grants that permission to this package. Request code 1229 is the value that
     * onActivityResult checks. Below API 23 it does nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestWriteSettings() {
        // 检测6.0以上的写入权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 1229);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1229) {
            if (Settings.System.canWrite(this)) {
            }
        }
    }

}
