package app.cooling;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import appinfo.AppInfoCache;

public final class ServiceContainer {
    private final ThermalManager coolingManager;
    private final BoostManager boostManager;
    private final BatterySaverManager batterySaverManager;
    private final JunkScanner adContext;
    private final StorageManager storageManager;
    private final TaskManager taskManager;
    private final DeadPixelsManager deadPixelsManager;
    private final SecurityManager securityManager;
    private final AntivirusManager antivirusManager;

    public ServiceContainer(Context context, AppInfoCache cache) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cache, "appInfoCache");
        this.coolingManager = new ThermalManager(context, cache);
        this.boostManager = new BoostManager(context);
        this.batterySaverManager = new BatterySaverManager(context);
        this.adContext = new JunkScanner(context);
        this.storageManager = new StorageManager(context);
        this.taskManager = new TaskManager(context);
        this.deadPixelsManager = new DeadPixelsManager(context);
        this.securityManager = new SecurityManager(context);
        this.antivirusManager = new AntivirusManager(context);
    }

    public final StorageManager getStorageManager() {
        return storageManager;
    }

    public final BoostManager getBoostManager() {
        return boostManager;
    }

    public final AntivirusManager getAntivirusManager() {
        return antivirusManager;
    }

    public final BatterySaverManager getBatterySaverManager() {
        return batterySaverManager;
    }

    public final DeadPixelsManager getDeadPixelsManager() {
        return deadPixelsManager;
    }

    public final JunkScanner getAdContext() {
        return adContext;
    }

    public final TaskManager getTaskManager() {
        return taskManager;
    }

    public final SecurityManager getSecurityManager() {
        return securityManager;
    }

    public final ThermalManager getCoolingManager() {
        return coolingManager;
    }
}
