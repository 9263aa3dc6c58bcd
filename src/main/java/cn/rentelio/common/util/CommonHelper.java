package cn.rentelio.common.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CommonHelper {

    private static Context appContext;

    /** Keeps the application context; pass getApplicationContext(), never an activity. */
    public static void init(Context context) {
        appContext = context;
    }

    /** Hides the soft keyboard shown for view. */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
