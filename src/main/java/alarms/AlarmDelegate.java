package alarms;

import app.ui.binding.ItemAlarmBinding;

import dsl.BindingViewHolder;

import jvm.Intrinsics;
import jvm.Lambda;

import android.content.Context;

import base.Unit;

import functions.AdListener2;

/** Wires the click callbacks of an alarm row and binds its content. */
final class AlarmDelegate extends Lambda implements AdListener2 {
    final AdListener2<? super AlarmItemMapper.AlarmItem, Unit> onEditClick;
    final AdListener2<? super AlarmItemMapper.AlarmItem, Unit> onDeleteClick;
    final AdListener2<? super AlarmItemMapper.AlarmItem, Unit> onSwitchClick;
    final Context context;

    AlarmDelegate(AdListener2<? super AlarmItemMapper.AlarmItem, Unit> onEditClick, AdListener2<? super AlarmItemMapper.AlarmItem, Unit> onDeleteClick, AdListener2<? super AlarmItemMapper.AlarmItem, Unit> onSwitchClick, Context context) {
        super(1);
        this.onEditClick = onEditClick;
        this.onDeleteClick = onDeleteClick;
        this.onSwitchClick = onSwitchClick;
        this.context = context;
    }

    /**
     * Runs once per created view holder, so listeners are set here and read the item at click time
     * rather than capturing a bound item.
     */
    public final void invoke(BindingViewHolder<AlarmItemMapper.AlarmItem, ItemAlarmBinding> holder) {
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
        // A click on the whole row is treated as edit; toggle and delete have their own listeners,
        // so their clicks do not reach this one.
        holder.getBinding().getRoot().setOnClickListener(view -> onEditClick.invoke(holder.getItem()));
        holder.getBinding().toggle.setOnClickListener(view -> onSwitchClick.invoke(holder.getItem()));
        holder.getBinding().deleteButton.setOnClickListener(view -> onDeleteClick.invoke(holder.getItem()));
        // Content binding is deferred to the binder, which runs on each bind with the payload
        // list.
        holder.bind(new AlarmItemBinder(holder, context));
    }

    @Override
    public Object invoke(Object obj) {
        invoke((BindingViewHolder) obj);
        return Unit.INSTANCE;
    }
}
