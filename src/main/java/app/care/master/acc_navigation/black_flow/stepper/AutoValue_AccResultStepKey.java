/*
 * Makes the result step key parcelable. writeToParcel records the ProcessData, and CREATOR calls
 * the private Parcel constructor, which reads that value with this class's loader and passes it to
 * the public constructor.
 */
package app.care.master.acc_navigation.black_flow.stepper;

import android.os.Parcel;
import android.os.Parcelable;

import app.care.master.acc_fragments.black_flow.stepper.AccBlackStepperWork;

final class AutoValue_AccResultStepKey extends $AutoValue_AccResultStepKey {
    public static final Parcelable.Creator<AutoValue_AccResultStepKey> CREATOR = new Parcelable.Creator<AutoValue_AccResultStepKey>() {
        @Override
        public AutoValue_AccResultStepKey[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new AutoValue_AccResultStepKey[size];
        }

        @Override
        public AutoValue_AccResultStepKey createFromParcel(Parcel in) {
            return new AutoValue_AccResultStepKey(in);
        }
    };
    private static final ClassLoader CLASS_LOADER = AutoValue_AccResultStepKey.class.getClassLoader();

    public AutoValue_AccResultStepKey(AccBlackStepperWork.ProcessData data) {
        super(data);
    }

    private AutoValue_AccResultStepKey(Parcel in) {
        // The value read here must be what writeToParcel wrote, so read and write order stay
        // paired.
        this((AccBlackStepperWork.ProcessData) in.readValue(CLASS_LOADER));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only getData() is stored; the key has no other state to save.
        dest.writeValue(getData());
    }
}
