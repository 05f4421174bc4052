/*
 * Keeps a private flag that records whether the observed lifecycle owner is currently paused.
 * OnPause sets it and onResume clears it.
 */
package com.lanbelix.sdk.ads_new.waterfalls;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class WaterfallActionDelegate implements DefaultLifecycleObserver {

    /**
     * Starts false, so the time before the first pause counts as not paused.
     */
    private boolean paused = false;

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        paused = true;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        paused = false;
    }
}
