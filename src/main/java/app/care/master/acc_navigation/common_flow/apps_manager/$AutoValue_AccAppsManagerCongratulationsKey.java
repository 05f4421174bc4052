/*
 * Gives AccAppsManagerCongratulationsKey value semantics without fields, so equals, hashCode and
 * toString depend only on the type.
 */
package app.care.master.acc_navigation.common_flow.apps_manager;

// Auto-generated AutoValue value class for AccAppsManagerCongratulationsKey
abstract class $AutoValue_AccAppsManagerCongratulationsKey extends AccAppsManagerCongratulationsKey {

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // With no fields to compare, any instance of the type is equal, which keeps equals
        // consistent with the constant hash of 1.
        if (obj instanceof AccAppsManagerCongratulationsKey) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "AccAppsManagerCongratulationsKey{}";
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
