/*
 * Inflates the alarm row layout into its view binding for the adapter delegate, which calls the
 * shared INSTANCE with a LayoutInflater and the RecyclerView parent.
 */
package alarms;

import app.ui.binding.ItemAlarmBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

final class ItemAlarmBindingInflater extends Lambda<ItemAlarmBinding> implements Function2<LayoutInflater, ViewGroup, ItemAlarmBinding> {
    public static final ItemAlarmBindingInflater INSTANCE = new ItemAlarmBindingInflater();

    ItemAlarmBindingInflater() {
        super(2);
    }

    @Override
    public final ItemAlarmBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "root");
        // attachToRoot is false because the RecyclerView attaches row views itself; the parent is
        // passed only so the row's layout params are resolved against it.
        ItemAlarmBinding inflate = ItemAlarmBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
