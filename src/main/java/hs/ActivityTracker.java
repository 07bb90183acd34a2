/*
 * Tracks which activity is in the foreground, using the application's lifecycle callbacks, and
 * keeps one shared instance that must be registered with the Application before it sees any
 * activity. A resumed activity becomes current. A pause clears it only when the pausing activity
 * is the one held, so a pause that arrives after another activity has resumed leaves the newer one
 * in place.
 */
package hs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker instance = new ActivityTracker();
    /**
     * Null before the first resume and between a pause and the next resume.
     */
    private Activity current;

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (current == activity) {
            current = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
