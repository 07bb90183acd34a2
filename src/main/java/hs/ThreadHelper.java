/*
 * Runs tasks one at a time, in posting order, on a single shared background thread. init must run
 * before execute or executeDelayed, since those use the handler it creates. A repeated init keeps
 * the first thread.
 */
package hs;

import android.os.Handler;
import android.os.HandlerThread;

public class ThreadHelper {
    private static Handler handler;

    public static synchronized void init() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("ThreadHelper");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    public static void execute(Runnable runnable) {
        handler.post(runnable);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
