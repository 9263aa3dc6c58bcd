/*
 * Collects user feedback. The toolbar's left button closes the screen, and submit() sends the text
 * field's contents to the server through sendFeedback. A success reply shows a thank-you toast and
 * closes the activity. A server error or a failed request shows a toast and leaves the screen
 * open, so the text can be sent again.
 */
package cn.rentelio.dong.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.util.ToastUtil;
import cn.rentelio.dong.view.ToolBar;

import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.user.PBFeedBack;
import com.umeng.analytics.MobclickAgent;

import rx.Subscriber;

public class SuggestActivity extends AppCompatActivity{

    @BindView(R.id.toolbar)
    ToolBar toolBar;

    @BindView(R.id.suggest_content)
    EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        ButterKnife.bind(this);
        initToolBar();
    }

    private void initToolBar(){
        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolBar.setLeftImage(R.drawable.ic_goback);
        toolBar.setTitle(R.string.text_suggest);
    }

    @OnClick(R.id.btn_submit)
    void submit(){

        PBFeedBack.Builder builder = new PBFeedBack.Builder();
        // The text is sent exactly as typed, including when it is empty; no length or blank check
        // is made here.
        builder.content(content.getText().toString());
        PBFeedBack feedBack = builder.build();
        RentelioApi.getInstance().sendFeedback(feedBack, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures of the call itself end up here, not in onNext, so the screen stays open
                // with the typed text.
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                handleFeedbackPayload(payload);
            }

            public void handleFeedbackPayload(Payload payload){
                if (payload.head.error_code == PBErr.Err_Nil){
                    ToastUtil.show(getApplicationContext(), "感谢您的反馈~");
                    SuggestActivity.this.finish();
                } else {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with the call in onPause, this reports the screen's active period to the
        // analytics agent.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
