/*
 * Runs the sign-up verification step on two threads. A java.util.Timer ticks once a second and
 * changes secondsLeft, then posts a message to a main-looper Handler, which is where the countdown
 * changes the prompt view. Submit checks that the code has exactly four characters, then asks
 * RentelioApi to fetch the account by that code. On success it decodes the reply and starts the
 * next screen with the code, phone number and upload token. Resend restarts the countdown before
 * requesting a new code, and every server callback checks isAdded before touching the UI.
 */
package cn.rentelio.dong.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.user.SetUserInfoActivity;
import cn.rentelio.dong.util.ToastUtil;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.td.pb.global.PBErr;
import com.td.pb.global.PBRespFetchAccountByVerifyCode;
import com.td.pb.global.PBVerifyCodeType;
import com.td.pb.global.Payload;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;

/**
 * Takes the verification code sent to phoneNumber. It offers a resend only after a
 * countdown, and on success moves to SetUserInfoActivity.
 */
public class InputCodesFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String phoneNumber;
    private String userType;

    @BindView(R.id.promot)
    TextView promot;

    /**
     * Shared between the timer thread, which decrements and resets it, and the main thread, which
     * reads it in the handler and resets it in resend.
     */
    private int secondsLeft = 60;
    /**
     * The current countdown. onDestroyView and resend cancel it.
     */
    Timer countdownTimer;

    @BindView(R.id.codes)
    PinEntryEditText codes;

    /**
     * Bound to the main looper so the prompt text changes on the UI thread, where Android requires
     * view updates.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // At zero or below, the prompt becomes clickable and shows the resend text.
                    // Otherwise it shows the count, for example 59 after the first tick.
                    if (secondsLeft <= 0) {
                        promot.setClickable(true);
                        promot.setText("重新发送验证码");
                    } else {
                        promot.setText(secondsLeft + "秒");
                    }
                    break;
            }
        }
    };


    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            // Starting from 60: tick one makes it 59, and tick sixty makes it 0, when the prompt
            // offers resend. Tick sixty-one still passes this check, makes it -1 and posts once
            // more. Tick sixty-two cancels the timer and resets the count to 60.
            if (secondsLeft >= 0) {
                secondsLeft--;

                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            } else {
                countdownTimer.cancel();

                secondsLeft = 60;
            }
        }
    }

    /**
     * The phone number and user type travel in the arguments and are read back in onCreate.
     */
    public static InputCodesFragment newInstance(String phoneNumber, String userType) {

        InputCodesFragment fragment = new InputCodesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, phoneNumber);
        args.putString(ARG_PARAM2, userType);
        fragment.setArguments(args);
        return fragment;
    }

    public InputCodesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            phoneNumber = getArguments().getString(ARG_PARAM1);
            userType = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_input_code, container, false);
        ButterKnife.bind(this, view);

        // Binding attached a click listener to the prompt, which made it clickable. Clickability
        // is therefore turned off after binding, blocking resend until the countdown ends.
        promot.setClickable(false);

        countdownTimer = new Timer();
        // The first tick comes after one second, then one every second.
        countdownTimer.schedule(new CountdownTask(), 1000, 1000);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops further ticks once the view is being torn down.
        countdownTimer.cancel();
        super.onDestroyView();
    }


    @OnClick(R.id.btn_submit)
    void doSubmit() {
        final String code = codes.getText().toString();
        // The checks run in order: empty input shows one prompt, and any length other than 4 shows
        // another. For example, "123" gets the length prompt, and only a four-character code
        // reaches the server.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showResToast(getContext(), R.string.prompt_empty_code);
        } else if (code.length() != 4) {
            ToastUtil.showResToast(getContext(), R.string.prompt_length_code);
        } else {
            RentelioApi.getInstance().fetchAccountByVerifyCode(
                    phoneNumber,
                    PBVerifyCodeType.VCT_SignUp,
                    code,
                    true, new Subscriber<Payload>() {
                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable e) {
                    // Skipped once the fragment is detached, when getContext returns null and no
                    // toast can be shown.
                    if (isAdded()) {
                        ToastUtil.showResToast(getContext(), R.string.prompt_request_failed);
                    }
                }

                @Override
                public void onNext(Payload payload) {
                    // A reply that comes after the user has left finds no screen to act on.
                    if (isAdded()) {
                        handlePayload(payload);
                    }
                }

                public void handlePayload(Payload payload) {
                    // Err_Nil marks success. Any other code shows the server's error_msg and
                    // leaves the user on this screen.
                    if (payload.head.error_code == PBErr.Err_Nil) {
                        try {
                            // If decoding fails, the error is logged, the request-failed prompt
                            // shows and the user stays on this screen.
                            PBRespFetchAccountByVerifyCode resp = PBRespFetchAccountByVerifyCode.ADAPTER
                                    .decode(payload.extention_data.toByteArray());

                            // The typed code and phone number go with the decoded upload token to
                            // SetUserInfoActivity.
                            Intent intent = new Intent(getContext(), SetUserInfoActivity.class);
                            intent.putExtra(ParamKeys.verifyCodeKey, code);
                            intent.putExtra(ParamKeys.phoneKey, phoneNumber);
                            intent.putExtra(ParamKeys.uploadTokenKey, resp.upload_token);
                            startActivity(intent);

                            // Finishing the host activity removes this screen from the back stack,
                            // so Back from the next screen does not return here.
                            getActivity().finish();
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.showResToast(getContext(), R.string.prompt_request_failed);
                        }
                    } else {
                        ToastUtil.show(getContext(), payload.head.error_msg);
                    }
                }
            });
        }
    }

    @OnClick(R.id.promot)
    void resend() {
        // The countdown restarts from 60, in place of the old timer, before the request is sent,
        // regardless of its outcome.
        countdownTimer.cancel();
        secondsLeft = 60;
        // A new Timer is needed because a cancelled Timer rejects any further scheduling.
        countdownTimer = new Timer();
        countdownTimer.schedule(new CountdownTask(), 1000, 1000);

        // Turned off again, so another tap cannot send a second request before this countdown
        // ends.
        promot.setClickable(false);

        RentelioApi
                .getInstance()
                .sendVerifyCode(phoneNumber, PBVerifyCodeType.VCT_SignUp, new Subscriber<Payload>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        if (isAdded()) {
                            ToastUtil.showResToast(getContext(), R.string.prompt_request_failed);
                        }
                    }

                    @Override
                    public void onNext(Payload payload) {
                        // A successful resend shows nothing. Only a server error code produces a
                        // toast.
                        if (isAdded() && payload.head.error_code != PBErr.Err_Nil) {
                            ToastUtil.show(getContext(), payload.head.error_msg);
                        }
                    }
                });
    }
}
