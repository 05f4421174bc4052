/*
 * Makes the offer key parcelable without storing anything. writeToParcel writes no bytes, and
 * CREATOR rebuilds a key through the Parcel constructor, which reads none and delegates to the
 * no-argument constructor.
 */
package app.care.master.acc_navigation.common_flow;

import android.os.Parcel;
import android.os.Parcelable;

// Auto-generated AutoValue Parcelable for AccOfferKey
final class AutoValue_AccOfferKey extends $AutoValue_AccOfferKey {
    public static final Parcelable.Creator<AutoValue_AccOfferKey> CREATOR = new Parcelable.Creator<AutoValue_AccOfferKey>() {
        @Override
        public AutoValue_AccOfferKey[] newArray(int size) {
            return new AutoValue_AccOfferKey[size];
        }

        @Override
        public AutoValue_AccOfferKey createFromParcel(Parcel in) {
            return new AutoValue_AccOfferKey(in);
        }
    };

    private static final ClassLoader CLASS_LOADER = AutoValue_AccOfferKey.class.getClassLoader();

    public AutoValue_AccOfferKey() {
        super();
    }

    /**
     * Reading nothing here matches the empty writeToParcel, so the parcel's read position is left
     * where the next value begins.
     */
    private AutoValue_AccOfferKey(Parcel in) {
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
