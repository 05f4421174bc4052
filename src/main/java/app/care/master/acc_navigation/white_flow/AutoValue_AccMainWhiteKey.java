/*
 * Makes AccMainWhiteKey parcelable without storing anything. writeToParcel writes no bytes, and
 * CREATOR rebuilds a key through the Parcel constructor, which reads none and delegates to the
 * no-argument constructor.
 */
package app.care.master.acc_navigation.white_flow;

import android.os.Parcel;
import android.os.Parcelable;

// Auto-generated AutoValue Parcelable for AccMainWhiteKey
final class AutoValue_AccMainWhiteKey extends $AutoValue_AccMainWhiteKey {
    public static final Parcelable.Creator<AutoValue_AccMainWhiteKey> CREATOR = new Parcelable.Creator<AutoValue_AccMainWhiteKey>() {
        @Override
        public AutoValue_AccMainWhiteKey[] newArray(int size) {
            return new AutoValue_AccMainWhiteKey[size];
        }

        @Override
        public AutoValue_AccMainWhiteKey createFromParcel(Parcel in) {
            return new AutoValue_AccMainWhiteKey(in);
        }
    };

    private static final ClassLoader CLASS_LOADER = AutoValue_AccMainWhiteKey.class.getClassLoader();

    public AutoValue_AccMainWhiteKey() {
        super();
    }

    /**
     * Reading nothing here matches the empty writeToParcel, so the parcel's read position stays
     * where the next value begins.
     */
    private AutoValue_AccMainWhiteKey(Parcel in) {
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
