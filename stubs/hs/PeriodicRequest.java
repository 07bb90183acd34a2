// Replacement for the work-scheduling library: which worker to run, and how often.
package hs;

import java.util.concurrent.TimeUnit;

public class PeriodicRequest {
    Class<? extends Worker> workerClass;
    long intervalMillis;

    public static class Builder {
        private final PeriodicRequest request = new PeriodicRequest();

        public Builder(Class<? extends Worker> workerClass, long interval, TimeUnit unit) {
            request.workerClass = workerClass;
            request.intervalMillis = unit.toMillis(interval);
        }

        public Builder setConstraints(WorkConstraints constraints) {
            return this;
        }

        public PeriodicRequest build() {
            return request;
        }
    }
}
