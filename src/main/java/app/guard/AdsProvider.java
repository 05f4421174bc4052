package app.guard;

import analytics.EventDispatcher;
import analytics.InstallReferrerHandler;
import analytics.RetentionTracker;
import analytics.SourceStorage;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import app.ads.AdHolder;
import app.consent.ProcessHelper;
import app.support.TrackingConsent;
import app.cooling.AppScanner;
import app.cooling.ServiceContainer;
import app.info.AppInfoRepository;
import push.NotificationGuard;
import app.network.PaymentClient;
import app.notification.PushManager;
import app.notifications.NotificationPoster;
import app.startup.StartupInitializer;
import app.trigger.AdConfig;

import com.lanbelix.sdk.foreground.ForegroundDispatcher;
import com.lanbelix.sdk.foreground.NotificationConfig;
import com.lanbelix.sdk.health.AppHealthManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import logging.AppLog;

/**
 * Process-wide holder that creates the SDK components in startSdk and hands them out; accessors
 * return null for components not yet created.
 */
public class AdsProvider {

    /**
     * Supplies the ad unit ids passed to {@link #setActivityTracker}; the application implements it.
     */
    public interface Provider {
        AdHolder getBottomLabels();
    }

    // ----------------------------------------------------------------
    // Singleton state
    // ----------------------------------------------------------------
    @SuppressLint("StaticFieldLeak")
    private static AdsProvider          instance;
    /**
     * Null until initAppStateTracker runs; startSdk passes it on as is, so that call has to come
     * first.
     */
    private NotificationGuard appStateTracker;
    /**
     * Created with the provider, so getAnalytics never returns null.
     */
    private final EventDispatcher       analytics      = new EventDispatcher();
    private final Context               appContext;

    // ----------------------------------------------------------------
    // SDK core components
    // ----------------------------------------------------------------
    private AppInfoRepository                         storage;
    private AdHolder                                  activityTracker;
    private NotificationConfig                        foregroundListener;
    private AdConfig                                  listener;
    public ForegroundDispatcher                  foregroundDispatcher;
    private PushManager                          triggerManager;
    private RetentionTracker                  retentionTracker;
    private PaymentClient                    remoteConfig;
    private SourceStorage                       configProvider;
    private InstallReferrerHandler                pushDispatcher;
    private ServiceContainer startupTasks;
    private NotificationPoster                eventLogger;
    private NotificationPoster                consoleLogger;
    private AppHealthManager                      healthManager;
    private RateAppPrefs                              ratePrefs;
    private Class<? extends Activity>                 mainActivity;
    private Application                               application;
    /** Runs background work handed to the hub, one task at a time. */
    private final Executor                            executor       = Executors.newSingleThreadExecutor();
    /** Back-end base URL and app key; the application sets them before attachContext. */
    private String                                    baseUrl;
    private String                                    key;

    // ----------------------------------------------------------------
    // Constructor
    // ----------------------------------------------------------------
    private AdsProvider(Context context) {
        // Always the application context (see init), so the static instance keeps no activity
        // alive.
        this.appContext = context;
    }

    // ----------------------------------------------------------------
    // Init
    // ----------------------------------------------------------------

    /**
     * Supplies the tracking consent flag to the app state tracker.
     */
    private static Boolean isPaidUser() {
        return TrackingConsent.getInstance().isPaid();
    }

    /**
     * Only the first call creates the instance; later calls, even with another context, are
     * ignored. A null context throws NullPointerException.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new AdsProvider(context.getApplicationContext());
        }
    }

    /**
     * Null until init has been called; handleNewIntent goes through this as well.
     */
    public static AdsProvider getInstance() {
        return instance;
    }

    public static AdsProvider get() {
        return instance;
    }

    public static AdsProvider instance() {
        return instance;
    }

    public static AdsProvider getHub() {
        return instance;
    }

