/*
 * A WorkManager worker that, each time it runs, logs one stats event named pasta_report with the
 * label periodic and then returns success, so WorkManager does not retry that run.
 */
package com.master.booster.report.auto;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import hs.StatsReporter;

public class PastaReportWorker extends Worker {
    public PastaReportWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        StatsReporter.getInstance(getApplicationContext()).report("pasta_report", "periodic");
        return Result.success();
    }
}
