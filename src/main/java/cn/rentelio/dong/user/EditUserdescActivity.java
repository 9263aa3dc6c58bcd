/*
 * Edits the user's self-introduction. initViews fills the input from the Intent's introduce extra
 * and wires the toolbar to clear the text or close the screen. doSubmit sends the text as the only
 * field set on a PBUserProfile update. A successful reply posts a REFESH UploadInfo on EventBus
 * before finishing; a failure shows a toast and keeps the text for another try.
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
import cn.rentelio.dong.base.ActionType;
import cn.rentelio.dong.base.UploadInfo;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.util.ToastUtil;
import cn.rentelio.dong.view.ToolBar;

import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.user.PBUserProfile;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class EditUserdescActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    ToolBar mToolBar;
    @BindView(R.id.user_desc)
    EditText userDesc;

    /**
     * Holds the introduction passed in; it is used only to prefill the input.
     */
    private String description;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_userdesc);
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick(R.id.btn_submit)
    void doSubmit(){
        // Taken as typed: an empty input is set on the builder as an empty string rather than
        // skipped.
        String desc = userDesc.getText().toString();
        PBUserProfile.Builder builder = new PBUserProfile.Builder();
        // Only introduce is set on the builder; the other profile fields are left unset in this
        // request.
        builder.introduce(desc);
        PBUserProfile userProfile = builder.build();

        RentelioApi.getInstance().updateUserProfile(userProfile, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                onSaveResult(payload);

            }

            public void onSaveResult(Payload payload) {
                // On success, posts REFESH so listeners reload the profile, then closes. Error
                // results and onError show their prompt and leave the screen open.
                if (payload.head.error_code == PBErr.Err_Nil) {

                    UploadInfo uploadInfo = new UploadInfo();
                    uploadInfo.type = ActionType.REFESH;
                    EventBus.getDefault().post(uploadInfo);

                    EditUserdescActivity.this.finish();//返回

                } else {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }

    private void initViews(){
        mToolBar.setTitle(R.string.title_user_desc);
        mToolBar.setRightText(R.string.text_clear);
        mToolBar.setLeftImage(R.drawable.ic_goback);

        mToolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the input; nothing is sent until submit is tapped.
                userDesc.setText("");
            }
        });
        mToolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditUserdescActivity.this.finish();
            }
        });

        Intent intent = getIntent();
        description = intent.getStringExtra(ParamKeys.introduceKey);
        // A null or empty extra leaves the input as the layout defines it.
        if (!TextUtils.isEmpty(description)){
            userDesc.setText(description);
            // Places the cursor after the prefilled text, e.g. at index 12 for 12 characters, so
            // typing appends.
            userDesc.setSelection(description.length());
        }
    }

    void updateDesc(String desc, int index){
    }
}
