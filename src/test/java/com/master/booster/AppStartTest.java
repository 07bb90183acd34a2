/*
 * Robolectric tests of what app start sets up and of opening the main screen and the daemon
 * service. They use the application object Robolectric has already created and started. They
 * expect start-up to have set the crash reporter's user id, posted the permanent notification,
 * stored version code 1 and started BService.
 */
package com.master.booster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.master.booster.service.deamon.BService;
import com.master.booster.ui.MainActivity;
import com.tencent.bugly.crashreport.CrashReport;

import hs.AppPrefs;
import hs.NrcClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appStartSetsUpEveryPart() {
        assertEquals(BoostApplication.class, app.getClass());
        // NrcClient.getClientId stores a new random id on its first call, so the two match only if
        // start-up used that same stored id.
        assertEquals(NrcClient.getClientId(app), CrashReport.getUserId());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // 10001 is NotificationHelper's permanent id, whose title is the app_name string, expected
        // here to be Phone Booster.
        assertEquals("Phone Booster", shadowOf(manager).getNotification(10001).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(1, AppPrefs.getInstance().getSavedVersionCode());
        assertEquals(BService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void restartKeepsAHigherSavedVersion() {
        AppPrefs.getInstance().setSavedVersionCode(7);
        // Running onCreate again acts as a restart. Start-up is expected not to lower a stored 7
        // back to the current code 1.
        app.onCreate();
        assertEquals(7, AppPrefs.getInstance().getSavedVersionCode());
    }

    @Test
    public void startWithEventOpensMainScreen() {
        MainActivity.startWithEvent(app, "event_test");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("event_test", intent.getStringExtra("extra.from"));
        // setup takes the activity through create, start and resume. The first child of the
        // content frame is the root of the inflated layout, expected to be a TextView showing the
        // app name.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("Phone Booster", ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void daemonServiceStaysInForegroundAndRestartsItself() {
        // Removes the service start recorded during app start, so the check at the end sees only a
        // start caused by destroy.
        shadowOf(app).clearStartedServices();
        ServiceController<BService> controller = Robolectric.buildService(BService.class).create();
        BService service = controller.get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(BService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(BService.CHANNEL_ID, notification.getChannelId());
        // The saved intent is the one the PendingIntent would send, so its component and extras
        // show where a tap leads.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("daemon_notification", open.getStringExtra("extra.from"));
        assertEquals("MainActivity", open.getStringExtra("extra.to"));
        // START_STICKY asks the system to recreate the service after its process is killed.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        controller.destroy();
        // The service is expected to start itself again when destroyed.
        assertEquals(BService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
