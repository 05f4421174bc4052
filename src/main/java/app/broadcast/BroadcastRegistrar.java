package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Base class that manages lifecycle of {@link android.content.BroadcastReceiver} instances and forwards state changes.
 */
public abstract class BroadcastRegistrar {
    private final IntentFilter filter;

    protected final TaskExecutor broadcastSource;

    /**
     * Listeners notified when the state changes.
     */
    protected final Set listeners = new HashSet();

    private final Context context;

    @Nullable
    private ForwardingReceiver receiver = null;

    private volatile boolean enabled = false;

    protected BroadcastRegistrar(TaskExecutor broadcastSource,
                                 IntentFilter filter, Context context) {
        this.broadcastSource = broadcastSource;
        this.filter = filter;
        this.context = context.getApplicationContext();
    }

    /**
     * Called when an {@link android.content.Intent} is received by the registered receiver.
     *
     * @param context Context the intent is received on.
     * @param intent  Received intent.
     */
    protected abstract void handleReceive(Context context, Intent intent);

    /**
     * The receiver stays registered while enabled or while any listener exists, and is
     * unregistered only when both are false. The null checks stop a second registration or an
     * unregister of nothing. Callers hold the instance lock.
     */
    private void updateRegistration() {
        if ((this.enabled || !this.listeners.isEmpty()) && this.receiver == null) {
            ForwardingReceiver newReceiver = new ForwardingReceiver(this, null);
            this.receiver = newReceiver;
            this.context.registerReceiver(newReceiver, this.filter);
        }

        if (!this.enabled && this.listeners.isEmpty() && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    /**
     * The flag change and the registration update happen under one lock.
     */
    public final synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateRegistration();
    }

    /**
     * Determine whether this {@link BroadcastRegistrar} is currently registered for broadcasts.
     *
     * @return {@code true} if this {@link BroadcastRegistrar} is currently registered for
     * broadcasts, {@code false} otherwise
     */
    public final boolean isRegistered() {
        // Reads receiver under the same lock that updates it.
        synchronized (this) {
            return this.receiver != null;
        }
    }

    public final synchronized void notifyListeners(Object state) {
        // Iterating a copy lets a listener change the set from inside its callback without
        // breaking the loop.
        HashSet listenersCopy = new HashSet(this.listeners);
        Iterator iterator = listenersCopy.iterator();
        while (iterator.hasNext()) {
            StateListener stateListener = (StateListener) iterator.next();
            stateListener.onStateChanged(state);
        }
    }
}
