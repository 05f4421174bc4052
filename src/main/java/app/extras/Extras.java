package app.extras;

import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the analytics parameters of a push from the extras of its intent.
 */
public final class Extras {
    private Extras() {
    }

    /**
     * Copies the text, number and flag extras of the intent; other extras (parcelables such as an
     * alarm item) are left out. A missing intent or an intent without extras gives an empty bundle.
     */
    public static Bundle toBundle(Intent intent) {
        Bundle bundle = new Bundle();
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras == null) {
            return bundle;
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            }
        }
        return bundle;
    }

    /**
     * Same as toBundle; "push_type" is pushType unless the intent already names one.
     */
    public static Bundle getBundle(Intent intent, String pushType) {
        Intrinsics.checkNotNullParameter(pushType, "pushType");
        Bundle bundle = toBundle(intent);
        if (!bundle.containsKey("push_type")) {
            bundle.putString("push_type", pushType);
        }
        return bundle;
    }
}
