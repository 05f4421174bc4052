/*
 * Holds one scanned app's name, icon, package name, risk level, permission strings and threat
 * categories in final fields, with Kotlin-style null checks, value equality and a readable
 * toString. The constructor rejects null arguments and works out once whether more than one threat
 * was given. getThreatItems and getThreats both return the same stored list.
 */
package app.cooling;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class ScanAppInfo {

    private final String appName;
    private final Drawable icon;

    private final String packageName;

    public enum ThreatPermission {
        CAMERA,
        SMS,
        CALL,
        CONTACTS,
        SETTINGS,
        BLUETOOTH,
        LOCATION,
        RECORD_AUDIO;

        /**
         * Built once from values() for Kotlin's entries API, listing the constants in declaration
         * order.
         */
        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public enum RiskLevel {
        HIGH,
        MEDIUM,
        LOW;

        private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    }
    private final RiskLevel level;

    private final List<ThreatPermission> threats;
    private final boolean multipleThreats;
    private final List<String> permissions;

    public ScanAppInfo(String name, Drawable icon, String packageName, RiskLevel level, List<String> permissions, List<? extends ThreatPermission> threats) {
        // Each check throws a NullPointerException naming the parameter when that argument is
        // null, so no field can end up null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(threats, "threats");
        this.appName = name;
        this.icon = icon;
        this.packageName = packageName;
        this.level = level;
        this.permissions = permissions;
        // The caller's list is stored as it is, so later changes made through the caller's
        // reference show through both threat getters.
        this.threats = (List<ThreatPermission>) threats;
        // Fixed at construction: an empty or one-element list gives false, while two or more
        // threats give true.
        this.multipleThreats = threats.size() > 1;
    }

    public final RiskLevel getLevel() {
        return this.level;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final List<ThreatPermission> getThreatItems() {
        return this.threats;
    }

    public final List<ThreatPermission> getThreats() {
        return this.threats;
    }

    public final String getName() {
        return this.appName;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final List<String> getPermissions() {
        return this.permissions;
    }

    public final boolean hasMultipleThreats() {
        return this.multipleThreats;
    }

    @Override
    public int hashCode() {
        // Folds the six fields as ((((h1*31+h2)*31+h3)*31+h4)*31+h5)*31+h6, using the same fields
        // that equals compares, so equal objects hash alike.
        return (((((((((this.appName.hashCode() * 31) + this.icon.hashCode()) * 31) + this.packageName.hashCode()) * 31) + this.level.hashCode()) * 31) + this.permissions.hashCode()) * 31) + this.threats.hashCode();
    }

    @Override
    public String toString() {
        return "ScanAppInfo(name=" + this.appName + ", icon=" + this.icon + ", packageName=" + this.packageName + ", level=" + this.level + ", permissions=" + this.permissions + ", threats=" + this.threats + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also returns false for null, since instanceof is false for null, and no subclass can
        // exist because the class is final.
        if (!(obj instanceof ScanAppInfo)) {
            return false;
        }
        ScanAppInfo scanAppInfo = (ScanAppInfo) obj;
        // Enum levels compare by identity because each constant is a single instance.
        return Intrinsics.areEqual(this.appName, scanAppInfo.appName) && Intrinsics.areEqual(this.icon, scanAppInfo.icon) && Intrinsics.areEqual(this.packageName, scanAppInfo.packageName) && this.level == scanAppInfo.level && Intrinsics.areEqual(this.permissions, scanAppInfo.permissions) && Intrinsics.areEqual(this.threats, scanAppInfo.threats);
    }
}
