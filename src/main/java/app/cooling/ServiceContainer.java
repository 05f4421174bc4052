package app.cooling;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.info.AppInfoRepository;

/**
 * Builds every manager once, up front, all from the same context; each getter returns that same
 * instance for the container's life.
 */
public final class ServiceContainer {
    private final ThermalManager coolingManager;
    private final BoostManager boostManager;
    private final BatterySaverManager batterySaverManager;
    private final JunkScanner junkScanner;
    private final AppScanner appScanner;
    private final SolvaLorScheduler solvaLorScheduler;
    private final DeadPixelsManager deadPixelsManager;
    private final WifiWidgetPrefs wifiWidgetPrefs;
    private final AntivirusManager antivirusManager;

    public ServiceContainer(Context context, AppInfoRepository cache) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The message names "appInfoCache", not the parameter name.
        Intrinsics.checkNotNullParameter(cache, "appInfoCache");
        // Only ThermalManager receives the repository.
        this.coolingManager = new ThermalManager(context, cache);
        // BoostManager and ThermalManager keep this context, and ThermalManager registers a
        // receiver on it, so it lives as long as they do.
        this.boostManager = new BoostManager(context);
        this.batterySaverManager = new BatterySaverManager(context);
        this.junkScanner = new JunkScanner(context);
        this.appScanner = new AppScanner(context);
        this.solvaLorScheduler = new SolvaLorScheduler(context);
        this.deadPixelsManager = new DeadPixelsManager(context);
        this.wifiWidgetPrefs = new WifiWidgetPrefs(context);
        this.antivirusManager = new AntivirusManager(context);
    }

    public final AppScanner getAppScanner() {
        return appScanner;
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

    public final JunkScanner getJunkController() {
        return junkScanner;
    }

    public final SolvaLorScheduler getSolvaLorScheduler() {
        return solvaLorScheduler;
    }

    public final WifiWidgetPrefs getWifiWidgetPrefs() {
        return wifiWidgetPrefs;
    }

    public final ThermalManager getCoolingManager() {
        return coolingManager;
    }
}
