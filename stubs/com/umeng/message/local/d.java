// Stand-in for Umeng push (com.umeng.message.local, obfuscated name d): the local-notification
// manager of the application; the notifications themselves are kept by PushAgent.
package com.umeng.message.local;

import android.content.Context;

public class d {

    private static d instance;

    private final Context context;

    private d(Context context) {
        this.context = context;
    }

    public static synchronized d a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new d(app);
        }
        return instance;
    }
}
