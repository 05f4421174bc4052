/*
 * Wraps one lazily created MAX adaptive banner view inside a host FrameLayout and drives its
 * loading and visibility. attachTo must run first: it creates the view, adds it to the frame and
 * sets the attached flag that updateBanner checks. updateBanner then routes to showBanner or
 * hideBanner, which share the loading flag so that one load starts per show. Listener callbacks
 * log impressions, clicks and load failures, and retry a failed load a limited number of times.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import analytics.AdEventLogger;

import app.guard.AdsProvider;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

public class BannerAd implements MaxAdViewAdListener {

    private final AdHost host;
    private final Context context;
    private final AdEventLogger eventLogger;

    private MaxAdView adView;
    private final String adUnitId;
    private FrameLayout container;
    /**
     * Banner height in pixels, zero until createAdView has run.
     */
    private int adHeight;
    /**
     * True from the moment showBanner starts a load until hideBanner clears it, so a second loadAd
     * is not issued while one show is active.
     */
    private boolean loading = false;
    private boolean attached = false;
    /**
     * Count of load retries made by onAdLoadFailed; it is not reset anywhere in this class, so at
     * most three retries happen over this object's life.
     */
    private int retryCount = 0;

    public interface BannerListener {}

    public BannerAd(Context context, AdHost host, AdEventLogger eventLogger, String adUnitId) {
        this.context = context;
        this.host = host;
        this.eventLogger = eventLogger;
        this.adUnitId = adUnitId;
    }

    /**
     * Does nothing before attachTo has set the container. The ad view itself is hidden only when a
     * load was active, and clearing loading lets the next showBanner load again; the hide argument
     * decides whether the whole container collapses too.
     */
    private void hideBanner(boolean hide) {
        if (container == null) return;
        if (loading) {
            loading = false;
            hideAdView();
        }
        if (hide) container.setVisibility(View.GONE);
    }

    private void onRevenuePaid(MaxAd ad) {
        host.getValueCollector().onAdRevenuePaid(ad, "banner");
    }

    /**
     * The container is made visible on every call, but a new load starts only when loading is
     * false, so repeated calls while shown request one ad.
     */
    public void showBanner(@Nullable BannerListener listener) {
        if (container == null) return;

        container.setVisibility(View.VISIBLE);

        if (!loading) {
            loading = true;
            adView.setVisibility(View.VISIBLE);
            adView.loadAd();
        }
    }

    /**
     * Builds the view once and returns the same instance afterwards. The adaptive banner height
     * comes back in dp and is converted to pixels, e.g. 50 dp on a density-2 screen gives 100 px,
     * which becomes both the layout height and the value of getAdHeight.
     */
    public View createAdView() {
        if (adView == null) {
            adView = new MaxAdView(adUnitId, host.getActivity());
            adView.setListener(this);
            adView.setRevenueListener( ad -> onRevenuePaid(ad) );

            int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(host.getActivity()).getHeight();
            adHeight = AppLovinSdkUtils.dpToPx(host.getActivity(), heightDp);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, adHeight);
            adView.setLayoutParams(layoutParams);
            adView.setExtraParameter("adaptive_banner", "true");
            adView.setBackgroundColor(Color.BLACK);
        }
        return adView;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public void attachTo(FrameLayout frame) {
        this.container = frame;
        this.container.addView(createAdView());
        // The minimum height reserves the banner's space in the frame before any ad arrives.
        this.container.setMinimumHeight(getAdHeight());
        this.attached = true;
    }

    /**
     * Calls are ignored until attachTo has run and until ready is true; an error hides the
     * container whatever showBanner says.
     */
    public void updateBanner(boolean ready, boolean error, boolean showBanner, @Nullable BannerListener listener) {
        if (!attached) return;
        if (!ready) return;

        if (error) {
            hideBanner(true);
            return;
        }

        if (showBanner) {
            showBanner(listener);
        } else {
            hideBanner(true);
        }
    }

    @Override
    public void onAdExpanded(MaxAd ad) {}

    @Override
    public void onAdCollapsed(MaxAd ad) {}

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        eventLogger.logImpression(AdEventLogger.AdType.BANNER, adView.getAdUnitId(), "banner");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        eventLogger.logClick(AdEventLogger.AdType.BANNER, adView.getAdUnitId(), "banner");
    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {
        // Each failure is logged with its code first. A retry follows only when the device is
        // connected or no active network is reported, the code is not 204, and fewer than three
        // retries were made; with retryCount at 2 one more load runs and the count becomes 3,
        // after which failures are only logged.
        int c = maxError.getCode();

        Bundle bundle = new Bundle();
        bundle.putInt("error_code", c);
        AdsProvider.getInstance().getAnalytics().logBundleEvent("failed_load_banner", bundle);

        ConnectivityManager connectivityManager =
                (ConnectivityManager) host.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null && !activeNetworkInfo.isConnected()) return;     //Нет интернета - не повторяем загрузку

        //Если ошибка не равна 204 (отсутствие рекламы) и попыток повторить было меньше 3х
        if (c != 204 && retryCount < 3)
        {
            adView.loadAd(); //Try again
            Log.d("TerraSDK", "Retrying to load banner " + retryCount + " time");
            retryCount++; //Increase counter
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
    }

    //----------** Hide methods **-------------

    public void hideAdView() {
        adView.setVisibility(View.GONE);
    }
}
