package com.master.booster.report.auto;

import android.content.Context;

import hs.StatsReporter;
import hs.Worker;

public class PastaReportWorker implements Worker {
    @Override
    public void doWork(Context context) {
        StatsReporter.getInstance(context).report("pasta_report", "periodic");
    }
}
