/*
 * Load listener that keeps the base's empty callbacks; only this package can create one.
 */
package app.ads.viewmodel;

import app.ads.InterstitialLoader;

public final class AdViewModelStateListener extends InterstitialLoader.EmptyLoadListener {
    AdViewModelStateListener() {
    }
}
