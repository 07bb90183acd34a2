package hs;

import java.io.File;

/**
 * Pairs a found file with its length in bytes, measured during the scan.
 */
public class ScanItem {
    public final File file;
    public final long size;

    public ScanItem(File file, long size) {
        this.file = file;
        this.size = size;
    }
}
