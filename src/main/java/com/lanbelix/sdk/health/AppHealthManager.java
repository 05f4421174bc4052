package com.lanbelix.sdk.health;

import android.content.Context;

import analytics.EventDispatcher;

import app.network.AppHealthInfo;
import app.network.PaymentClient;

import events.ReferrerHandler;

/**
 * Asks the back end once, when created, whether this app is banned and whether another app is
 * offered; an offered app is published on {@link #referrerHandler}, where the application opens
 * the new-app screen for it.
 */
public final class AppHealthManager {

    /** The new-app stream. */
    public final ReferrerHandler referrerHandler = new ReferrerHandler();

    private final EventDispatcher analytics;

    /**
     * The check is started in the constructor, so its answer can come before anyone subscribes to
     * referrerHandler. An app published then reaches no one.
     */
    public AppHealthManager(Context context, PaymentClient client, EventDispatcher analytics) {
        this.analytics = analytics;
        client.checkAppHealth(this::onAppHealth);
    }

    private void onAppHealth(AppHealthInfo info) {
        if (info.banned) {
            analytics.logEventName("app_health_banned");
        }
        // Only an answer that names a package is published. A ban with no package is just logged.
        if (info.packageName != null) {
            referrerHandler.publish(info);
        }
    }
}
