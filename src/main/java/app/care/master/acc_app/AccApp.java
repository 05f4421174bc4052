/*
 * Sets up the app process at startup: it fixes light mode, installs a global RxJava error handler,
 * tracks resumed screens, and configures the AdsProvider singleton only in a process that
 * AdsProvider.shouldInit accepts. In that process onCreate sets up WorkManager, the analytics
 * providers, the default card, the bottom-screen action config and the paid-user overrides, then
 * consent scheduling, a connectivity receiver and ActivityConfig, in that order. The class serves
 * as AdsProvider's Provider, which supplies the tab labels. A subscription to new-app events opens
 * AccShowNewAppActivity from the application context. Lifecycle callbacks update the shared
 * activity counter and current screen name.
 */
package app.care.master.acc_app;

import app.care.master.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleObserver;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.guard.AdContext;
import app.guard.AdsProvider;

import analytics.EventDispatcher;
import analytics.InstallReferrerHandler;

import app.care.master.acc_activities.AccBottomActivity;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_activities.AccShowNewAppActivity;

import app.trigger.AdConfig;
import campaign.Primary;
import campaign.Secondary;
import consent.Scheduler;
import app.support.TrackingConsent;
import events.ReferrerHandler;
import app.install.InstallTracker;
import app.ads.AdHolder;
import lifecycle.ActivityLifecycleAdapter;
import logging.AppLog;
import app.network.AppHealthInfo;
import app.optimizer.ActionItemsProvider;
import app.optimizer.CardFactory;
import ads.referrer.AnalyticsBridge;
import ads.referrer.PaidTrafficCheck;
import source.ReferrerReader;
import trigger.ActivityConfig;

