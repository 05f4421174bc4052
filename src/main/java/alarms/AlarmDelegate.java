/*
 * Builds the per-row setup for alarm list items: given a view holder, it attaches click listeners
 * that pass the row's current alarm to the edit, toggle and delete callbacks, then registers an
 * AlarmItemBinder to fill the views. The typed invoke does the work, and the Object overload is
 * the entry point the adapter calls.
 */
package alarms;

import app.ui.binding.ItemAlarmBinding;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Wires the click callbacks of an alarm row and binds its content. */
final class AlarmDelegate extends Lambda implements Function1 {
    final Function1<? super AlarmItemMapper.AlarmItem, Unit> onEditClick;
    final Function1<? super AlarmItemMapper.AlarmItem, Unit> onDeleteClick;
    final Function1<? super AlarmItemMapper.AlarmItem, Unit> onSwitchClick;
    final Context context;

    AlarmDelegate(Function1<? super AlarmItemMapper.AlarmItem, Unit> onEditClick, Function1<? super AlarmItemMapper.AlarmItem, Unit> onDeleteClick, Function1<? super AlarmItemMapper.AlarmItem, Unit> onSwitchClick, Context context) {
        super(1);
        this.onEditClick = onEditClick;
        this.onDeleteClick = onDeleteClick;
        this.onSwitchClick = onSwitchClick;
        this.context = context;
    }

    public final void invoke(AdapterDelegateViewBindingViewHolder<AlarmItemMapper.AlarmItem, ItemAlarmBinding> holder) {
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
        // Each listener reads holder.getItem() when the click happens, not when it is attached, so
        // a recycled holder reports whichever alarm it shows at that moment.
        holder.getBinding().getRoot().setOnClickListener(view -> onEditClick.invoke(holder.getItem()));
        holder.getBinding().toggle.setOnClickListener(view -> onSwitchClick.invoke(holder.getItem()));
        holder.getBinding().deleteButton.setOnClickListener(view -> onDeleteClick.invoke(holder.getItem()));
        // bind() only registers the binder, which runs later each time the holder is bound.
        holder.bind(new AlarmItemBinder(holder, context));
    }

    @Override
    public Object invoke(Object obj) {
        invoke((AdapterDelegateViewBindingViewHolder) obj);
        return Unit.INSTANCE;
    }
}
