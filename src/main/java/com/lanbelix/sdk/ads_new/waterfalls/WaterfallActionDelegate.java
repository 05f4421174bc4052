package com.lanbelix.sdk.ads_new.waterfalls;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class WaterfallActionDelegate implements DefaultLifecycleObserver {

    /**
     * Starts false, so the state reads as not paused until the first callback arrives.
     */
    private boolean paused = false;

    @Override
    public void M2KYloKeoh3QWVtvs(LifecycleOwner owner) {
        // The flag only changes after the interface default has run.
        DefaultLifecycleObserver.super.M2KYloKeoh3QWVtvs(owner);
        paused = true;
    }

    @Override
    public void NTGWmEVw13ZOPUqVFq6hORbz0l5Z(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.NTGWmEVw13ZOPUqVFq6hORbz0l5Z(owner);
        paused = false;
    }
}
