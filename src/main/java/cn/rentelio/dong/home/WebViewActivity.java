/*
 * Shows a web page inside the app. onCreate reads the address and title from the launching
 * intent's extras. initView then sets up the toolbar's back button and title and loads the address
 * with JavaScript enabled and zoom disabled.
 */
package cn.rentelio.dong.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rentelio.dong.R;
import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.view.ToolBar;

public class WebViewActivity extends AppCompatActivity {


    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.toolbar)
    ToolBar toolBar;

    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra(ParamKeys.urlKey);
        title = getIntent().getStringExtra(ParamKeys.titleKey);

        initView();

    }

    private void initView(){

        toolBar.setLeftImage(R.drawable.ic_goback);
        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing or empty title extra leaves the toolbar title unchanged.
        if (!TextUtils.isEmpty(title)){
            toolBar.setTitle(title);
        }

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setLoadsImagesAutomatically(true);
        webview.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this web view instead of handing it
        // to an external browser.
        webview.setWebViewClient(new WebViewClient(){
        });
        webview.loadUrl(url);

    }

}
