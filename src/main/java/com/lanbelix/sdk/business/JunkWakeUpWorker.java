/*
 * A WorkManager worker that makes the same resetPending call on the junk controller as JunkAlarm,
 * reached through the AdsProvider singleton's startup tasks. It always reports success, so
 * WorkManager schedules no retry.
 */
package com.lanbelix.sdk.business;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.guard.AdsProvider;

public final class JunkWakeUpWorker extends Worker {
    public JunkWakeUpWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        AdsProvider.getInstance().getStartupTasks().getJunkController().resetPending();
        return Result.success();
    }
}