    /**
     * True in the process that runs the app's setup; the same check as isMainProcess.
     */
    public static boolean shouldInit(Context context) {
        return isMainProcess(context);
    }

    /**
     * Starts the SDK for the application: the app state tracker first, since startSdk hands it
     * on, then startSdk with the token worker. Needs init to have run.
     */
    public static void attachContext(Application application) {
        instance.initAppStateTracker(application);
        instance.startSdk(true);
    }

    public static boolean isMainProcess(Context context) {
        return ProcessHelper.isMainProcess(context);
    }

    /**
     * Null input throws NullPointerException. Returns "" only if MD5 is unavailable on the
     * platform.
     */
    public static String md5(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes(StandardCharsets.UTF_8));
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // No zero padding: byte 0x0A becomes "a", not "0a", so the result can be shorter
                // than 32 characters. Changing this changes every suffix built from it, and
                // WebView would then use a different data directory.
                sb.append(Integer.toHexString(b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sets the WebView data directory suffix to the MD5 hex of the
     * process helper's suffix value.
     * Must be called before any WebView is instantiated.
     * Only effective on API 28+; no-op on lower versions.
     */
    public static void initWebViewSuffix(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processSuffix = ProcessHelper.currentProcessName(context);
            // The suffix has to stay the same per process across launches, since each distinct
            // value gives WebView its own data directory.
            WebView.setDataDirectorySuffix(md5(processSuffix));
        }
    }

    // ----------------------------------------------------------------
    // Lifecycle helpers
    // ----------------------------------------------------------------

    /** Starts every referrer handler in order. */
    private void startAll(List<ReferrerHandler> handlers) {
        // Elements are cast here, so a list entry that is not a ReferrerHandler throws
        // ClassCastException. Handlers run in list order; an exception from one stops the rest.
        for (ReferrerHandler handler : handlers) {
            handler.start();
        }
    }

    // ----------------------------------------------------------------
    // Public accessors
    // ----------------------------------------------------------------

    public NotificationGuard getAppStateTracker() {
        return appStateTracker;
    }

    public EventDispatcher getAnalytics() {
        return analytics;
    }

    // ----------------------------------------------------------------
    // App initialization workflow
    // ----------------------------------------------------------------

    /**
     * Creates the app state tracker that {@link #startSdk(boolean)} hands
     * to the foreground dispatcher and event logger.
     */
    public void initAppStateTracker(Application application) {
        // The consent check is passed as a method reference, so it is evaluated whenever the
        // tracker calls it, not once here.
        appStateTracker = new NotificationGuard(
                application,
                analytics,
                AdsProvider::isPaidUser
        );
    }

    /**
     * Handles intents carrying notification, widget or url extras.
     */
    public void handleNewIntent(Activity activity, Intent intent) {
        // The three extras are checked independently, so one intent can trigger all three actions.
        if (intent.hasExtra("fromNotification")) {
            // apply() writes asynchronously; the flag stays true until something else resets it.
            appContext.getSharedPreferences("guard_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("today_was_a_push_click", true)
                    .apply();
        }

        if (intent.hasExtra("fromWidget")) {
            // Same object as this once init has run.
            AdsProvider.getInstance().getAnalytics().logEventName("opened_widget");
        }

        if (intent.hasExtra("url")) {
            AppLog.tag("TerraSDK").log("onNewIntent1: %s", intent.getStringExtra("url"));
            AdsProvider.getInstance().getAnalytics().logEventName("opened_push_url");

            String url = intent.getStringExtra("url");
            Intent urlIntent = new Intent(Intent.ACTION_VIEW);
            // Only ActivityNotFoundException is caught, meaning no app handles the URL; other
            // failures reach the caller.
            urlIntent.setData(Uri.parse(url));
            try {
                activity.startActivity(urlIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public PushManager getTriggerManager() {
        return triggerManager;
    }

    public AdHolder getActivityTracker() {
        return activityTracker;
    }

    public void setActivityTracker(Provider source) {
        // The source is asked once; later changes in it are not picked up.
        this.activityTracker = source.getBottomLabels();
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setForegroundListener(NotificationConfig foregroundListener) {
        this.foregroundListener = foregroundListener;
    }

    public AppInfoRepository getStorage() {
        // Created on first use, so callers before startSdk and startSdk itself share one instance.
        if (storage == null) {
            storage = new AppInfoRepository(appContext);
        }
        return storage;
    }

    public void setMainActivity(Class<? extends Activity> mainActivity) {
        this.mainActivity = mainActivity;
    }

    public PaymentClient getRemoteConfig() {
        return remoteConfig;
    }

    public ServiceContainer getStartupTasks() {        return startupTasks;    }

    // ----------------------------------------------------------------
    // SDK lifecycle
    // ----------------------------------------------------------------

    /**
     * Creates and starts the SDK components.
     */
    public void startSdk(boolean forceFirebaseInit) {
        // 1. Firebase and tracking consent
        com.google.firebase.FirebaseApp.initializeApp(appContext);
        // Step order matters: remoteConfig and configProvider must exist before the install
        // referrer handler that receives them, and storage before the push manager and service
        // container. Consent is set up here before step 4 reads it.
        TrackingConsent.init(appContext);

        // 2. Foreground dispatcher and notification helpers
        foregroundDispatcher = new ForegroundDispatcher(appContext, analytics, appStateTracker);
        // appStateTracker is null here unless initAppStateTracker ran first.
        eventLogger              = new NotificationPoster(appContext, analytics, appStateTracker);
        // The console logger gets no state tracker.
        consoleLogger            = new NotificationPoster(appContext, analytics, null);

        // 3. Remote configuration
        remoteConfig = new PaymentClient(appContext, analytics);

        // 4. Log the pre-parse event while the user has not decided on consent
        if (!TrackingConsent.getInstance().isTrafficChecked()) {
            // Logged only while the user has made no consent choice.
            analytics.logEventName("rf_before_parse");
        }

        // 5. Source storage
        configProvider = new SourceStorage(appContext);

        // 6. Install referrer handler
        pushDispatcher        = new InstallReferrerHandler(appContext, analytics, remoteConfig, configProvider);

        // 7. App-wide storage
        storage               = getStorage();

        // 8. Trigger / push manager
        triggerManager   = new PushManager(appContext, storage, analytics);

        // 9. Service container
        startupTasks   = new ServiceContainer(appContext, storage);

        // 10. Start storage and the install referrer handler
        startAll(PairLists.of(storage, pushDispatcher));

        // 11. Health manager; optionally start the token worker
        healthManager = new AppHealthManager(appContext, remoteConfig, analytics);
        // When false, the token worker is not started by this method.
        if (forceFirebaseInit) {
            triggerManager.startTokenWorker();
        }

        // 12. Startup initializer
        new StartupInitializer(appContext);
    }

    // ----------------------------------------------------------------
    // Listener / misc accessors
    // ----------------------------------------------------------------

    public AdConfig getListener() {
        return listener;
    }

    public void setListener(AdConfig listener) {
        this.listener = listener;
    }

    public SourceStorage getConfigProvider() {
        return configProvider;
    }

    public AppHealthManager getHealthManager() {
        return healthManager;
    }

    public NotificationPoster getConsoleLogger() {
        return consoleLogger;
    }

    public NotificationPoster getEventLogger() {
        return eventLogger;
    }

    public NotificationConfig getForegroundListener() {
        return foregroundListener;
    }

    public Class<? extends Activity> getMainActivity() {
        return mainActivity;
    }

    public RetentionTracker getRetentionTracker() {
        // Built on first call with whatever remoteConfig and configProvider hold then; if called
        // before startSdk both are null and stay so in this instance.
        if (retentionTracker == null) {
            retentionTracker = new RetentionTracker(
                    appContext, analytics, remoteConfig, configProvider);
        }
        return retentionTracker;
    }

    public InstallReferrerHandler getPushDispatcher() {
        return pushDispatcher;
    }

    public RateAppPrefs getRatePrefs() {
        // Created on first use; does not depend on startSdk.
        if (ratePrefs == null) {
            ratePrefs = new RateAppPrefs(appContext);
        }
        return ratePrefs;
    }

    // ----------------------------------------------------------------
    // Settings the application passes in
    // ----------------------------------------------------------------

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** The notification card; the same field as setForegroundListener. */
    public void setCard(NotificationConfig card) {
        setForegroundListener(card);
    }

    /** The push/bottom screen config; the same field as setListener. */
    public void setBottomNavConfig(AdConfig config) {
        setListener(config);
    }

    /** The ad unit ids source; the same as setActivityTracker. */
    public void setConsentManager(Provider provider) {
        setActivityTracker(provider);
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    /** Test mode lives in the ad settings, where its readers look. */
    public void setTestMode(boolean testMode) {
        AdContext.instance.setTestMode(testMode);
    }

    // ----------------------------------------------------------------
    // Other names callers use for the same components
    // ----------------------------------------------------------------

    public EventDispatcher getEventDispatcher() {
        return analytics;
    }

    public EventDispatcher getEvents() {
        return analytics;
    }

    public EventDispatcher events() {
        return analytics;
    }

    public EventDispatcher getLogger() {
        return analytics;
    }

    public EventDispatcher getTracker() {
        return analytics;
    }

    public EventDispatcher getDispatcher() {
        return analytics;
    }

    public EventDispatcher analytics() {
        return analytics;
    }

    public EventDispatcher analyticsLogger() {
        return analytics;
    }

    public EventDispatcher analyticsTracker() {
        return analytics;
    }

    public EventDispatcher getDialogLogger() {
        return analytics;
    }

    public EventDispatcher getAppLog() {
        return analytics;
    }

    /** The billing helper's event logger. */
    public EventDispatcher getPurchaseListener() {
        return analytics;
    }

    public ServiceContainer getServices() {
        return startupTasks;
    }

    public ServiceContainer getManagers() {
        return startupTasks;
    }

    public ServiceContainer getAdsHub() {
        return startupTasks;
    }

    public ServiceContainer getAdContext() {
        return startupTasks;
    }

    public AdConfig getTriggerResources() {
        return listener;
    }

    /** The config whose install and battery action lists the paid flow replaces. */
    public AdConfig getActionsHost() {
        return listener;
    }

    public NotificationPoster getNotificationSender() {
        return eventLogger;
    }

    public SourceStorage getReferrerParams() {
        return configProvider;
    }

    public SourceStorage getReferrerInfo() {
        return configProvider;
    }

    public SourceStorage getConfig() {
        return configProvider;
    }

    /** The billing helper's product config. */
    public SourceStorage getProductIds() {
        return configProvider;
    }

    public InstallReferrerHandler getReferrerParser() {
        return pushDispatcher;
    }

    public InstallReferrerHandler referrerParser() {
        return pushDispatcher;
    }

    /** Asks the back end whether an advertising id came through a paid network. */
    public PaymentClient getGaidProvider() {
        return remoteConfig;
    }

    /** The billing helper's back-end client. */
    public PaymentClient getBillingKey() {
        return remoteConfig;
    }

    public AppInfoRepository getValue() {
        return getStorage();
    }

    public AdHolder getAdConfig() {
        return activityTracker;
    }

    public AppHealthManager getComponents() {
        return healthManager;
    }

    public Class<? extends Activity> getLauncherActivity() {
        return mainActivity;
    }

    public Executor getExecutor() {
        return executor;
    }

    /**
     * The apps manager: the app scanner of the service container, which the application starts
     * and preloads and the scanning screen waits on.
     */
    public AppScanner getAppScanner() {
        return startupTasks.getAppScanner();
    }
}
