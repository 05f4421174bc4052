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
import app.cooling.ServiceContainer;
import app.info.AppInfoLoader;
import app.lifecycle.NotificationGuard;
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

import logging.AppLog;

/**
 * Process-wide holder that creates the SDK components in startSdk and hands them out; accessors
 * return null for components not yet created.
 */
public class AdsProvider {

    /**
     * Supplies the activity tracker passed to {@link #setActivityTracker}.
     */
    public interface ActivityTrackerSource {
        AdHolder getTracker();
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
    private AppInfoLoader                             storage;
    private AdHolder                                  activityTracker;
    private NotificationConfig                        foregroundListener;
    private AdConfig                                  listener;
    public ForegroundDispatcher                  foregroundDispatcher;
    private PushManager                          triggerManager;
    private RetentionTracker                  notificationManager;
    private PaymentClient                    remoteConfig;
    private SourceStorage                       configProvider;
    private InstallReferrerHandler                pushDispatcher;
    private ServiceContainer startupTasks;
    private NotificationPoster                eventLogger;
    private NotificationPoster                consoleLogger;
    private AppHealthManager                      healthManager;
    private RateAppPrefs                              ratePrefs;
    private Class<? extends Activity>                 mainActivity;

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
    private static Boolean isRatePromptAllowed() {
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

    public static boolean canShowRate(Context context) {
        return ProcessHelper.isAllowed(context);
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
            String processSuffix = ProcessHelper.suffixFor(context);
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
                AdsProvider::isRatePromptAllowed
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

    public void setActivityTracker(ActivityTrackerSource source) {
        // The source is asked once; later changes in it are not picked up.
        this.activityTracker = source.getTracker();
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setForegroundListener(NotificationConfig foregroundListener) {
        this.foregroundListener = foregroundListener;
    }

    public AppInfoLoader getStorage() {
        // Created on first use, so callers before startSdk and startSdk itself share one instance.
        if (storage == null) {
            storage = new AppInfoLoader(appContext);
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
        if (!TrackingConsent.getInstance().isUserDefined()) {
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

    public RetentionTracker getNotificationManager() {
        // Built on first call with whatever remoteConfig and configProvider hold then; if called
        // before startSdk both are null and stay so in this instance.
        if (notificationManager == null) {
            notificationManager = new RetentionTracker(
                    appContext, analytics, remoteConfig, configProvider);
        }
        return notificationManager;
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
}
