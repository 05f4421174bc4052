/*
 * Works out once, when the object is built, whether data collection is enabled, and caches the
 * answer for isEnabled. A boolean stored in shared preferences wins. Otherwise the app manifest's
 * meta-data entry under the same key is used, and true is the last fallback.
 */
package datacollection;

import com.google.firebase.events.Publisher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Data Collection Configuration. */
public class DataCollectionConfig {
  /** Key of the data collection flag in the preferences and in the manifest meta-data. */
  private static final String DATA_COLLECTION_DEFAULT_ENABLED =
      "firebase_data_collection_default_enabled";

  private final SharedPreferences prefs;
  private final Context context;
  private final Publisher logger;
  private boolean enabled;

  /**
   * Device-protected storage lets the preferences be read before the user first unlocks the
   * device.
   */
  private static Context createStorageContext(Context applicationContext) {
    return ContextCompat.createDeviceProtectedStorageContext(applicationContext);
  }

  public DataCollectionConfig(Context context, String persistenceKey, Publisher logger) {
    this.context = createStorageContext(context);
    // The file name joins a fixed prefix with persistenceKey, so each key gets its own preferences
    // file.
    prefs =
        this.context.getSharedPreferences(
            "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
    this.logger = logger;
    // Read only here, so later changes to the preferences or the manifest are not seen by this
    // instance.
    enabled = readEnabled();
  }

  /** Returns true if the data collection is enabled and false otherwise. */
  public synchronized boolean isEnabled() {
    return enabled;
  }

  private boolean readEnabled() {
    if (prefs.contains(DATA_COLLECTION_DEFAULT_ENABLED)) {
      // A stored false wins over the manifest; the default of true cannot apply because the key is
      // known to exist.
      return prefs.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED, true);
    }
    return readManifestEnabled();
  }

  private boolean readManifestEnabled() {
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo applicationInfo =
            packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (applicationInfo != null
            && applicationInfo.metaData != null
            && applicationInfo.metaData.containsKey(DATA_COLLECTION_DEFAULT_ENABLED)) {
          return applicationInfo.metaData.getBoolean(DATA_COLLECTION_DEFAULT_ENABLED);
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // Falls back to the default below.
    }
    // Reached when there is no package manager, the package is not found, or the meta-data lacks
    // the key.
    return true;
  }

}
