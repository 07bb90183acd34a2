// Replacement for the work-scheduling library: its configuration, which holds nothing.
package hs;

public class WorkConfig {
    public static class Builder {
        public WorkConfig build() {
            return new WorkConfig();
        }
    }
}
