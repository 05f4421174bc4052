/*
 * Records app events in a local repository and adds user, session, install-time and ad-tracking
 * data to each one. `init` must run first. It sets the repository and backend config at once, then
 * on an IO coroutine it loads stored state, fetches advertising info, schedules periodic sync with
 * WorkManager and registers a process lifecycle observer on the main thread. `sendEvent` builds an
 * `AppEvent` from whatever shared state exists when its coroutine runs, then inserts it. User
 * params live in a concurrent map that is saved as JSON in shared preferences on every change.
 */
package app.analytics2

import android.content.Context
import android.content.SharedPreferences
import analytics.params.AnalyticsEventMapper
import analytics.params.AnalyticsInternalParams
import androidx.core.content.edit
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import app.analytics.backend.BackendInteraction
import app.analytics.room.AnalyticsRepository
import app.analytics.room.AppEvent
import app.support.WorkScheduler
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.lanbelix.analytics.ApplicationObserver
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object TerraAnalytics {
    /**
     * Stays null until `init`. Every use goes through `?.`, so events sent before `init` are
     * silently dropped.
     */
    var storage: AnalyticsRepository? = null
        private set

    private var sessionId: String? = null

    var sdkConfig: BackendInteraction? = null
        private set

    private var prefs: SharedPreferences? = null


    /**
     * Stays 0 until `init` reads it, and also when the "app_install" preferences hold no value, so
     * `firstTouchTimestamp` is then 0.
     */
    private var appInstallTime: Long = 0
    private var userParams: ConcurrentHashMap<String, String> = ConcurrentHashMap()
    private var initParams: AnalyticsInternalParams? = null

    private val gson = Gson()
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * `SupervisorJob` keeps one failed coroutine from cancelling the others. The handler only
     * prints the stack trace.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler)

    fun init(
        context: Context,
        baseUrl: String,
        params: AnalyticsInternalParams
    ){
        this.initParams = params
        this.storage = AnalyticsRepository(context)
        this.sdkConfig = BackendInteraction(baseUrl, context.packageName, params.uuid)

        scope.launch {
            this@TerraAnalytics.appInstallTime = context.getSharedPreferences("app_install", Context.MODE_PRIVATE)
                .getLong("app_install_time", 0)
            this@TerraAnalytics.prefs = context.getSharedPreferences("terra_analytics_prefs", Context.MODE_PRIVATE)
            // Stored values are merged into the in-memory map. Values put with putUserParam before
            // this point take precedence, and the merged map is saved.
            readUserParams().forEach { (k, v) -> this@TerraAnalytics.userParams.putIfAbsent(k, v) }
            // `saveUserParams` does nothing while `prefs` is null, so this save also persists
            // params put before `prefs` was set.
            saveUserParams(this@TerraAnalytics.userParams)

            val adInfo = fetchAdvertisingInfo(context)
            adInfo?.let {
                val current = this@TerraAnalytics.initParams ?: params
                // Builds on the current `initParams` rather than the `init` argument, so referrer
                // values set meanwhile by `updateReferrerParams` are kept. Only `gaid` and the
                // limit flag change. The positional arguments must follow the constructor order.
                this@TerraAnalytics.initParams = current.copy(
                    current.uuid, current.appId, current.appVersion, current.cnvId, current.srvId,
                    current.utmMedium, current.utmCampaign, current.utmSource,
                    it.id,
                    it.isLimitAdTrackingEnabled,
                    current.isAreReferrerParamsInitialized
                )
            }

            val periodicWorkRequest = WorkScheduler.buildPeriodicRequest(baseUrl, params.uuid, 35000L)
            // The unique name with `UPDATE` makes a repeated `init` update the existing periodic
            // work rather than add a second one.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "terra_periodic_sync_work",
                ExistingPeriodicWorkPolicy.UPDATE,
                periodicWorkRequest
            )

            // Lifecycle observers must be registered on the main thread
            withContext(Dispatchers.Main) {
                addLifecycleObserver(context, baseUrl, params.uuid)
            }
        }
    }

    fun updateReferrerParams(
        cnvId: String?,
        srvId: String?,
        utmMedium: String?,
        utmCampaign: String?,
        utmSource: String?
    ) {
        // Does nothing if `init` has not run. The final `true` marks referrer params as
        // initialized, which is the flag `isTrackingAllowed` reads.
        initParams = initParams?.let {
            it.copy(
                it.uuid, it.appId, it.appVersion,
                cnvId,
                srvId,
                utmMedium,
                utmCampaign,
                utmSource,
                it.gaid, it.limitAdTrackingEnabled,
                true
            )
        }


        scope.launch {
            utmSource?.let { storage?.countByType(it) }
            utmMedium?.let { storage?.findByType(it) }
            utmCampaign?.let { storage?.countByName(it) }

            cnvId?.let { storage?.deleteByType(it) }
            srvId?.let { storage?.deleteByName(it) }
        }
    }

    fun isTrackingAllowed(): Boolean {
        return initParams?.isAreReferrerParamsInitialized ?: false
    }

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    fun sendEvent(eventName: String, params: Map<String, String>? = null) {
        scope.launch {
            storage?.insert(buildEventParams(eventName, params))
        }
    }

    fun putUserParam(name: String, value: String) {
        userParams[name] = value
        saveUserParams(userParams)
    }

    private fun buildEventParams(eventName: String, customParams: Map<String, String>?): AppEvent {
        // The added "sessionId" entry replaces any caller value with that key, and "buildType" is
        // likewise forced. The session id may be null.
        val baseParams = customParams?.plus("sessionId" to sessionId) ?: mapOf("sessionId" to sessionId)
        val finalParams = baseParams + ("buildType" to "release")

        return AppEvent().apply {
            this.userId = initParams?.uuid
            // Multiplies milliseconds by 1000, so 1,500 ms becomes 1,500,000. The install time
            // below is scaled by the same factor.
            this.eventTimestamp = System.currentTimeMillis() * 1000
            this.eventName = eventName

            this.firstTouchTimestamp = this@TerraAnalytics.appInstallTime * 1000
            this.eventParams = JSONObject(finalParams).toString()
            // Serializes a snapshot of the user params as they are when the event is built.
            this.usrParams = JSONObject(this@TerraAnalytics.userParams as Map<*, *>).toString()


            // Revenue fields are filled only when the matching keys are present. Those keys also
            // remain in `eventParams`.
            customParams?.let { params ->
                params["valueMicros"]?.let { this.revenueValue = it }
                params["currency"]?.let { this.revenueCurrency = it }
                params["adUnit"]?.let { this.revenueAdUnit = it }
                params["provider"]?.let { this.revenueProvider = it }
            }

            // Runs after every field above has been set, so any field the mapper writes keeps the
            // mapper's value.
            this@TerraAnalytics.initParams?.let { AnalyticsEventMapper.populateEvent(it, this) }
        }
    }

    private fun readUserParams(): ConcurrentHashMap<String, String> {
        // `prefs` is null before `init`'s coroutine sets it, and the method then returns an empty
        // map.
        val json = prefs?.getString("user_params", null)
        return if (json != null) {
            gson.fromJson(json, ConcurrentHashMap::class.java) as ConcurrentHashMap<String, String>
        } else {
            ConcurrentHashMap()
        }
    }

    private fun saveUserParams(map: Map<String, String>) {
        prefs?.edit {
            putString("user_params", gson.toJson(map))
        }
    }

    private fun fetchAdvertisingInfo(context: Context): AdvertisingIdClient.Info? {
        return try {
            // This call blocks and may not run on the main thread, so it is reached only from the
            // IO coroutine in `init`.
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning null lets `init` go on without ad info. `initParams` then keeps its
            // earlier `gaid` and limit flag.
            null
        }
    }

    private fun addLifecycleObserver(context: Context, delegateSyncUrl: String, delegateUserId: String) {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // The observer shares this object's scope, so its coroutines get the same supervisor and
        // exception handler.
        lifecycle.addObserver(ApplicationObserver(
            scope = scope,
            appContext = context,
            baseUrl = delegateSyncUrl,
            uuid = delegateUserId
        ))
    }
}
