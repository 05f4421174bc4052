/*
 * Sends a batch of recorded app events to the analytics server through an HTTP API client and
 * returns the outcome as a Kotlin Result, logging the status and body on both paths.
 */
package app.analytics.backend

import android.util.Log
import app.analytics.room.AppEventList
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanbelix.analytics.api.ServerApiInterface

class BackendInteraction(baseUrl: String, packageName: String, uuid: String) {

    /**
     * The client is built once for each instance, with an interceptor made from the package name
     * and uuid.
     */
    private val api: ServerApiInterface = ServerApiFactory.instance.createApi(baseUrl, ServerApiFactory.instance.createInterceptor(
        packageName, uuid))

    suspend fun postEventsToServer(events: AppEventList): Result<ServerResponse> {

        val response = api.postEvents(events)
        if(response.isSuccessful){
            Log.d("ServerResponse", "Response: ${response.body()}")
            Log.d("ServerResponse", "Response code: ${response.code()}")
            return Result.success(response.body()!!)
        }else{
            FirebaseCrashlytics.getInstance().log("Terra analytics. Error code: ${response.code()}.")
            Log.d("ServerResponse", "Response: ${response.errorBody()}")
            Log.d("ServerResponse", "Response code: ${response.code()}")
            // Unsuccessful responses become a failure that carries the HTTP status message;
            // exceptions thrown by postEvents are not caught and reach the caller.
            return Result.failure(IllegalStateException(response.message()))
        }
    }
}
