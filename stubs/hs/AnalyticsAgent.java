// Stand-in for the analytics service's agent: no analytics server can be reached here.
package hs;

import android.content.Context;

public class AnalyticsAgent {
    private static final AnalyticsAgent instance = new AnalyticsAgent();

    public static AnalyticsAgent getInstance() {
        return instance;
    }

    public void init(Context context, boolean debug) {
    }
}
