// Stand-in for the ad SDK's interstitial ads: remembers what was loaded and logs what is shown.
package hs;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class InterstitialAds {
    private static final Set<Integer> loaded = new HashSet<>();

    public static void load(Activity activity, int placement) {
        loaded.add(placement);
    }

    public static void show(Activity activity, int placement) {
        Log.i("InterstitialAds", (loaded.remove(placement) ? "show " : "not loaded ") + placement);
    }
}
