package app.transport;

import androidx.annotation.Nullable;

/**
 * Callback for an attempted event transmission.
 */
public interface FailureCallback {
    /**
     * Notifies the callback of the transmission outcome.
     *
     * @param ex The exception indicating the error. May be null.
     */
    void onFailure(@Nullable Exception ex);
}
