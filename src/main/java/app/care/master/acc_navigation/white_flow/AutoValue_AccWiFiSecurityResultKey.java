/*
 * Makes AccWiFiSecurityResultKey parcelable. writeToParcel stores data as one tagged value, and
 * CREATOR rebuilds the key through the private Parcel constructor, which reads that value back and
 * passes it to the null-checking superclass constructor.
 */
package app.care.master.acc_navigation.white_flow;

import android.os.Parcel;
import android.os.Parcelable;

import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork;

// Auto-generated AutoValue Parcelable for AccWiFiSecurityResultKey
final class AutoValue_AccWiFiSecurityResultKey extends $AutoValue_AccWiFiSecurityResultKey {
    public static final Parcelable.Creator<AutoValue_AccWiFiSecurityResultKey> CREATOR = new Parcelable.Creator<AutoValue_AccWiFiSecurityResultKey>() {
        @Override
        public AutoValue_AccWiFiSecurityResultKey[] newArray(int size) {
            return new AutoValue_AccWiFiSecurityResultKey[size];
        }

        @Override
        public AutoValue_AccWiFiSecurityResultKey createFromParcel(Parcel in) {
            return new AutoValue_AccWiFiSecurityResultKey(in);
        }
    };

    /**
     * Passed to readValue so that it can resolve the class of the stored data when unparceling.
     */
    private static final ClassLoader CLASS_LOADER = AutoValue_AccWiFiSecurityResultKey.class.getClassLoader();

    public AutoValue_AccWiFiSecurityResultKey(AccWhiteStepperWork.ProcessData data) {
        super(data);
    }

    private AutoValue_AccWiFiSecurityResultKey(Parcel in) {
        // If the value read back is null, the superclass throws NullPointerException instead of
        // building a key without data.
        this((AccWhiteStepperWork.ProcessData) in.readValue(CLASS_LOADER));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must stay the only value written, in the same order as the single readValue in the
        // Parcel constructor.
        dest.writeValue(getData());
    }
}
