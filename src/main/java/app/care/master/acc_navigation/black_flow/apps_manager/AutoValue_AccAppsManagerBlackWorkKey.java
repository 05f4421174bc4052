/*
 * Parcelable form of the apps-list key. It has no fields, so nothing is written and the creator
 * returns a new instance, equal to every other through the parent class.
 */
package app.care.master.acc_navigation.black_flow.apps_manager;

import android.os.Parcel;
import android.os.Parcelable;

// AutoValue Parcelable for AccAppsManagerBlackWorkKey; nothing is written or read
final class AutoValue_AccAppsManagerBlackWorkKey extends $AutoValue_AccAppsManagerBlackWorkKey {
    public static final Parcelable.Creator<AutoValue_AccAppsManagerBlackWorkKey> CREATOR = new Parcelable.Creator<AutoValue_AccAppsManagerBlackWorkKey>() {
        @Override
        public AutoValue_AccAppsManagerBlackWorkKey[] newArray(int size) {
            // Lets Parcel build typed arrays of this key when reading a list of them.
            return new AutoValue_AccAppsManagerBlackWorkKey[size];
        }

        @Override
        public AutoValue_AccAppsManagerBlackWorkKey createFromParcel(Parcel in) {
            // Reads nothing, matching the empty writeToParcel; a field added later needs both
            // sides changed in the same order.
            return new AutoValue_AccAppsManagerBlackWorkKey();
        }
    };

    public AutoValue_AccAppsManagerBlackWorkKey() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
