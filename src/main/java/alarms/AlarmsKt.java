/*
 * Ties the alarm list together. createAlarmAdapter assembles the adapter delegate from the
 * inflater, predicate, row setup and parent-inflater helpers. loadAlarms and saveAlarms keep the
 * alarm list as one JSON string under the key alarms in the alarm_prefs SharedPreferences file.
 * saveAlarms also passes a converted copy of the list to AlarmStore.sync before it commits the
 * JSON.
 */
package alarms;

import items.ListItem;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbelix.features.alarms.TerraAlarmItem;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import kotlin.collections.CollectionsKt;

public final class AlarmsKt {
    public static final AdapterDelegate<List<ListItem>> createAlarmAdapter(Context context, Function1<? super AlarmItemMapper.AlarmItem, Unit> onEditClick, Function1<? super AlarmItemMapper.AlarmItem, Unit> onSwitchClick, Function1<? super AlarmItemMapper.AlarmItem, Unit> onDeleteClick) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onEditClick, "onEditClick");
        Intrinsics.checkNotNullParameter(onSwitchClick, "onSwitchClick");
        Intrinsics.checkNotNullParameter(onDeleteClick, "onDeleteClick");
        // onDeleteClick goes before onSwitchClick here because that is AlarmDelegate's constructor
        // order; swapping them would send switch taps to the delete callback.
        return new DslViewBindingListAdapterDelegate(ItemAlarmBindingInflater.INSTANCE, new AlarmItemPredicate(), new AlarmDelegate(onEditClick, onDeleteClick, onSwitchClick, context), ParentInflaterProvider.INSTANCE);
    }

    public static final List<AlarmItemMapper.AlarmItem> loadAlarms(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A missing key yields the empty string, which Gson parses to null, and the check below
        // then turns that into an empty list.
        String string = getAlarmPrefs(context).getString("alarms", "");
        // The anonymous TypeToken subclass keeps the element type, so Gson builds AlarmItem
        // objects rather than generic maps.
        List<AlarmItemMapper.AlarmItem> list = (List) new Gson().fromJson(string, new TypeToken<List<? extends AlarmItemMapper.AlarmItem>>() {
        }.getType());
        return list == null ? CollectionsKt.emptyList() : list;
    }

    private static final SharedPreferences getAlarmPrefs(Context context) {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("alarm_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        return sharedPreferences;
    }

    public static final void saveAlarms(Context context, List<AlarmItemMapper.AlarmItem> alarms) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(alarms, "alarms");
        SharedPreferences alarmPrefs = getAlarmPrefs(context);
        SharedPreferences.Editor editor = alarmPrefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString("alarms", new Gson().toJson(alarms));
        ArrayList arrayList = new ArrayList();
        List<AlarmItemMapper.AlarmItem> list = alarms;
        // The list is sized to the input count because each alarm maps to exactly one
        // TerraAlarmItem, in the same order.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AlarmItemMapper.AlarmItem alarmItem : list) {
            arrayList2.add(new TerraAlarmItem(alarmItem.getId(), alarmItem.getRequestCode(), alarmItem.getTime(), alarmItem.getDescription(), alarmItem.isEnabled(), false, 32, null));
        }
        CollectionsKt.addAll(arrayList, arrayList2);
        com.lanbelix.features.alarms.AlarmStore.sync(context, arrayList);
        // The JSON is staged in the editor before sync but applied only afterwards, so if sync
        // throws, the stored list stays as it was.
        editor.apply();
    }
}
