/*
 * Scans installed, non-system apps for granted permissions, groups those permissions into threat
 * types via PermissionGroups, and keeps per-app results in memory and summary counts in the
 * SecurityScanPrefs SharedPreferences. scanAppsAsync wraps scanAndStoreCounts, which calls
 * scanInstalledApps, writes the app and threat counts and re-enqueues the apps_manager_worker. On
 * success it clears the need_a_scan flag and tells the listener, but only if a listener is set.
 * requestScan sets that flag again. addTrustedApp leaves a package out of later scans and lowers
 * the stored threat count, and the in-memory trustedApps set is written back to preferences after
 * each addition.
 */
package app.cooling;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.work.WorkManager;

import app.support.WorkScheduler;

import com.lanbelix.sdk.business.AppsManagerWakeUpWorker;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class AppScanner {
    public static final Companion Companion = new Companion(null);
    private static final String SCANNED_APPS_COUNT_KEY = "scanned_apps_count";
    private static final String SCANNED_THREADS_COUNT_KEY = "scanned_threads_count";
    private static final String SECURITY_SCAN_PREFS = "SecurityScanPrefs";
    private static final String TRUSTED_APPS_KEY = "trusted_apps";
    private final Context context;
    /**
     * Replaced, not mutated, by each scanInstalledApps call; it stays empty until the first scan
     * finishes.
     */
    private List<ScanAppInfo> apps = new ArrayList<>();
    private final SharedPreferences prefs;
    /**
     * Mutable copy loaded once in the constructor; each addition is persisted by saveTrustedApps,
     * and scanInstalledApps skips its members.
     */
    private final Set<String> trustedApps;
    /**
     * Null when no listener is attached; notifyListener and the scan success callback both check
     * for null first.
     */
    private ScanListener listener;
    private final WorkManager workManager;

    public interface ScanListener {
        void onScanComplete(boolean scanNeeded);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public AppScanner(Context context) {
        this.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences(SECURITY_SCAN_PREFS, 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        // Must run after prefs is assigned, since loadTrustedApps reads from it.
        this.trustedApps = loadTrustedApps();
        WorkManager workManager = WorkManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");
        this.workManager = workManager;
    }

    public final List<ScanAppInfo> getApps() {
        return this.apps;
    }

    public final int getScannedAppsCount() {
        return this.prefs.getInt(SCANNED_APPS_COUNT_KEY, 0);
    }

    public final int getScannedThreadsCount() {
        return this.prefs.getInt(SCANNED_THREADS_COUNT_KEY, 0);
    }

    public final boolean hasScanResults() {
        // -1 marks a key that was never written or was removed by addTrustedApp, so a stored
        // threat count of 0 still counts as a result.
        int cachedThreatsCount = this.prefs.getInt(SCANNED_THREADS_COUNT_KEY, -1);
        return cachedThreatsCount != -1;
    }

    public final boolean isScanNeeded() {
        // Defaults to true, so a scan stays needed until one succeeds while a listener is set.
        return this.prefs.getBoolean("need_a_scan", true);
    }

    public final void setListener(ScanListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // Pushes the current need_a_scan state to the new listener at once, instead of waiting for
        // the next scan or requestScan.
        notifyListener();
    }

    public final void clearListener() {
        this.listener = null;
    }

    /**
     * At app start: keeps the apps-manager wake-up worker scheduled (an enqueued one is kept).
     */
    public final void start() {
        scheduleWorker();
    }

    /**
     * At app start: scans in the background so the stored counts and getApps are current before
     * the apps-manager screens ask for them. A failed scan is only reported.
     */
    public final void preload() {
        // No observeOn is applied, so the success callback and any listener call run on an io
        // scheduler thread; the emitted list is ignored because scanInstalledApps already stored
        // it in apps.
        scanAppsAsync().subscribeOn(Schedulers.io()).subscribe(apps -> {
        }, error -> FirebaseCrashlytics.getInstance().recordException(error));
    }

    public final void requestScan() {
        // Writes the flag before notifying, so the listener receives true.
        storeNeedScan(true);
        notifyListener();
    }

    public final void addTrustedApp(String pkgName) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");
        if (this.trustedApps.contains(pkgName)) {
            return;
        }
        this.trustedApps.add(pkgName);
        saveTrustedApps();
        // Each newly added package lowers the stored threat count by one: 3 becomes 2, while 1 or
        // 0 removes the key, after which getScannedThreadsCount returns 0 and hasScanResults
        // returns false.
        int currentThreatCount = getScannedThreadsCount();
        int updatedCount = currentThreatCount - 1;
        if (updatedCount <= 0) {
            this.prefs.edit().remove(SCANNED_THREADS_COUNT_KEY).apply();
        } else {
            this.prefs.edit().putInt(SCANNED_THREADS_COUNT_KEY, updatedCount).apply();
        }
    }

    public final Single<List<ScanAppInfo>> scanAppsAsync() {
        // Lazy: nothing scans until something subscribes, and the scan then runs on the thread the
        // subscription uses.
        Single<List<ScanAppInfo>> single = Single.fromCallable(() -> runScanAndStoreCounts(this));
        final class ScanSuccessCallback extends Lambda implements Function1 {
            ScanSuccessCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                onScanResults((List) obj);
                return Unit.INSTANCE;
            }

            /**
             * With no listener attached, need_a_scan is left as it was, so a scan finished without
             * a listener does not clear it.
             */
            public final void onScanResults(List<ScanAppInfo> list) {
                ScanListener scanListener = AppScanner.this.listener;
                if (scanListener == null) {
                    return;
                }
                // Clears the flag before notifying, so the listener receives false.
                AppScanner.this.storeNeedScan(false);
                AppScanner.this.notifyListener();
            }
        }
        Function1 callback = new ScanSuccessCallback();
        Single<List<ScanAppInfo>> singleDoOnSuccess = single.doOnSuccess(o -> invokeCallback(callback, o));
        Intrinsics.checkNotNullExpressionValue(singleDoOnSuccess, "doOnSuccess(...)");
        return singleDoOnSuccess;
    }

    private static final List runScanAndStoreCounts(AppScanner this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        return this$0.scanAndStoreCounts();
    }

    private static final void invokeCallback(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }

    public final List<ScanAppInfo> scanInstalledApps() {
        PackageManager packageManager = this.context.getPackageManager();
        // Only GET_META_DATA is requested for the listing; permissions are fetched per app with
        // GET_PERMISSIONS further down.
        List<ApplicationInfo> installedApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        Intrinsics.checkNotNullExpressionValue(installedApps, "getInstalledApplications(...)");
        String appPackage = this.context.getApplicationContext().getPackageName();
        List scannedApps = new ArrayList();
        for (ApplicationInfo appInfo : installedApps) {
            String packageName = appInfo.packageName;
            // skip this app, system apps and apps the user marked as trusted
            if (Intrinsics.areEqual(packageName, appPackage) || (appInfo.flags & 1) == 1 || this.trustedApps.contains(packageName)) {
                continue;
            } else {
                String appName = appInfo.loadLabel(packageManager).toString();
                Drawable icon = appInfo.loadIcon(packageManager);
                // Label and icon are loaded outside this block; any exception from here on drops
                // just this app, and the loop moves on to the next one.
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
                    // Pairs requested permission names with their flags to keep only the granted
                    // ones, then maps them to threat types; the number of threat types, not of
                    // permissions, picks the risk level.
                    List<String> grantedPermissions = grantedPermissions(packageInfo.requestedPermissions, packageInfo.requestedPermissionsFlags);
                    List<ScanAppInfo.ThreatPermission> threatItems = PermissionGroups.permissionsOf(grantedPermissions);
                    ScanAppInfo.RiskLevel riskLevel = PermissionGroups.riskLevelFor(threatItems.size());
                    Intrinsics.checkNotNull(icon);
                    Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                    Intrinsics.checkNotNull(riskLevel);
                    Intrinsics.checkNotNull(threatItems);
                    scannedApps.add(new ScanAppInfo(appName, icon, packageName, riskLevel, grantedPermissions, threatItems));
                } catch (Exception ignored) {
                }
            }
        }
        // Orders apps by number of threat types, most first, using RiskComparator.
        CollectionsKt.sortWith(scannedApps, (o, o2) -> compareByPermissionCount(RiskComparator.INSTANCE, o, o2));
        // The same list object is stored and returned, so getApps callers and scan callers share
        // it.
        this.apps = scannedApps;
        return scannedApps;
    }

    /**
     * Adapts the Kotlin Function2, which returns a boxed Integer, to the int a comparator needs.
     */
    private static final int compareByPermissionCount(Function2 function2, Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(function2, "$tmp0");
        return ((Number) function2.invoke(obj, obj2)).intValue();
    }

    private final List<ScanAppInfo> scanAndStoreCounts() {
        List<ScanAppInfo> scannedApps = scanInstalledApps();
        int threatsCount = 0;
        for (ScanAppInfo app : scannedApps) {
            // Counts apps, not threat types: an app adds one only when hasMultipleThreats() is
            // true.
            threatsCount += app.hasMultipleThreats() ? 1 : 0;
        }
        // Both counts are written in one edit; apply() persists asynchronously, but later reads
        // through the same prefs object already see the new values.
        this.prefs.edit().putInt(SCANNED_APPS_COUNT_KEY, scannedApps.size()).putInt(SCANNED_THREADS_COUNT_KEY, threatsCount).apply();
        // Runs after every completed scan, in addition to the call from start.
        scheduleWorker();
        return scannedApps;
    }

    private void scheduleWorker() {
        WorkScheduler.INSTANCE.enqueuePeriodicWork(this.workManager,
                AppsManagerWakeUpWorker.class,
                "apps_manager_worker"
        );
    }

    private final Set<String> loadTrustedApps() {
        Set<String> trustedApps = this.prefs.getStringSet(TRUSTED_APPS_KEY, new HashSet<>());
        Set<String> linkedHashSet = trustedApps;
        // copy: the set returned by SharedPreferences must not be modified
        return linkedHashSet == null ? new LinkedHashSet<>() : new LinkedHashSet<>(linkedHashSet);
    }

    private final void saveTrustedApps() {
        SharedPreferences prefs = this.prefs;
        // Hands SharedPreferences a fresh copy rather than the live set, so later additions to
        // trustedApps do not touch the stored object.
        HashSet hashSet = new HashSet(this.trustedApps);
        prefs.edit().putStringSet(TRUSTED_APPS_KEY, hashSet).apply();
    }

    private final void storeNeedScan(boolean needScan) {
        this.prefs.edit().putBoolean("need_a_scan", needScan).apply();
    }

    private final List<String> grantedPermissions(String[] requestedPermissions, int[] flags) {
        // Either array can be null when an app requests no permissions; the result is then an
        // empty list.
        if (requestedPermissions == null || flags == null) {
            return new ArrayList();
        }
        List result = new ArrayList();
        // The shorter length bounds the loop, so arrays of different lengths cannot be indexed
        // past their end.
        int minLength = Math.min(requestedPermissions.length, flags.length);
        for (int i = 0; i < minLength; i++) {
            // keep only permissions marked as granted
            if ((flags[i] & 2) != 0) {
                result.add(requestedPermissions[i]);
            }
        }
        return result;
    }

    private final void notifyListener() {
        ScanListener listener = this.listener;
        if (listener != null) {
            // Passes the stored flag rather than the outcome of a scan: true after requestScan,
            // false after a scan that cleared it.
            listener.onScanComplete(isScanNeeded());
        }
    }
}
