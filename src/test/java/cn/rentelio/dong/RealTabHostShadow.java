package cn.rentelio.dong;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's part under Robolectric: its own TabHost shadow keeps tabs in a list and never adds
 * their indicators to the TabWidget, as a device does. These shadows replace it and its TabSpec's and
 * leave TabHost's real code to run.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpecShadow {
    }
}
