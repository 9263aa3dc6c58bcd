// Stand-in for Umeng push (com.umeng.message.local.UmengLocalNotificationHelper): turns a time in
// epoch milliseconds into the date-time text a local notification's setDateTime takes.
package com.umeng.message.local;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UmengLocalNotificationHelper {

    public static String formatDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
