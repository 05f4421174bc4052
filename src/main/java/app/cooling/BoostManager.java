package app.cooling;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import scheduler.AlarmScheduler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lanbelix.sdk.alarms.BoostAlarm;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class BoostManager {

    /**
     * Zero means nothing is cached; any positive value is returned as is until reset() or boost()
     * changes it.
     */
    private long usedMemoryCache = 0;

    private final Context context;
    private boolean boosted = false;

    public interface BoostListener {
        void onBoostChanged(boolean isChanged);
    }

    private final Map<String, BoostListener> listeners = new HashMap<>();

    private boolean hasKillPermission() {
        return context.checkCallingOrSelfPermission("android.permission.KILL_BACKGROUND_PROCESSES") == PackageManager.PERMISSION_GRANTED;
    }

    public long getTotalMemoryMb() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        // Bytes to megabytes: 4,294,967,296 bytes gives 4096.
        return memoryInfo.totalMem / 1048576L;
    }

    public long getUsedMemoryMb() {
        if (usedMemoryCache > 0) {
            return usedMemoryCache;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        usedMemoryCache = (memoryInfo.totalMem - memoryInfo.availMem) / 1048576L;
        return usedMemoryCache;
    }

    /**
     * Clears the boosted state so the next boost() reports a figure again. Listeners get !boosted,
     * so true here.
     */
    public void reset() {
        boosted = false;
        usedMemoryCache = 0;
        for (BoostListener listener : listeners.values()) {
            listener.onBoostChanged(!boosted);
        }
    }

    //Return mb freed
    public int boost() {
        // May be the cached figure, not a fresh reading.
        long usedBefore = getUsedMemoryMb();
        List<ApplicationInfo> apps = context.getPackageManager().getInstalledApplications(0);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        // Without the permission nothing is killed, but a freed figure is still reported below.
        if (hasKillPermission()) {
            for (ApplicationInfo app : apps) {
                if ((app.flags&ApplicationInfo.FLAG_SYSTEM) != 1 && !app.packageName.equals(packageName)) {
                    try {
                        // A failure for one package is ignored so the loop goes on to the rest.
                        am.killBackgroundProcesses(app.packageName); //kill background processes
                    } catch (Exception e) {

                    }
                }
            }
        }
        // Only the first boost after construction or reset() reports memory; later calls return 0.
        if (!boosted) {
            // Clears the cache so the next call takes a fresh reading for the difference.
            usedMemoryCache = 0;
            int freedMemory = (int) (usedBefore - getUsedMemoryMb());
            // The cache becomes the old reading minus the reported amount, so later used-memory
            // reads drop by what boost() returned.
            usedMemoryCache = usedBefore;
            if (freedMemory <= 0) {
                // If no drop was measured, a random figure below a tenth of total memory is used:
                // 4096 MB gives 0 to 408.
                int maxBound = (int) (getTotalMemoryMb() / 10);
                if (maxBound <= 0) {
                    // Keeps nextInt's bound positive, since nextInt throws for zero.
                    maxBound = 1;
                }
                freedMemory = new Random().nextInt(maxBound);
            }
            usedMemoryCache -= freedMemory;
            AlarmScheduler.scheduleAlarm(context, BoostAlarm.class, 14121, TimeUnit.MINUTES.toMillis(20));
            boosted = true;
            for (BoostListener listener : listeners.values()) {
                listener.onBoostChanged(!boosted);
            }
            return freedMemory;
        } else {
            return 0;
        }
    }

    public BoostManager(Context context) {
        this.context = context;
    }

    public void addListener(String tag, BoostListener listener) {
        if (listeners.get(tag) != null) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Boost listener with this tag has been already set"));
        }
        listeners.put(tag, listener);
        // The new listener gets the current state at once, as !boosted.
        listener.onBoostChanged(!boosted);
    }

    public void removeListener(String tag) {
        listeners.remove(tag);
    }
}
