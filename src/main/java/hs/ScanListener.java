package hs;

/**
 * TrashScanner calls these on the main thread: started, then one call per item, then completed.
 */
public interface ScanListener {
    void onScanStarted();

    void onItemScanned(ScanItem item, long size);

    void onPackageScanned(String packageName, int state, long totalSize);

    void onScanCompleted();

    void onScanCancelled();
}
