/*
 * Posts the app's notifications. Each kind has a fixed id, so a new post replaces the earlier one
 * of that kind instead of stacking. Every kind goes through post, which sets the title, the text,
 * and a subtext of value plus unit, and adds a tap action that opens MainActivity with extra.from
 * set to notification. Only the permanent notification is ongoing, and it shows the app name with
 * no text.
 */
package hs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.master.booster.ui.MainActivity;
import com.phoneboost.battery.qnql.R;

public class NotificationHelper {
    private static final String CHANNEL_ID = "booster";
    private static final int PERMANENT_ID = 10001;
    private static final int MEMORY_ID = 10002;
    private static final int CPU_ID = 10004;
    private static final int TRASH_ID = 10005;

    public static void showPermanentNotification(Context context) {
        post(context, PERMANENT_ID, context.getString(R.string.app_name), null, null, true);
    }

    public static void showMemoryNotification(Context context, String title, String value, String content, String unit) {
        post(context, MEMORY_ID, title, content, value + unit, false);
    }

    /**
     * Unlike showMemoryNotification, content comes before value in this parameter list.
     */
    public static void showCpuNotification(Context context, String title, String content, String value, String unit) {
        post(context, CPU_ID, title, content, value + unit, false);
    }

    public static void showTrashNotification(Context context, String title, String content, String size, String unit) {
        post(context, TRASH_ID, title, content, size + unit, false);
    }

    private static void post(Context context, int id, String title, String content, String info, boolean ongoing) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel still leaves one channel, so this can run on every
            // post. A changed importance has no effect once the channel exists.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra.from", "notification");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification id doubles as the request code, so each kind gets its own
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras on a repost.
        builder.setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(title)
                .setContentText(content)
                .setSubText(info)
                .setOngoing(ongoing)
                .setContentIntent(PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        manager.notify(id, builder.build());
    }
}
