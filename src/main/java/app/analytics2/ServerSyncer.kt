package app.analytics2

import android.content.Context
import androidx.work.ListenableWorker
import app.analytics.backend.BackendInteraction
import app.analytics.backend.ServerResponse
import app.analytics.room.AnalyticsRepository
import app.analytics.room.AppEvent
import app.analytics.room.AppEventList

object ServerSyncer {

    private suspend fun syncDbEventsWithBackend(context: Context, storage: AnalyticsRepository, eventsList: List<AppEvent>, apiKey: String, baseUrl: String) {
        val backendInteraction: BackendInteraction = TerraAnalytics.sdkConfig ?: BackendInteraction(apiKey, context.packageName, baseUrl)

        // Events are posted in batches of at most 500
        eventsList.chunked(500).forEach { subEvents ->
            val result = backendInteraction.postEventsToServer(AppEventList(subEvents))
            // A failed chunk is skipped and later chunks are still posted, so one bad batch never
            // stops the rest.
            if (result.isSuccess) {
                val backendResponse: ServerResponse = result.getOrNull()!!
                if (backendResponse.success) {
                    // On a successful response the sent chunk is passed to insertAll, which the DAO
                    // (EventDaoImpl) runs as a delete of those rows, so they are not sent again.
                    storage.insertAll(subEvents)
                } else {
                    noOp()
                }
            } else {
                noOp()
            }
        }
    }

    suspend fun tryToSendEvents(context: Context, apiKey: String, baseUrl: String): ListenableWorker.Result {
        val storage: AnalyticsRepository = TerraAnalytics.storage ?: AnalyticsRepository(context)
        try {
            val eventsFromDB = storage.getAll()
            // A null or empty result from getAll skips the network call and still reports success.
            if(eventsFromDB?.isNotEmpty() == true) {
                syncDbEventsWithBackend(context, storage, eventsFromDB, apiKey, baseUrl)
            }
            return ListenableWorker.Result.success()
        } catch (e: Throwable){
            return ListenableWorker.Result.failure()
        }
    }

    fun noOp() {}
}
