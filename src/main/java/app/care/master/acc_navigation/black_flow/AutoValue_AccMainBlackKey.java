/*
 * Concrete, parcelable form of the home key. The key carries no data, so writeToParcel writes
 * nothing and the creator just builds a fresh instance, equal to any other through the parent's
 * equals.
 */
package app.care.master.acc_navigation.black_flow;

import android.os.Parcel;
import android.os.Parcelable;

// AutoValue Parcelable for AccMainBlackKey; nothing is written or read
final class AutoValue_AccMainBlackKey extends $AutoValue_AccMainBlackKey {
    public static final Parcelable.Creator<AutoValue_AccMainBlackKey> CREATOR = new Parcelable.Creator<AutoValue_AccMainBlackKey>() {
        @Override
        public AutoValue_AccMainBlackKey[] newArray(int size) {
            return new AutoValue_AccMainBlackKey[size];
        }

        @Override
        public AutoValue_AccMainBlackKey createFromParcel(Parcel in) {
            // Reads nothing, matching the empty writeToParcel; a field added later must be written
            // and read in the same order.
            return new AutoValue_AccMainBlackKey();
        }
    };

    public AutoValue_AccMainBlackKey() {
        super();
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
