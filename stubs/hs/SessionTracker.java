// Stand-in for the stats service's session tracker: logs the session start.
package hs;

import android.content.Context;
import android.util.Log;

public class SessionTracker {
    private static final SessionTracker instance = new SessionTracker();

    public static SessionTracker getInstance(Context context) {
        return instance;
    }

    public void start() {
        Log.i("SessionTracker", "session start");
    }
}
