/*
 * Gives AccOfferKey value semantics without fields: any instance equals any other, each hashes to
 * the constant 1, and toString prints only the type name with empty braces.
 */
package app.care.master.acc_navigation.common_flow;

// Auto-generated AutoValue value class for AccOfferKey
abstract class $AutoValue_AccOfferKey extends AccOfferKey {

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AccOfferKey) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "AccOfferKey{}";
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
