/*
 * Shows the settings screen and asks the server for the app version and the push setting.
 * initViews sets up the toolbar and switch, then calls fetchVersionInfo. Its reply sets the
 * switch, and when a newer build exists it shows the version tag and stores the download link that
 * update() later gives to the updater. Toggling the switch after that sends the new push
 * preference through setPushEnabled. Both requests identify the device by its push registration
 * id.
 */
package cn.rentelio.dong.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rentelio.dong.R;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.update.AppUpdater;
import cn.rentelio.dong.util.ToastUtil;
import cn.rentelio.dong.view.ToolBar;

import com.kyleduo.switchbutton.SwitchButton;
import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.td.pb.user.DevivceType;
import com.td.pb.user.PBPushBinder;
import com.td.pb.user.PBRespFetchVersion;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.IOException;

import rx.Subscriber;

public class SettingActivity extends AppCompatActivity{


    @BindView(R.id.toolbar)
    ToolBar toolBar;

    @BindView(R.id.version)
    TextView version;

    @BindView(R.id.version_tag)
    TextView versionTag;

    @BindView(R.id.btn_switch)
    SwitchButton btnSwitch;

    /**
     * Set only when the server reports a new version; together with downloadUrl it decides whether
     * update() does anything.
     */
    private boolean hasNewVersion;

    private String downloadUrl;

    /**
     * Stays false until a successful version reply has applied the server's push setting, which
     * lets the switch listener tell server-driven changes from user taps.
     */
    private boolean versionFetched = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come after setContentView, because the views are looked up in that layout,
        // and before initViews, which uses them.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {

        toolBar.setTitle(R.string.text_setting);
        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolBar.setLeftImage(R.drawable.ic_goback);
        version.setText("V1.0.1");
        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only report user toggles once the server state has been applied
                if (versionFetched){
                    setPushEnabled(isChecked);
                }
            }
        });
        // The request runs asynchronously, and the subscriber's reply later updates the switch and
        // the version tag.
        fetchVersionInfo();
    }


    private void fetchVersionInfo(){

        PBPushBinder.Builder builder = new PBPushBinder.Builder();
        String id = PushAgent.getInstance(getApplicationContext()).getRegistrationId();
        builder.binder_id(id);
        builder.device_type(DevivceType.Type_Android_Common);
        RentelioApi.getInstance().fetchVersion(builder.build(), new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                handleVersionPayload(payload);
            }

            public void handleVersionPayload(Payload payload){
                // Only a head equal to PBErr.Err_Nil is decoded as a version reply; any other code
                // shows the server's error text instead.
                if (payload.head.error_code == PBErr.Err_Nil){
                    try {
                        PBRespFetchVersion respFetchVersion = PBRespFetchVersion.ADAPTER.decode(payload.extention_data.toByteArray());
                        // setChecked fires the switch listener, but versionFetched is still false
                        // here, so the server's value is not sent back as a push change. For
                        // example, a server value of true on an unchecked switch checks it without
                        // making a request.
                        btnSwitch.setChecked(respFetchVersion.enable_push);
                        versionFetched = true;
                        if (respFetchVersion.has_new){
                            hasNewVersion = true;
                            versionTag.setVisibility(View.VISIBLE);
                            downloadUrl = respFetchVersion.download_url;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }

    @OnClick(R.id.btn_about)
    void about(){

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(ParamKeys.urlKey, "http://media.example/public/native_about.html?version=v.1.0.1");
        intent.putExtra(ParamKeys.titleKey, "咚咚直播");
        startActivity(intent);
    }

    @OnClick(R.id.version_area)
    void update(){
        // getExternalCacheDir can return null when external storage is unavailable; in that case
        // the tap does nothing.
        if (hasNewVersion && getExternalCacheDir() != null){
            String filePath = getExternalCacheDir().getPath() + "/dongdong3.apk";
            AppUpdater.create(this).showUpdateDialog(downloadUrl,filePath);
        }
    }

    private void setPushEnabled(boolean enabled){

        PBPushBinder.Builder builder = new PBPushBinder.Builder();
        String id = PushAgent.getInstance(getApplicationContext()).getRegistrationId();
        builder.binder_id(id);
        builder.device_type(DevivceType.Type_Android_Common);
        builder.enable_push(enabled);
        RentelioApi.getInstance().initPush(builder.build(), new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                // The outcome is shown only as a toast, and the switch is not reverted when the
                // server refuses the change.
                if (payload.head.error_code == PBErr.Err_Nil) {
                    ToastUtil.show(getApplicationContext(), "设置成功");
                } else {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
