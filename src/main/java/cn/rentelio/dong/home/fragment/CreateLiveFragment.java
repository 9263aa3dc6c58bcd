/*
 * Shows a pop-up panel with create buttons and a close button, and animates it in and out.
 * onCreateView binds the views and records the screen height. It then slides btnArea up from below
 * the screen while scaling and fading it in, and the close button follows after a delay. Tapping
 * live or notice opens the matching activity, logs an analytics event and calls exitFragment.
 * Tapping close plays the reverse animation and calls exitFragment once it ends. exitFragment
 * posts an EXIT UploadInfo on the EventBus and removes the fragment through the activity's
 * fragment manager.
 */
package cn.rentelio.dong.home.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.base.ActionType;
import cn.rentelio.dong.base.UploadInfo;
import cn.rentelio.dong.live.CreateLiveActivity;
import cn.rentelio.dong.live.CreateNoticeActivity;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class CreateLiveFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.btn_area)
    RelativeLayout btnArea;
    @BindView(R.id.btn_close)
    ImageView btnClose;

    private String param1;
    private String param2;
    /**
     * Height of the default display in pixels. It is set in onCreateView and reused by close, so
     * close depends on onCreateView having run.
     */
    private int screenHeight;


    /**
     * Both strings go into the argument bundle so that onCreate can read them back, including
     * after the system recreates the fragment.
     */
    public static CreateLiveFragment newInstance(String param1, String param2) {
        CreateLiveFragment fragment = new CreateLiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_live, container, false);
        ButterKnife.bind(this, view);
        btnClose.setVisibility(View.VISIBLE);
        WindowManager wm = getActivity().getWindowManager();
        screenHeight = wm.getDefaultDisplay().getHeight();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(btnArea, "scaleX", 0f, 1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(btnArea, "scaleY", 0f, 1f);
        // The start offset puts btnArea's top edge at the bottom of the screen. On a 1920-pixel
        // screen with a top of 400, the panel starts 1520 pixels down and rises to 0. Before the
        // first layout pass getTop returns 0, and the offset is then the full screen height.
        ObjectAnimator objectAnimatorTY = ObjectAnimator.ofFloat(btnArea, "translationY", screenHeight - btnArea.getTop(), 0f);
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(btnArea, "alpha", 0f, 1f);
        // The set's 500 ms duration and accelerate interpolator apply to all four animators, which
        // play() and with() run together.
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimatorTY).with(objectAnimatorAlpha);
        // The close button starts below the screen by the screen height minus its bottom edge.
        // With a 300 ms delay and a 200 ms run, it finishes at 500 ms, together with the panel.
        ObjectAnimator closeOA = ObjectAnimator.ofFloat(btnClose, "translationY", screenHeight - btnClose.getBottom(), 0f);
        closeOA.setDuration(200);
        closeOA.setStartDelay(300);
        closeOA.start();
        animatorSet.start();
        return view;
    }


    @OnClick(R.id.btn_live)
    void createLive() {
        startActivity(new Intent(getActivity(), CreateLiveActivity.class));
        MobclickAgent.onEvent(getContext(), "createLive");
        exitFragment();
    }


    @OnClick(R.id.btn_notice)
    void createNotice() {

        MobclickAgent.onEvent(getContext(), "createPreView");
        startActivity(new Intent(getActivity(), CreateNoticeActivity.class));

        exitFragment();
    }


    @OnClick(R.id.btn_close)
    void close() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(btnArea, "scaleX", 1f, 0f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(btnArea, "scaleY", 1f, 0f);
        // Mirrors the entrance in 300 ms: btnArea shrinks, fades and slides down by the screen
        // height minus its top, read at tap time.
        ObjectAnimator objectAnimatorTY = ObjectAnimator.ofFloat(btnArea, "translationY", 0f, screenHeight - btnArea.getTop());
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(btnArea, "alpha", 1f, 0f);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimatorTY).with(objectAnimatorAlpha);
        // This uses getTop rather than getBottom, so the close button travels just far enough to
        // put its top edge at the screen bottom.
        ObjectAnimator closeOA = ObjectAnimator.ofFloat(btnClose, "translationY",  0f, screenHeight - btnClose.getTop());
        closeOA.setDuration(200);
        closeOA.start();
        animatorSet.start();
        // Removal waits for the closing set to end, so the exit animation is seen first. A create
        // button tapped meanwhile has already removed the fragment.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // isAdded is false once the fragment has been removed. That skips a second EXIT
                // post and a call to getActivity with no activity attached.
                if (isAdded()) {
                    exitFragment();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void handleUri(Uri uri) {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Posts an UploadInfo of type EXIT on the default EventBus, then removes this fragment.
     * getActivity() must be non-null here.
     */
    void exitFragment() {
        UploadInfo uploadInfo = new UploadInfo();
        uploadInfo.type = ActionType.EXIT;
        EventBus.getDefault().post(uploadInfo);
        // The EXIT event is posted before the removal is committed. commit schedules the
        // transaction rather than running it at once.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }
}
