/*
 * Turns action strings into FeatureType values and features into title string resources, through
 * the shared singleton instance. Both lookup methods first pass the action through toFeatureName
 * and then compare it against ActionType constant names, so short ids and constant names both
 * work. featureFromIntentAction covers the four cleaning features and featureFromAction the
 * security set. In each, Random picks one entry of the matching list, and any other action yields
 * null.
 */
package offer.timer;

import app.cooling.FeatureType;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import logging.AppLog;

import app.actions.ActionType;

import app.care.master.R;

public final class FeatureMapper {
    public static final FeatureMapper instance = new FeatureMapper();

    private FeatureMapper() {
    }

    public final FeatureType featureFromIntentAction(String action) {
        Object randomItem;
        Intrinsics.checkNotNullParameter(action, "action");
        // Each incoming action is logged before mapping, including ones that end up unmatched.
        AppLog.tag("notification_action").log("black do intent " + action);
        // Matching compares ActionType constant names. An action that already equals such a name,
        // like "Energy", passes through unchanged and matches. Renaming a constant changes which
        // actions are accepted.
        String it = toFeatureName(action);
        if (Intrinsics.areEqual(it, ActionType.Energy.name())) {
            return FeatureType.ENERGY;
        }
        if (Intrinsics.areEqual(it, ActionType.Memory.name())) {
            return FeatureType.MEMORY;
        }
        if (Intrinsics.areEqual(it, ActionType.Cpu.name())) {
            return FeatureType.CPU;
        }
        if (Intrinsics.areEqual(it, ActionType.Junk.name())) {
            return FeatureType.JUNK;
        }
        if (!Intrinsics.areEqual(it, ActionType.Random.name())) {
            return null;
        }
        // Random.Default picks uniformly from the four default features, so "random1" can give
        // MEMORY, ENERGY, CPU or JUNK.
        randomItem = CollectionsKt.random(getDefaultFeatures(), Random.Default);
        return (FeatureType) randomItem;
    }

    /**
     * Accepts only Energy, SolvaLor, DeadPixels, WiFiSecurity and Random; "boost1" maps to the
     * Memory name, matches nothing here and returns null, while "battery1" still gives ENERGY.
     */
    public final FeatureType featureFromAction(String action) {
        Object randomItem;
        Intrinsics.checkNotNullParameter(action, "action");
        String it = toFeatureName(action);
        if (Intrinsics.areEqual(it, ActionType.Energy.name())) {
            return FeatureType.ENERGY;
        }
        if (Intrinsics.areEqual(it, ActionType.SolvaLor.name())) {
            return FeatureType.SOLVALOR;
        }
        if (Intrinsics.areEqual(it, ActionType.DeadPixels.name())) {
            return FeatureType.DEAD_PIXELS;
        }
        if (Intrinsics.areEqual(it, ActionType.WiFiSecurity.name())) {
            return FeatureType.WIFI_SECURITY;
        }
        if (!Intrinsics.areEqual(it, ActionType.Random.name())) {
            return null;
        }
        randomItem = CollectionsKt.random(getSecurityFeatures(), Random.Default);
        return (FeatureType) randomItem;
    }

    public final int getTitleResId(FeatureType feature) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        // Returns 0 for features with no title here, such as MEMORY, CPU or JUNK; 0 is never a
        // valid Android resource id, so it marks the missing case.
        return switch (feature) {
            case ENERGY -> R.string.permissions_battery_title;
            case SOLVALOR -> R.string.solvalor_lackdata;
            case DEAD_PIXELS -> R.string.deadpixels_title;
            case WIFI_SECURITY -> R.string.wifisecurity_title;
            default -> 0;
        };
    }

    // Maps notification action ids to scan type names; unknown actions pass through unchanged.
    private final String toFeatureName(String it) {
        switch (it) {
            case "battery1":
                return ActionType.Energy.name();
            case "boost1":
                return ActionType.Memory.name();
            case "clean1":
                return ActionType.Junk.name();
            case "cpu1":
                return ActionType.Cpu.name();
            case "random1":
                return ActionType.Random.name();
            default:
                return it;
        }
    }

    private final List<FeatureType> getDefaultFeatures() {
        // listOfNotNull drops the trailing null, so the list always holds four entries; a new list
        // is built on every call.
        return CollectionsKt.listOfNotNull(FeatureType.MEMORY, FeatureType.ENERGY, FeatureType.CPU, FeatureType.JUNK, null);
    }

    private final List<FeatureType> getSecurityFeatures() {
        return CollectionsKt.listOfNotNull(FeatureType.ENERGY, FeatureType.SOLVALOR, FeatureType.DEAD_PIXELS, FeatureType.WIFI_SECURITY, null);
    }
}
