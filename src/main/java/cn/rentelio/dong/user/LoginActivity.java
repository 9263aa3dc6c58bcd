/*
 * First login screen: the user enters a phone number, the server is asked whether an account
 * exists for it, and the answer picks the next step inside this activity's fragment container. An
 * existing account gets LoginFragment and the old-user title, and an unknown number gets
 * InputCodesFragment marked as a new user with the new-user title. Any other result shows the
 * server's message. Before either fragment appears, the phone field is locked and slid up, so the
 * checked number can no longer be edited. A separate link opens the user agreement in
 * WebViewActivity.
 */
package cn.rentelio.dong.user;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.common.util.CommonHelper;
import cn.rentelio.dong.R;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.home.WebViewActivity;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.user.fragment.InputCodesFragment;
import cn.rentelio.dong.user.fragment.LoginFragment;
import cn.rentelio.dong.util.ToastUtil;
import cn.rentelio.dong.view.ToolBar;

import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;

import rx.Subscriber;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.fragment_container)
    FrameLayout container;
    @BindView(R.id.toolbar)
    ToolBar toolBar;
    @BindView(R.id.btn_next)
    ImageView mBtnNext;
    @BindView(R.id.phone)
    EditText mPhone;

    /**
     * Trimmed number from the last submit; it is set before the request so the response callback
     * passes the same value to the fragment.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        mPhone.requestFocus();
        CommonHelper.init(getApplicationContext());
        mPhone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on key-down keeps one Enter press from submitting twice.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            submitPhone();
                            return true;
                        default:
                            break;
                    }

                }
                return false;
            }
        });
    }

    void submitPhone() {
        phoneNumber = mPhone.getText().toString().trim();
        // Empty and wrong-length input get different prompts; only exactly 11 characters, such as
        // 12345678901, reach the server.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showResToast(getApplicationContext(), R.string.prompt_empty_phone);
            return;
        }
        if (phoneNumber.length() != 11) {
            ToastUtil.showResToast(getApplicationContext(), R.string.prompt_length_phone);
            return;
        }
        RentelioApi.getInstance().checkAccount(phoneNumber, true, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                if (payload.head.error_code == PBErr.Err_AccountExisted) {
                    animateOut();
                    // Clears the container's current children before the fragment is placed, so
                    // the new fragment appears alone.
                    container.removeAllViews();
                    LoginFragment loginFragment = LoginFragment.newInstance(phoneNumber, "");
                    toolBar.setTitle(R.string.text_title_old_user);
                    // replace removes any fragment already in the container before adding this
                    // one.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, loginFragment, "login")
                            .commit();
                } else if (payload.head.error_code == PBErr.Err_Nil) {
                    animateOut();
                    container.removeAllViews();
                    toolBar.setTitle(R.string.text_title_new_user);
                    // The code fragment receives the number and the new-user key, while the
                    // existing-account branch above passes an empty string as LoginFragment's
                    // second argument.
                    InputCodesFragment inputCodesFragment = InputCodesFragment.newInstance(phoneNumber, ParamKeys.newUserKey);

                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, inputCodesFragment, "login")
                            .commit();
                } else {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }

    @OnClick(R.id.btn_next)
    void doNext() {
        submitPhone();
    }


    /**
     * Locks the phone field: it can no longer take focus, and TYPE_NULL means no keyboard
     * appears. It then slides the field and the fragment container up 100 px over 800 ms and fades
     * the field to 0.6 alpha.
     */
    private void animateOut() {
        mPhone.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_phone, 0, 0, 0);
        mPhone.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.replay_item_padding));
        mPhone.setFocusable(false);
        mPhone.setFocusableInTouchMode(false);
        mPhone.setInputType(InputType.TYPE_NULL);
        // Only an end value is given for translationY, so the slide starts from the field's
        // current offset; alpha is given both ends, 1 to 0.6.
        ObjectAnimator phoneAnimY = ObjectAnimator.ofFloat(mPhone, "translationY", -100);
        ObjectAnimator phoneAnimA = ObjectAnimator.ofFloat(mPhone, "alpha", 1, 0.6f);
        AnimatorSet setAnim = new AnimatorSet();
        setAnim.playTogether(phoneAnimY, phoneAnimA);
        setAnim.setDuration(800);
        setAnim.start();

        // The container gets its own animator with the same offset and duration, so it moves in
        // step with the phone field.
        ObjectAnimator containerAnim = ObjectAnimator.ofFloat(container, "translationY", -100);
        containerAnim.setDuration(800);
        containerAnim.start();
    }

    @OnClick(R.id.rules_area)
    void doRules(){
        // The agreement page's address and title travel as extras for WebViewActivity to load and
        // display.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(ParamKeys.urlKey,"http://app.example/public/withdraw/info.html");
        intent.putExtra(ParamKeys.titleKey,"咚咚直播用户协议");
        startActivity(intent);
    }

}
