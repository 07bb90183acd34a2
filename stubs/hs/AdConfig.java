// Stand-in for the ad SDK's configuration: no ad service can be reached here.
package hs;

import android.content.Context;

public class AdConfig {
    public static void init(Context context) {
    }
}
