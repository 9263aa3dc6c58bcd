/*
 * Wraps a Context passed in when it is constructed.
 */
package cn.rentelio.common.util;

import android.content.Context;

public class AppHelper {

    private Context context;

    public AppHelper(Context context) {
        this.context = context;
    }
}
