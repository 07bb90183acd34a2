// Stand-in for the ad SDK: what the app hands it to show its ads.
package hs;

import android.app.Activity;
import android.view.ViewGroup;

public interface AdProvider {
    void showNativeAd(Activity activity, ViewGroup adContainer);

    void loadInterstitial(Activity activity);

    void showInterstitial(Activity activity);

    void loadSecondInterstitial(Activity activity);

    void showSecondInterstitial(Activity activity);
}
