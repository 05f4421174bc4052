/*
 * Connects an AdMob banner view to a host lifecycle, so that pause, resume and destroy events
 * reach the ad view. It also provides one hide step that collapses both the ad view and the layout
 * that holds it. Each method checks the fields for null, so on a component whose views were never
 * set it changes nothing.
 */
package com.lanbelix.sdk.ads_new.admob;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdView;

import base.SecurityLevel;

public final class BannerComponent extends SecurityLevel implements DefaultLifecycleObserver {

    private AdView   adView;
    private FrameLayout container;
    /**
     * True while the ad view counts as shown. Hide clears the flag and only then sets the ad view
     * itself to GONE.
     */
    private boolean  windowObserver;

    // ── Visibility helper ─────────────────────────────────────────────

    public void hide() {
        if (windowObserver) {
            windowObserver = false;
            if (adView != null) {
                adView.setVisibility(View.GONE);
            }
        }
        // The container is hidden whatever the flag says. This still removes the banner from the
        // layout when the flag was already false.
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    // ── Lifecycle callbacks (forwarded to AdMob SDK) ──────────────────

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        if (adView != null) adView.pause();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        if (adView != null) adView.resume();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Destroy runs before hide. As a result, the released ad view and its container both end
        // up GONE once the owner is destroyed.
        if (adView != null) adView.destroy();
        hide();
    }
}
