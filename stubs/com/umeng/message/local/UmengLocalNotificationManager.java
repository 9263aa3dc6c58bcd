// Stand-in for Umeng push (com.umeng.message.local.UmengLocalNotificationManager): the
// local-notification manager of the application; the notifications themselves are kept by
// PushAgent.
package com.umeng.message.local;

import android.content.Context;

public class UmengLocalNotificationManager {

    private static UmengLocalNotificationManager instance;

    private final Context context;

    private UmengLocalNotificationManager(Context context) {
        this.context = context;
    }

    public static synchronized UmengLocalNotificationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new UmengLocalNotificationManager(app);
        }
        return instance;
    }
}
