// Replacement for the work-scheduling library: a work's constraints; NOT_REQUIRED, the only one, holds back nothing.
package hs;

public class WorkConstraints {
    public static class Builder {
        public Builder setNetworkRequirement(NetworkRequirement requirement) {
            return this;
        }

        public WorkConstraints build() {
            return new WorkConstraints();
        }
    }
}
