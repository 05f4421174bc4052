/*
 * Gives AccAppsManagerScanningKey value semantics without fields, so equals, hashCode and toString
 * depend only on the type.
 */
package app.care.master.acc_navigation.common_flow.apps_manager;

// Auto-generated AutoValue value class for AccAppsManagerScanningKey
abstract class $AutoValue_AccAppsManagerScanningKey extends AccAppsManagerScanningKey {

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // With no fields to compare, any instance is equal, which matches the constant hash of 1.
        if (obj instanceof AccAppsManagerScanningKey) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "AccAppsManagerScanningKey{}";
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
