package app.care.master.acc_navigation.black_flow;

// AutoValue value class for AccMainBlackKey: it has no properties, so all instances are equal
abstract class $AutoValue_AccMainBlackKey extends AccMainBlackKey {

    @Override
    public boolean equals(Object obj) {
        // Any AccMainBlackKey is equal to any other, so hashCode must be one constant for all of
        // them.
        return obj == this || obj instanceof AccMainBlackKey;
    }

    @Override
    public String toString() {
        return "AccMainBlackKey{}";
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
