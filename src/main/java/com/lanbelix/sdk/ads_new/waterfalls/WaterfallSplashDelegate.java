/*
 * A lifecycle observer with no overrides, so every callback keeps the interface's empty default.
 */
package com.lanbelix.sdk.ads_new.waterfalls;

import androidx.lifecycle.DefaultLifecycleObserver;

public final class WaterfallSplashDelegate implements DefaultLifecycleObserver {
}
