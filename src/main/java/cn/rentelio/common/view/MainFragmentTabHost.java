package cn.rentelio.common.view;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * The home screen's tab host: the support library's FragmentTabHost under the name the layout uses.
 */
public class MainFragmentTabHost extends FragmentTabHost {

    public MainFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
