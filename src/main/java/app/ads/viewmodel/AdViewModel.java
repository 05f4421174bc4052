/*
 * Builds the two interstitial ad objects once, in the constructor, from the supplied AdsManager
 * and exposes them as read-only LiveData. loadInterstitial starts a load on whatever loader the
 * admob LiveData holds. Once release has run, that holder is null and later loads do nothing.
 */
package app.ads.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ads.AdsManager;
import app.ads.ApplovinInterstitialAd;
import app.ads.InterstitialLoader;

public final class AdViewModel extends ViewModel {
    private final AdsManager adManager;
    private final MutableLiveData<InterstitialLoader> admobInterstitial;
    private final MutableLiveData<ApplovinInterstitialAd> applovinInterstitial;

    public AdViewModel(AdsManager adsManager) {
        Intrinsics.checkNotNullParameter(adsManager, "adManager");
        this.adManager = adsManager;
        this.admobInterstitial = new MutableLiveData<>();
        this.applovinInterstitial = new MutableLiveData<>();
        // LiveData.setValue must run on the main thread, so this view model has to be constructed
        // there; a value is ready before any observer subscribes.
        this.admobInterstitial.setValue(adsManager.createInterstitialRequest());
        this.applovinInterstitial.setValue(adsManager.newActionAdManager());
    }

    public final void loadInterstitial(ComponentActivity componentActivity) {
        Intrinsics.checkNotNullParameter(componentActivity, "activity");
        // This is null after release(), so the load is skipped and no error is raised.
        InterstitialLoader interstitialLoader = getAdmobInterstitial().getValue();
        if (interstitialLoader != null) {
            // Every call passes a fresh listener whose callbacks are the empty ones inherited from
            // the base.
            interstitialLoader.load(componentActivity, new AdViewModelStateListener());
        }
    }

    public final LiveData<ApplovinInterstitialAd> getApplovinInterstitial() {
        return this.applovinInterstitial;
    }

    public final LiveData<InterstitialLoader> getAdmobInterstitial() {
        return this.admobInterstitial;
    }

    /**
     * Destroys the loader and clears it, so later loadInterstitial calls are no-ops.
     * applovinInterstitial is left unchanged.
     */
    public final void release() {
        InterstitialLoader value = this.admobInterstitial.getValue();
        if (value != null) {
            value.destroy();
        }
        // Observers of admobInterstitial receive null here and must handle it.
        this.admobInterstitial.setValue(null);
    }
}
