/*
 * Ties analytics syncing to the app lifecycle: each start opens a fresh session and polls the
 * syncer every two seconds in the given scope, and each stop cancels that loop, queues WorkManager
 * syncs, then clears the session.
 */
package com.lanbelix.analytics

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.WorkManager
import app.analytics2.ServerSyncer
import app.support.WorkScheduler
import app.analytics2.TerraAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.UUID

class ApplicationObserver(
    private val scope: CoroutineScope,
    private val appContext: Context,
    private val baseUrl: String,
    private val uuid: String
) : DefaultLifecycleObserver {
    /**
     * Set by onStart and cancelled by onStop; it is null until the first start, hence the
     * null-aware cancel.
     */
    private var job: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        TerraAnalytics.setSessionId(UUID.randomUUID().toString())
        TerraAnalytics.sendEvent("process_on_start")
        this.job = scope.launch {
            // Runs until onStop cancels the job or the scope ends; delay also checks cancellation,
            // so the loop stops within one 2000 ms wait.
            while (isActive) {
                ServerSyncer.tryToSendEvents(appContext, baseUrl, uuid)
                delay(2000)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        TerraAnalytics.sendEvent("process_on_stop")
        job?.cancel()

        // Schedule a sync right away and two more after 5 and 20 seconds
        WorkManager.getInstance(appContext).enqueue(
            WorkScheduler.createRequest(baseUrl, uuid)
        )
        WorkManager.getInstance(appContext).enqueue(
            WorkScheduler.createRequest(baseUrl, uuid, delay = 5000)
        )
        WorkManager.getInstance(appContext).enqueue(
            WorkScheduler.createRequest(baseUrl, uuid, delay = 20000)
        )
        TerraAnalytics.setSessionId(null)
    }
}
