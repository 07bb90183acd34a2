/*
 * Registers a new NotificationReceiver on the application context for ACTION_USER_PRESENT, the
 * unlock broadcast. Each call adds one more receiver.
 */
package hs;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.master.booster.receiver.NotificationReceiver;

public class BackgroundTasks {
    public static void start(Context context) {
        context.getApplicationContext().registerReceiver(new NotificationReceiver(), new IntentFilter(Intent.ACTION_USER_PRESENT));
    }
}
