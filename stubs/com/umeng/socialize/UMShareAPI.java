// Stand-in for Umeng share (com.umeng.socialize.UMShareAPI): a sign-in service whose
// doOauthVerify answers onComplete on the main thread with a map holding "unionid", a union id
// made once per install and kept in SharedPreferences.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static final String PREFS = "umeng_share";
    private static final String KEY_UNION_ID = "unionid";
    // The action code passed to UMAuthListener for a sign-in.
    private static final int ACTION_AUTHORIZE = 0;

    private static UMShareAPI instance;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new UMShareAPI(app);
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String unionId = prefs.getString(KEY_UNION_ID, null);
        if (unionId == null) {
            unionId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_UNION_ID, unionId).apply();
        }
        final Map<String, String> data = new HashMap<>();
        data.put("unionid", unionId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_AUTHORIZE, data);
            }
        });
    }

    /**
     * Nothing comes back through activity results here: shares and sign-ins answer their
     * listeners directly.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
