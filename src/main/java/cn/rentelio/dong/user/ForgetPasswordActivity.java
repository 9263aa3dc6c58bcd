/*
 * Second step of password recovery or change: the user types a four-digit code sent to their
 * phone, and the server checks it before the screen hands over to ResetPasswordActivity. The phone
 * number and an optional type arrive as intent extras. A null type means the forgot-password flow
 * and any value means the change flow, which sets the toolbar title, the verify code type and
 * whether the next screen gets the change marker. A Timer thread decrements countdown once a
 * second and posts a message to a main-looper Handler, which updates the promot link. resend
 * restarts that cycle and requests a new code.
 */
package cn.rentelio.dong.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.util.ToastUtil;
import cn.rentelio.dong.view.ToolBar;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.td.pb.global.PBErr;
import com.td.pb.global.PBVerifyCodeType;
import com.td.pb.global.Payload;

import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;

public class ForgetPasswordActivity extends AppCompatActivity {
    /**
     * Seconds left before a new code may be requested; written by the timer thread and read by the
     * handler on the main thread.
     */
    private int countdown = 60;
    private String mobile;
    String code;
    Timer timer;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.codes)
    PinEntryEditText codes;
    @BindView(R.id.toolbar)
    ToolBar toolBar;
    @BindView(R.id.promot)
    TextView promot;
    private String changeType;

    /**
     * Runs on the main looper so the timer thread never touches views itself; message 1 shows the
     * remaining seconds, or, once countdown is zero or below, makes the link clickable with the
     * resend text.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (countdown <= 0) {
                        promot.setClickable(true);
                        promot.setText("重新发送验证码");
                    } else {
                        promot.setText(countdown + "秒");
                    }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);

        mobile = getIntent().getStringExtra(ParamKeys.phoneKey);
        changeType = getIntent().getStringExtra(ParamKeys.typeKey);
        // Hide the middle digits of the phone number
        StringBuffer sb = new StringBuffer(mobile);
        // Characters at positions 3 to 6 are replaced, so an 11-digit number such as 12345678901
        // shows as 123****8901.
        sb.replace(3, 7, "****");
        phone.setText("验证码已经发送到 " + sb);

        timer = new Timer();
        // The first tick fires after one second and then every second; starting from 60 the link
        // reads 59秒 after the first tick and becomes clickable on the sixtieth, when countdown
        // reaches 0.
        timer.schedule(new CountdownTask(), 1000, 1000);
        setupViews();
    }

    private void setupViews() {
        toolBar.setLeftImage(R.drawable.ic_goback);
        toolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (changeType == null) {
            toolBar.setTitle(R.string.text_title_forget_pwd);
        } else {
            toolBar.setTitle(R.string.text_title_change_pwd);
        }
        codes.requestFocus();
        codes.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is acted on, so one Enter press triggers a single
                // verification instead of one for down and one for up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            verifyCode();
                            return true;
                        default:
                            break;
                    }

                }
                return false;
            }
        });
    }

    void verifyCode() {
        code = codes.getText().toString().trim();
        // The trimmed input must be exactly four characters; an empty field, or three or five
        // characters, shows the prompt and sends nothing.
        if (TextUtils.isEmpty(code) || code.length() != 4) {
            ToastUtil.showResToast(getApplicationContext(), R.string.prompt_empty_codes);
            return;
        }
        PBVerifyCodeType codeType;
        if (changeType == null) {
            codeType = PBVerifyCodeType.VCT_ForgotPassword;
        } else {
            codeType = PBVerifyCodeType.VCT_ChangePassword;
        }

        RentelioApi.getInstance().fetchAccountByVerifyCode(mobile, codeType, code, false, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                // On success the phone and the verified code go to ResetPasswordActivity, which
                // sends both with its own request. The change marker is added only in the change
                // flow, and this screen finishes so back does not return to it.
                if (payload.head.error_code == PBErr.Err_Nil) {
                    Intent intent = new Intent(ForgetPasswordActivity.this, ResetPasswordActivity.class);
                    intent.putExtra(ParamKeys.phoneKey, mobile);
                    intent.putExtra(ParamKeys.verifyCodeKey, code);
                    if (changeType != null) {
                        intent.putExtra(ParamKeys.typeKey, "change");
                    }
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }

    @OnClick(R.id.btn_submit)
    void doSubmit() {
        verifyCode();
    }

    @OnClick(R.id.promot)
    void resend() {
        // Stops the old timer and starts a fresh one from 60. The link stays unclickable until the
        // handler sees the countdown reach zero.
        timer.cancel();
        countdown = 60;
        timer = new Timer();
        timer.schedule(new CountdownTask(), 1000, 1000);
        promot.setClickable(false);
        PBVerifyCodeType codeType;
        if (changeType == null) {
            codeType = PBVerifyCodeType.VCT_ForgotPassword;
        } else {
            codeType = PBVerifyCodeType.VCT_ChangePassword;
        }
        // Only failures are reported; a successful resend just leaves the new countdown running.
        RentelioApi.getInstance().sendVerifyCode(mobile, codeType, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                if (payload.head.error_code != PBErr.Err_Nil) {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so no further messages reach the handler once the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Counts the resend delay down once per second and resets it when finished.
     */
    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            // After countdown reaches 0, one more tick takes it to -1 and posts again; the tick
            // after that cancels the current timer and resets the count to 60 without posting.
            if (countdown >= 0) {
                countdown--;
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            } else {
                timer.cancel();
                countdown = 60;
            }
        }

    }

}
