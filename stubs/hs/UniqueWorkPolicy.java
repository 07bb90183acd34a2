// Replacement for the work-scheduling library: what enqueueing a work under a taken name does.
package hs;

public enum UniqueWorkPolicy {
    REPLACE
}
