/*
 * Gives AccMainWhiteKey value semantics without fields: any instance equals any other, each hashes
 * to the constant 1, and toString prints only the type name with empty braces.
 */
package app.care.master.acc_navigation.white_flow;

// Auto-generated AutoValue value class for AccMainWhiteKey
abstract class $AutoValue_AccMainWhiteKey extends AccMainWhiteKey {

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AccMainWhiteKey) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "AccMainWhiteKey{}";
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
