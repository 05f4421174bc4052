package app.cooling;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.BatteryManager;
import android.util.Log;

import app.guard.ReferrerHandler;
import scheduler.AlarmScheduler;
import app.info.AppInfoRepository;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanbelix.sdk.alarms.CoolAlarm;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ThermalManager implements ReferrerHandler {
    public interface ThermalListener {
        void onTemperatureChanged(float temp, boolean isHot);
    }

    private void notifyListeners() {
        for (ThermalListener listener : listeners.values()) {
            // Temperatures of 30 or above count as hot.
            listener.onTemperatureChanged(temperature, temperature >= 30);
        }
    }

    private final Map<String, ThermalListener> listeners = new HashMap<>();

    private final Context context;

    private final SharedPreferences prefs;

    private final AppInfoRepository appInfoCache;

    @Override
    public void start() {

    }

    private int getSavedTemperature() {
        // Falls back to 30 when nothing has been saved yet.
        return prefs.getInt("gsa", 30);
    }

    private BroadcastReceiver batteryReceiver;
    private float temperature;

    public ThermalManager(Context context, AppInfoRepository appInfoCache) {
        this.context = context;
        this.appInfoCache = appInfoCache;
        prefs = context.getSharedPreferences("cm", Context.MODE_PRIVATE);
    }

    public void removeListener(String tag) {
        listeners.remove(tag);
        // The battery receiver is unregistered once the last listener leaves; a later addListener
        // registers a new one.
        if (listeners.isEmpty() && batteryReceiver != null) {
            context.unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
    }

    public void startCooling() {
        List<ApplicationInfo> apps = context.getPackageManager().getInstalledApplications(0);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        for (ApplicationInfo app : apps) {
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 1 && !app.packageName.equals(packageName)) {
                // Exceptions here are not caught and end the loop.
                am.killBackgroundProcesses(app.packageName); //kill background processes
            }
        }
        // Gives a whole value from 24 to 28, which is then saved and sent to listeners.
        temperature = new Random().nextInt(5) + 24;
        saveTemperature((int) temperature);
        notifyListeners();
        // Passes 20 minutes as milliseconds, 1,200,000.
        AlarmScheduler.scheduleAlarm(context, CoolAlarm.class, 41254, TimeUnit.MINUTES.toMillis(20));

    }

    public void addListener(String tag, ThermalListener thermalListener) {
        // A duplicate tag is recorded as a non-fatal report and the new listener then replaces the
        // old one.
        if (listeners.get(tag) != null) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Cool listener with this tag has been already set"));
        }
        listeners.put(tag, thermalListener);
        if (batteryReceiver == null) {
            batteryReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context ctxt, Intent intent) {
                    Log.d("ALARM", "broadcast null: " + temperature);
                    temperature = getSavedTemperature();
                    // EXTRA_TEMPERATURE is in tenths of a degree, so 312 gives 31.2. Readings
                    // below 30 are dropped and the saved value is shown instead.
                    if ((((float) intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)) / 10) >= 30) {
                        temperature = (((float) intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)) / 10);
                    }
                    notifyListeners();

                }
            };
            // Listen for battery broadcasts to read the battery temperature
            context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } else {
            // The receiver already exists, so only this listener is told, using the saved value.
            temperature = getSavedTemperature();
            thermalListener.onTemperatureChanged(temperature, temperature >= 30);
        }

    }

    public void saveTemperature(int currentTemp) {
        this.temperature = currentTemp;
        if (temperature <= 0) {
            // Zero or negative input becomes 30 to 34 before it is saved.
            temperature = 30 + new Random().nextInt(5); //fall back to a random value for non-positive input
        }
        prefs.edit().putInt("gsa", (int) temperature).apply();
        // Without a receiver there may be no listeners to tell; addListener reads the saved value
        // later.
        if (!listeners.isEmpty() && batteryReceiver != null) {
            //notify only while listeners and the battery receiver are registered
            notifyListeners();
        }
    }

}
