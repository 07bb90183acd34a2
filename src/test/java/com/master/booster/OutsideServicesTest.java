/*
 * Robolectric tests of how the app uses outside services through their stubs: a push click, a
 * native ad and the periodic report work. Reports are counted from the StatsReporter log tag,
 * where each line is the event name, a space, then its label or data.
 */
package com.master.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.master.booster.ui.MainActivity;

import hs.AdManager;
import hs.PushSdk;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class OutsideServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static int reported(String event) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatsReporter")) {
            // The trailing space stops a longer event name that starts with the same text from
            // being counted.
            count += item.msg.startsWith(event + " ") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void pushClickOpensMainScreenAndIsReported() {
        // A new Message has what equal to 0, which the stub reports as the label before handing
        // the message to the app's Config.
        PushSdk.onNotificationClicked(new Message());
        // The app's click handling is expected to open MainActivity tagged event_push_sdk.
        assertEquals("event_push_sdk", shadowOf(app).getNextStartedActivity().getStringExtra("extra.from"));
        assertEquals(1, reported("push_notification_click"));
    }

    @Test
    public void nativeAdShowsInContainerAndCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // Depends on app start having set an AdProvider, since getAdProvider returns null
        // otherwise.
        AdManager.getAdProvider().showNativeAd(activity, container);
        ViewGroup adView = (ViewGroup) container.getChildAt(0);
        assertEquals(View.VISIBLE, adView.getVisibility());
        // Child 1 is expected to be a close control. Clicking it must hide the ad view and remove
        // all of its children.
        adView.getChildAt(1).performClick();
        assertEquals(View.GONE, adView.getVisibility());
        assertEquals(0, adView.getChildCount());
    }

    // Waits for the reports and for the work to be back in the queue, its next period set.
    private int awaitReports(int count) throws Exception {
        boolean running = true;
        // Up to 200 rounds of 20 ms, about 4 seconds. The loop ends early only when the count is
        // reached and no run of the unique work is in progress. running starts true, so at least
        // one round always runs.
        for (int i = 0; i < 200 && (reported("pasta_report") < count || running); i++) {
            // Idling the main looper delivers anything that WorkManager has posted to it.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            running = false;
            // The call returns a future, and get blocks until the list of work infos is ready.
            for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosForUniqueWork("pastaReportRequest").get()) {
                running |= info.getState() == WorkInfo.State.RUNNING;
            }
        }
        return reported("pasta_report");
    }

    @Test
    public void reportWorkerRunsSoonThenOnceEveryThreeHours() throws Exception {
        int first = awaitReports(1);
        assertTrue(first > 0);
        // Moving the clock ahead by three hours should make exactly one more period due, so a
        // missed run or an extra run breaks the count.
        ShadowSystemClock.advanceBy(Duration.ofHours(3));
        assertEquals(first + 1, awaitReports(first + 1));
    }
}
