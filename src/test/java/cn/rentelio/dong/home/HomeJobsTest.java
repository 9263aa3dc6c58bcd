/*
 * Drives the home screens under Robolectric and reads what they show. Each test builds
 * MainActivity or SocketActivity, lets the main looper run, and inspects views. The discovery
 * tests lay the list out at a fixed 480×800 and scroll it to reach rows below the fold. The anchor
 * row must sit at list position 6, and its cover images are checked by reading the resource URI
 * out of the Fresco controller's text. The personal-tab test uses the TestHost rule to sign up and
 * sign in through the screens before it rebuilds the home activity.
 */
package cn.rentelio.dong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.rentelio.dong.R;
import cn.rentelio.dong.TestHost;
import cn.rentelio.dong.home.view.DiscoveryHeader;
import cn.rentelio.dong.user.LoginActivity;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.IdentityHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Native graphics mode makes Bitmap decoding and drawing run real code, so the decoded header in
 * the blur-screen test has real dimensions to compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

    @Rule
    public final TestHost host = new TestHost();

    @Test
    public void homePlaceholderTabDoesNotSelectAndCentreButtonOpensLogin() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        FragmentTabHost tabs = (FragmentTabHost) home.findViewById(R.id.index_layout);

        // Tab 1 is clicked, yet the check below expects "discovery" to stay current, so this tab
        // must not take the selection.
        tabs.getTabWidget().getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("discovery", tabs.getCurrentTabTag());

        // No user is signed in during this test, so the centre button is expected to send the user
        // to LoginActivity.
        home.findViewById(R.id.btn_living).performClick();
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void discoveryTabShowsHeaderRowsWithTagAndTheAnchorRowInTheMiddle() {
        ListView list = discoverList();

        // Child 0 is the header view, so row data starts at child 1.
        assertTrue(list.getChildAt(0) instanceof DiscoveryHeader);
        View row = list.getChildAt(1);
        assertEquals("Sample User", text(row, R.id.item_username));
        assertEquals("3521", text(row, R.id.item_watch_num));
        assertEquals("美装", ((TextView) ((LinearLayout) row.findViewById(R.id.item_tag_list)).getChildAt(0)).getText().toString());
        // 10 samples and the anchor row after the header
        assertEquals(12, list.getCount());
        // anchorRow scrolls the list, so this check runs after the row checks above, which read
        // child 1 at the top of the list.
        assertEquals(R.id.anchor_list, anchorRow(list).getId());
    }

    @Test
    public void discoverySlips() {
        ListView list = discoverList();

        // the anchor list shows its samples side by side
        RecyclerView anchors = anchorRow(list);
        assertTrue(anchors.getChildCount() > 1);
        // Equal tops and a greater left edge for the second child show a horizontal layout, not a
        // vertical one.
        assertEquals(anchors.getChildAt(0).getTop(), anchors.getChildAt(1).getTop());
        assertTrue(anchors.getChildAt(1).getLeft() > anchors.getChildAt(0).getLeft());
        assertEquals("数码达人", text(anchors.getChildAt(0), R.id.item_property));

        // each row has its own item; the anchor row has none
        IdentityHashMap<Object, Boolean> items = new IdentityHashMap<>();
        // The loop starts at 1 to skip the header. Positions 1–11 give 11 rows: 10 sample rows
        // plus the anchor row.
        for (int position = 1; position < list.getCount(); position++) {
            Object item = list.getItemAtPosition(position);
            // Position 6 is the anchor row, which carries no item.
            if (position == 6) {
                assertNull(item);
            } else {
                assertNotNull("row " + position, item);
                items.put(item, true);
            }
        }
        // An identity map counts distinct objects, so 10 entries means no two rows share the same
        // item instance.
        assertEquals(10, items.size());

        // the cover's URI names the cover drawable, read as Fresco's resource fetcher reads it
        assertEquals(R.drawable.sample_cover, coverResource(anchors.getChildAt(0)));
        assertEquals(R.drawable.sample_cover, coverResource(list.getChildAt(1)));

        // rows scrolled away and back keep one tag
        for (int step = 0; step < 20; step++) {
            list.scrollListBy(step < 10 ? 600 : -600);
            layOut(list);
        }
        for (int i = 1; i < list.getChildCount(); i++) {
            LinearLayout tags = (LinearLayout) list.getChildAt(i).findViewById(R.id.item_tag_list);
            // Only sample rows have a tag list. The header and the anchor row return null and are
            // skipped.
            if (tags != null) {
                assertEquals(1, tags.getChildCount());
            }
        }
    }

    @Test
    public void personalTabShowsTheUserOrOpensLogin() throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        View page = personalPage(home);
        assertEquals(View.GONE, page.findViewById(R.id.user_area).getVisibility());
        page.findViewById(R.id.btn_login).performClick();
        Intent login = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Clicking btn_login queued a start of LoginActivity. The user is then created and signed
        // in, and the home screen is built again to show the signed-in state.
        host.signUp("13800000001", "secret");
        host.signInThroughScreens("13800000001", "secret");
        page = personalPage(Robolectric.setupActivity(MainActivity.class));
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_area).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btn_login).getVisibility());
        assertEquals("主播", text(page, R.id.username));
        // The signed-in user has no description yet, so the placeholder string resource is
        // expected.
        assertEquals(page.getContext().getString(R.string.text_empty_user_desc), text(page, R.id.user_desc));
        assertNotNull(((SimpleDraweeView) page.findViewById(R.id.headimg)).getController());
    }

    @Test
    public void blurScreenShowsTheHeaderAndGreetsTheRoomServer() {
        SocketActivity screen = Robolectric.setupActivity(SocketActivity.class);

        // The ImageView is expected to hold a BitmapDrawable. Comparing widths with a fresh decode
        // of ic_header shows that the blur keeps the source size.
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.test)).getDrawable()).getBitmap();
        Bitmap original = BitmapFactory.decodeResource(screen.getResources(), R.drawable.ic_header);
        assertEquals(original.getWidth(), shown.getWidth());

        // Both log lines come from TestHost's server. The second check matches only the prefix,
        // since the sender's name follows it.
        TestHost.until(() -> host.serverLog().contains("room 332: joined, 1 online"));
        TestHost.until(() -> host.serverLog().stream().anyMatch(line -> line.startsWith("room 332: got Hello from ")));
    }

    private static ListView discoverList() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The looper is idled before the lookup so that queued fragment work for the default tab
        // has run and the list exists.
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) home.findViewById(R.id.discover_list);
        layOut(list);
        return list;
    }

    /** Scrolls down until the anchor row is in view and returns its horizontal list. */
    private static RecyclerView anchorRow(ListView list) {
        // The list scrolls by at most 20 × 300 px. If the anchor row has still not appeared, the
        // AssertionError at the end ends the test.
        for (int step = 0; step < 20; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView anchors = (RecyclerView) list.getChildAt(i).findViewById(R.id.anchor_list);
                if (anchors != null) {
                    // The first visible position plus the child index gives the adapter position,
                    // which must be 6.
                    assertEquals(6, list.getFirstVisiblePosition() + i);
                    return anchors;
                }
            }
            list.scrollListBy(300);
            layOut(list);
        }
        throw new AssertionError("no anchor row");
    }

    private static void layOut(View view) {
        ShadowLooper.idleMainLooper();
        View root = view.getRootView();
        // Measuring and laying out the root at an exact 480×800 gives the list a real height, so
        // it creates and positions child rows that the tests can read.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private static View personalPage(MainActivity home) {
        ((FragmentTabHost) home.findViewById(R.id.index_layout)).setCurrentTab(2);
        ShadowLooper.idleMainLooper();
        return home.getSupportFragmentManager().findFragmentByTag("personal").getView();
    }

    private static int coverResource(View row) {
        SimpleDraweeView cover = (SimpleDraweeView) row.findViewById(R.id.item_img);
        // The controller's toString is expected to contain "uri=…,", and the regex takes
        // everything up to the next comma as the request URI.
        Matcher request = Pattern.compile("uri=([^,]+),").matcher(String.valueOf(cover.getController()));
        assertTrue(request.find());
        Uri uri = Uri.parse(request.group(1));
        assertEquals("res", uri.getScheme());
        return Integer.parseInt(uri.getPath().substring(1));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
