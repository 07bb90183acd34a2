/*
 * Robolectric tests that an unlock broadcast leads the app to post trash, CPU and memory
 * notifications, and that a second unlock soon afterwards posts none.
 */
package com.master.booster.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    private void unlockAndWait() {
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // Three rounds: two without moving the clock, so posted tasks can chain across threads,
        // then one 31 seconds later for anything delayed by up to that long.
        for (int seconds : new int[] {0, 0, 31}) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
            shadowOf(Looper.getMainLooper()).idle();
            // Idles every looper, including the ThreadHelper thread, so the background scan and
            // its main-thread callbacks finish inside the test.
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        }
    }

    private String text(int id) {
        Notification notification = shadowOf(manager).getNotification(id);
        // Joins title and text with a bar so one assertion checks both. If no notification has
        // that id, this fails with a null pointer.
        return notification.extras.getString(Notification.EXTRA_TITLE) + "|" + notification.extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void unlockPostsTrashCpuAndMemoryNotifications() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        String[] names = {"a/app.log", "b/cache/x/data", "c.tmp", "photo.jpg"};
        for (int i = 0; i < names.length; i++) {
            File file = new File(storage, names[i]);
            file.getParentFile().mkdirs();
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // The sizes are 0.5, 1, 1.5 and 2 million bytes. app.log, cache/x/data and c.tmp
                // are junk, so the scan totals 3000000 bytes, shown as 3.0 MB. photo.jpg is left
                // out.
                out.setLength(500000 * (i + 1));
            }
        }
        unlockAndWait();
        // 10005, 10004 and 10002 are NotificationHelper's trash, CPU and memory ids.
        assertEquals("Phone Guard|3.0 MB of junk files found", text(10005));
        assertEquals("CPU is running hot|Cool down the CPU to save battery", text(10004));
        assertEquals("Your phone needs a boost", text(10002).split("\\|")[0]);
        Notification trash = shadowOf(manager).getNotification(10005);
        assertEquals("booster", trash.getChannelId());
        assertEquals("com.master.booster.ui.MainActivity", shadowOf(trash.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void secondUnlockWithinIntervalsPostsNothing() {
        unlockAndWait();
        // Clearing the shown notifications leaves only the second unlock's posts to check, while
        // any stored notify times remain.
        manager.cancelAll();
        unlockAndWait();
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
