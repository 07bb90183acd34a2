// Stand-in for the stats service's reporter: no stats server can be reached here, so each event is logged.
package hs;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class StatsReporter {
    private static final StatsReporter instance = new StatsReporter();

    public static StatsReporter getInstance(Context context) {
        return instance;
    }

    public void report(String event, JSONObject data) {
        Log.i("StatsReporter", event + " " + data);
    }

    public void report(String event, String label) {
        Log.i("StatsReporter", event + " " + label);
    }
}
