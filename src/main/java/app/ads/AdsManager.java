/*
 * Builds and hands out the app's ad and billing helpers around one shared AdHost created from the
 * activity. The constructor configures AdMob test devices and initializes MobileAds, then
 * optionally starts the AppLovin SDK. Interstitial managers are built anew on every call, each
 * given a config value passed through decoder.admobDecode. The BillingManager, BannerAdController
 * and BannerAd are built on first request and cached in fields for later calls.
 */
package app.ads;

import app.billing.BillingManager;
import app.guard.AdsProvider;
import app.core.DebugFlags;
import app.guard.ReferrerHandler;
import logging.AppLog;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.lanbelix.n.obfuscation.TerraObfuscator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdsManager implements ReferrerHandler {

    /**
     * Shared host built from the activity; every helper made here receives it or values taken from
     * it.
     */
    public final AdHost adContext;

    /**
     * Passed unchanged to each ApplovinInterstitialAd made by newSplashAdManager and
     * newActionAdManager.
     */
    private final ForegroundChecker callback;
    /**
     * Read once from AdsProvider at construction; its getters supply the values passed through
     * admobDecode for each ad object.
     */
    private final AdHolder adConfig;
    private final TerraObfuscator decoder;
    /**
     * Null until getInterstitialHelper first runs, then reused.
     */
    private BannerAdController interstitialHelper;

    /**
     * Built lazily by getRewardedAdHelper; isRewardedReady, showRewardedAd and start all reach it
     * through that method.
     */
    private BillingManager rewardedAd;

    private BannerAd zoneAdHelper;

    public AdsManager(Activity activity, ForegroundChecker dataSource, boolean initSdk) {
        callback = dataSource;
        adConfig = AdsProvider.getInstance().getAdConfig();
        decoder = new TerraObfuscator();

        // Must be assigned before configureTestDevices, which reads adContext.getActivity() for
        // MobileAds.initialize; assigning it later would hit a null field.
        adContext = new AdHost(activity);

        configureTestDevices();

        // When initSdk is false the AppLovin SDK is not set up by this instance.
        if (initSdk) {
            setupSdk(activity);
        }

    }

    /**
     * Completion callback shared by both initializeSdk paths; the configuration it receives is
     * ignored.
     */
    private static void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        // Nothing to do once the AppLovin SDK is initialized
    }

    private void setupSdk(final Activity activity) {
        // Mediation provider and verbose logging are set before initializeSdk runs on either path.
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.getInstance(activity).getSettings().setVerboseLogging(true);

        // In debug mode the advertising id is read off the main thread so this device
        // can be registered as an AppLovin test device before the SDK is initialized
        if (DebugFlags.INSTANCE.isDebug()) {
            initAdvertisingSdk(activity);
        } else {
            AppLovinSdk.initializeSdk(activity, AdsManager::onSdkInitialized);
        }

        // Logged right after init is started, so in debug the settings may print before the
        // background thread has set the test device ID.
        AppLog.tag("acc_animation")
                .log("Applovin Config " + AppLovinSdk.getInstance(activity).getSettings());
    }

    private void configureTestDevices() {
        List<String> testDevices = new ArrayList<>();
        // Registered in every build; the six IDs below are added only in debug builds.
        testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        if (DebugFlags.INSTANCE.isDebug()) {
            testDevices.add("29C5AE01E2F9F830E9EC3EEC54B43886");
            testDevices.add("24212F4C7BA68812247346485CDC6E79");
            testDevices.add("DB27AF83FFBCA305382A7B2EB17B1BFE");
            testDevices.add("654D6F173DD6830854D07732E1D8FDAB");
            testDevices.add("DAAA65727712BA73B9A0BE2188F5635F");
            testDevices.add("8D4E86E3E0EB714D144FF21E1E8A8A2D");
        }

        // The request configuration is set before MobileAds.initialize is called, so the test IDs
        // are already in place when the SDK starts.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build();
        MobileAds.setRequestConfiguration(configuration);

        MobileAds.initialize(adContext.getActivity());
    }

    /**
     * Returns a new instance on every call, using the decoded splash AppLovin value and the
     * placement label afterSplash.
     */
    public ApplovinInterstitialAd newSplashAdManager() {
        return new ApplovinInterstitialAd(
                adContext,
                callback,
                decoder.admobDecode(adConfig.getSplashApplovin(), adContext.getActivity()),
                "afterSplash");
    }

    /**
     * Builds the billing helper on first use through getRewardedAdHelper, then returns its
     * isBillingReady; false only if the helper is still null.
     */
    public boolean isRewardedReady() {
        if (rewardedAd == null) {
            getRewardedAdHelper();
        }
        if (rewardedAd != null) {
            return rewardedAd.isBillingReady();
        }
        return false;
    }

    /**
     * New instance per call; passes analytics, revenue reporter and event logger from adContext in
     * that order.
     */
    public InterstitialAdManager newSplashAdmobManager() {
        return new InterstitialAdManager(
                decoder.admobDecode(adConfig.getSplashAdmob(), adContext.getActivity()),
                adContext.getAnalytics(),
                adContext.getRevenueReporter(),
                adContext.getAdEventLogger()
        );
    }

    /**
     * Calls release() on the billing helper, creating it first if needed.
     */
    public void showRewardedAd() {
        getRewardedAdHelper().release();
    }

    /**
     * Builds the BillingManager once from the activity and AdsProvider's billing key, product IDs
     * and purchase listener, then returns the cached instance on later calls.
     */
    public BillingManager getRewardedAdHelper() {
        if (rewardedAd == null) {
            rewardedAd = new BillingManager(
                    adContext.getActivity(),
                    AdsProvider.getInstance().getBillingKey(),
                    AdsProvider.getInstance().getProductIds(),
                    AdsProvider.getInstance().getPurchaseListener()
            );
        }
        return rewardedAd;
    }

    /**
     * Created once from the activity and adContext, then cached for later calls.
     */
    public BannerAdController getInterstitialHelper() {
        if (interstitialHelper == null) {
            interstitialHelper = new BannerAdController(
                    adContext.getActivity(),
                    adContext
            );
        }
        return interstitialHelper;
    }

    /**
     * Same as newSplashAdManager but with the action AppLovin value and the label afterAction.
     */
    public ApplovinInterstitialAd newActionAdManager() {
        return new ApplovinInterstitialAd(
                adContext,
                callback,
                decoder.admobDecode(adConfig.getActionApplovin(), adContext.getActivity()),
                "afterAction");
    }

    /**
     * Connects the billing helper, which then loads the subscription state.
     */
    @Override
    public void start() {
        getRewardedAdHelper().start();
    }

    public void onPause() {

    }

    /**
     * InterstitialLoader takes the revenue reporter before analytics, the reverse of
     * InterstitialAdManager's order; the final argument is -1.
     */
    public InterstitialLoader createInterstitialRequest() {
        return new InterstitialLoader(
                decoder.admobDecode(adConfig.getActionAdmob(), adContext.getActivity()),
                adContext.getRevenueReporter(),
                adContext.getAnalytics(),
                adContext.getAdEventLogger(),
                -1);
    }

    void initAdvertisingSdk(final Context context) {
        // Each call starts a new thread because getAdvertisingIdInfo blocks and must not run on
        // the main thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

                    String gaid = adInfo.getId();
                    AppLog.tag("AdManager")
                            .log("GAID " + gaid);
                    // The GAID becomes the only AppLovin test device ID and is set before
                    // initializeSdk, so the SDK starts with it.
                    AppLovinSdk.getInstance(context).getSettings().setTestDeviceAdvertisingIds(Collections.singletonList(gaid));
                    AppLovinSdk.initializeSdk(adContext.getActivity(), AdsManager::onSdkInitialized);
                } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Created once from the activity, adContext, its event logger and the decoded banner AppLovin
     * value, then cached.
     */
    public BannerAd getBannerAdHelper() {
        if (zoneAdHelper == null) {
            zoneAdHelper = new BannerAd(
                    adContext.getActivity(),
                    adContext,
                    adContext.getAdEventLogger(),
                    decoder.admobDecode(adConfig.getBannerApplovin(), adContext.getActivity())
            );
        }
        return zoneAdHelper;
    }

}
