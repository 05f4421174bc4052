package com.lanbelix.sdk.business;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.guard.AnalyticsTracker;

/**
 * Runs on WorkManager's background thread, and every run reports success whatever the handler did.
 */
public final class SolvaLorWakeUpWorker extends Worker {
    public SolvaLorWakeUpWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        AnalyticsTracker.getInstance().getStartupTasks().getSolvaLor().onSolvaLorWakeUp();
        return Result.success();
    }
}
