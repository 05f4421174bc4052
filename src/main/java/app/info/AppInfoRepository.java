/*
 * Keeps an in-memory map from package name to AppInfo for installed apps, leaving out this app and
 * those that collectInstalledApps skips by flag. refresh cancels any load still running, scans the
 * package manager on the io scheduler, then replaces the whole map on the Android main thread.
 * Failures go to Crashlytics and leave the old map in place. start, from ReferrerHandler, just
 * calls refresh. getAppInfo reads the map and returns null until a load has finished, or for a
 * package that was skipped.
 */
package app.info;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import app.guard.AdsProvider;
import app.guard.ReferrerHandler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class AppInfoRepository implements ReferrerHandler {
    private final Context context;
    /**
     * Written only on the main thread, by replaceCache; getAppInfo reads it without any lock.
     */
    private final HashMap<String, AppInfo> cache;
    /**
     * The load in flight, kept so the next refresh can cancel it before it overwrites the cache.
     */
    private Disposable subscription;

    public AppInfoRepository(Context applicationContext) {
        super();
        this.cache = new HashMap<String, AppInfo>();
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        this.context = applicationContext;
    }

    /**
     * Cancels the current load, if any, so its result is never delivered; calling it again does
     * nothing because the field is cleared.
     */
    private final void disposeSubscription() {
        if (subscription != null) {
            subscription.dispose();
        }

        this.subscription = null;
    }

    private static void callOnError(Function1 function, Object p0) {
        function.invoke(p0);
    }

    private static void callOnSuccess(Function1 function, Object p0) {
        function.invoke(p0);
    }

    /**
     * Callable body that refresh runs on an io thread.
     */
    private static HashMap fetchInstalledApps(AppInfoRepository appInfoRepository) {
        return appInfoRepository.collectInstalledApps();
    }

    /**
     * Builds a new map on the calling thread. Because the result replaces the cache wholesale, an
     * app that has been uninstalled drops out on the next refresh.
     */
    private final HashMap<String, AppInfo> collectInstalledApps() {
        String currentPackageName = this.context.getPackageName();
        PackageManager packageManager = this.context.getPackageManager();
        List<ApplicationInfo> applicationInfos = packageManager.getInstalledApplications(128);
        Intrinsics.checkNotNullExpressionValue(applicationInfos, "getInstalledApplications(...)");
        HashMap<String, AppInfo> apps = new HashMap<>();

        for (ApplicationInfo installedAppInfo : applicationInfos) {
            String packageName = installedAppInfo.packageName;

            // Skip this app itself and system apps.
            if (Intrinsics.areEqual(packageName, currentPackageName) || (installedAppInfo.flags & 1) == 1) {
                continue;
            }

            String label = installedAppInfo.loadLabel(packageManager).toString();
            Drawable icon;

            // An icon too large to decode raises OutOfMemoryError; the app is still listed, with a
            // null icon, and an analytics event records the failure.
            try {
                icon = installedAppInfo.loadIcon(packageManager);
            } catch (OutOfMemoryError e) {
                AdsProvider.getInstance().getAnalytics().logEventName("icon_out_memory");
                icon = null;
            }

            // File.length returns 0 when the path does not exist or cannot be read, so size
            // becomes 0 in that case instead of raising an exception.
            long size = new File(installedAppInfo.publicSourceDir).length();
            Intrinsics.checkNotNull(packageName);
            apps.put(packageName, new AppInfo(label, icon, size));
        }

        return apps;
    }

    /**
     * Wraps the failure in an IllegalStateException whose message begins with updateAppInfoList:,
     * so it is recorded as a non-fatal report; the cache is not touched.
     */
    private final void logError(Throwable error) {
        FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("updateAppInfoList: " + error));
    }

    /**
     * Static bridges called by the handler classes inside refresh.
     */
    public static void onAppsLoaded(AppInfoRepository repository, Map map) {
        repository.replaceCache(map);
    }

    public static void reportError(AppInfoRepository repository, Throwable error) {
        repository.logError(error);
    }

    /**
     * Runs on the main thread. A failed or cancelled load never reaches here, so the previous
     * contents survive it.
     */
    private final void replaceCache(Map<String, AppInfo> apps) {
        this.cache.clear();
        this.cache.putAll(apps);
    }

    /**
     * Disposing first means that two refreshes in a row deliver only the second result.
     */
    public final void refresh() {
        this.disposeSubscription();

        AppInfoRepository repository = this;

        // fromCallable defers the scan until subscribe; subscribeOn moves it to an io thread, and
        // observeOn brings both success and error back to the main thread.
        Single loadSingle = Single.fromCallable(() -> fetchInstalledApps(repository))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Kotlin-style one-argument function that casts the emitted map and hands it to
        // onAppsLoaded.
        final class AppsLoadedHandler extends Lambda implements Function1 {
            AppsLoadedHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                handleApps((HashMap) p1);
                return Unit.INSTANCE;
            }

            public final void handleApps(HashMap<String, AppInfo> apps) {
                AppInfoRepository owner = AppInfoRepository.this;
                Intrinsics.checkNotNull(apps);
                AppInfoRepository.onAppsLoaded(owner, apps);
            }
        }

        Function1 onApps = new AppsLoadedHandler();
        Consumer onSuccess = response -> callOnSuccess(onApps, response);

        // Same shape for errors, which are routed to reportError.
        final class ErrorHandler extends Lambda implements Function1 {
            ErrorHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                handleError((Throwable) p1);
                return Unit.INSTANCE;
            }

            public final void handleError(Throwable error) {
                AppInfoRepository owner = AppInfoRepository.this;
                Intrinsics.checkNotNull(error);
                AppInfoRepository.reportError(owner, error);
            }
        }

        Function1 onError = new ErrorHandler();
        Consumer onError2 = error -> callOnError(onError, error);

        // Kept so the next refresh can cancel it; it is not cleared when the Single finishes.
        this.subscription = loadSingle.subscribe(onSuccess, onError2);
    }

    @Override
    public void start() {
        refresh();
    }

    /**
     * Returns null for a package that is unknown, was skipped or has not been loaded yet.
     */
    public final AppInfo getAppInfo(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return this.cache.get(packageName);
    }
}
