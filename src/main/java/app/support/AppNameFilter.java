package app.support;

import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import exclusions.ExcludedPackages;
import hashing.HashUtil;

/**
 * Tells the cleaner-apps check which apps it may flag: apps whose package hash is not a known one,
 * and among those first the apps named like a cleaner.
 */
public final class AppNameFilter {

    public static final AppNameFilter instance = new AppNameFilter();

    private static final String[] CLEANER_WORDS = {"clean", "boost", "junk", "optimiz", "cooler", "speed up", "cache", "battery saver"};

    private final Set<String> knownHashes;

    private AppNameFilter() {
        // The well-known apps, by hash, so they are never flagged.
        Set<String> hashes = new HashSet<>();
        for (String packageName : ExcludedPackages.INSTANCE.getPackageNames()) {
            hashes.add(HashUtil.hash(packageName));
        }
        knownHashes = Collections.unmodifiableSet(hashes);
    }

    public Set<String> getKnownHashes() {
        return knownHashes;
    }

    /** name is expected in lower case. */
    public boolean isCleanerName(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String word : CLEANER_WORDS) {
            if (lower.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
