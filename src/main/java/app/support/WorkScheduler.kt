package app.support

import analytics.EventDispatcher
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanbelix.analytics.SyncWorker
import java.util.concurrent.TimeUnit

/**
 * The app's WorkManager requests: the feature wake-up workers, the analytics sync work, and the
 * system screens the apps manager opens for a package.
 */
object WorkScheduler {

    /** A used feature asks for attention again one day later, and then once a day. */
    private val WAKE_UP_INTERVAL_MS = TimeUnit.DAYS.toMillis(1)

    /**
     * Unique periodic work under [name]; an already enqueued one is kept, so repeated calls do
     * not restart its timer. The first run comes one interval after the first call.
     */
    fun enqueuePeriodicWork(workManager: WorkManager, workerClass: Class<out ListenableWorker>, name: String) {
        val request = PeriodicWorkRequest.Builder(workerClass, WAKE_UP_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .setInitialDelay(WAKE_UP_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .build()
        workManager.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    /**
     * Periodic analytics sync; WorkManager raises an interval below 15 minutes to 15 minutes.
     */
    fun buildPeriodicRequest(baseUrl: String, uuid: String, intervalMs: Long): PeriodicWorkRequest =
        PeriodicWorkRequest.Builder(SyncWorker::class.java, intervalMs, TimeUnit.MILLISECONDS)
            .setInputData(syncData(baseUrl, uuid))
            .build()

    /** One analytics sync, run after [delay] milliseconds. */
    fun createRequest(baseUrl: String, uuid: String, delay: Long = 0L): OneTimeWorkRequest =
        OneTimeWorkRequest.Builder(SyncWorker::class.java)
            .setInputData(syncData(baseUrl, uuid))
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .build()

    private fun syncData(baseUrl: String, uuid: String): Data =
        Data.Builder().putString("base_url", baseUrl).putString("uuid", uuid).build()

    /** Opens the system dialog that uninstalls [packageName]. */
    fun scheduleUninstall(fragment: Fragment, packageName: String, analytics: EventDispatcher) {
        open(fragment, Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName")))
    }

    /** Opens the system settings screen of [applicationPackage]. */
    fun scheduleSettings(acc: Fragment, applicationPackage: String, analytics: EventDispatcher) {
        open(acc, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$applicationPackage")))
    }

    private fun open(fragment: Fragment, intent: Intent) {
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
