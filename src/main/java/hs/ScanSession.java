package hs;

/**
 * Holds one scan's running total, which only code in package hs can change.
 */
public class ScanSession {
    private final Result result = new Result();

    public Result getResult() {
        return result;
    }

    public static class Result {
        long totalSize;

        public long getTotalSize() {
            return totalSize;
        }
    }
}
