package cn.rentelio.dong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.rentelio.dong.constant.ParamKeys;
import cn.rentelio.dong.data.bean.PreveiewBean;
import cn.rentelio.dong.home.fragment.DiscoverFragment;
import cn.rentelio.dong.home.fragment.PersonalFragment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * before() starts the server on free ports and points the app's api, websocket and upload
     * settings at it; after() stops it and clears the app's data model and the EventBus default.
     */
    @Rule
    public final TestHost host = new TestHost();

    @Test
    public void launcherShowsTheDiscoveryAndPersonalTabs() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The Intent for the manifest's launcher activity; the next line loads that class by name,
        // so the test follows whatever the manifest marks as launcher.
        Intent launch = pm.getLaunchIntentForPackage("cn.rentelio.dong");
        FragmentActivity home = (FragmentActivity) Robolectric
                .buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        FragmentTabHost tabs = (FragmentTabHost) home.findViewById(R.id.index_layout);

        // Only the first and third tabs are checked below: discovery as opened, then personal at
        // index 2.
        assertEquals(3, tabs.getTabWidget().getTabCount());
        assertTrue(currentFragment(home, "discovery") instanceof DiscoverFragment);

        // Index 2 is the third tab. Idling lets its fragment transaction commit before the lookup
        // by tag.
        tabs.setCurrentTab(2);
        ShadowLooper.idleMainLooper();
        assertTrue(currentFragment(home, "personal") instanceof PersonalFragment);
    }

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        // Signs up first, because signInThroughScreens signs in with the password chosen here.
        host.signUp("13800000000", "secret");
        host.signInThroughScreens("13800000000", "secret");

        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo("cn.rentelio.dong", PackageManager.GET_ACTIVITIES).activities;
        // Pins the manifest at 30 activities, so adding or removing one fails here until
        // plainestExtras is checked for it.
        assertEquals(30, activities.length);
        StringBuilder failed = new StringBuilder();
        for (ActivityInfo info : activities) {
            // Only RuntimeExceptions are collected, so one failing screen doesn't hide the others.
            // Errors such as AssertionError still stop the test.
            try {
                Intent intent = new Intent().setClassName("cn.rentelio.dong", info.name);
                plainestExtras(intent);
                // Runs through destroy so teardown code is exercised as well as creation.
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().pause().stop().destroy();
            } catch (RuntimeException e) {
                failed.append(info.name).append(": ").append(e).append('\n');
            }
        }
        // Every failure is reported together. An empty text means all 30 screens opened and
        // closed.
        assertEquals("", failed.toString());
    }

    /** The extras without which a screen has nothing to show, as its callers put them. */
    private static void plainestExtras(Intent intent) {
        // For a class inside the app's package this gives the name after the package, with its
        // leading dot, e.g. ".live.LivingActivity".
        switch (intent.getComponent().getShortClassName()) {
            case ".live.LivingActivity":
                intent.putExtra(ParamKeys.streamJsonKey, "{}");
                break;
            case ".live.CreateNoticeSuccessActivity":
                intent.putExtra(ParamKeys.previewKey, new PreveiewBean("预告", 1700000000L, "", "http://127.0.0.1/live"));
                break;
            case ".pic.LiveGalleryActivity":
                intent.putExtra(ParamKeys.picUrlKey, "");
                break;
            case ".user.AuthenticationSuccessActivity":
                intent.putExtra(ParamKeys.realnameKey, "张三").putExtra(ParamKeys.cardIdKey, "110101199001011234");
                break;
            case ".user.ForgetPasswordActivity":
                intent.putExtra(ParamKeys.phoneKey, "13800000000");
                break;
            // Every other screen opens with an empty Intent.
            default:
        }
    }

    private static Fragment currentFragment(FragmentActivity activity, String tag) {
        // Pending fragment transactions run first; findFragmentByTag returns null if no fragment
        // has that tag, and the instanceof check then fails.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
