/*
 * Watches battery and charger broadcasts and turns them into BatteryListener callbacks,
 * rate-limited by flags and timestamps kept in ReceiverPrefs. startMonitoring stores the listener
 * and registers the inner receiver for four actions, and the receiver routes each intent.
 * BATTERY_LOW calls onBatteryLow at once. Power-connected calls onPowerConnected at most once per
 * three hours. Every other action recomputes the charge percentage to fire onBatteryWarning in the
 * 20–30% band, or onBatteryLow at or below 20%, each at most once a day. Outside test mode, gated
 * pushes are held back for three hours after install.
 */
package app.push.notify;

import app.notification.ReceiverPrefs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.guard.AdContext;
import app.install.InstallTracker;
import logging.AppLog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.TimeUnit;

public final class BatteryMonitor {
    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final BatteryReceiver receiver;
    /**
     * Stays null until startMonitoring; every callback site checks it, so broadcasts arriving
     * without a listener change only prefs.
     */
    private BatteryListener listener;

    public BatteryMonitor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.receiver = new BatteryReceiver();
    }

    /**
     * No callback can fire before this runs; each call replaces the listener and calls
     * registerReceiver again.
     */
    public final void startMonitoring(BatteryListener listener) {
        this.listener = listener;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
        intentFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        context.registerReceiver(receiver, intentFilter);
    }

    public final class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context2, Intent intent) {
            Context context = context2;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");

            // An OutOfMemoryError is recorded to Crashlytics instead of thrown; other throwables
            // still propagate.
            try {
                handleIntent(context, intent);
            } catch (OutOfMemoryError e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        private void handleIntent(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    AppLog.tag("BATTERY_RECEIVER1").log(action);
                    switch (action) {
                        // Breaking here keeps this action out of the default branch; its handling
                        // follows the switch.
                        case "android.intent.action.ACTION_POWER_CONNECTED":
                            // Handled separately below
                            break;
                        case "android.intent.action.BATTERY_LOW":
                            // This direct path skips the daily limit, install window and flags
                            // that the level checks below apply.
                            if (BatteryMonitor.this.listener != null) {
                                BatteryListener listener = BatteryMonitor.this.listener;
                                if (listener != null) {
                                    listener.onBatteryLow();
                                }
                            }
                            break;
                        // Every other action, including BATTERY_OKAY, runs the level checks
                        case "android.intent.action.BATTERY_CHANGED":
                        default:
                            long installTime = InstallTracker.INSTANCE.getInstallTime(context);
                            // A missing extra reads as -1.
                            int level = intent.getIntExtra("level", -1);
                            int scale = intent.getIntExtra("scale", -1);
                            // Example: level 25 with scale 100 gives 25.0, inside the warning
                            // band; float division keeps fractions, so 61 of 200 gives 30.5, which
                            // counts as above 30.
                            float batteryPercentageFloat = (float)(level * 100) / scale;
                            ReceiverPrefs prefs = new ReceiverPrefs(context);
                            // 86400000 ms is 24 hours, and each push type keeps its own last-shown
                            // time.
                            boolean canShowUltraPush = System.currentTimeMillis() - prefs.getUltraTime() >= 86400000L;
                            boolean canShowExtremePush = System.currentTimeMillis() - prefs.getExtremeTime() >= 86400000L;
                            boolean isInFreeWindow = System.currentTimeMillis() - installTime < TimeUnit.HOURS.toMillis(3);

                            // Reset flags when battery is high
                            if (batteryPercentageFloat > 30f) {
                                // Setting both flags true above 30% re-arms both pushes; each
                                // branch clears its flag when it fires, so a push repeats only
                                // after the level climbs above 30% again.
                                prefs.setExtremePushShown(true);
                                prefs.setUltraPushShown(true);
                            }

                            // 30% push
                            if (batteryPercentageFloat > 20f && batteryPercentageFloat <= 30f &&
                                    prefs.isUltraPushShown() && canShowUltraPush && !isInFreeWindow) {
                                BatteryListener listener = BatteryMonitor.this.listener;
                                if (listener != null) {
                                    // Call the listener
                                    listener.onBatteryWarning();
                                }
                                // Clearing the flag and storing the time stop further warnings in
                                // this band until the level passes 30% and a day has gone by.
                                prefs.setUltraPushShown(false);
                                prefs.setUltraTime(System.currentTimeMillis());
                            }

                            // 20% push
                            if (batteryPercentageFloat <= 20f && prefs.isExtremePushShown() &&
                                    canShowExtremePush && !isInFreeWindow) {
                                // The band checks do not overlap, so one broadcast fires at most
                                // one level push; a fall from above 30% straight to 20% or less
                                // skips the warning.
                                BatteryListener listener = BatteryMonitor.this.listener;
                                if (listener != null) {
                                    listener.onBatteryLow();
                                }
                                prefs.setExtremePushShown(false);
                                prefs.setExtremeTime(System.currentTimeMillis());
                            }
                            break;
                    }

                    // Handle power connected action
                    if ("android.intent.action.ACTION_POWER_CONNECTED".equals(action)
                            && BatteryMonitor.this.listener != null) {
                        // Test mode fires the charge callback on every power-connected broadcast,
                        // with no spacing or install-window check.
                        if (AdContext.instance.isTestMode()) {
                            BatteryListener listener = BatteryMonitor.this.listener;
                            if (listener != null) {
                                listener.onPowerConnected();
                            }
                        } else {
                            long installTime = InstallTracker.INSTANCE.getInstallTime(context);
                            ReceiverPrefs prefs = new ReceiverPrefs(context);
                            // Uses a strict greater-than here, unlike the >= daily checks above.
                            boolean canShowChargingPush = System.currentTimeMillis() - prefs.getChargingTime() > TimeUnit.HOURS.toMillis(3);
                            boolean isInFreeWindow = System.currentTimeMillis() - installTime < TimeUnit.HOURS.toMillis(3);

                            if (canShowChargingPush && !isInFreeWindow) {
                                BatteryListener listener = BatteryMonitor.this.listener;
                                if (listener != null) {
                                    listener.onPowerConnected();
                                }
                                // Storing the time starts the next three-hour gap.
                                prefs.setChargingTime(System.currentTimeMillis());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds no state; the marker-taking public constructor only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    /**
     * Unlike BatteryHandler, these callbacks receive no Context.
     */
    public interface BatteryListener {
        void onPowerConnected();
        void onBatteryLow();
        void onBatteryWarning();
    }
}
