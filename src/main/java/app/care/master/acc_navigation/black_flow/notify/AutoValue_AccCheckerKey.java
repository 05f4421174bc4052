/*
 * Parcelable form of AccCheckerKey. writeToParcel stores the ProcessData with writeValue, and
 * CREATOR restores it through the private Parcel constructor, which hands it to the public one and
 * so to the base class null check.
 */
package app.care.master.acc_navigation.black_flow.notify;

import android.os.Parcel;
import android.os.Parcelable;

import app.care.master.acc_fragments.black_flow.stepper.AccBlackStepperWork;

final class AutoValue_AccCheckerKey extends $AutoValue_AccCheckerKey {
    public static final Parcelable.Creator<AutoValue_AccCheckerKey> CREATOR = new Parcelable.Creator<AutoValue_AccCheckerKey>() {
        @Override
        public AutoValue_AccCheckerKey[] newArray(int size) {
            return new AutoValue_AccCheckerKey[size];
        }

        @Override
        public AutoValue_AccCheckerKey createFromParcel(Parcel in) {
            return new AutoValue_AccCheckerKey(in);
        }
    };
    private static final ClassLoader CLASS_LOADER = AutoValue_AccCheckerKey.class.getClassLoader();

    public AutoValue_AccCheckerKey(AccBlackStepperWork.ProcessData data) {
        super(data);
    }

    private AutoValue_AccCheckerKey(Parcel in) {
        // readValue must return the value writeToParcel wrote; if it reads null, the base
        // constructor throws NullPointerException.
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
