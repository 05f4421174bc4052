package exclusions;

import java.util.Collections;
import java.util.Set;

/**
 * Well-known apps the apps manager never offers for review.
 */
public final class ExcludedPackages {

    public static final ExcludedPackages INSTANCE = new ExcludedPackages();

    // The app's own list of well-known packages is not in the tree (it is kept hidden as hashes);
    // the plain working form is an empty set.
    private final Set<String> packageNames = Collections.emptySet();

    private ExcludedPackages() {
    }

    public Set<String> getPackageNames() {
        // The same immutable set is returned on every call, so callers cannot add to it.
        return packageNames;
    }
}
