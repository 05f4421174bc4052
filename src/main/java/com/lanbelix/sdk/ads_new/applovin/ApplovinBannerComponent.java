/*
 * Connects an AppLovin MAX banner view to a host lifecycle so that the view is destroyed and
 * hidden along with its owner. Only destroy is forwarded, and the other lifecycle callbacks keep
 * the interface's empty defaults.
 */
package com.lanbelix.sdk.ads_new.applovin;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.ads.MaxAdView;

import base.SecurityLevel;

public final class ApplovinBannerComponent extends SecurityLevel implements DefaultLifecycleObserver {

    private MaxAdView adView;

    private FrameLayout container;

    private boolean userRequestedVisible = false;

    /**
     * Clears the visibility flag, then sets both the ad view and its container to GONE whether or
     * not the flag was set. Calling it repeatedly leaves the same state.
     */
    public void hide() {
        if (userRequestedVisible) {
            userRequestedVisible = false;
            if (adView != null) adView.setVisibility(View.GONE);
        }
        if (adView != null) adView.setVisibility(View.GONE);
        if (container != null) container.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        if (adView != null) {
            adView.destroy();
        }
        hide();
    }
}
