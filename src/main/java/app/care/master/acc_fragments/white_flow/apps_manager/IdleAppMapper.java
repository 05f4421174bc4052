/*
 * Mapping step of pickUnlistedApps. It wraps each app that passed the filter in a new ScannedApp
 * with status Idle, and passes the ScanAppInfo object through unchanged; the single INSTANCE is
 * reused because it holds no state.
 */
package app.care.master.acc_fragments.white_flow.apps_manager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.cooling.ScanAppInfo;

final class IdleAppMapper extends Lambda<AccAppsManagerWorkWhite.ScannedApp> implements Function1<ScanAppInfo, AccAppsManagerWorkWhite.ScannedApp> {
    public static final IdleAppMapper INSTANCE = new IdleAppMapper();

    IdleAppMapper() {
        super(1);
    }

    @Override
    public final AccAppsManagerWorkWhite.ScannedApp invoke(ScanAppInfo app) {
        Intrinsics.checkNotNullParameter(app, "app");
        return new AccAppsManagerWorkWhite.ScannedApp(app, AccAppsManagerWorkWhite.ScannedApp.ScanStatus.Idle);
    }
}
