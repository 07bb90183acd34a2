// Stand-in for the ad SDK's preloader: the placeholder ads need no loading.
package hs;

import android.content.Context;

public class AdPreloader {
    public static void preload(Context context) {
    }
}
