/*
 * Lets an after-result key be written to and restored from a Parcel. The key is saved as its
 * single ProcessData value, and CREATOR turns that value back into a key through the private
 * constructor and the normal null check.
 */
package app.care.master.acc_navigation.black_flow.stepper;

import android.os.Parcel;
import android.os.Parcelable;

import app.care.master.acc_fragments.black_flow.stepper.AccBlackStepperWork;

final class AutoValue_AccAfterResultKey extends $AutoValue_AccAfterResultKey {
    public static final Parcelable.Creator<AutoValue_AccAfterResultKey> CREATOR = new Parcelable.Creator<AutoValue_AccAfterResultKey>() {
        @Override
        public AutoValue_AccAfterResultKey[] newArray(int size) {
            return new AutoValue_AccAfterResultKey[size];
        }

        @Override
        public AutoValue_AccAfterResultKey createFromParcel(Parcel in) {
            return new AutoValue_AccAfterResultKey(in);
        }
    };
    /**
     * The loader is kept in a static field so each restore uses the loader that loaded this class.
     */
    private static final ClassLoader CLASS_LOADER = AutoValue_AccAfterResultKey.class.getClassLoader();

    public AutoValue_AccAfterResultKey(AccBlackStepperWork.ProcessData data) {
        super(data);
    }

    private AutoValue_AccAfterResultKey(Parcel in) {
        this((AccBlackStepperWork.ProcessData) in.readValue(CLASS_LOADER));
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it in the same order in the Parcel
        // constructor.
        dest.writeValue(getData());
    }
}
