package alarms;

import app.ui.binding.ItemAlarmBinding;

import dsl.BindingViewHolder;

import jvm.Intrinsics;
import jvm.Lambda;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import base.Unit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import functions.AdListener2;

final class AlarmItemBinder extends Lambda implements AdListener2 {
    final BindingViewHolder<AlarmItemMapper.AlarmItem, ItemAlarmBinding> holder;
    final Context context;

    AlarmItemBinder(BindingViewHolder<AlarmItemMapper.AlarmItem, ItemAlarmBinding> holder, Context context) {
        super(1);
        this.holder = holder;
        this.context = context;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List<? extends Object>) obj);
        return Unit.INSTANCE;
    }

    /**
     * Payloads in it are ignored; every bind redraws time, caption and toggle fully.
     */
    public final void invoke(List<? extends Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ItemAlarmBinding currentBinding = this.holder.getBinding();
        BindingViewHolder<AlarmItemMapper.AlarmItem, ItemAlarmBinding> viewHolder = this.holder;
        Context context = this.context;
        ItemAlarmBinding binding = currentBinding;
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeInMillis(viewHolder.getItem().getTime());
        // Time uses a 24-hour pattern in the device locale and time zone, e.g. 19:05.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String formattedTime = sdf.format(new Date(calendar.getTimeInMillis()));
        Intrinsics.checkNotNullExpressionValue(formattedTime, "format(...)");
        binding.time.setText(formattedTime);
        binding.caption.setText(viewHolder.getItem().getDescription());
        int[] colors = {ContextCompat.getColor(context, 2131100515), ContextCompat.getColor(context, 2131099818)};
        // Order matters: ColorStateList picks the first matching state, and the negated attribute
        // matches unchecked; colors pair with states by index.
        int[][] states = {new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}};
        ColorStateList switchColors = new ColorStateList(states, colors);
        binding.toggle.setThumbTintList(switchColors);
        // Setting checked after tinting; with the click listener set on toggle, this programmatic
        // change does not invoke onSwitchClick.
        binding.toggle.setChecked(viewHolder.getItem().isEnabled());
    }
}
