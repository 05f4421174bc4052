/*
 * A WorkManager worker that, on each run, enables the antivirus manager held by the AdsProvider
 * singleton's startup tasks. It then reports success without checking any outcome, so WorkManager
 * schedules no retry for the run.
 */
package com.lanbelix.sdk.business;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.guard.AdsProvider;

public final class AntivirusWakeUpWorker extends Worker {
    public AntivirusWakeUpWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        AdsProvider.getInstance().getStartupTasks().getAntivirusManager().enable();
        return Result.success();
    }
}
