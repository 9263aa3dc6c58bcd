/*
 * Reaches code that the app itself never calls, with each test building its own entry point.
 * Activities are built with setupActivity, AliveService with buildService, and helpers such as
 * BlurUtil, AlarmScheduler and PriorityThreadFactory are called directly. The GL test swaps in
 * RecordingGLES20 for its run only. It reads the static list that this shadow fills, and clears
 * the list first.
 */
package cn.rentelio.dong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.opengl.GLES20;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.rentelio.dong.live.AnnouncementActivity;
import cn.rentelio.dong.live.gl.GlFrame;
import cn.rentelio.dong.live.render.TextureRenderer;
import cn.rentelio.dong.service.AlarmScheduler;
import cn.rentelio.dong.service.AliveService;
import cn.rentelio.dong.topic.TopicActivity;
import cn.rentelio.dong.topic.adapter.TopicAdapter;
import cn.rentelio.dong.user.RegisteredActivity;
import cn.rentelio.dong.util.BlurUtil;
import cn.rentelio.dong.util.thread.PriorityThreadFactory;
import cn.rentelio.dong.view.EndlessScrollListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowLooper;

/** The screens and helpers that nothing in the app reaches, each from its own entry. */
@RunWith(RobolectricTestRunner.class)
public class UncalledJobsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void topicPagerOpensWithNoPagesThenShowsImagePagesAfterTheText() {
        TopicActivity topic = Robolectric.setupActivity(TopicActivity.class);
        ViewPager pager = (ViewPager) topic.findViewById(R.id.topic_list);
        // A fresh adapter holds no items, so the pager creates no pages.
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(0, pager.getChildCount());

