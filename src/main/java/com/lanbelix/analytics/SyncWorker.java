/*
 * Background work that reads a base URL and a uuid from the worker's input data and passes them,
 * with the application context, to ServerSyncer.tryToSendEvents, whose result becomes the result
 * of the work.
 */
package com.lanbelix.analytics;

import kotlin.coroutines.Continuation;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.analytics2.ServerSyncer;

public final class SyncWorker extends CoroutineWorker {

    public SyncWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public Object doWork(Continuation<? super ListenableWorker.Result> continuation) {
        // Both keys are required. A missing one ends the work with IllegalArgumentException before
        // any sending is attempted.
        String baseUrl = getInputData().getString("base_url");
        if (baseUrl == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        String uuid = getInputData().getString("uuid");
        if (uuid == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return ServerSyncer.INSTANCE.tryToSendEvents(getApplicationContext(), baseUrl, uuid, continuation);
    }
}
