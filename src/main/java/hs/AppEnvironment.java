/*
 * Stores in a static field the application-level context obtained from whatever context init is
 * given, never that context itself.
 */
package hs;

import android.content.Context;

public class AppEnvironment {
    private static Context context;

    public static void init(Context context) {
        AppEnvironment.context = context.getApplicationContext();
    }
}
