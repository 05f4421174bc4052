package app.care.master.acc_fragments.black_flow.apps_manager;

import app.care.master.R;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import app.cooling.ScanAppInfo;

import com.lanbelix.sdk.utils.Text;

import hashing.HashUtil;

import kotlin.Unit;

import items.ListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.ranges.IntRange;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import app.support.AppNameFilter;

public final class AccAppsManagerWorkBlack {
    public static final AccAppsManagerWorkBlack INSTANCE = new AccAppsManagerWorkBlack();
    // Package names of apps an action has just handled; the apps list marks them fixed.
    private static final kotlinx.coroutines.flow.MutableSharedFlow<String> channel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    public static final class AppsScanState {
        private final boolean isProcessing;
        private final List<ScannedApp> apps;
        private final int appsCount;
        private final int potentialThreats;

        public AppsScanState(boolean isProcessing, List<ScannedApp> apps, int appsCount, int potentialThreats) {
            Intrinsics.checkNotNullParameter(apps, "apps");
            this.isProcessing = isProcessing;
            this.apps = apps;
            this.appsCount = appsCount;
            this.potentialThreats = potentialThreats;
        }

        public static AppsScanState copy$default(AppsScanState appsScanState, boolean z, List list, int i, int i2, int i3, Object obj) {
            if ((i3 & 1) != 0) {
                z = appsScanState.isProcessing;
            }
            if ((i3 & 2) != 0) {
                list = appsScanState.apps;
            }
            if ((i3 & 4) != 0) {
                i = appsScanState.appsCount;
            }
            if ((i3 & 8) != 0) {
                i2 = appsScanState.potentialThreats;
            }
            return appsScanState.copy(z, (List<ScannedApp>) list, i, i2);
        }

        public final List<ScannedApp> getApps() {
            return this.apps;
        }

        public final boolean isProcessing() {
            return this.isProcessing;
        }

        public final int getPotentialThreats() {
            return this.potentialThreats;
        }

        public final AppsScanState copy(boolean isProcessing, List<ScannedApp> apps, int appsCount, int potentialThreats) {
            Intrinsics.checkNotNullParameter(apps, "apps");
            return new AppsScanState(isProcessing, apps, appsCount, potentialThreats);
        }

        public final int getAppsCount() {
            return this.appsCount;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AppsScanState)) {
                return false;
            }
            AppsScanState other = (AppsScanState) o;
            if (this.isProcessing != other.isProcessing) {
                return false;
            }
            if (!Intrinsics.areEqual(this.apps, other.apps)) {
                return false;
            }
            if (this.appsCount != other.appsCount) {
                return false;
            }
            if (this.potentialThreats != other.potentialThreats) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return (((((this.isProcessing ? 1 : 0) * 31) + this.apps.hashCode()) * 31) + Integer.hashCode(this.appsCount)) * 31 + Integer.hashCode(this.potentialThreats);
        }

        public String toString() {
            boolean z = this.isProcessing;
            List list = this.apps;
            int i = this.appsCount;
            int i2 = this.potentialThreats;
            return "State(isProcessing=" + z + ", apps=" + list + ", appsCount=" + i + ", potentialThreats=" + i2 + ")";
        }
    }

    public static final class ScannedApp {
        private final ScanAppInfo app;
        private final Text description;
        private final boolean isCleaner;
        private final int slowDownPercent;
        private final ScannedApp.ScannedAppState state;

        public static enum ScannedAppState {
            Idle,
            Fixed;

            private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
        }

        public static ScannedApp copy$default(ScannedApp scannedApp, ScanAppInfo app2, ScannedAppState state2, boolean z, int i, Text text, int i2, Object obj) {
            if ((i2 & 1) != 0) {
                app2 = scannedApp.app;
            }
            if ((i2 & 2) != 0) {
                state2 = scannedApp.state;
            }
            ScannedAppState state3 = state2;
            boolean isCleaner2 = z;
            if ((i2 & 4) != 0) {
                isCleaner2 = scannedApp.isCleaner;
            }
            int slowDownPercent2 = i;
            if ((i2 & 8) != 0) {
                slowDownPercent2 = scannedApp.slowDownPercent;
            }
            Text description2 = text;
            if ((i2 & 16) != 0) {
                description2 = scannedApp.description;
            }
            return scannedApp.copy(app2, state3, isCleaner2, slowDownPercent2, description2);
        }

        public final ScannedApp copy(ScanAppInfo scanAppInfo, ScannedAppState scannedAppState, boolean z, int i, Text text) {
            Intrinsics.checkNotNullParameter(scanAppInfo, "app");
            Intrinsics.checkNotNullParameter(scannedAppState, "state");
            Intrinsics.checkNotNullParameter(text, "description");
            return new ScannedApp(scanAppInfo, scannedAppState, z, i, text);
        }

        public final ScanAppInfo getApp() {
            return this.app;
        }

        public final ScannedAppState getState() {
            return this.state;
        }

        public final int getSlowDownPercent() {
            return this.slowDownPercent;
        }

        public final boolean isCleaner() {
            return this.isCleaner;
        }

        public ScannedApp(ScanAppInfo app2, ScannedAppState state2, boolean isCleaner2, int slowDownPercent2, Text description2) {
            Intrinsics.checkNotNullParameter(app2, "app");
            Intrinsics.checkNotNullParameter(state2, "state");
            Intrinsics.checkNotNullParameter(description2, "description");
            this.app = app2;
            this.state = state2;
            this.isCleaner = isCleaner2;
            this.slowDownPercent = slowDownPercent2;
            this.description = description2;
        }

        public final Text getDescription() {
            return this.description;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ScannedApp)) {
                return false;
            }
            ScannedApp other = (ScannedApp) o;
            if (!Intrinsics.areEqual(this.app, other.app)) {
                return false;
            }
            if (this.state != other.state) {
                return false;
            }
            if (this.isCleaner != other.isCleaner) {
                return false;
            }
            if (this.slowDownPercent != other.slowDownPercent) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, other.description)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = ((this.app.hashCode() * 31) + this.state.hashCode()) * 31;
            return ((((result + (this.isCleaner ? 1 : 0)) * 31) + Integer.hashCode(this.slowDownPercent)) * 31) + this.description.hashCode();
        }

        public String toString() {
            ScanAppInfo scanAppInfo = this.app;
            ScannedAppState scannedAppState = this.state;
            boolean z = this.isCleaner;
            int i = this.slowDownPercent;
            Text text = this.description;
            return "ScannedApp(app=" + scanAppInfo + ", state=" + scannedAppState + ", isCleaner=" + z + ", slowDownPercent=" + i + ", description=" + text + ")";
        }
    }

    public static final class AppListItem extends ListItem {
        private final Text description;
        private final Drawable icon;
        private final String id;
        private final String name;
        private final Text slowDown;
        private final int slowDownColor;
        private final ScannedApp.ScannedAppState state;

        @Override
        public String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final Drawable getIcon() {
            return this.icon;
        }

        public final Text getSlowDown() {
            return this.slowDown;
        }

        public final ScannedApp.ScannedAppState getState() {
            return this.state;
        }

        public final Text getDescription() {
            return this.description;
        }

        public final int getSlowDownColor() {
            return this.slowDownColor;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AppListItem)) {
                return false;
            }
            AppListItem other = (AppListItem) o;
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.icon, other.icon)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, other.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.slowDown, other.slowDown)) {
                return false;
            }
            if (this.state != other.state) {
                return false;
            }
            if (this.slowDownColor != other.slowDownColor) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return (((((((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.icon.hashCode()) * 31) + this.description.hashCode()) * 31) + this.slowDown.hashCode()) * 31) + this.state.hashCode()) * 31) + Integer.hashCode(this.slowDownColor);
        }

        public String toString() {
            String str = this.id;
            String str2 = this.name;
            Drawable drawable = this.icon;
            Text text = this.description;
            Text text2 = this.slowDown;
            ScannedApp.ScannedAppState scannedAppState = this.state;
            int i = this.slowDownColor;
            return "AppListItem(id=" + str + ", name=" + str2 + ", icon=" + drawable + ", description=" + text + ", slowDown=" + text2 + ", state=" + scannedAppState + ", slowDownColor=" + i + ")";
        }

        public AppListItem(String id2, String name2, Drawable icon2, Text description2, Text slowDown2, ScannedApp.ScannedAppState state2, int slowDownColor2) {
            super();
            Intrinsics.checkNotNullParameter(id2, "id");
            Intrinsics.checkNotNullParameter(name2, "name");
            Intrinsics.checkNotNullParameter(icon2, "icon");
            Intrinsics.checkNotNullParameter(description2, "description");
            Intrinsics.checkNotNullParameter(slowDown2, "slowDown");
            Intrinsics.checkNotNullParameter(state2, "state");
            this.id = id2;
            this.name = name2;
            this.icon = icon2;
            this.description = description2;
            this.slowDown = slowDown2;
            this.state = state2;
            this.slowDownColor = slowDownColor2;
        }
    }

    public enum AppAction {
        Uninstall,
        Trust,
        Skip,
        Settings;

        private static final kotlin.enums.EnumEntries allActions = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    public static final class ProcessData implements Parcelable {
        public static final Parcelable.Creator<ProcessData> CREATOR = new ProcessDataCreator();
        private final AccAppsManagerWorkBlack.AppAction action;
        private final boolean isCleaner;
        private final String name;
        private final String packageName;

        @Override
        public int describeContents() {
            return 0;
        }

        public final String getPackageName() {
            return this.packageName;
        }

        public final String getName() {
            return this.name;
        }

        public final AppAction getAction() {
            return this.action;
        }

        public final boolean isCleaner() {
            return this.isCleaner;
        }

        public ProcessData(String packageName2, String name2, AppAction action2, boolean isCleaner2) {
            Intrinsics.checkNotNullParameter(packageName2, "packageName");
            Intrinsics.checkNotNullParameter(name2, "name");
            Intrinsics.checkNotNullParameter(action2, "action");
            this.packageName = packageName2;
            this.name = name2;
            this.action = action2;
            this.isCleaner = isCleaner2;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ProcessData)) {
                return false;
            }
            ProcessData other = (ProcessData) o;
            if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            }
            if (this.action != other.action) {
                return false;
            }
            if (this.isCleaner != other.isCleaner) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = ((((this.packageName.hashCode() * 31) + this.name.hashCode()) * 31) + this.action.hashCode()) * 31;
            return result + (this.isCleaner ? 1 : 0);
        }

        public String toString() {
            String str = this.packageName;
            String str2 = this.name;
            AppAction appAction = this.action;
            boolean z = this.isCleaner;
            return "ProcessData(packageName=" + str + ", name=" + str2 + ", action=" + appAction + ", isCleaner=" + z + ")";
        }

        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.packageName);
            parcel.writeString(this.name);
            parcel.writeString(this.action.name());
            parcel.writeInt(this.isCleaner ? 1 : 0);
        }

        public static final class ProcessDataCreator implements Parcelable.Creator<ProcessData> {
            public final ProcessData createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ProcessData(parcel.readString(), parcel.readString(), AppAction.valueOf(parcel.readString()), parcel.readInt() != 0);
            }

            public final ProcessData[] newArray(int size) {
                return new ProcessData[size];
            }
        }
    }

    private AccAppsManagerWorkBlack() {
    }

    public final kotlinx.coroutines.flow.MutableSharedFlow<String> getChannel() {
        return channel;
    }

    public final List<ScannedApp> scanApps(List<ScanAppInfo> apps, Context context) {
        Intrinsics.checkNotNullParameter(apps, "apps");
        Intrinsics.checkNotNullParameter(context, "context");
        List results = new ArrayList();
        // apps whose package is not among the known ones
        ArrayList<ScanAppInfo> unknownApps = new ArrayList<>();
        for (ScanAppInfo app : apps) {
            String hash = HashUtil.hash(app.getPackageName());
            if (!AppNameFilter.instance.getKnownHashes().contains(hash)) {
                unknownApps.add(app);
            }
        }
        String[] descriptions = context.getResources().getStringArray(R.array.app_slowdown_descriptions);
        Intrinsics.checkNotNullExpressionValue(descriptions, "getStringArray(...)");
        // unknown apps whose name marks them as cleaners
        ArrayList<ScanAppInfo> cleanerApps = new ArrayList<>();
        for (ScanAppInfo app : unknownApps) {
            AppNameFilter filter = AppNameFilter.instance;
            String lowerName = app.getName().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerName,
                    "this as java.lang.String).toLowerCase(Locale.ROOT)");
            if (filter.isCleanerName(lowerName)) {
                cleanerApps.add(app);
            }
        }
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(cleanerApps, 10));
        for (ScanAppInfo app : cleanerApps) {
            ScannedApp.ScannedAppState state = ScannedApp.ScannedAppState.Idle;
            IntRange range = new IntRange(21, 25);
            kotlin.random.Random.Default random = kotlin.random.Random.Default;
            int slowDownPercent = kotlin.ranges.RangesKt.random(range, random);
            Object description = ArraysKt.random(descriptions, random);
            Intrinsics.checkNotNullExpressionValue(description, "random(...)");
            Text.PlainText text = new Text.PlainText((String) description);
            destination.add(new ScannedApp(app, state, true, slowDownPercent, text));
        }
        CollectionsKt.addAll(results, destination);
        // fill up with up to five other unknown apps
        CollectionsKt.addAll(results,
                (Iterable) kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.take(kotlin.sequences.SequencesKt.map(kotlin.sequences.SequencesKt.filter(CollectionsKt.asSequence(unknownApps),
                new CleanerPredicate(cleanerApps)),
                new ScannedAppMapper(descriptions)), 5)));
        if (results.size() > 1) {
            CollectionsKt.sortWith(results, new ScannedAppComparator<>());
        }
        return CollectionsKt.take(results, 5);
    }

    public final List<ListItem> toListItems(AppsScanState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        ArrayList<ListItem> result = new ArrayList<>();
        Iterable<ScannedApp> scannedApps = state.getApps();
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(scannedApps, 10));
        for (ScannedApp it : scannedApps) {
            String packageName = it.getApp().getPackageName();
            String str = StringsKt.trim((CharSequence) it.getApp().getName()).toString();
            Drawable icon = it.getApp().getIcon();
            Text description = it.getDescription();
            Text.ResText text = new Text.ResText(R.string.app_slowdown_percent,
                    CollectionsKt.listOf(it.getSlowDownPercent()));
            int i = it.getSlowDownPercent();
            int slowDownColor = i >= 0 && i < 11 ? R.color.slowdown_low : 10 <= i && i < 21 ? R.color.slowdown_medium : R.color.slowdown_high;
            ScannedApp.ScannedAppState itemState = it.getState();
            AppListItem appListItem = new AppListItem(packageName, str, icon, description, text, itemState, slowDownColor);
            destination.add(appListItem);
        }
        CollectionsKt.addAll(result, destination);
        return result;
    }
}
