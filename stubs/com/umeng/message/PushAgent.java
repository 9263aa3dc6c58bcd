// Stand-in for Umeng push (com.umeng.message.PushAgent): enable() registers the install with a
// registration id made once and kept in SharedPreferences, and answers the callback on the main
// thread; the alias and the local notifications added are kept in the same preferences.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.local.UmengLocalNotification;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class PushAgent {

    private static final String TAG = "PushAgent";
    private static final String PREFS = "umeng_push";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_LOCAL_NOTIFICATIONS = "local_notifications";

    private static PushAgent instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int displayNotificationNumber;
    private boolean localNotificationIntervalLimit = true;

    private PushAgent(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PushAgent(app);
        }
        return instance;
    }

    /**
     * The id made by enable(), or "" before this install has registered.
     */
    public String getRegistrationId() {
        return prefs.getString(KEY_REGISTRATION_ID, "");
    }

    public boolean isRegistered() {
        return !getRegistrationId().isEmpty();
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setLocalNotificationIntervalLimit(boolean limit) {
        localNotificationIntervalLimit = limit;
    }

    public void onAppStart() {
        Log.d(TAG, "onAppStart");
    }

    /**
     * Registers this install on first use and tells the callback the id on the main thread.
     */
    public void enable(final IUmengRegisterCallback callback) {
        String id = getRegistrationId();
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        final String token = id;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onRegistered(token);
            }
        });
    }

    public void setAlias(String alias, String aliasType) {
        prefs.edit().putString("alias_" + aliasType, alias).apply();
    }

    /**
     * Keeps the notification in the list of local notifications (a JSON array in the preferences).
     */
    public void addLocalNotification(UmengLocalNotification notification) {
        try {
            JSONArray list = new JSONArray(prefs.getString(KEY_LOCAL_NOTIFICATIONS, "[]"));
            list.put(new JSONObject(notification.toString()));
            prefs.edit().putString(KEY_LOCAL_NOTIFICATIONS, list.toString()).apply();
        } catch (JSONException e) {
            Log.e(TAG, "addLocalNotification", e);
        }
    }
}
