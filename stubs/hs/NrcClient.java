// Stand-in for the stats service's client: no stats server can be reached here; it keeps the options and the client id.
package hs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class NrcClient {
    private static Options options;

    public static void init(Options options) {
        NrcClient.options = options;
    }

    public static synchronized String getClientId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("nrc_client", Context.MODE_PRIVATE);
        String clientId = prefs.getString("client_id", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
            prefs.edit().putString("client_id", clientId).apply();
        }
        return clientId;
    }

    public static class Options {
        public Context context;
        public boolean debug;
        public String environment;
        public String pastaUrl;
        public String nrcApiUrl;
        public boolean logEnabled;
        public boolean strictMode;
    }
}
