// Stand-in for the ad SDK: the app's listener for ad events.
package hs;

import android.content.Context;

import org.json.JSONObject;

public interface AdEventListener {
    void onEvent(Context context, String group, JSONObject data);

    void onEvent(Context context, String key, String value);
}
