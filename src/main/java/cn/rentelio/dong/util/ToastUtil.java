package cn.rentelio.dong.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /** A short toast of the text. */
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** A short toast of the string resource resId. */
    public static void showResToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
