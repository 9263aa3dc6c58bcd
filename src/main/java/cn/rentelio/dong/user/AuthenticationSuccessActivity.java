/*
 * Shows a confirmation screen with a real name and a partly masked ID number, both read from the
 * starting Intent's extras under ParamKeys keys. A tap on the toolbar closes the screen.
 */
package cn.rentelio.dong.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rentelio.dong.R;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.view.ToolBar;

public class AuthenticationSuccessActivity extends AppCompatActivity {

    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.user_id)
    TextView userID;
    @BindView(R.id.toolbar)
    ToolBar toolBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_success);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        toolBar.setLeftImage(R.drawable.ic_goback);
        // The listener is set on the whole toolbar view, so a tap anywhere on it finishes the
        // activity.
        toolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthenticationSuccessActivity.this.finish();
            }
        });
        toolBar.setTitle(R.string.text_authentication);

        Intent intent = getIntent();
        String name = intent.getStringExtra(ParamKeys.realnameKey);
        String cardId = intent.getStringExtra(ParamKeys.cardIdKey);

        String usernameValue = String.format(getString(R.string.text_username_lable), name);
        username.setText(usernameValue);

        // Masks characters 6 to 11, so the 18-character value ABCDEFGHIJKLMNOPQR becomes
        // ABCDEF******MNOPQR. StringBuffer.replace clamps an end past the length, so a 9-character
        // value keeps its first six and ends in six stars. A value shorter than six characters
        // throws StringIndexOutOfBoundsException.
        StringBuffer sb = new StringBuffer(cardId);
        sb.replace(6, 12, "******");
        String textIdCardValue = String.format(getString(R.string.text_idCard_lable), sb);
        userID.setText(textIdCardValue);
    }
}
