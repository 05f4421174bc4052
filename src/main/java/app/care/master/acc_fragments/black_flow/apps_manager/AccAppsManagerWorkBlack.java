package app.care.master.acc_fragments.black_flow.apps_manager;

import Jzz2eTNKZHlz3qJU5PvA1cOZ.V26QMO5cX15CyygUYJnT81cXA73Yq;

import RkAALEngIXPaP7cIEuBnLjd.r9xc2TGkVZ3WNLZOg6jPsESXqp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import app.cooling.ScanAppInfo;

import com.lanbelix.sdk.utils.Text;

import hashing.HashUtil;

import isKwCcr5RZ.AXcISFgp3JYGPQYABZRCzVRB;

import items.ListItem;
import items.ScannedAppBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import ranges.z74mq4BMHiYrZ4;

import ssRLkqnna0QcjSfqhSfCzDqX.SmQaNUhiKIajxYmReJbwFD;
import ssRLkqnna0QcjSfqhSfCzDqX.fwmTjf3wQHHg02XcVgx7GfhbWJg;

import app.support.AppNameFilter;

public final class AccAppsManagerWorkBlack {
    public static final AccAppsManagerWorkBlack INSTANCE = new AccAppsManagerWorkBlack();
    private static final StringChannel channel = new StringChannel();

    public static final class AppsScanState {
        private final boolean isProcessing;
        private final List<ScannedApp> apps;
        private final int appsCount;
        private final int potentialThreats;

