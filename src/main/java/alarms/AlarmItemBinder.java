/*
 * Fills one alarm row from the holder's current item: the time text, the caption, the switch thumb
 * colours and the checked state. AlarmDelegate creates it, and it is invoked with the bind payload
 * list. That list is only null-checked, so every bind redraws the whole row.
 */
package alarms;

import app.care.master.R;
import app.ui.binding.ItemAlarmBinding;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

final class AlarmItemBinder extends Lambda implements Function1 {
    final AdapterDelegateViewBindingViewHolder<AlarmItemMapper.AlarmItem, ItemAlarmBinding> holder;
    final Context context;

    AlarmItemBinder(AdapterDelegateViewBindingViewHolder<AlarmItemMapper.AlarmItem, ItemAlarmBinding> holder, Context context) {
        super(1);
        this.holder = holder;
        this.context = context;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List<? extends Object>) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(List<? extends Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ItemAlarmBinding currentBinding = this.holder.getBinding();
        AdapterDelegateViewBindingViewHolder<AlarmItemMapper.AlarmItem, ItemAlarmBinding> viewHolder = this.holder;
        Context context = this.context;
        ItemAlarmBinding binding = currentBinding;
        // The calendar is loaded with the alarm's epoch millis and read straight back, so the
        // formatter sees the same instant, and SimpleDateFormat applies the default time zone.
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        calendar.setTimeInMillis(viewHolder.getItem().getTime());
        // HH gives 24-hour time; for example, an alarm at 7:05 pm local time shows as 19:05.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String formattedTime = sdf.format(new Date(calendar.getTimeInMillis()));
        Intrinsics.checkNotNullExpressionValue(formattedTime, "format(...)");
        binding.time.setText(formattedTime);
        binding.caption.setText(viewHolder.getItem().getDescription());
        int[] colors = {ContextCompat.getColor(context, R.color.feature_dead_pixels), ContextCompat.getColor(context, R.color.alarm_switch_off)};
        // ColorStateList picks the first state set that matches, so a checked switch gets
        // feature_dead_pixels. The negated attribute makes the second entry match any unchecked
        // switch, which gets alarm_switch_off.
        int[][] states = {new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}};
        ColorStateList switchColors = new ColorStateList(states, colors);
        binding.toggle.setThumbTintList(switchColors);
        binding.toggle.setChecked(viewHolder.getItem().isEnabled());
    }
}
