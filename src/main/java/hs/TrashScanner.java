/*
 * Finds junk files under external storage: files whose names end in .log or .tmp, and every file
 * anywhere below a folder named exactly cache. Results reach the caller in two ways: through the
 * listener callbacks, and as the total in the returned session, which stays 0 until those
 * callbacks run. ThreadHelper.init must already have run.
 */
package hs;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TrashScanner {
    private static final TrashScanner instance = new TrashScanner();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TrashScanner getInstance() {
        return instance;
    }

    // Scans on the background thread; the listener hears of it on the main thread, after startScan has returned.
    public ScanSession startScan(final ScanListener listener, boolean includeApps, boolean ready) {
        final ScanSession session = new ScanSession();
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                final List<ScanItem> items = new ArrayList<>();
                // The whole walk finishes before anything is posted, so the listener hears nothing
                // while files are being read.
                scan(Environment.getExternalStorageDirectory(), false, items);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onScanStarted();
                        for (ScanItem item : items) {
                            // The total is updated on the main thread just before each
                            // onItemScanned call, so a listener reading it sees the sum of items
                            // so far.
                            session.getResult().totalSize += item.size;
                            listener.onItemScanned(item, item.size);
                        }
                        listener.onScanCompleted();
                    }
                });
            }
        });
        return session;
    }

    private void scan(File dir, boolean inCache, List<ScanItem> items) {
        File[] files = dir.listFiles();
        // listFiles gives null for a missing or unreadable directory, which is skipped rather than
        // failing the scan.
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                // inCache is passed down to every deeper level. For example, b/cache/x/data counts
                // even though its own name has no junk suffix. The match is case-sensitive, so
                // Cache does not count.
                scan(file, inCache || name.equals("cache"), items);
            } else if (inCache || name.endsWith(".log") || name.endsWith(".tmp")) {
                items.add(new ScanItem(file, file.length()));
            }
        }
    }
}
