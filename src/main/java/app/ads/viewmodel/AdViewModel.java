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
    private final MutableLiveData<InterstitialLoader> interstitialAd;
    private final MutableLiveData<ApplovinInterstitialAd> adState;

    public AdViewModel(AdsManager adsManager) {
        Intrinsics.checkNotNullParameter(adsManager, "adManager");
        this.adManager = adsManager;
        this.interstitialAd = new MutableLiveData<>();
        this.adState = new MutableLiveData<>();
        // LiveData.setValue must run on the main thread, so this view model has to be constructed
        // there. Both values are requested only once, here.
        this.interstitialAd.setValue(adsManager.createInterstitialRequest());
        this.adState.setValue(adsManager.newActionAdManager());
    }

    /**
     * Does nothing after release, because the loader value is then null.
     */
    public final void show(ComponentActivity componentActivity) {
        Intrinsics.checkNotNullParameter(componentActivity, "activity");
        InterstitialLoader interstitialLoader = getInterstitialAd().getValue();
        if (interstitialLoader != null) {
            interstitialLoader.load(componentActivity, new AdViewModelStateListener());
        }
    }

    public final LiveData<ApplovinInterstitialAd> getAdState() {
        return this.adState;
    }

    public final LiveData<InterstitialLoader> getInterstitialAd() {
        return this.interstitialAd;
    }

    /**
     * Destroys the loader and clears it, so later show calls are no-ops. adState is left
     * unchanged.
     */
    public final void release() {
        InterstitialLoader value = this.interstitialAd.getValue();
        if (value != null) {
            value.destroy();
        }
        this.interstitialAd.setValue(null);
    }
}
