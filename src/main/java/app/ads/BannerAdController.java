/*
 * Shows, hides and forwards lifecycle calls to one AdMob banner inside a container layout.
 * updateVisibility makes the decision: with banner ads enabled it hides for premium users or when
 * not in app, and shows otherwise. The loaded flag lets showBanner issue its load once until
 * hideBanner clears it. retryCount counts reloads after failures and stops at three. Each method
 * that touches adView does nothing while it is null.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.guard.AdsProvider;
import analytics.AdEventLogger;

public class BannerAdController {
    private final Context context;
    private final AdHost config;
    private AdView adView;
    private FrameLayout container;
    private boolean loaded;
    private int retryCount = 0;

    public BannerAdController(Context context, AdHost config) {
        this.context = context;
        this.config = config;


    }

    private void showBanner() {
        // loaded is set before the request, so repeated calls do nothing until hideBanner resets
        // it; updateVisibility can then run often without stacking requests.
        if (container == null || adView == null || loaded) {
            return;
        }
        loaded = true;
        adView.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        final AdRequest request = AdRequestFactory.createAdRequest(context)
                .build();
        adView.loadAd(request);
        final AdEventLogger logger = new AdEventLogger(AdsProvider.getHub().getAppLog());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                int errorCode = loadAdError.getCode();
                Bundle params = new Bundle();
                params.putInt("error_code", errorCode);
                AdsProvider.getHub().getAppLog().logBundleEvent("failed_load_banner", params);
                // Every failure is logged with its code first. A network that exists but is not
                // connected stops the retry, while a null active network still lets the retry path
                // run.
                ConnectivityManager cm =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null && !activeNetwork.isConnected()) {
                    return;
                }

                // Only errors other than no-fill and invalid-request are retried. retryCount reads
                // 0, 1 and 2 on the three retries, so the fourth qualifying failure finds 3 and
                // stops. The logged number is the value before the increment.
                if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
                    // no fill: give up without retrying
                } else {
                    if (errorCode != AdRequest.ERROR_CODE_INVALID_REQUEST && retryCount < 3) {
                        final AdRequest request = AdRequestFactory.createAdRequest(context)
                                .build();
                        adView.loadAd(request);
                        Log.d("TerraSDK", "Retrying to load banner " + retryCount + " time");
                        retryCount++;
                    }
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                // Impressions, and opens logged as clicks, go to AdEventLogger with an empty third
                // argument and the ad unit id read from the view.
                logger.logImpression(AdEventLogger.AdType.BANNER, adView.getAdUnitId(), "");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                logger.logClick(AdEventLogger.AdType.BANNER, adView.getAdUnitId(), "");
            }
        });
    }

    public void pause() {
        if (adView != null) {
            adView.pause();
        }
    }

    private void hideBanner(boolean destroy) {
        if (container == null || adView == null) {
            return;
        }
        // Only a loaded banner is destroyed and hidden, which also clears loaded so a later
        // showBanner can load again; the container is hidden only when destroy is true.
        if (loaded) {
            loaded = false;
            adView.destroy();
            adView.setVisibility(View.GONE);
        }
        if (destroy) {
            container.setVisibility(View.GONE);
        }
    }

    public void destroy() {
        // After destroying the view directly, hideBanner(true) also hides the container and clears
        // loaded if it was set.
        if (adView != null) {
            adView.destroy();
            hideBanner(true);
        }
    }

    public void updateVisibility(boolean bannerAdEnabled, boolean hasPremium, boolean isInApp) {
        // A false bannerAdEnabled leaves the current state as it is instead of hiding anything.
        // Premium takes precedence over isInApp.
        if (!bannerAdEnabled) {
            return;
        }
        if (hasPremium) {
            hideBanner(true);
        } else {
            if (isInApp) {
                showBanner();
            } else {
                hideBanner(true);
            }
        }
    }

    public void resume() {
        if (adView != null) {
            adView.resume();
        }
    }

    public interface Listener {

    }

}