        public AppsScanState(boolean isProcessing, List<ScannedApp> apps, int appsCount, int potentialThreats) {
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(apps, "apps");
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
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(apps, "apps");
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
            if (!r9xc2TGkVZ3WNLZOg6jPsESXqp.kSnXuQa03wLtCOYKnMC(this.apps, other.apps)) {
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

            private static final kEXp1Xtf4fHi7LvYnr8e.XNRFw0UcGAnp $ENTRIES = kEXp1Xtf4fHi7LvYnr8e.nvKRQeDuB1N9.kSnXuQa03wLtCOYKnMC(values());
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
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(scanAppInfo, "app");
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(scannedAppState, "state");
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(text, "description");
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
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(app2, "app");
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(state2, "state");
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(description2, "description");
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
            if (!r9xc2TGkVZ3WNLZOg6jPsESXqp.kSnXuQa03wLtCOYKnMC(this.app, other.app)) {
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
            if (!r9xc2TGkVZ3WNLZOg6jPsESXqp.kSnXuQa03wLtCOYKnMC(this.description, other.description)) {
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

    public static final class AppListItem extends ScannedAppBase {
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
            if (!r9xc2TGkVZ3WNLZOg6jPsESXqp.kSnXuQa03wLtCOYKnMC(this.id, other.id)) {
                return false;
            }
            if (!r9xc2TGkVZ3WNLZOg6jPsESXqp.kSnXuQa03wLtCOYKnMC(this.name, other.name)) {
                return false;
            }
            if (!r9xc2TGkVZ3WNLZOg6jPsESXqp.kSnXuQa03wLtCOYKnMC(this.icon, other.icon)) {
                return false;
            }
            if (!r9xc2TGkVZ3WNLZOg6jPsESXqp.kSnXuQa03wLtCOYKnMC(this.description, other.description)) {
                return false;
            }
            if (!r9xc2TGkVZ3WNLZOg6jPsESXqp.kSnXuQa03wLtCOYKnMC(this.slowDown, other.slowDown)) {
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
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(id2, "id");
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(name2, "name");
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(icon2, "icon");
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(description2, "description");
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(slowDown2, "slowDown");
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(state2, "state");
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

        private static final kEXp1Xtf4fHi7LvYnr8e.XNRFw0UcGAnp allActions = kEXp1Xtf4fHi7LvYnr8e.nvKRQeDuB1N9.kSnXuQa03wLtCOYKnMC(values());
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
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(packageName2, "packageName");
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(name2, "name");
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(action2, "action");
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
            if (!r9xc2TGkVZ3WNLZOg6jPsESXqp.kSnXuQa03wLtCOYKnMC(this.packageName, other.packageName)) {
                return false;
            }
            if (!r9xc2TGkVZ3WNLZOg6jPsESXqp.kSnXuQa03wLtCOYKnMC(this.name, other.name)) {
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
            r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(parcel, "out");
            parcel.writeString(this.packageName);
            parcel.writeString(this.name);
            parcel.writeString(this.action.name());
            parcel.writeInt(this.isCleaner ? 1 : 0);
        }

        public static final class ProcessDataCreator implements Parcelable.Creator<ProcessData> {
            public final ProcessData createFromParcel(Parcel parcel) {
                r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(parcel, "parcel");
                return new ProcessData(parcel.readString(), parcel.readString(), AppAction.valueOf(parcel.readString()), parcel.readInt() != 0);
            }

            public final ProcessData[] newArray(int size) {
                return new ProcessData[size];
            }
        }
    }

    public static final class StringChannel implements iFDUWDwOyvxOL3RvWe.nvKRQeDuB1N9<String> {
        private final iFDUWDwOyvxOL3RvWe.nvKRQeDuB1N9<String> buffer = iFDUWDwOyvxOL3RvWe.z74mq4BMHiYrZ4.JDiGA2reQAxWoHZzIo(0, 0, null, 7, null);

        @Override
        public Object kSnXuQa03wLtCOYKnMC(String str, Wfyq8z3r7GLBQqmw3Yk8M8dD7Qwo.epv5arqcYsAAGG5TEXtVFoEpN5A<? super AXcISFgp3JYGPQYABZRCzVRB> $completion) {
            return this.buffer.kSnXuQa03wLtCOYKnMC(str, $completion);
        }

        @Override
        public Object JDiGA2reQAxWoHZzIo(iFDUWDwOyvxOL3RvWe.XNRFw0UcGAnp<? super String> collector, Wfyq8z3r7GLBQqmw3Yk8M8dD7Qwo.epv5arqcYsAAGG5TEXtVFoEpN5A<?> $completion) {
            return this.buffer.JDiGA2reQAxWoHZzIo(collector, $completion);
        }
    }

    private AccAppsManagerWorkBlack() {
    }

    public final StringChannel getChannel() {
        return channel;
    }

    public final List<ScannedApp> scanApps(List<ScanAppInfo> apps, Context context) {
        r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(apps, "apps");
        r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(context, "context");
        List results = new ArrayList();
        // apps whose package is not among the known ones
        ArrayList<ScanAppInfo> unknownApps = new ArrayList<>();
        for (ScanAppInfo app : apps) {
            String hash = HashUtil.hash(app.getPackageName());
            if (!AppNameFilter.instance.getKnownHashes().contains(hash)) {
                unknownApps.add(app);
            }
        }
        String[] descriptions = context.getResources().getStringArray(2130903088);
        r9xc2TGkVZ3WNLZOg6jPsESXqp.NTGWmEVw13ZOPUqVFq6hORbz0l5Z(descriptions, "getStringArray(...)");
        // unknown apps whose name marks them as cleaners
        ArrayList<ScanAppInfo> cleanerApps = new ArrayList<>();
        for (ScanAppInfo app : unknownApps) {
            AppNameFilter filter = AppNameFilter.instance;
            String lowerName = app.getName().toLowerCase(Locale.ROOT);
            r9xc2TGkVZ3WNLZOg6jPsESXqp.NTGWmEVw13ZOPUqVFq6hORbz0l5Z(lowerName,
                    "this as java.lang.String).toLowerCase(Locale.ROOT)");
            if (filter.isCleanerName(lowerName)) {
                cleanerApps.add(app);
            }
        }
        Collection destination = new ArrayList(SmQaNUhiKIajxYmReJbwFD.rSEg0fh9L7xmbr32IyO2tEM(cleanerApps, 10));
        for (ScanAppInfo app : cleanerApps) {
            ScannedApp.ScannedAppState state = ScannedApp.ScannedAppState.Idle;
            z74mq4BMHiYrZ4 range = new z74mq4BMHiYrZ4(21, 25);
            drmRxascrVJfP2i748dVvRDKt.iSZZ8nFg87WyvOpKUOgEVWvo6.XNRFw0UcGAnp random = drmRxascrVJfP2i748dVvRDKt.iSZZ8nFg87WyvOpKUOgEVWvo6.VR4J8lT7T5UrFy2P3UCL;
            int slowDownPercent = pdEF59LJnzkeHO.zBFe3bQgTzI.n72271Ma0TDvI0vm95QbraWG(range, random);
            Object description = fwmTjf3wQHHg02XcVgx7GfhbWJg.pX786RJmuojp8jZYju3BPTr(descriptions, random);
            r9xc2TGkVZ3WNLZOg6jPsESXqp.NTGWmEVw13ZOPUqVFq6hORbz0l5Z(description, "random(...)");
            Text.PlainText text = new Text.PlainText((String) description);
            destination.add(new ScannedApp(app, state, true, slowDownPercent, text));
        }
        SmQaNUhiKIajxYmReJbwFD.YfsQLJws8XOIrt(results, destination);
        // fill up with up to five other unknown apps
        SmQaNUhiKIajxYmReJbwFD.YfsQLJws8XOIrt(results,
                (Iterable) FEQ8FSah3UMi.fwmTjf3wQHHg02XcVgx7GfhbWJg.ciRHUPtZBCq(FEQ8FSah3UMi.fwmTjf3wQHHg02XcVgx7GfhbWJg.D8ZlD1oCy7x(FEQ8FSah3UMi.fwmTjf3wQHHg02XcVgx7GfhbWJg.huaOT6ts9RBENtUyXN(FEQ8FSah3UMi.fwmTjf3wQHHg02XcVgx7GfhbWJg.VR4J8lT7T5UrFy2P3UCL(SmQaNUhiKIajxYmReJbwFD.bxieSk6vZk4JiNonWjHyO9Hoh5(unknownApps),
                new CleanerPredicate(cleanerApps)),
                new ScannedAppMapper(descriptions)), 5)));
        if (results.size() > 1) {
            SmQaNUhiKIajxYmReJbwFD.jzaWrkLh4Egw7nb7Vu(results, new ScannedAppComparator<>());
        }
        return SmQaNUhiKIajxYmReJbwFD.jU1Ua88hOV3l8lSOXpANEbN(results, 5);
    }

    public final List<ListItem> toListItems(AppsScanState state) {
        r9xc2TGkVZ3WNLZOg6jPsESXqp.M2KYloKeoh3QWVtvs(state, "state");
        ArrayList<ListItem> result = new ArrayList<>();
        Iterable<ScannedApp> scannedApps = state.getApps();
        Collection destination = new ArrayList(SmQaNUhiKIajxYmReJbwFD.rSEg0fh9L7xmbr32IyO2tEM(scannedApps, 10));
        for (ScannedApp it : scannedApps) {
            String packageName = it.getApp().getPackageName();
            String str = V26QMO5cX15CyygUYJnT81cXA73Yq.hhx5l8HVdoPPpa0ntP(it.getApp().getName()).toString();
            Drawable icon = it.getApp().getIcon();
            Text description = it.getDescription();
            Text.ResText text = new Text.ResText(2131952192,
                    SmQaNUhiKIajxYmReJbwFD.NTGWmEVw13ZOPUqVFq6hORbz0l5Z(it.getSlowDownPercent()));
            int i = it.getSlowDownPercent();
            int slowDownColor = i >= 0 && i < 11 ? 2131099715 : 10 <= i && i < 21 ? 2131100533 : 2131099811;
            ScannedApp.ScannedAppState itemState = it.getState();
            AppListItem appListItem = new AppListItem(packageName, str, icon, description, text, itemState, slowDownColor);
            destination.add(appListItem);
        }
        SmQaNUhiKIajxYmReJbwFD.YfsQLJws8XOIrt(result, destination);
        return result;
    }
}
