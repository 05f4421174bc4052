/*
 * Makes the congratulations key parcelable with an empty payload. writeToParcel writes nothing,
 * and CREATOR restores a key through the private Parcel constructor, which reads nothing and
 * chains to the public no-argument one.
 */
package app.care.master.acc_navigation.common_flow.apps_manager;

import android.os.Parcel;
import android.os.Parcelable;

// Auto-generated AutoValue Parcelable for AccAppsManagerCongratulationsKey
final class AutoValue_AccAppsManagerCongratulationsKey extends $AutoValue_AccAppsManagerCongratulationsKey {
    public static final Parcelable.Creator<AutoValue_AccAppsManagerCongratulationsKey> CREATOR = new Parcelable.Creator<AutoValue_AccAppsManagerCongratulationsKey>() {
        @Override
        public AutoValue_AccAppsManagerCongratulationsKey[] newArray(int size) {
            return new AutoValue_AccAppsManagerCongratulationsKey[size];
        }

        @Override
        public AutoValue_AccAppsManagerCongratulationsKey createFromParcel(Parcel in) {
            return new AutoValue_AccAppsManagerCongratulationsKey(in);
        }
    };

    private static final ClassLoader CLASS_LOADER = AutoValue_AccAppsManagerCongratulationsKey.class.getClassLoader();

    public AutoValue_AccAppsManagerCongratulationsKey() {
        super();
    }

    /**
     * Consumes no parcel bytes, matching writeToParcel, so the read position stays aligned with
     * what was written.
     */
    private AutoValue_AccAppsManagerCongratulationsKey(Parcel in) {
        this();
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
