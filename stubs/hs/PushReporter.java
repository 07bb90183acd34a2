// Stand-in for the push service: how the app reports push events.
package hs;

import android.content.Context;

import org.json.JSONObject;

public interface PushReporter {
    void report(Context context, String eventName, JSONObject eventData);

    void report(Context context, String eventName, String label);
}
