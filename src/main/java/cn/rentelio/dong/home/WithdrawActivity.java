package cn.rentelio.dong.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rentelio.dong.R;
import cn.rentelio.dong.data.DataModel;
import cn.rentelio.dong.data.bean.HostUserInfo;
import cn.rentelio.dong.network.RentelioApi;
import cn.rentelio.dong.util.ImageSaver;
import cn.rentelio.dong.util.FileUtils;
import cn.rentelio.dong.util.ToastUtil;
import cn.rentelio.dong.view.ToolBar;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.td.pb.global.PBErr;
import com.td.pb.global.Payload;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.Subscriber;

public class WithdrawActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    ToolBar toolBar;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Obtained in initView; used to start OAuth and to receive its activity result.
     */
    UMShareAPI shareAPI;

    private HostUserInfo userInfo;
    /**
     * 0 or 1, appended to bindUrl as the status value; set once in initView from the user's bind
     * flag.
     */
    private int bindStatus = 0;
    /**
     * Ends with the status= key, so only the digit is appended, as in initView and after a
     * successful bind.
     */
    private String bindUrl = "https://bind.example/public/native_bind.html?status=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        toolBar.setLeftImage(R.drawable.ic_goback);
        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shareAPI = UMShareAPI.get(getApplicationContext());

        toolBar.setTitle(R.string.text_withdraw_title);

        final WebSettings webSettings = webview.getSettings();
        // JavaScript is needed for the page and the JsBridge interface; LOAD_NO_CACHE makes the
        // reload after binding fetch the page again rather than a cached copy.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);

        webview.setWebChromeClient(new WebChromeClient());
        webview.addJavascriptInterface(new JsBridge(), "JsBridge");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                //http协议处理的交给webview,以下处理其它协议请求
                if(url.startsWith("http")) {
                    return false;
                }

                if(url.contains("dong://bind")) {
                    startWeixinLogin();
                }

                if(url.contains("dong://copy")) {
                    copyLink(url);
                }

                return true;
            }
        });


        // The user info must be non-null here because its bind flag is read at once.
        userInfo = DataModel.getInstance().getCurrentHostUserInfo();
        bindStatus = userInfo.realmGet$has_wx_bind() ? 1 : 0;
        webview.loadUrl(bindUrl + bindStatus);

        registerForContextMenu(webview);
    }


    //开始微信绑定
    void startWeixinLogin() {

        // The OAuth result comes back through onActivityResult; only a non-null map with a
        // non-empty unionid reaches bindWeixin, and errors or cancels do nothing.
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        shareAPI.doOauthVerify(this, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if(map == null) {
                    return;
                }

                String unionId = map.get("unionid");
                if(!TextUtils.isEmpty(unionId)) {
                    bindWeixin(unionId);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to shareAPI so the OAuth flow begun in startWeixinLogin can report to
        // its listener.
        shareAPI.onActivityResult(requestCode, resultCode, data);
    }

    //绑定微信账号
    private void bindWeixin(String unionId) {
        RentelioApi.getInstance().bindWxUnionId(unionId, new Subscriber<Payload>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil.showResToast(getApplicationContext(), R.string.prompt_request_failed);
            }

            @Override
            public void onNext(Payload payload) {
                handlePayload(payload);
            }

            public void handlePayload(Payload payload) {
                // Err_Nil means success: the page reloads with status 1 while bindStatus keeps its
                // old value; other codes show the server's error_msg.
                if (payload.head.error_code == PBErr.Err_Nil) {
                    //绑定完成
                    Toast.makeText(getApplicationContext(), "绑定成功", Toast.LENGTH_SHORT).show();
                    webview.loadUrl(bindUrl + "1");
                } else {
                    ToastUtil.show(getApplicationContext(), payload.head.error_msg);
                }
            }
        });
    }

    //复制链接
    void copyLink(String url) {
        String[] params = url.split("\\?");
        if(params.length > 0) {
            String link = params[params.length - 1];
            //实例化ClipboardManager对象
            ClipboardManager clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            //实例化ClipData对象
            ClipData clipData = ClipData.newPlainText("links", link);
            //添加ClipData对象到ClipboardManager中
            clipboardManager.setPrimaryClip(clipData);

            Toast.makeText(getApplicationContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Set when an image is long-pressed and read by saveQrCode after the menu item is chosen.
     */
    private String pendingUrl;
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuItem.OnMenuItemClickListener onMenuItemClickListener = new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if(item.getTitle() == "保存到手机") {
                    saveQrCode();
                    return true;
                }
                // 如果返回true，则表示该事件由该菜单项处理，就不会再调用其他菜单项了
                return false;
            }
        };


        if(v instanceof WebView) {
            WebView mWebView = (WebView) v;
            WebView.HitTestResult result = mWebView.getHitTestResult();

            if (result != null) {
                int type = result.getType();
                // Only a hit on an image, or an image inside a link, adds the save item; getExtra
                // then gives the image URL. Other hits leave pendingUrl unchanged and add nothing.
                if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    pendingUrl = result.getExtra();
                    menu.setHeaderTitle("提示");    // 这里设置上下文菜单的标题
                    MenuItem saveItem = menu.add(Menu.NONE, v.getId(), Menu.NONE, "保存到手机");
                    saveItem.setOnMenuItemClickListener(onMenuItemClickListener);
                }
            }
        }

    }

    private void saveQrCode() {
         // Loads asynchronously; the bitmap arrives in imageSaveCallback, held in a field because
         // Picasso keeps only a weak reference to its Target.
         Picasso.with(this).load(pendingUrl).into(imageSaveCallback);
    }

    private Target imageSaveCallback = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            // Saves under the name wx_qrcode, turns the returned content URI into a file path and
            // requests a media scan of it; a null result shows no toast.
            String url = ImageSaver.saveImage(getContentResolver(), bitmap, "wx_qrcode", "wx_qrcode");
            if(url != null) {
                String path = FileUtils.getFilePathFromUri(getBaseContext(), Uri.parse(url));
               sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                       Uri.parse("file://"+ path)));

                Toast.makeText(getApplicationContext(), "已保存到系统相册", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onBitmapFailed(Drawable drawable) {

        }

        @Override
        public void onPrepareLoad(Drawable drawable) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent sees each foreground period.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public class JsBridge {
        @JavascriptInterface
        public void bind(String value) {

        }

        @JavascriptInterface
        public void copy(int id) {

        }
    }
}
