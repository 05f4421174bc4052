package app.care.master.acc_navigation.black_flow.apps_manager;

// AutoValue value class for AccAppsManagerBlackWorkKey: it has no properties, so all instances are equal
abstract class $AutoValue_AccAppsManagerBlackWorkKey extends AccAppsManagerBlackWorkKey {

    @Override
    public boolean equals(Object obj) {
        // Equality is by type only, so hashCode must return the same value, 1, for every instance.
        return obj == this || obj instanceof AccAppsManagerBlackWorkKey;
    }

    @Override
    public String toString() {
        return "AccAppsManagerBlackWorkKey{}";
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
