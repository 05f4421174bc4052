package app.broadcast;

import androidx.annotation.NonNull;

/**
 * Receives state pushed by BroadcastRegistrar.notifyListeners; state must not be null.
 */
public interface StateListener<StateT> {

    /**
     * Notified when a new state is available.
     */
    void onStateChanged(@NonNull StateT state);
}
