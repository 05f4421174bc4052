/*
 * Filter predicate used by pickUnlistedApps: an app passes when its own hasMultipleThreats()
 * returns true, and the single INSTANCE is reused because it holds no state.
 */
package app.care.master.acc_fragments.white_flow.apps_manager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.cooling.ScanAppInfo;

final class AppTrustedMapper extends Lambda<Boolean> implements Function1<ScanAppInfo, Boolean> {
    public static final AppTrustedMapper INSTANCE = new AppTrustedMapper();

    AppTrustedMapper() {
        super(1);
    }

    @Override
    public final Boolean invoke(ScanAppInfo app) {
        Intrinsics.checkNotNullParameter(app, "app");
        return app.hasMultipleThreats();
    }
}
