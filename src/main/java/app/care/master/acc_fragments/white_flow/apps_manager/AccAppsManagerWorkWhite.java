/*
 * Turns scanned-app data into rows for an apps list and picks candidate apps to show.
 * pickUnlistedApps drops packages listed in ExcludedPackages and keeps apps whose
 * hasMultipleThreats check passes. It wraps the first five of those as Idle ScannedApp entries.
 * buildListItems reads the ScannedApp entries of a State, which also carries a processing flag and
 * three counters, and maps each one to an AppListItem with a badge colour chosen by risk level.
 * ProcessData carries a package, a name and a ButtonAction through a Parcel, and the outer object
 * holds no state and is used through its single INSTANCE.
 */
package app.care.master.acc_fragments.white_flow.apps_manager;

import app.care.master.R;
import items.ListItem;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import exclusions.ExcludedPackages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

import app.cooling.ScanAppInfo;

public final class AccAppsManagerWorkWhite {

    /**
     * Single shared instance; the class has no fields, so both methods depend only on their
     * arguments.
     */
    public static final AccAppsManagerWorkWhite INSTANCE = new AccAppsManagerWorkWhite();
    private AccAppsManagerWorkWhite() {
    }

    /**
     * Builds one AppListItem per entry of state.getApps(), in the same order, so an empty apps
     * list gives an empty result. Each row takes the package name as id, the app's name and icon,
     * the size of its permissions list, the entry's ScanStatus, and a colour resource picked from
     * the risk level.
     */
    public final List<ListItem> buildListItems(State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        ArrayList<ListItem> list = new ArrayList<>();
        Iterable<ScannedApp> scannedApps = state.getApps();
        // Pre-sized to the size of the apps list because it is a Collection; the default of 10
        // applies only to iterables that are not collections.
        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(scannedApps, 10));
        for (ScannedApp scannedApp : scannedApps) {
            String id = scannedApp.getApp().getPackageName();
            String name = scannedApp.getApp().getName();
            Drawable icon = scannedApp.getApp().getIcon();
            // Only the count is kept in the row, not the permission entries; for example, an app
            // with 7 permissions shows 7.
            int permissionsCount = scannedApp.getApp().getPermissions().size();
            ScanAppInfo.RiskLevel riskLevel = scannedApp.getApp().getLevel();
            // colour resource of the permissions badge, chosen by risk level
            int permissionsColor;
            // Any risk level other than the three handled constants throws
            // NoWhenBranchMatchedException, so a new RiskLevel constant needs its own case here. A
            // null level makes the enum switch throw NullPointerException.
            switch (riskLevel) {
                case HIGH:
                    permissionsColor = R.color.slowdown_high;
                    break;
                case MEDIUM:
                    permissionsColor = R.color.slowdown_medium;
                    break;
                case LOW:
                    permissionsColor = R.color.slowdown_low;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The row's status comes from the ScannedApp wrapper, not from ScanAppInfo, so the
            // same app can be shown as Idle or Fixed.
            ScannedApp.ScanStatus scanStatus = scannedApp.getState();
            items.add(new AppListItem(id, name, icon, permissionsCount, scanStatus, permissionsColor));
        }
        // Rows are gathered first and then copied into the result in one step; the caller gets a
        // fresh ArrayList it may change.
        CollectionsKt.addAll(list, items);
        return list;
    }

