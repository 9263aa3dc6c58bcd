// Stand-in for Umeng push (com.umeng.message.local, obfuscated name c): turns a time in epoch
// milliseconds into the date-time text a local notification (b_2.d) takes.
package com.umeng.message.local;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class c {

    public static String a(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
