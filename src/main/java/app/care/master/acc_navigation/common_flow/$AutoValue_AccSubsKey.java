/*
 * Gives AccSubsKey value semantics without fields: any instance equals any other, each hashes to
 * 1, and toString prints only the type name and empty braces.
 */
package app.care.master.acc_navigation.common_flow;

// Auto-generated AutoValue value class for AccSubsKey
abstract class $AutoValue_AccSubsKey extends AccSubsKey {

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AccSubsKey) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "AccSubsKey{}";
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
