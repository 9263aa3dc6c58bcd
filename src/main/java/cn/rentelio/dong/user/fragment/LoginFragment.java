/*
 * Shows the password step of sign-in for an account passed in as a fragment argument. onCreate
 * reads the account from the arguments. onCreateView binds the views, focuses the password field
 * and lets Enter or D-pad center submit, which the submit button also does through doSubmit.
 * loginWithPassword sends the account and password through RentelioApi; on success it stores the
 * user in DataModel as an active HostUserInfo and swaps the host activity for Mainv1Activity. The
 * forget-password link requests a verify code before moving on. Both request callbacks check
 * isAdded before they use the context or the activity.
 */
package cn.rentelio.dong.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.common.util.AppHelper;
import cn.rentelio.dong.R;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.data.bean.HostUserInfo;
import cn.rentelio.dong.home.Mainv1Activity;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.user.ForgetPasswordActivity;
import cn.rentelio.dong.util.ToastUtil;

import com.td.pb.global.PBErr;
import com.td.pb.global.PBVerifyCodeType;
import com.td.pb.global.Payload;
import com.td.pb.user.PBRespSignIn;

import java.io.IOException;

import rx.Subscriber;

/**
 * Use the {@link LoginFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LoginFragment extends Fragment {
    /**
     * Argument keys; param1 carries the account used for both sign-in and the verify-code request.
     */
    private static final String PARAM1_KEY = "param1";
    private static final String PARAM2_KEY = "param2";

    /**
     * Stays null when the fragment has no arguments, and is then sent as null in both requests.
     */
    private String account;
    private String extraParam2;

    @BindView(R.id.btn_forget_pwd)
    TextView mBtnForgetPwd;

    @BindView(R.id.password)
    EditText password;

    private AppHelper helper;

    /**
     * The values go into the arguments Bundle rather than fields, so they outlive re-creation of
     * the fragment and onCreate can read them back.
     */
    public static LoginFragment newInstance(String param1, String param2) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1_KEY, param1);
        args.putString(PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            account = getArguments().getString(PARAM1_KEY);
            extraParam2 = getArguments().getString(PARAM2_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_input_pwd, container,false);
        // Must run before password is used below, because it fills mBtnForgetPwd and password and
        // hooks up the two @OnClick methods.
        ButterKnife.bind(this, rootView);
        helper = new AppHelper(getContext().getApplicationContext());
        //设置焦点
        password.requestFocus();
        password.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one Enter press submits once, not again on key-up;
                // returning true consumes that event.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                            loginWithPassword();
                            return true;
                        default:
                            break;
                    }
                }
                // Other keys, and every key-up, fall through to the field's normal handling.
                return false;
            }
        });
        return rootView;
    }

    /**
     * 密码登入
     */
    private void loginWithPassword() {
        String pwd = password.getText().toString();

        // An empty password never reaches the network and only shows a prompt; a password made
        // only of spaces is not empty and is sent.
        if(TextUtils.isEmpty(pwd)){
            ToastUtil.showResToast(getContext(),R.string.prompt_empty_pwd);
        }else {
            RentelioApi.getInstance().signIn(account, pwd, new Subscriber<Payload>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // The error may arrive after the fragment has been detached, when it no longer
                    // has a context to show a prompt in.
                    if (isAdded()) {
                        ToastUtil.showResToast(getContext(), R.string.prompt_request_failed);
                    }
                }

                @Override
                public void onNext(Payload payload) {
                    // A reply that comes after the user has left finds no screen to act on.
                    if (!isAdded()) {
                        return;
                    }
                    // Err_Nil marks success; any other code shows the server's error_msg instead.
                    if (payload.head.error_code == PBErr.Err_Nil) {
                        try {
                            // The sign-in response is encoded in extention_data. If decoding
                            // throws IOException, nothing is stored, no navigation happens and the
                            // request-failed prompt shows.
                            PBRespSignIn resp = PBRespSignIn.ADAPTER.decode(payload.extention_data.toByteArray());
                            //构建用户信息对象
                            HostUserInfo item = new HostUserInfo();
                            item.setId(resp.passport.id);
                            item.realmSet$mobile(resp.passport.mobile);
                            item.realmSet$access_token(resp.access_token);
                            item.realmSet$nickname(resp.config.nickname);
                            item.realmSet$avatar(resp.config.avatar);
                            item.realmSet$wx_id(resp.config.wx_id);
                            item.realmSet$has_wx_bind(resp.config.has_wx_bind);
                            item.realmSet$balance(resp.config.balance);
                            // Marked active as the signed-in user; the upload URL is taken from
                            // qn_url_snapshot in the config.
                            item.realmSet$isActive(true);
                            item.realmSet$upload_url(resp.config.qn_url_snapshot);

                            DataModel.getInstance().insert(item);

                            Intent intent = new Intent(getContext(),Mainv1Activity.class);
                            startActivity(intent);
                            // The host activity is finished, so pressing Back on the main screen
                            // does not return to sign-in.
                            getActivity().finish();

                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.showResToast(getContext(), R.string.prompt_request_failed);
                        }
                    }else{
                        // The message text is shown exactly as the server sent it.
                        ToastUtil.show(getContext(), payload.head.error_msg);
                    }
                }
            });
        }
    }

    @OnClick(R.id.btn_submit)
    void doSubmit(){
        // Takes the same path as Enter in the password field, including the empty-password check.
        loginWithPassword();
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.btn_forget_pwd)
    void forgetPassword(){
        // A verify code is sent to account first. ForgetPasswordActivity opens only once the code
        // is sent, so a failed request leaves the user here with its prompt.
        RentelioApi.getInstance().sendVerifyCode(account, PBVerifyCodeType.VCT_ForgotPassword, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isAdded()) {
                    ToastUtil.showResToast(getContext(), R.string.prompt_request_failed);
                }
            }

            @Override
            public void onNext(Payload payload) {
                if (!isAdded()) {
                    return;
                }
                if (payload.head.error_code == PBErr.Err_Nil) {
                    Intent intent = new Intent(getContext(), ForgetPasswordActivity.class);
                    // The account is handed on under ParamKeys.phoneKey.
                    intent.putExtra(ParamKeys.phoneKey,account);
                    startActivity(intent);
                    // Finishing here as well means that pressing Back in ForgetPasswordActivity
                    // does not return to this screen.
                    getActivity().finish();
                } else {
                    ToastUtil.show(getContext(), payload.head.error_msg);
                }
            }
        });
    }
}
