package source;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Reads this install's client id: a random UUID made on the first call and kept in preferences, so
 * every later start reads the same value.
 */
public final class ReferrerReader {
    private static final String KEY_CLIENT_ID = "client_id";
    private final SharedPreferences prefs;

    public ReferrerReader(Context context) {
        this.prefs = context.getSharedPreferences("install_id", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two first calls on one instance cannot make two different ids; apply writes
     * later, but later reads see the new value at once.
     */
    public synchronized String get() {
        String id = prefs.getString(KEY_CLIENT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_CLIENT_ID, id).apply();
        }
        return id;
    }
}
