// Stand-in for the ad SDK's manager: keeps what the app hands it; screens get the provider here.
package hs;

import android.content.Context;

public class AdManager {
    private static AdProvider adProvider;
    private static AdEventListener eventListener;

    public static void init(Context context) {
    }

    public static void setAdProvider(AdProvider provider) {
        adProvider = provider;
    }

    public static AdProvider getAdProvider() {
        return adProvider;
    }

    public static void setEventListener(AdEventListener listener) {
        eventListener = listener;
    }
}
