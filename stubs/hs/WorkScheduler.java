// Replacement for the work-scheduling library: runs each unique periodic work on a background thread.
package hs;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WorkScheduler {
    private static WorkScheduler instance;
    private final Context context;
    private final Handler handler;
    private final Map<String, Runnable> works = new ConcurrentHashMap<>();

    private WorkScheduler(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("WorkScheduler");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static WorkScheduler getInstance() {
        if (instance == null) {
            throw new IllegalStateException("WorkScheduler is not initialized");
        }
        return instance;
    }

    public static void initialize(Context context, WorkConfig config) {
        instance = new WorkScheduler(context.getApplicationContext());
    }

    // REPLACE, the only policy: the earlier work of that name stops, the new one runs.
    public void enqueueUniquePeriodicWork(final String name, UniqueWorkPolicy policy, final PeriodicRequest request) {
        Runnable work = new Runnable() {
            @Override
            public void run() {
                if (works.get(name) != this) {
                    return;
                }
                try {
                    request.workerClass.newInstance().doWork(context);
                } catch (ReflectiveOperationException e) {
                    Log.e("WorkScheduler", "cannot create " + request.workerClass, e);
                }
                handler.postDelayed(this, request.intervalMillis);
            }
        };
        works.put(name, work);
        handler.post(work);
    }
}
