// Replacement for the work-scheduling library: the base type of the work it runs.
package hs;

import android.content.Context;

public interface Worker {
    void doWork(Context context);
}
