/*
 * Switches the device among three power modes by saving the chosen mode in shared preferences,
 * toggling global sync and, when write-settings permission is granted, changing auto-rotate and
 * screen brightness. Each mode change ends in finishModeChange, which clears the need-to-use flag,
 * pushes a fresh BatteryData snapshot to every registered listener and enqueues a periodic
 * background worker. Listeners live in a map keyed by tag. The battery broadcast receiver is
 * registered by the first addListener call while none is active, and each broadcast stores the new
 * level and notifies listeners. Lifetime figures come from a fixed table of battery-level
 * brackets.
 */
package app.cooling;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import androidx.work.WorkManager;

import com.lanbelix.sdk.business.EnergyWakeUpWorker;

import app.support.WorkScheduler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class BatterySaverManager {

    public static final Companion INSTANCE = new Companion(null);

    /**
     * Restores normal settings: auto-rotate on, brightness 200 on the system's 0–255 scale, and
     * sync on.
     */
    public void enableNormalMode() {
        // The mode is saved first so the snapshot sent by finishModeChange reads the new mode back
        // through getPowerMode.
        savePowerMode(PowerMode.NORMAL);
        setAutoRotate(true);
        setScreenBrightness(200);
        // Global sync is not gated by canWriteSettings, so this change applies even when the
        // rotation and brightness writes are skipped.
        ContentResolver.setMasterSyncAutomatically(true);
        finishModeChange();
    }

    /**
     * Ultra mode turns rotation and sync off and sets brightness to 40; extreme mode below differs
     * only in using 20.
     */
    public void enableUltraMode() {
        savePowerMode(PowerMode.ULTRA);
        clearPendingState();
        setAutoRotate(false);
        setScreenBrightness(40);
        ContentResolver.setMasterSyncAutomatically(false);
        finishModeChange();
    }

    public void enableExtremeMode() {
        savePowerMode(PowerMode.EXTREME);
        clearPendingState();
        setAutoRotate(false);
        setScreenBrightness(20);
        ContentResolver.setMasterSyncAutomatically(false);
        finishModeChange();
    }

    /**
     * Sets the flag and notifies listeners but does not schedule the worker, unlike
     * finishModeChange.
     */
    public void markNeedToUse() {
        setNeedToUse(true);
        notifyListeners();
    }

    /**
     * Opens the system screen where the user lets this package modify system settings; until
     * granted, canWriteSettings returns false and the rotation and brightness writes are silently
     * skipped.
     */
    public void requestWriteSettingsPermission(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    private void savePowerMode(PowerMode mode) {
        SharedPreferences.Editor editor = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // The enum name is stored, and getPowerMode reads it back with valueOf, so renaming a
        // PowerMode constant makes a previously saved value throw there.
        editor.putString("dgg", mode.name());
        editor.apply();
    }

    // Intentionally does nothing.
    private void clearPendingState() {
    }

    public void finishModeChange() {
        // The flag is cleared before notifying so listeners receive needToClean as false in the
        // same snapshot.
        setNeedToUse(false);
        notifyListeners();
        scheduleBatteryWorker();
    }

    public void addListener(String tag, BatteryListener listener) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // A repeated tag replaces the earlier listener rather than adding a second one.
        this.listeners.put(tag, listener);
        if (this.batteryReceiver == null) {
            // The battery-changed broadcast is sticky, so the new receiver gets the current
            // battery state at once and its onReceive notifies every listener, this one included.
            registerBatteryReceiver();
        } else {
            // With a receiver already active, only the new listener gets an immediate snapshot
            // built from the last stored level.
            listener.onBatteryChanged(new BatteryData(this.batteryLevel, getPowerMode(), estimateLifetime(this.batteryLevel), getLifetimeForCurrentMode(this.batteryLevel), isNeedToUse()));
        }
    }

    public void removeListener(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.listeners.remove(tag);
        // Unregistering only happens when the last tag leaves. Removing a tag that was never added
        // from an already empty map does nothing, since no receiver is registered then.
        if (this.listeners.isEmpty() && this.batteryReceiver != null) {
            unregisterBatteryReceiver();
        }
    }

    private PowerMode getPowerMode() {
        String value = this.prefs.getString("dgg", null);
        // A missing key means no mode has been saved yet, which reads as NORMAL.
        return value == null ? PowerMode.NORMAL : PowerMode.valueOf(value);
    }

    public boolean isNeedToUse() {
        // Defaults to true, so before any mode change or markNeedToUse call the flag reads as set.
        return this.prefs.getBoolean("key_need_to_use", true);
    }

    private void setNeedToUse(boolean value) {
        this.prefs.edit().putBoolean("key_need_to_use", value).apply();
    }

    private void registerBatteryReceiver() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Stores the broadcast's level extra as given, or 0 if the extra is absent.
                BatterySaverManager.access$setBatteryLevel$p(BatterySaverManager.this, intent.getIntExtra("level", 0));
                BatterySaverManager.access$notifyListeners(BatterySaverManager.this);
            }
        };
        this.batteryReceiver = receiver;
        // Registered on this.context, the same context unregisterBatteryReceiver uses to release
        // it.
        this.context.registerReceiver(receiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    }

    private void unregisterBatteryReceiver() {
        this.context.unregisterReceiver(this.batteryReceiver);
        // Clearing the field lets a later addListener register a fresh receiver.
        this.batteryReceiver = null;
    }

    private void notifyListeners() {
        // One snapshot is built and shared by all listeners; HashMap iteration gives no defined
        // notification order.
        BatteryData data = new BatteryData(this.batteryLevel, getPowerMode(), estimateLifetime(this.batteryLevel), getLifetimeForCurrentMode(this.batteryLevel), isNeedToUse());
        Iterator<BatteryListener> it = this.listeners.values().iterator();
        while (it.hasNext()) {
            it.next().onBatteryChanged(data);
        }
    }

    public boolean canWriteSettings() {
        return Settings.System.canWrite(this.context);
    }

    private void scheduleBatteryWorker() {
        // Called on every mode change, under the work name "battery_worker".
        WorkScheduler.INSTANCE.enqueuePeriodicWork(this.workManager, EnergyWakeUpWorker.class, "battery_worker");
    }

    private void setAutoRotate(boolean value) {
        // Without the permission the write is skipped with no error, so callers cannot tell
        // whether the setting changed.
        if (!canWriteSettings()) {
            return;
        }
        Settings.System.putInt(this.context.getContentResolver(), "accelerometer_rotation", value ? 1 : 0);
    }

    private void setScreenBrightness(int value) {
        if (!canWriteSettings()) {
            return;
        }
        Settings.System.putInt(this.context.getContentResolver(), "screen_brightness", value);
    }

    // Fixed lifetime estimates (normal, ultra, extreme) per battery level bracket.
    private EstimatedBatteryLifetime estimateLifetime(int batteryPct) {
        // Each bound is inclusive: level 30 fails the 5, 10, 15 and 25 checks and lands in the 35
        // bracket, giving (140, 380, 1142). Zero or negative levels use the first bracket;
        // anything above 85, including values over 100, uses the last.
        if (batteryPct <= 5) {
            return new EstimatedBatteryLifetime(15, 145, 235);
        } else if (batteryPct <= 10) {
            return new EstimatedBatteryLifetime(30, 185, 360);
        } else if (batteryPct <= 15) {
            return new EstimatedBatteryLifetime(45, 230, 505);
        } else if (batteryPct <= 25) {
            return new EstimatedBatteryLifetime(90, 285, 775);
        } else if (batteryPct <= 35) {
            return new EstimatedBatteryLifetime(140, 380, 1142);
        } else if (batteryPct <= 50) {
            return new EstimatedBatteryLifetime(320, 565, 1320);
        } else if (batteryPct <= 65) {
            return new EstimatedBatteryLifetime(450, 661, 1695);
        } else if (batteryPct <= 75) {
            return new EstimatedBatteryLifetime(550, 865, 1855);
        } else if (batteryPct <= 85) {
            return new EstimatedBatteryLifetime(855, 1030, 2285);
        } else {
            return new EstimatedBatteryLifetime(1245, 1800, 3895);
        }
    }

    private int getLifetimeForCurrentMode(int batteryPct) {
        EstimatedBatteryLifetime lifetime = estimateLifetime(batteryPct);
        // Relies on the declaration order of PowerMode: 0 is NORMAL, 1 is ULTRA and any other
        // ordinal falls to the extreme figure.
        int mode = getPowerMode().ordinal();
        if (mode == 0) {
            return lifetime.getNormal();
        }
        // For example level 50 in ULTRA gives ordinal 1, the 50 bracket and an ultra value of 565.
        return mode != 1 ? lifetime.getExtreme() : lifetime.getUltra();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Immutable snapshot passed to listeners; needToClean carries the value of isNeedToUse at the
     * time the snapshot was built.
     */
    public static final class BatteryData {
        private final int lifetimeForCurrentMode;
        private final int level;
        private final boolean needToClean;
        private final PowerMode currentMode;
        private final EstimatedBatteryLifetime estimatedLifetime;

        public BatteryData(int level, PowerMode currentMode, EstimatedBatteryLifetime estimatedLifetime, int lifetimeForCurrentMode, boolean needToClean) {
            Intrinsics.checkNotNullParameter(currentMode, "currentMode");
            Intrinsics.checkNotNullParameter(estimatedLifetime, "estimatedLifetime");
            this.level = level;
            this.currentMode = currentMode;
            this.estimatedLifetime = estimatedLifetime;
            this.lifetimeForCurrentMode = lifetimeForCurrentMode;
            this.needToClean = needToClean;
        }

        public final int getLevel() {
            return this.level;
        }

        public final boolean isNeedToClean() {
            return this.needToClean;
        }

        public final int getLifetimeForCurrentMode() {
            return this.lifetimeForCurrentMode;
        }

        public final EstimatedBatteryLifetime getEstimatedLifetime() {
            return this.estimatedLifetime;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BatteryData)) {
                return false;
            }
            BatteryData batteryData = (BatteryData) other;
            // All five fields take part, and the lifetime table entry is compared by value through
            // its own equals.
            if (this.level != batteryData.level || this.currentMode != batteryData.currentMode || !Intrinsics.areEqual(this.estimatedLifetime, batteryData.estimatedLifetime) || this.lifetimeForCurrentMode != batteryData.lifetimeForCurrentMode || this.needToClean != batteryData.needToClean) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the same five fields as equals with multiplier 31, so equal snapshots hash
            // alike.
            return (((((((Integer.hashCode(this.level) * 31) + this.currentMode.hashCode()) * 31) + this.estimatedLifetime.hashCode()) * 31) + Integer.hashCode(this.lifetimeForCurrentMode)) * 31) + (this.needToClean ? 1 : 0);
        }

        @Override
        public String toString() {
            int i = this.level;
            PowerMode powerMode = this.currentMode;
            EstimatedBatteryLifetime estimatedBatteryLifetime = this.estimatedLifetime;
            int i2 = this.lifetimeForCurrentMode;
            boolean z = this.needToClean;
            return "BatteryData(level=" + i + ", currentMode=" + powerMode + ", estimatedLifetime=" + estimatedBatteryLifetime + ", lifetimeForCurrentMode=" + i2 + ", isNeedToClean=" + z + ")";
        }
    }

    /**
     * Value holder for one bracket of the table; the constructor takes normal, ultra, extreme in
     * that order, whatever the field declaration order.
     */
    public static final class EstimatedBatteryLifetime {
        private final int extreme;
        private final int normal;
        private final int ultra;

        public EstimatedBatteryLifetime(int normal, int ultra, int extreme) {
            this.normal = normal;
            this.ultra = ultra;
            this.extreme = extreme;
        }

        public final int getNormal() {
            return this.normal;
        }

        public final int getUltra() {
            return this.ultra;
        }

        public final int getExtreme() {
            return this.extreme;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EstimatedBatteryLifetime)) {
                return false;
            }
            EstimatedBatteryLifetime estimatedBatteryLifetime = (EstimatedBatteryLifetime) other;
            if (this.normal != estimatedBatteryLifetime.normal || this.ultra != estimatedBatteryLifetime.ultra || this.extreme != estimatedBatteryLifetime.extreme) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the three figures with multiplier 31, matching the fields used by equals.
            return (((Integer.hashCode(this.normal) * 31) + Integer.hashCode(this.ultra)) * 31) + Integer.hashCode(this.extreme);
        }

        @Override
        public String toString() {
            return "EstimatedBatteryLifetime(normal=" + this.normal + ", ultra=" + this.ultra + ", extreme=" + this.extreme + ")";
        }
    }

    /**
     * Both the constant names, saved in preferences, and their order, used by
     * getLifetimeForCurrentMode, are relied upon elsewhere in this class.
     */
    public enum PowerMode {
        NORMAL,
        ULTRA,
        EXTREME
    }

    public interface BatteryListener {
        void onBatteryChanged(BatteryData batteryData);
    }

    /**
     * Lets the anonymous receiver write the private level field.
     */
    public static final void access$setBatteryLevel$p(BatterySaverManager $this, int i) {
        $this.batteryLevel = i;
    }

    public static final void access$notifyListeners(BatterySaverManager $this) {
        $this.notifyListeners();
    }

    private final Context context;

    /**
     * Holds the saved mode under "dgg" and the need-to-use flag.
     */
    private final SharedPreferences prefs;

    private final WorkManager workManager;

    /**
     * Null means no receiver is currently registered.
     */
    private BroadcastReceiver batteryReceiver;

    private final Map<String, BatteryListener> listeners;

    /**
     * Stays 0 until the first battery broadcast arrives.
     */
    private int batteryLevel;

    public BatterySaverManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Mode 0 is private, so only this app reads the preferences file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("esm", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        WorkManager workManager = WorkManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");
        this.workManager = workManager;
        this.listeners = new HashMap<>();
    }
}