    /**
     * Input order is kept throughout. Excluded packages are removed eagerly over the whole input,
     * while the later steps run lazily, so hasMultipleThreats is evaluated only until five matches
     * are found. Example: 20 apps, 3 excluded and 9 of the remaining 17 passing gives the first 5
     * of those 9 in input order. An empty input gives an empty list.
     */
    public final List<ScannedApp> pickUnlistedApps(List<ScanAppInfo> apps) {
        Intrinsics.checkNotNullParameter(apps, "apps");
        ArrayList list = new ArrayList();
        Collection unlisted = new ArrayList();
        for (ScanAppInfo app : apps) {
            // The excluded set is fetched through getPackageNames() for each app, and a match on
            // the package name alone is enough to drop it.
            if (!ExcludedPackages.INSTANCE.getPackageNames().contains(app.getPackageName())) {
                unlisted.add(app);
            }
        }
        // at most five of the remaining apps that pass the check, all marked Idle
        CollectionsKt.addAll(list,
                (Iterable) SequencesKt.toList(SequencesKt.take(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(unlisted),
                AppTrustedMapper.INSTANCE),
                IdleAppMapper.INSTANCE), 5)));
        // The result holds between zero and five entries.
        return CollectionsKt.take(list, 5);
    }

    // ══════════════════════════════════════════════
    // NESTED MODELS
    // ══════════════════════════════════════════════

    public static final class State {
        private final boolean isProcessing;
        private final List<ScannedApp> apps;
        /**
         * appsCount, potentialThreats and trustedApps are stored as given; nothing here checks
         * them against the size of apps.
         */
        private final int appsCount;
        private final int potentialThreats;
        private final int trustedApps;

        public State(boolean isProcessing, List<ScannedApp> apps, int appsCount, int potentialThreats, int trustedApps) {
            Intrinsics.checkNotNullParameter(apps, "apps");
            this.isProcessing = isProcessing;
            this.apps = apps;
            this.appsCount = appsCount;
            this.potentialThreats = potentialThreats;
            this.trustedApps = trustedApps;
        }

        /**
         * Default-argument helper for copy. Each set bit in mask keeps the current field instead
         * of the argument: 1 is isProcessing, 2 is apps, 4 is appsCount, 8 is potentialThreats and
         * 0x10 is trustedApps. Example: mask 0x1E keeps every field except isProcessing, so only
         * the new flag is applied. marker is not read.
         */
        public static State copy$default(State state, boolean isProcessing, List apps, int appsCount,
                int potentialThreats, int trustedApps, int mask, Object marker) {
            return state.copy((mask & 1) != 0 ? state.isProcessing : isProcessing,
                    (mask & 2) != 0 ? state.apps : apps, (mask & 4) != 0 ? state.appsCount : appsCount,
                    (mask & 8) != 0 ? state.potentialThreats : potentialThreats,
                    (mask & 0x10) != 0 ? state.trustedApps : trustedApps);
        }

        public final List<ScannedApp> getApps() {
            return this.apps;
        }

        public final int getTrustedApps() {
            return this.trustedApps;
        }

        public final boolean isProcessing() {
            return this.isProcessing;
        }

        public final int getAppsCount() {
            return this.appsCount;
        }

        /**
         * Returns a new State that holds the same apps list reference, so the copy and the
         * original share that list.
         */
        public final State copy(boolean isProcessing, List<ScannedApp> apps, int appsCount, int potentialThreats, int trustedApps) {
            Intrinsics.checkNotNullParameter(apps, "apps");
            return new State(isProcessing, apps, appsCount, potentialThreats, trustedApps);
        }

        public final int getPotentialThreats() {
            return this.potentialThreats;
        }

        /**
         * Value equality over all five fields; apps uses the list's own equals, so lists with
         * equal entries in the same order match.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof State)) {
                return false;
            }
            State that = (State) other;
            if (this.isProcessing != that.isProcessing) {
                return false;
            }
            if (!Intrinsics.areEqual(this.apps, that.apps)) {
                return false;
            }
            if (this.appsCount != that.appsCount) {
                return false;
            }
            if (this.potentialThreats != that.potentialThreats) {
                return false;
            }
            return this.trustedApps == that.trustedApps;
        }

        @Override
        public int hashCode() {
            // Combines the five fields in declaration order with the multiply-by-31 scheme,
            // consistent with equals; isProcessing contributes 1 or 0.
            return ((((((((this.isProcessing ? 1 : 0) * 31) + this.apps.hashCode()) * 31) + Integer.hashCode(this.appsCount)) * 31) + Integer.hashCode(this.potentialThreats)) * 31) + Integer.hashCode(this.trustedApps);
        }

        @Override
        public String toString() {
            return "State(isProcessing=" + this.isProcessing + ", apps=" + this.apps + ", appsCount=" + this.appsCount + ", potentialThreats=" + this.potentialThreats + ", trustedApps=" + this.trustedApps + ')';
        }
    }

    // ══════════════════════════════════════════════
    // PARCELABLE DATA
    // ══════════════════════════════════════════════

    public static final class ProcessData implements Parcelable {
        /**
         * Used by Android to rebuild ProcessData instances from a Parcel.
         */
        public static final Parcelable.Creator<ProcessData> CREATOR = new ProcessDataCreator();
        private final String packageName;
        private final String name;
        private final ButtonAction action;

        public ProcessData(String packageName, String name, ButtonAction action) {
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(action, "action");
            this.packageName = packageName;
            this.name = name;
            this.action = action;
        }

        public final String getName() {
            return this.name;
        }

        public final ButtonAction getAction() {
            return this.action;
        }

        public final String getPackageName() {
            return this.packageName;
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProcessData)) {
                return false;
            }
            ProcessData that = (ProcessData) other;
            if (!Intrinsics.areEqual(this.packageName, that.packageName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            }
            return this.action == that.action;
        }

        @Override
        public int hashCode() {
            return (((this.packageName.hashCode() * 31) + this.name.hashCode()) * 31) + this.action.hashCode();
        }

        @Override
        public String toString() {
            return "ProcessData(packageName=" + this.packageName + ", name=" + this.name + ", action=" + this.action + ')';
        }

        /**
         * The write order must match createFromParcel: packageName, then name, then the action's
         * constant name.
         */
        @Override
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.packageName);
            out.writeString(this.name);
            // The action is stored by enum name, so renaming a ButtonAction constant makes parcels
            // written earlier fail to read.
            out.writeString(this.action.name());
        }

        public static final class ProcessDataCreator implements Parcelable.Creator<ProcessData> {
            @Override
            public final ProcessData[] newArray(int i) {
                return new ProcessData[i];
            }

            @Override
            public final ProcessData createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // valueOf throws IllegalArgumentException for a name that is not a ButtonAction
                // constant. A null string read from the parcel makes valueOf or the constructor's
                // not-null checks throw.
                return new ProcessData(parcel.readString(), parcel.readString(), ButtonAction.valueOf(parcel.readString()));
            }
        }
    }

    /**
     * Action carried by ProcessData; it travels through a Parcel as its constant name.
     */
    public enum ButtonAction {
        Trust,
        Next,
        Settings;

        private static final EnumEntries<ButtonAction> entries = EnumEntriesKt.enumEntries(values());
    }

    // ══════════════════════════════════════════════
    // LIST ITEM (APP)
    // ══════════════════════════════════════════════

    public static final class AppListItem extends ListItem {
        /**
         * Holds the package name that buildListItems passes in, and getId returns it to ListItem.
         */
        private final String id;
        private final String name;
        private final Drawable icon;
        private final int permissionsCount;
        private final ScannedApp.ScanStatus state;
        /**
         * A colour resource ID from R.color, not a resolved colour value.
         */
        private final int permissionsColor;

        public AppListItem(String id, String name, Drawable icon, int permissionsCount, ScannedApp.ScanStatus state, int permissionsColor) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(icon, "icon");
            Intrinsics.checkNotNullParameter(state, "state");
            this.id = id;
            this.name = name;
            this.icon = icon;
            this.permissionsCount = permissionsCount;
            this.state = state;
            this.permissionsColor = permissionsColor;
        }

        public final ScannedApp.ScanStatus getState() {
            return this.state;
        }

        @Override
        public String getId() {
            return this.id;
        }

        public final int getPermissionsColor() {
            return this.permissionsColor;
        }

        public final String getName() {
            return this.name;
        }

        public final int getPermissionsCount() {
            return this.permissionsCount;
        }

        public final Drawable getIcon() {
            return this.icon;
        }

        /**
         * All six fields take part, including the icon Drawable, which is compared with its own
         * equals.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AppListItem)) {
                return false;
            }
            AppListItem that = (AppListItem) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.icon, that.icon)) {
                return false;
            }
            if (this.permissionsCount != that.permissionsCount) {
                return false;
            }
            if (this.state != that.state) {
                return false;
            }
            return this.permissionsColor == that.permissionsColor;
        }

        @Override
        public int hashCode() {
            return (((((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + this.icon.hashCode()) * 31) + Integer.hashCode(this.permissionsCount)) * 31) + this.state.hashCode()) * 31) + Integer.hashCode(this.permissionsColor);
        }

        @Override
        public String toString() {
            return "AppListItem(id=" + this.id + ", name=" + this.name + ", icon=" + this.icon + ", permissionsCount=" + this.permissionsCount + ", state=" + this.state + ", permissionsColor=" + this.permissionsColor + ')';
        }
    }

    /**
     * Pairs a scanned app with its ScanStatus, and rows built from it show that status.
     */
    public static final class ScannedApp {
        private final ScanAppInfo app;
        private final ScanStatus state;

        public ScannedApp(ScanAppInfo app, ScanStatus state) {
            Intrinsics.checkNotNullParameter(app, "app");
            Intrinsics.checkNotNullParameter(state, "state");
            this.app = app;
            this.state = state;
        }

        /**
         * Uses the same mask scheme as State.copy$default: bit 1 keeps app and bit 2 keeps state.
         * Example: mask 1 changes only the status, such as from Idle to Fixed.
         */
        public static ScannedApp copy$default(ScannedApp scannedApp, ScanAppInfo app, ScanStatus state, int mask, Object marker) {
            return scannedApp.copy((mask & 1) != 0 ? scannedApp.app : app,
                    (mask & 2) != 0 ? scannedApp.state : state);
        }

        public final ScanAppInfo getApp() {
            return this.app;
        }

        public final ScannedApp copy(ScanAppInfo app, ScanStatus state) {
            Intrinsics.checkNotNullParameter(app, "app");
            Intrinsics.checkNotNullParameter(state, "state");
            return new ScannedApp(app, state);
        }

        public final ScanStatus getState() {
            return this.state;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ScannedApp)) {
                return false;
            }
            ScannedApp that = (ScannedApp) other;
            if (!Intrinsics.areEqual(this.app, that.app)) {
                return false;
            }
            return this.state == that.state;
        }

        @Override
        public int hashCode() {
            return (this.app.hashCode() * 31) + this.state.hashCode();
        }

        @Override
        public String toString() {
            return "ScannedApp(app=" + this.app + ", state=" + this.state + ')';
        }

        /**
         * Idle is the status that pickUnlistedApps gives to every app it selects.
         */
        public enum ScanStatus {
            Idle,
            Fixed;

            private static final EnumEntries<ScanStatus> entries = EnumEntriesKt.enumEntries(values());
        }
    }
}
