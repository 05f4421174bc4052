/*
 * Makes the scanning key parcelable with an empty payload. writeToParcel writes nothing, and
 * CREATOR rebuilds a key through the private Parcel constructor, which reads nothing and chains to
 * the no-argument one.
 */
package app.care.master.acc_navigation.common_flow.apps_manager;

import android.os.Parcel;
import android.os.Parcelable;

// Auto-generated AutoValue Parcelable for AccAppsManagerScanningKey
final class AutoValue_AccAppsManagerScanningKey extends $AutoValue_AccAppsManagerScanningKey {
    public static final Parcelable.Creator<AutoValue_AccAppsManagerScanningKey> CREATOR = new Parcelable.Creator<AutoValue_AccAppsManagerScanningKey>() {
        @Override
        public AutoValue_AccAppsManagerScanningKey[] newArray(int size) {
            return new AutoValue_AccAppsManagerScanningKey[size];
        }

        @Override
        public AutoValue_AccAppsManagerScanningKey createFromParcel(Parcel in) {
            return new AutoValue_AccAppsManagerScanningKey(in);
        }
    };

    private static final ClassLoader CLASS_LOADER = AutoValue_AccAppsManagerScanningKey.class.getClassLoader();

    public AutoValue_AccAppsManagerScanningKey() {
        super();
    }

    /**
     * Reads no bytes, mirroring writeToParcel, so the read position stays aligned with what was
     * written.
     */
    private AutoValue_AccAppsManagerScanningKey(Parcel in) {
        this();
    }

    /**
     * Zero declares that no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