import com.google.android.gms.ads.AdActivity;
import com.lanbelix.features.wifisecurity.WiFiReceiver;
import com.yandex.metrica.YandexMetrica;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccApp extends Application implements LifecycleObserver, AdsProvider.Provider {
    /**
     * Holds no state; only its logging setup is used, called once from onCreate.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Goes up by one on every resume and down by one on every pause of any activity in the
     * process; for example, resume A gives 1, pause A gives 0, resume B gives 1.
     */
    private int activityCount;
    /**
     * Simple class name of the most recently resumed activity, overwritten on each resume.
     */
    private String currentActivityName;
    /**
     * Stays null until onCreate reaches the approved-process branch, and stays null in any other
     * process, so callers of getReferrerHelper must allow for null.
     */
    private PaidTrafficCheck referrerHelper;

    public final int getActivityCount() {
        return this.activityCount;
    }

    public final void setActivityCount(int i) {
        this.activityCount = i;
    }

    public final void setCurrentActivityName(String str) {
        this.currentActivityName = str;
    }

    public final PaidTrafficCheck getReferrerHelper() {
        return this.referrerHelper;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Forces light mode for all AppCompat screens whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        initPlaceholder();
        AppLog.tag("JucCleaner").log("App.onCreate()");
        InstallTracker.INSTANCE.recordInstallTime(this);
        // The install's client id is read once and shared by the Primary, Secondary and
        // AnalyticsBridge providers, so all of them see the same value.
        final String str = new ReferrerReader(this).get();
        final String string = getString(R.string.analytics_primary_key);
        final Primary primary = new Primary(this, string, str);
        // Installs the RxJava global error handler before any of the subscriptions below are made.
        Companion.initLogging(companion);
        registerActivityCallbacks();
        AdsProvider.init(this);
        // Everything in this branch runs only when AdsProvider.shouldInit approves this
        // process; any other process reports a single event and skips the setup.
        if (AdsProvider.shouldInit(this)) {
            // Sets WorkManager up by hand with a scheduler limit of 50; WorkManager.initialize
            // throws IllegalStateException if WorkManager is already initialized in this process.
            WorkManager.initialize(this, new Configuration.Builder()
                .setMaxSchedulerLimit(50)
                .build());
            AdContext.instance.setAdsEnabled(false);
            final AdsProvider adsProvider = AdsProvider.getInstance();
            adsProvider.setBaseUrl(getString(app.care.master.R.string.backend_base_url));
            adsProvider.setKey("YOUR_APP_KEY");
            AdsProvider.attachContext(this);
            final AdsProvider tracker = AdsProvider.getInstance();
            final EventDispatcher dispatcher = tracker.getEventDispatcher();
            dispatcher.addProvider(new Secondary(this, str));
            dispatcher.addProvider(primary);
            tracker.setMainActivity(AccMainActivity.class);
            final CardFactory cardFactory = CardFactory.instance;
            // This default card is replaced further down with the alternate card when consent
            // reports a paid user.
            tracker.setCard(cardFactory.createDefaultCard(this));
            tracker.setBottomNavConfig(createBottomNavConfig());
            // Passes this application as AdsProvider's Provider, which supplies getBottomLabels.
            tracker.setConsentManager(this);
            tracker.setApplication(this);
            tracker.setTestMode(true);
            dispatcher.addProvider(new AnalyticsBridge(this, str));
            AdsProvider.getInstance().getAppScanner().start();
            AdsProvider.getInstance().getAppScanner().preload();
            // Must run after the AdsProvider setup above, because it reads the referrer handler
            // from AdsProvider's components.
            observeNewApps();
            // The consent object must be initialized before it is read below, or the
            // alternate setup would be skipped.
            TrackingConsent.init(this);
            final InstallReferrerHandler referrerParser = AdsProvider.getInstance().getReferrerParser();
            Intrinsics.checkNotNullExpressionValue(referrerParser, "getReferrerParser(...)");
            // Kept in a field so other code can reach the paid-traffic check through
            // getReferrerHelper.
            this.referrerHelper = new PaidTrafficCheck(this, referrerParser);
            final TrackingConsent consent = TrackingConsent.getInstanceOrNull();
            // With no consent object, or for organic users, the default card and actions set
            // earlier stay in place.
            if (consent != null && consent.isPaid()) {
                tracker.setCard(cardFactory.createAlternateCard(this));
                final ActionItemsProvider builder = new ActionItemsProvider(this);
                AdsProvider.getInstance().getActionsHost().
                    setInstallList(builder.buildActionsWithSubtitles(
                        R.array.primary_action_titles,
                        R.array.primary_action_subtitles,
                        builder.appsManagerActions()));
                AdsProvider.getInstance().getActionsHost().
                    setBatteryTwentyList(builder.buildActionsFromArray(
                        R.array.secondary_action_titles,
                        builder.energyActions()));
                AdsProvider.getInstance().getActionsHost().
                    setBatteryThirtyList(builder.buildActionsFromArray(
                        R.array.tertiary_action_titles,
                        builder.energyActions()));
            }
            // Consent scheduling and the steps that follow run for paid and organic users alike.
            Scheduler.schedule(this);
            registerWifiReceiver();
            // Gives the shared ActivityConfig singleton the screens to open, the icon and the app
            // name.
            final ActivityConfig instance = ActivityConfig.instance;
            instance.setSecondaryActivity(AccMainActivity.class);
            instance.setTriggerActivity(AccBottomActivity.class);
            instance.setIconRes(R.drawable.ic_app_logo);
            final String string2 = getString(com.bytedance.frameworks.encryptor.R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            instance.setAppName(string2);
        } else {
            // Only this event is reported here, so referrerHelper stays null and none of the setup
            // above runs in this process.
            YandexMetrica.reportEvent("starting_from_another_process");
        }
    }

    @Override
    public AdHolder getBottomLabels() {
        final String optimizer = getString(R.string.tab_optimizer);
        final String boost = getString(R.string.tab_boost);
        final String clean = getString(R.string.tab_clean);
        final String battery = getString(R.string.tab_battery);
        final String home = getString(R.string.tab_home);
        final String more = getString(R.string.tab_more);

        Intrinsics.checkNotNull(optimizer);
        Intrinsics.checkNotNull(clean);
        Intrinsics.checkNotNull(boost);
        Intrinsics.checkNotNull(battery);
        Intrinsics.checkNotNull(more);
        Intrinsics.checkNotNull(home);

        return new AdHolder(optimizer, clean, boost, battery, more, home);
    }

    /**
     * Each item from the referrer handler stream is cast to AppHealthInfo and opens the new-app
     * screen, and each stream error goes to IgnoreErrorHandler and is dropped. The Disposable that
     * subscribe returns is not kept, so nothing here ever cancels the subscription.
     */
    @SuppressLint("CheckResult")
    private void observeNewApps() {
        final ReferrerHandler referrerHandler = AdsProvider.getInstance().getComponents().referrerHandler;
        final ShowNewAppAction showNewAppAction = new ShowNewAppAction();
        // Adapts the Kotlin function to an RxJava Consumer through the static forwarding helper.
        final Consumer consumer = instance -> invokeShowNewApp(showNewAppAction, instance);
        final IgnoreErrorHandler ignoreErrorHandler = IgnoreErrorHandler.instance;
        referrerHandler.subscribe(consumer, instance -> invokeIgnoreError(ignoreErrorHandler, instance));
    }

    // Resource ids of the session screen (layout, icon, views) followed by its action groups.
    private AdConfig createBottomNavConfig() {
        // Seven action groups follow, in the order uninstall, install, charging, battery at 20,
        // battery at 30, unlock and wifi. Each group pairs its title arrays, plus subtitle or icon
        // arrays, with an action set from the builder.
        final Class<AccBottomActivity> accBottomActivityClass = AccBottomActivity.class;
        final ActionItemsProvider builder = new ActionItemsProvider(this);
        return new AdConfig(
            accBottomActivityClass,
            R.layout.trigger_notification,
            R.drawable.ic_app_logo,
            R.id.trigger_icon,
            R.id.trigger_label_text,
            R.id.trigger_button,
            builder.buildActionsWithSubtitles(
                R.array.uninstall_action_titles,
                R.array.uninstall_action_subtitles,
                builder.junkActions()),
            builder.buildActionsWithSubtitles(
                R.array.install_action_titles,
                R.array.install_action_subtitles,
                builder.appsManagerActions()),
            builder.buildActionsFromArray(
                R.array.charge_action_titles,
                builder.memoryActions()),
            builder.buildActionsFromTypedArray(
                R.array.battery_low_20_icons,
                R.array.battery_low_20_titles,
                R.array.battery_low_subtitles,
                builder.energyActions()),
            builder.buildActionsFromTypedArray(
                R.array.battery_low_30_icons,
                R.array.battery_low_30_titles,
                R.array.battery_low_subtitles,
                builder.energyActions()),
            builder.buildActionsFromTypedArray(
                R.array.unlock_action_icons,
                R.array.unlock_action_titles,
                R.array.unlock_action_subtitles,
                builder.repeatedActions()),
            builder.buildActionsFromTypedArray(
                R.array.wifi_action_icons,
                R.array.wifi_action_titles,
                R.array.wifi_action_subtitles,
                builder.wifiSecurityActions()));
    }

    /**
     * Empty; it is still the first step onCreate calls after the superclass.
     */
    private void initPlaceholder() {
    }

    private void registerActivityCallbacks() {
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            // The last resumed ad screen. It is held until a newer one replaces it, even after it
            // has finished.
            private AdActivity adActivity;

            // Closes a still open ad screen once the main screen is gone.
            @Override
            public void onActivityDestroyed(final Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                if (activity instanceof AccMainActivity) {
                    if (this.adActivity != null) {
                        final Activity adActivity = this.adActivity;
                        Intrinsics.checkNotNull(adActivity);
                        // The isFinishing check skips an ad screen that is already closing.
                        // finishAndRemoveTask also removes that screen's task from recents.
                        if (!adActivity.isFinishing()) {
                            final Activity adActivity2 = this.adActivity;
                            Intrinsics.checkNotNull(adActivity2);
                            adActivity2.finishAndRemoveTask();
                        }
                    }
                }
            }

            @Override
            public void onActivityPaused(final Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                final AccApp this$0 = AccApp.this;
                // Pairs with the increment in onActivityResumed, so each resume and its matching
                // pause cancel out.
                this$0.setActivityCount(this$0.getActivityCount() - 1);
            }

            @Override
            public void onActivityResumed(final Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                AccApp.this.setActivityCount(AccApp.this.getActivityCount() + 1);
                AccApp.this.setCurrentActivityName(activity.getClass().getSimpleName());
                if (activity instanceof AdActivity) {
                    this.adActivity = (AdActivity) activity;
                }
            }
        });

    }

    private void registerWifiReceiver() {
        // Listens for the connectivity-change broadcast; the receiver is registered on the
        // application and is not unregistered here.
        this.registerReceiver(new WiFiReceiver(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

    }

    /**
     * Forwards the argument to a Kotlin Function1 and drops its Unit result, which lets a Kotlin
     * function serve as an RxJava callback; the $tmp0 check throws if the function is null.
     */
    private static final void invokeIgnoreError(final Function1 function1, final Object o) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(o);
    }

    /**
     * Does the same forwarding as invokeIgnoreError, here for the new-app consumer.
     */
    private static final void invokeShowNewApp(final Function1 function1, final Object o) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(o);
    }

    public static final class Companion {
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        private void logErrors() {
            final RxErrorHandler instance = RxErrorHandler.instance;
            // Replaces any earlier global handler, so every error routed to RxJavaPlugins.onError
            // reaches RxErrorHandler.
            RxJavaPlugins.setErrorHandler(o -> invokeRxError(instance, o));
        }

        public static final void initLogging(final Companion companion) {
            companion.logErrors();
        }

        private static final void invokeRxError(final Function1 function1, final Object o) {
            Intrinsics.checkNotNullParameter(function1, "$tmp0");
            function1.invoke(o);
        }

        private Companion() {
        }
    }

    /**
     * Receives each new-app event. invoke casts the argument to AppHealthInfo, so any other item
     * type throws ClassCastException.
     */
    final class ShowNewAppAction extends Lambda implements Function1 {
        ShowNewAppAction() {
            super(1);
        }

        @Override
        public Object invoke(final Object o) {
            this.openNewAppScreen((AppHealthInfo)o);
            return Unit.INSTANCE;
        }

        public final void openNewAppScreen(final AppHealthInfo appHealth) {
            final Intent intent = new Intent(AccApp.this, AccShowNewAppActivity.class);
            // SINGLE_TOP reuses this screen when it is already on top instead of stacking another
            // copy. The screen is started from the application context, which needs NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Passes the event to the screen under the key app_health.
            intent.putExtra("app_health", appHealth);
            AccApp.this.startActivity(intent);
        }
    }
}
