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

import com.master.booster.report.auto.PastaReportWorker;
import com.master.booster.ui.MainActivity;

import hs.AdManager;
import hs.PeriodicRequest;
import hs.PushSdk;
import hs.UniqueWorkPolicy;
import hs.WorkScheduler;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class OutsideServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static int reported(String event) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatsReporter")) {
            count += item.msg.startsWith(event + " ") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void pushClickOpensMainScreenAndIsReported() {
        PushSdk.onNotificationClicked(new Message());
        assertEquals("event_push_sdk", shadowOf(app).getNextStartedActivity().getStringExtra("extra.from"));
        assertEquals(1, reported("push_notification_click"));
    }

    @Test
    public void nativeAdShowsInContainerAndCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AdManager.getAdProvider().showNativeAd(activity, container);
        ViewGroup adView = (ViewGroup) container.getChildAt(0);
        assertEquals(View.VISIBLE, adView.getVisibility());
        adView.getChildAt(1).performClick();
        assertEquals(View.GONE, adView.getVisibility());
        assertEquals(0, adView.getChildCount());
    }

    @Test
    public void reportWorkerRunsSoonThenOnceEveryThreeHours() {
        WorkScheduler.getInstance().enqueueUniquePeriodicWork("pastaReportRequest", UniqueWorkPolicy.REPLACE,
                new PeriodicRequest.Builder(PastaReportWorker.class, 3, TimeUnit.HOURS).build());
        int[] reports = new int[2];
        for (int i = 0; i < 2; i++) {
            ShadowSystemClock.advanceBy(Duration.ofHours(3 * i));
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
            reports[i] = reported("pasta_report");
        }
        assertTrue(reports[0] > 0);
        assertEquals(reports[0] + 1, reports[1]);
    }
}
