// Stand-in for the push service's SDK: no push server can be reached here; onNotificationClicked plays its part.
package hs;

import android.content.Context;
import android.os.Message;

public class PushSdk {
    private static Context context;
    private static Config config;
    private static PushReporter reporter;

    public static void init(Context context, Config config) {
        PushSdk.context = context.getApplicationContext();
        PushSdk.config = config;
    }

    public static void setReporter(PushReporter reporter) {
        PushSdk.reporter = reporter;
    }

    // What the push service does when the user clicks one of its notifications.
    public static void onNotificationClicked(Message message) {
        reporter.report(context, "push_notification_click", String.valueOf(message.what));
        config.onNotificationClick(message);
    }

    public interface Config {
        void onNotificationClick(Message message);

        String getClientId();

        String getTokenUrl();

        boolean isDebug();
    }
}
