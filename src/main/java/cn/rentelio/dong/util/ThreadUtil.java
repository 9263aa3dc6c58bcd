package cn.rentelio.dong.util;

import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtil {

    private static HandlerThread thread;

    /** The looper of one background thread, started at the first call and shared by all callers. */
    public static synchronized Looper getLooper() {
        if (thread == null) {
            thread = new HandlerThread("background");
            thread.start();
        }
        return thread.getLooper();
    }
}
