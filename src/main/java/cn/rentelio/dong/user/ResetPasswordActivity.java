/*
 * Last step of password recovery or change: the user enters a new password twice, and it is sent
 * with the phone number and verified code that ForgetPasswordActivity put in the intent. With no
 * type extra the reset request is used; on success the returned account is stored as the active
 * HostUserInfo and Mainv1Activity opens. With a type extra the change request is used, and success
 * simply closes the screen.
 */
package cn.rentelio.dong.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.data.bean.HostUserInfo;
import cn.rentelio.dong.home.Mainv1Activity;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.util.ToastUtil;
import cn.rentelio.dong.view.ToolBar;

import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.user.PBRespResetPassword;

import java.io.IOException;

import rx.Subscriber;

public class ResetPasswordActivity extends AppCompatActivity {
	private String phoneNumber;
	private String verifyCode;
	private String changeType;
	@BindView(R.id.password)
	EditText password;
	@BindView(R.id.repeat_password)
	EditText repeatPassword;
	@BindView(R.id.toolbar)
	ToolBar toolBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_pwd);
		ButterKnife.bind(this);

		phoneNumber = getIntent().getStringExtra(ParamKeys.phoneKey);
		changeType = getIntent().getStringExtra(ParamKeys.typeKey);
		verifyCode = getIntent().getStringExtra(ParamKeys.verifyCodeKey);
		toolBar.setTitle(R.string.text_title_reset_pwd);
		toolBar.setLeftImage(R.drawable.ic_goback);
		toolBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@OnClick(R.id.btn_submit)
	void doSubmit() {
		String passwordString = password.getText().toString();
		String repeatPasswordString = repeatPassword.getText().toString();
		// Checks run in order (both fields filled, then equal, then length), so each failure shows
		// its own prompt and stops before any request.
		if (TextUtils.isEmpty(passwordString) || TextUtils.isEmpty(repeatPasswordString)) {
			ToastUtil.showResToast(getApplicationContext(), R.string.prompt_input_empty);
			return;
		} else if (!passwordString.equals(repeatPasswordString)) {
			ToastUtil.showResToast(getApplicationContext(), R.string.prompt_input_pwd_two);
			return;
		}
		// The two strings are already equal here, so this bounds both to 6 through 12 characters;
		// for example, 5 or 13 fails, while 6 and 12 pass.
		if (password.length() < 6 ||repeatPasswordString.length() > 12 || repeatPasswordString.length() < 6 || password.length() >12) {

			ToastUtil.show(getApplicationContext(), "密码的长度不符合要求");
			return;
		}

		if (changeType == null) {
			RentelioApi.getInstance().resetPassword(phoneNumber, verifyCode, passwordString, new Subscriber<Payload>() {
				@Override
				public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {

				}

				@Override
				public void onNext(Payload payload) {
					if (payload.head.error_code == PBErr.Err_Nil) {
						PBRespResetPassword resp = null;
						try {
							// The reset response carries the account details as encoded bytes in
							// extention_data, decoded here into passport and config parts.
							resp = PBRespResetPassword.ADAPTER.decode(payload.extention_data.toByteArray());
						} catch (IOException e) {
							e.printStackTrace();
						}

						// Fields are copied from the passport and config into a new record flagged
						// active, which DataModel stores before the main screen opens.
						HostUserInfo infoUser = new HostUserInfo();

						infoUser.setId(resp.passport.id);
						infoUser.realmSet$mobile(resp.passport.mobile);
						infoUser.realmSet$access_token(resp.access_token);

						infoUser.realmSet$nickname(resp.config.nickname);
						infoUser.realmSet$avatar(resp.config.avatar);
						infoUser.realmSet$wx_id(resp.config.wx_id);
						infoUser.realmSet$has_wx_bind(resp.config.has_wx_bind);
						infoUser.realmSet$balance(resp.config.balance);
						infoUser.realmSet$isActive(true);

						infoUser.realmSet$upload_url(resp.config.qn_url_snapshot);
						DataModel.getInstance().insert(infoUser);



						Intent intent = new Intent(ResetPasswordActivity.this, Mainv1Activity.class);
						startActivity(intent);
						// Finishing removes the reset screen so back does not return to it; any
						// non-success code leaves it open.
						finish();
					}
				}
			});
		} else {
			RentelioApi.getInstance().changePassword(phoneNumber, verifyCode, passwordString, new Subscriber<Payload>() {
				@Override
				public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {

				}

				@Override
				public void onNext(Payload payload) {
					if (payload.head.error_code == PBErr.Err_Nil) {
						finish();
					}
				}
			});

		}
	}
}
