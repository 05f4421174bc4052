/*
 * Parcelable form of AccAfterPushKey, so the key can be written to a Parcel and restored with its
 * ProcessData. writeToParcel writes the data with writeValue, and CREATOR reads it back through
 * the private Parcel constructor, which delegates to the public one.
 */
package app.care.master.acc_navigation.black_flow.notify;

import android.os.Parcel;
import android.os.Parcelable;

import app.care.master.acc_fragments.black_flow.stepper.AccBlackStepperWork;

final class AutoValue_AccAfterPushKey extends $AutoValue_AccAfterPushKey {
    public static final Parcelable.Creator<AutoValue_AccAfterPushKey> CREATOR = new Parcelable.Creator<AutoValue_AccAfterPushKey>() {
        @Override
        public AutoValue_AccAfterPushKey[] newArray(int size) {
            return new AutoValue_AccAfterPushKey[size];
        }

        @Override
        public AutoValue_AccAfterPushKey createFromParcel(Parcel in) {
            return new AutoValue_AccAfterPushKey(in);
        }
    };
    /**
     * The class's own loader is passed to readValue so the ProcessData class can be found when the
     * parcel is unpacked.
     */
    private static final ClassLoader CLASS_LOADER = AutoValue_AccAfterPushKey.class.getClassLoader();

    public AutoValue_AccAfterPushKey(AccBlackStepperWork.ProcessData data) {
        super(data);
    }

    private AutoValue_AccAfterPushKey(Parcel in) {
        this((AccBlackStepperWork.ProcessData) in.readValue(CLASS_LOADER));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getData());
    }
}
