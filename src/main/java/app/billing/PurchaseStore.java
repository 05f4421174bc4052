package app.billing;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Purchase tokens kept next to the subscription flag: the ones already reported to the back end,
 * and the ones whose confirmation has been asked for.
 */
public class PurchaseStore {

    /**
     * These key names are the stored format; renaming them loses the tokens already saved.
     */
    private static final String TOKENS = "purchase_tokens";
    private static final String PENDING_TOKENS = "pending_purchase_tokens";

    private final SharedPreferences prefs;

    public PurchaseStore(SubscriptionStore subscriptionStore) {
        // Shares the subscription preferences file, so the flag and both token sets are kept in
        // one file.
        this.prefs = subscriptionStore.getPrefs();
    }

    /** A copy of the reported tokens. */
    public Set<String> getTokens() {
        return read(TOKENS);
    }

    public boolean containsToken(String token) {
        return read(TOKENS).contains(token);
    }

    public void addToken(String token) {
        Set<String> tokens = read(TOKENS);
        tokens.add(token);
        prefs.edit().putStringSet(TOKENS, tokens).apply();
    }

    /** Forgets the token as reported, so the purchase is reported again; it stays pending. */
    public void removeToken(String token) {
        Set<String> tokens = read(TOKENS);
        // Removing a token that is absent still rewrites the set unchanged.
        tokens.remove(token);
        prefs.edit().putStringSet(TOKENS, tokens).apply();
    }

    public boolean hasPendingToken(String token) {
        return read(PENDING_TOKENS).contains(token);
    }

    public void addPendingToken(String token) {
        Set<String> pending = read(PENDING_TOKENS);
        pending.add(token);
        prefs.edit().putStringSet(PENDING_TOKENS, pending).apply();
    }

    private Set<String> read(String key) {
        // Copies the stored set, because SharedPreferences must not have the set it returned
        // changed; a missing key gives an empty set.
        return new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
    }
}
