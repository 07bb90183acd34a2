// Replacement for the work-scheduling library: what network a work needs.
package hs;

public enum NetworkRequirement {
    NOT_REQUIRED
}
