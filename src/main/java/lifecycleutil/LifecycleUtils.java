package lifecycleutil;

import androidx.lifecycle.Lifecycle;

public final class LifecycleUtils {

    private LifecycleUtils() {
    }

    /** Whether the lifecycle is at least started; a missing lifecycle is not active. */
    public static boolean isActive(Lifecycle lifecycle) {
        // STARTED and RESUMED count as active. INITIALIZED, CREATED and DESTROYED do not.
        return lifecycle != null && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