        TopicAdapter<String> adapter = (TopicAdapter<String>) pager.getAdapter();
        // Four items: index 0 is the text page and indexes 1 to 3 are image pages.
        adapter.setItems(new ArrayList<>(Arrays.asList("text", "one", "two", "three")));
        adapter.notifyDataSetChanged();
        pager.setCurrentItem(1, false);
        // the first page leaves the pager and its view comes back for the last one
        pager.setCurrentItem(2, false);
        // With ViewPager's default of one page kept on each side, item 2 of 4 keeps pages 1, 2 and
        // 3, so there are 3 children.
        assertEquals(3, pager.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Every remaining child has an image view, so none of them is the text page from index
            // 0.
            assertTrue(pager.getChildAt(i).findViewById(R.id.item_img) != null);
        }
    }

    @Test
    public void announcementAndRegisteredOpenOnTheirLayouts() {
        for (Class<? extends Activity> screen : new Class[] {AnnouncementActivity.class, RegisteredActivity.class}) {
            Activity activity = Robolectric.setupActivity(screen);
            // The first child of the content frame is the root of the layout that the activity
            // set.
            View page = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(page instanceof LinearLayout);
            // The cast throws if the background isn't a plain colour drawable.
            assertEquals(activity.getResources().getColor(R.color.bg_page), ((ColorDrawable) page.getBackground()).getColor());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void blurUtilReturnsABlurredCopy() {
        Bitmap image = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                // The left half (x 0 to 19) is black and the right half is white, so the edge lies
                // between columns 19 and 20.
                image.setPixel(x, y, x < 20 ? Color.BLACK : Color.WHITE);
            }
        }

        Bitmap blurred = BlurUtil.blur(image, RuntimeEnvironment.getApplication(), 10f);

        assertNotSame(image, blurred);
        // The input is left unchanged: column 19 is still pure black.
        assertEquals(Color.BLACK, image.getPixel(19, 20));
        // Both columns next to the edge become a mix of black and white.
        assertTrue(blurred.getPixel(19, 20) != Color.BLACK && blurred.getPixel(20, 20) != Color.WHITE);
        // Column 0, 19 pixels from the edge, stays pure black when 10f is passed.
        assertEquals(Color.BLACK, blurred.getPixel(0, 20));
    }

    @Test
    public void alarmSchedulerStartsAndCancelsTheHeartbeatAlarm() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

        AlarmScheduler.startRepeatingAlarm(context, 90, AliveService.class, "heartbeat");
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm counts elapsed time since boot, not wall-clock time.
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        // The interval is given in seconds: 90 × 1000 = 90000 ms.
        assertEquals(90000L, alarm.getIntervalMs());
        assertEquals(AliveService.class.getName(),
                Shadows.shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The PendingIntent starts AliveService as a service, not as an activity or broadcast.
        assertTrue(Shadows.shadowOf(alarm.operation).isServiceIntent());

        AlarmScheduler.cancelAlarm(context, AliveService.class, "heartbeat");
        // Cancelling with the same class and action removes the alarm, so nothing is left
        // scheduled.
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void aliveServiceRunsItsHeartbeatTimerUntilDestroyed() {
        // The snapshot taken before create means that only threads started by the service count.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        ServiceController<AliveService> service = Robolectric.buildService(AliveService.class).create();
        Thread timer = null;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer names its thread "Timer-" plus a number. The last new, live one
            // found is kept.
            timer = !before.contains(thread) && thread.getName().startsWith("Timer-") && thread.isAlive() ? thread : timer;
        }
        assertTrue(timer != null);

        service.destroy();
        Thread stopped = timer;
        // until polls up to 1000 times, 10 ms apart, and fails unless destroy has ended the timer
        // thread.
        TestHost.until(() -> !stopped.isAlive());
    }

    @Test
    public void endlessScrollListenerLoadsMoreNearTheEnd() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Each row is 100 px tall, so 30 rows make 3000 px of content.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        final List<String> loads = new ArrayList<>();
        list.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemCount) {
                loads.add(page + "/" + totalItemCount);
            }
        });
        activity.setContentView(list);
        // Idling lets the list lay out its first rows before any scroll.
        ShadowLooper.idleMainLooper();

        list.scrollBy(0, 100);
        // A 100 px scroll stays far from the end, so no load happens.
        assertEquals(0, loads.size());
        list.scrollBy(0, 3000);
        // A scroll of 3000 px reaches the last rows. The listener fires once, with page 1 and 30
        // items.
        assertEquals("[1/30]", loads.toString());
    }

    @Test
    public void priorityThreadFactoryNamesAndPrioritisesItsThreads() throws Exception {
        // A fixed pool of 2 makes a new thread for each of the first two submits, even while the
        // first thread is idle.
        ExecutorService pool = Executors.newFixedThreadPool(2, new PriorityThreadFactory("worker", Process.THREAD_PRIORITY_BACKGROUND));
        try {
            for (int i = 0; i < 2; i++) {
                String ran = pool.submit(() -> Thread.currentThread().getName() + " " + Process.getThreadPriority(Process.myTid())).get();
                // So task i runs on the thread named "worker-" + i, at the priority that the
                // factory set.
                assertEquals("worker-" + i + " " + Process.THREAD_PRIORITY_BACKGROUND, ran);
            }
        } finally {
            // Shutdown in finally lets the pool's threads end even when an assertion fails.
            pool.shutdown();
        }
    }

    @Test
    @Config(shadows = RecordingGLES20.class)
    public void textureRendererDrawsThroughGlFrame() {
        // The list is static and outlives a test, so it is cleared before use.
        RecordingGLES20.calls.clear();
        TextureRenderer renderer = new TextureRenderer(new GlFrame());
        renderer.draw(7);
        renderer.releaseFrame(true);

        // The program id is read from the first call, so the test doesn't depend on which id the
        // shadow hands out.
        String program = RecordingGLES20.calls.get(0).substring("useProgram ".length());
        // The expected sequence: bind program and texture 7, an identity 4×4 matrix, a 4-vertex
        // strip, then unbind both and delete the program on release.
        assertEquals("[useProgram " + program + ", bindTexture 7, matrix [1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 1.0], "
                + "drawArrays " + GLES20.GL_TRIANGLE_STRIP + " 0 4, bindTexture 0, useProgram 0, deleteProgram " + program + "]",
                RecordingGLES20.calls.toString());
        assertTrue(Integer.parseInt(program) > 0);
    }

    /** GLES20 as Robolectric shadows it, also noting the calls a draw makes (there is no GL here). */
    @Implements(GLES20.class)
    public static class RecordingGLES20 extends ShadowGLES20 {
        static final List<String> calls = new ArrayList<>();

        /**
         * Only these five calls are recorded. Every other GLES20 call goes to ShadowGLES20 as
         * before.
         */
        @Implementation
        protected static void glUseProgram(int program) {
            calls.add("useProgram " + program);
        }

        @Implementation
        protected static void glBindTexture(int target, int texture) {
            calls.add("bindTexture " + texture);
        }

        @Implementation
        protected static void glUniformMatrix4fv(int location, int count, boolean transpose, float[] value, int offset) {
            calls.add("matrix " + java.util.Arrays.toString(value));
        }

        @Implementation
        protected static void glDrawArrays(int mode, int first, int count) {
            calls.add("drawArrays " + mode + " " + first + " " + count);
        }

        @Implementation
        protected static void glDeleteProgram(int program) {
            calls.add("deleteProgram " + program);
        }
    }
}
