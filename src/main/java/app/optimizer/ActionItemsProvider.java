/*
 * Turns Android resource arrays into lists of ResourcesList entries for optimizer screens. Each
 * title is paired with an icon, a subtitle and an ActionType, all chosen by position. The three
 * builders differ only in where icons and subtitles come from: the fixed icon and name arrays in
 * this class, a second string array, or a typed array of drawable ids. The small list helpers
 * return ActionType lists that callers can pass as the actions argument. The Context given at
 * construction is kept and used for every string and resource lookup.
 */
package app.optimizer;

import app.actions.ActionType;
import app.trigger.ResourcesListMerger.ResourcesList;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.care.master.R;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ActionItemsProvider {

    /**
     * Held for the life of the provider; each build call reads its strings and arrays through it
     * at call time.
     */
    private final Context context;

    public ActionItemsProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Builds a fresh three-entry array on every call; its order decides which subtitle goes to
     * positions 0, 1 and 2 in buildActionsFromArray.
     */
    private final String[] loadActionNames() {
        String string = context.getString(R.string.space_fix_reduce_junk_short_title_empty);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = context.getString(R.string.space_fix_optimize_apps_short_title_empty);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = context.getString(R.string.space_fix_extend_battery_short_title_empty);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        return new String[]{string, string2, string3};
    }

    /**
     * Icon ids are matched by position like the names; positions past the end of this three-entry
     * array get icon 0 in the builders.
     */
    private final Integer[] loadActionIcons() {
        return new Integer[]{Integer.valueOf(R.drawable.fix_reduce_junk_grey), Integer.valueOf(R.drawable.fix_optimize_apps_grey), Integer.valueOf(R.drawable.fix_optimize_apps_grey)};
    }

    /**
     * A one-element list: given to a builder, every entry after the first falls back to this same
     * action.
     */
    public final List<ActionType> appsManagerActions() {
        return CollectionsKt.listOf(ActionType.AppsManager);
    }

    /**
     * The string array i sets how many entries come out, one per title; icons, subtitles and
     * actions only fill in by index. If actions is empty and the array has titles, the fallback
     * reads actions.get(0) and throws IndexOutOfBoundsException. Example: five titles and two
     * actions give entries 0 and 1 their own actions, while entries 2 to 4 take actions[0];
     * entries 3 and 4 also get icon 0 and an empty subtitle.
     */
    public final List<ResourcesList> buildActionsFromArray(int i, List<? extends ActionType> actions) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        ArrayList arrayList = new ArrayList();
        Integer[] loadActionIcons = loadActionIcons();
        String[] stringArray = context.getResources().getStringArray(i);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        String[] loadActionNames = loadActionNames();
        int i2 = 0;
        for (String str : stringArray) {
            int i3 = i2 + 1;
            // Missing entries fall back to no icon, an empty subtitle and the first action
            Integer icon = (Integer) ArraysKt.getOrNull(loadActionIcons, i2);
            int intValue = icon != null ? icon.intValue() : 0;
            String str2 = (String) ArraysKt.getOrNull(loadActionNames, i2);
            if (str2 == null) {
                str2 = "";
            }
            ActionType action = (ActionType) CollectionsKt.getOrNull(actions, i2);
            if (action == null) {
                action = actions.get(0);
            }
            // Throws NullPointerException if the resource array held a null title, rather than
            // storing null in the entry.
            Intrinsics.checkNotNull(str);
            // The loop index is passed as the first argument, so each entry carries its position
            // in the source array.
            arrayList.add(new ResourcesList(i2, intValue, str, str2, action));
            i2 = i3;
        }
        return arrayList;
    }

    /**
     * Works like buildActionsFromArray, except that subtitles come from the string array i2
     * instead of the built-in names. If i2 is shorter than the title array, the later subtitles
     * are empty; if it is longer, its extra entries are ignored.
     */
    public final List<ResourcesList> buildActionsWithSubtitles(int i, int i2, List<? extends ActionType> actions) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        ArrayList arrayList = new ArrayList();
        Integer[] loadActionIcons = loadActionIcons();
        String[] stringArray = context.getResources().getStringArray(i);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        String[] stringArray2 = context.getResources().getStringArray(i2);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "getStringArray(...)");
        int i3 = 0;
        for (String str : stringArray) {
            int i4 = i3 + 1;
            Integer icon = (Integer) ArraysKt.getOrNull(loadActionIcons, i3);
            int intValue = icon != null ? icon.intValue() : 0;
            String str2 = (String) ArraysKt.getOrNull(stringArray2, i3);
            if (str2 == null) {
                str2 = "";
            }
            ActionType action = (ActionType) CollectionsKt.getOrNull(actions, i3);
            if (action == null) {
                action = actions.get(0);
            }
            Intrinsics.checkNotNull(str);
            arrayList.add(new ResourcesList(i3, intValue, str, str2, action));
            i3 = i4;
        }
        return arrayList;
    }

    public final List<ActionType> memoryActions() {
        return CollectionsKt.listOf(ActionType.Memory);
    }

    public final List<ActionType> wifiSecurityActions() {
        return CollectionsKt.listOf(ActionType.WiFiSecurity);
    }

    // Each action appears three times in a row
    public final List<ActionType> repeatedActions() {
        // Produces twelve entries: Energy three times, then Memory, Junk and Cpu three times each,
        // in that order.
        Iterable<ActionType> baseActions = CollectionsKt.listOf(new ActionType[]{ActionType.Energy, ActionType.Memory, ActionType.Junk, ActionType.Cpu});
        ArrayList arrayList = new ArrayList();
        for (ActionType action : baseActions) {
            CollectionsKt.addAll(arrayList, (Iterable) CollectionsKt.listOf(new ActionType[]{action, action, action}));
        }
        return arrayList;
    }

    /**
     * Icons come from the typed array i, titles from i2 and subtitles from i3, and the title count
     * still drives the loop.
     */
    public final List<ResourcesList> buildActionsFromTypedArray(int i, int i2, int i3, List<? extends ActionType> actions) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        ArrayList arrayList = new ArrayList();
        TypedArray obtainTypedArray = context.getResources().obtainTypedArray(i);
        Intrinsics.checkNotNullExpressionValue(obtainTypedArray, "obtainTypedArray(...)");
        String[] stringArray = context.getResources().getStringArray(i2);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        String[] stringArray2 = context.getResources().getStringArray(i3);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "getStringArray(...)");
        int i4 = 0;
        for (String str : stringArray) {
            int i5 = i4 + 1;
            // getResourceId returns the default 0 when the index is past the end or holds no
            // resource, matching the no-icon value the other builders use.
            int resourceId = obtainTypedArray.getResourceId(i4, 0);
            String str2 = (String) ArraysKt.getOrNull(stringArray2, i4);
            if (str2 == null) {
                str2 = "";
            }
            ActionType action = (ActionType) CollectionsKt.getOrNull(actions, i4);
            if (action == null) {
                action = actions.get(0);
            }
            Intrinsics.checkNotNull(str);
            arrayList.add(new ResourcesList(i4, resourceId, str, str2, action));
            i4 = i5;
        }
        // The TypedArray must be recycled once read so the resource system can reuse it; it is not
        // used after this line.
        obtainTypedArray.recycle();
        return arrayList;
    }

    /**
     * A one-element list like the other helpers, so it can serve as a builder's actions argument
     * for a single-action screen.
     */
    public final List<ActionType> junkActions() {
        return CollectionsKt.listOf(ActionType.Junk);
    }

    public final List<ActionType> energyActions() {
        return CollectionsKt.listOf(ActionType.Energy);
    }
}
