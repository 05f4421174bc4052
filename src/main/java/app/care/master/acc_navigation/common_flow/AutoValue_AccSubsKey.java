/*
 * Makes AccSubsKey parcelable without storing anything. writeToParcel writes no bytes, and CREATOR
 * restores a key through the Parcel constructor, which reads none and chains to the no-argument
 * constructor.
 */
package app.care.master.acc_navigation.common_flow;

import android.os.Parcel;
import android.os.Parcelable;

// Auto-generated AutoValue Parcelable for AccSubsKey
final class AutoValue_AccSubsKey extends $AutoValue_AccSubsKey {
    public static final Parcelable.Creator<AutoValue_AccSubsKey> CREATOR = new Parcelable.Creator<AutoValue_AccSubsKey>() {
        @Override
        public AutoValue_AccSubsKey[] newArray(int size) {
            return new AutoValue_AccSubsKey[size];
        }

        @Override
        public AutoValue_AccSubsKey createFromParcel(Parcel in) {
            return new AutoValue_AccSubsKey(in);
        }
    };

    private static final ClassLoader CLASS_LOADER = AutoValue_AccSubsKey.class.getClassLoader();

    public AutoValue_AccSubsKey() {
        super();
    }

    /**
     * Consumes no parcel bytes, mirroring the empty writeToParcel, so the read position stays in
     * step with what was written.
     */
    private AutoValue_AccSubsKey(Parcel in) {
        this();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
