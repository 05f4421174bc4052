/*
 * Single-method contract for receiving one non-null string message per onMessage call.
 */
package app.breadcrumbs;

import androidx.annotation.NonNull;

public interface MessageListener {
    void onMessage(@NonNull String str);
}
