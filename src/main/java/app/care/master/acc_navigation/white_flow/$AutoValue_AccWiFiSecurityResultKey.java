/*
 * Holds the single ProcessData value behind AccWiFiSecurityResultKey and derives equality, hashing
 * and text from it, so two keys match exactly when their data objects are equal.
 */
package app.care.master.acc_navigation.white_flow;

import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork;

// Auto-generated AutoValue value class for AccWiFiSecurityResultKey
abstract class $AutoValue_AccWiFiSecurityResultKey extends AccWiFiSecurityResultKey {

    private final AccWhiteStepperWork.ProcessData data;

    $AutoValue_AccWiFiSecurityResultKey(AccWhiteStepperWork.ProcessData data) {
        // Rejecting null here covers both the factory path and the parcel path, so equals and
        // hashCode can dereference data without checks.
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
    }

    @Override
    public AccWhiteStepperWork.ProcessData getData() {
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AccWiFiSecurityResultKey) {
            AccWiFiSecurityResultKey that = (AccWiFiSecurityResultKey) obj;
            return this.data.equals(that.getData());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is (1 * 1000003) XOR data.hashCode(); for example, data hashing to 1 gives
        // 1000003 ^ 1 = 1000002.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.data.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "AccWiFiSecurityResultKey{"
                + "data=" + data
                + "}";
    }
}
