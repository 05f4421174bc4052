package app.care.master.acc_fragments.black_flow.apps_manager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.cooling.ScanAppInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Accepts apps that are not already listed as cleaners and that hold more than one threat. */
final class CleanerPredicate extends Lambda<Boolean>
        implements Function1<ScanAppInfo, Boolean> {
    final List<ScanAppInfo> cleanerApps;

    CleanerPredicate(List<ScanAppInfo> cleanerApps) {
        super(1);
        this.cleanerApps = cleanerApps;
    }

    @Override
    public final Boolean invoke(ScanAppInfo app) {
        Intrinsics.checkNotNullParameter(app, "app");
        for (ScanAppInfo cleaner : cleanerApps) {
            if (Intrinsics.areEqual(cleaner.getPackageName(), app.getPackageName())) {
                return false;
            }
        }
        return app.hasMultipleThreats();
    }
}
