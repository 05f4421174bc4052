package app.care.master.acc_fragments.black_flow.apps_manager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.cooling.ScanAppInfo;

import com.lanbelix.sdk.utils.Text;

import kotlin.jvm.functions.Function1;

import kotlin.ranges.IntRange;

import kotlin.collections.ArraysKt;

/** Turns an app that is not a cleaner into a scanned entry with a random slow-down and description. */
final class ScannedAppMapper extends Lambda<AccAppsManagerWorkBlack.ScannedApp>
        implements Function1<ScanAppInfo, AccAppsManagerWorkBlack.ScannedApp> {
    final String[] descriptions;

    ScannedAppMapper(String[] descriptions) {
        super(1);
        this.descriptions = descriptions;
    }

    @Override
    public final AccAppsManagerWorkBlack.ScannedApp invoke(ScanAppInfo app) {
        Intrinsics.checkNotNullParameter(app, "app");
        AccAppsManagerWorkBlack.ScannedApp.ScannedAppState state = AccAppsManagerWorkBlack.ScannedApp.ScannedAppState.Idle;
        IntRange range = new IntRange(5, 20);
        kotlin.random.Random.Default random = kotlin.random.Random.Default;
        int slowDownPercent = kotlin.ranges.RangesKt.random(range, random);
        Object description = ArraysKt.random(descriptions, random);
        Intrinsics.checkNotNullExpressionValue(description, "random(...)");
        Text.PlainText text = new Text.PlainText((String) description);
        return new AccAppsManagerWorkBlack.ScannedApp(app, state, false, slowDownPercent, text);
    }
}
