/*
 * Shows a dialog where the user picks a time of day and types a note, then reports hour, minute
 * and note through a callback. Values passed to configure before onViewCreated are what
 * updateViews shows, and onViewCreated then wires the buttons and the Back key. Tapping the time
 * field opens a platform TimePickerDialog whose choice is written into the field as "H:mm" text,
 * and confirm parses that text back into hour and minute. Cancel, dismiss and Back dismiss the
 * dialog and call the close callback, while confirm calls the time-set callback and dismisses
 * without calling close.
 */
package alarms;

import app.care.master.R;
import app.ui.binding.TimePickerBinding;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function3;

public final class TimePickerDialogFragment extends DialogFragment {
    /**
     * Assigned in onCreateView; getBinding throws if it is read before then.
     */
    private TimePickerBinding binding;
    /**
     * Both callbacks stay null until configure runs, and every handler skips a null callback.
     */
    private Function0<Unit> onClose;
    private Function3<? super Integer, ? super Integer, ? super String, Unit> onTimeSet;
    /**
     * Hour and minute stay 0 until configure or confirm sets them, and updateViews treats 0 and 0
     * as no preset.
     */
    private int hour;
    private int minute;

    /**
     * Starts empty so that updateViews leaves the layout's note field untouched unless a note was
     * supplied.
     */
    private String note = "";

    // Applies the defaults for the optional time and note when their mask bits are set.
    public static void configureDefault(TimePickerDialogFragment timePickerDialogFragment, Function0<Unit> closeCallback, Function3 timeSetCallback, Long l10, String str, int i10, Object obj) {
        // Bits 4 and 8 replace the time and note with null, which makes configure keep its current
        // values; no other bits are consulted, and the callbacks are always passed through.
        if ((i10 & 4) != 0) {
            l10 = null;
        }
        if ((i10 & 8) != 0) {
            str = null;
        }
        timePickerDialogFragment.configure(closeCallback, timeSetCallback, l10, str);
    }

    public final void configure(Function0<Unit> closeCallback, Function3<? super Integer, ? super Integer, ? super String, Unit> timeSetCallback, Long l10, String str) {
        Intrinsics.checkNotNullParameter(closeCallback, "close");
        Intrinsics.checkNotNullParameter(timeSetCallback, "onTimeSet");
        this.onClose = closeCallback;
        this.onTimeSet = timeSetCallback;
        if (l10 != null) {
            long longValue = l10.longValue();
            // The calendar uses the default time zone, and fields 11 and 12 are HOUR_OF_DAY and
            // MINUTE, so only the time of day is kept; a timestamp at 14:05 local time gives hour
            // 14 and minute 5.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(longValue);
            this.hour = calendar.get(11);
            this.minute = calendar.get(12);
        }
        // A null note keeps the previous value, but an empty string replaces it.
        if (str != null) {
            this.note = str;
        }
    }

    private final TimePickerBinding getBinding() {
        TimePickerBinding timePickerBinding = this.binding;
        Intrinsics.checkNotNull(timePickerBinding);
        return timePickerBinding;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window background is set before inflation, but only when the dialog and its
                // window already exist.
                window.setBackgroundDrawableResource(R.drawable.bg_time_picker_window);
            }
        }
        this.binding = TimePickerBinding.inflate(layoutInflater, viewGroup, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is 85 percent of the screen width, so 1080 pixels gives 918; the height of -2
        // is WRAP_CONTENT.
        int i10 = (int) (((double) getResources().getDisplayMetrics().widthPixels) * 0.85d);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(i10, -2);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Preset values are shown before the listeners are attached.
        updateViews();

        getBinding().timeField.setOnClickListener(view1 -> onTimeFieldClick(this, view1));
        getBinding().cancelButton.setOnClickListener(view1 -> onCancelClick(this, view1));
        getBinding().dismissButton.setOnClickListener(view1 -> onDismissClick(this, view1));
        getBinding().confirmButton.setOnClickListener(view1 -> onConfirmClick(this, view1));

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener((dialogInterface, i10, keyEvent) -> onDialogKey(this, dialogInterface, i10, keyEvent));
        }

        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Touches outside do not close the dialog, so the close callback is reached only
            // through the two buttons or Back.
            dialog2.setCanceledOnTouchOutside(false);
        }
    }

    private final void updateViews() {
        TimePickerBinding binding = getBinding();
        // A preset time is shown unless it is 00:00, which the layout's field already shows.
        if (!(this.hour == 0 && this.minute == 0)) {
            int i10 = this.minute;
            TextView textView = binding.timeField;
            // Minutes below 10 get a leading zero but the hour is not padded, so 9 and 5 give
            // "9:05" and 14 and 30 give "14:30".
            textView.setText(this.hour + (i10 < 10 ? ":0" : ":") + i10);
        }
        if (this.note.length() > 0) {
            binding.noteField.setText(this.note);
        }
    }

    private static final boolean onDialogKey(TimePickerDialogFragment timePickerDialogFragment, DialogInterface dialogInterface, int i10, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(timePickerDialogFragment, "this$0");
        // Key code 4 is Back and action 1 is key release, so only the release closes the dialog;
        // returning true consumes it, and any other key or action returns false.
        if (i10 == 4 && keyEvent.getAction() == 1) {
            Dialog dialog = timePickerDialogFragment.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            Function0<Unit> closeCallback = timePickerDialogFragment.onClose;
            if (closeCallback != null) {
                closeCallback.invoke();
            }
            return true;
        }
        return false;
    }

    @SuppressLint({"SetTextI18n"})
    private final void showTimePicker() {
        // The picker starts at the current clock time, not at the preset hour and minute.
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        int i10 = instance.get(11);
        int i11 = instance.get(12);
        // The final true selects the 24-hour view, and the pick is written into the time field by
        // onTimePicked.
        new TimePickerDialog(getContext(), 4, (timePicker, hourOfDay, minuteOfHour) -> onTimePicked(this, timePicker, hourOfDay, minuteOfHour), i10, i11, true).show();
    }

    private static final void onTimeFieldClick(TimePickerDialogFragment timePickerDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(timePickerDialogFragment, "this$0");
        timePickerDialogFragment.showTimePicker();
    }

    private static final void onCancelClick(TimePickerDialogFragment timePickerDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(timePickerDialogFragment, "this$0");
        // Behaves exactly like the dismiss button: the dialog closes and the close callback fires.
        Dialog dialog = timePickerDialogFragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        Function0<Unit> closeCallback = timePickerDialogFragment.onClose;
        if (closeCallback != null) {
            closeCallback.invoke();
        }
    }

    private static final void onDismissClick(TimePickerDialogFragment timePickerDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(timePickerDialogFragment, "this$0");
        Dialog dialog = timePickerDialogFragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        Function0<Unit> closeCallback = timePickerDialogFragment.onClose;
        if (closeCallback != null) {
            closeCallback.invoke();
        }
    }

    private static final void onConfirmClick(TimePickerDialogFragment timePickerDialogFragment, View view) {
        try {
            Intrinsics.checkNotNullParameter(timePickerDialogFragment, "this$0");
            // If the field was never set, it holds the layout's starting 00:00. A parse failure
            // raises ParseException, which is rethrown unchecked below, and the callback is skipped.
            String obj = timePickerDialogFragment.getBinding().timeField.getText().toString();
            // Parsing ignores the pattern's digit count, so "9:05" as written by onTimePicked also
            // parses, giving hour 9 and minute 5.
            Date parse = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(obj);
            Calendar instance = Calendar.getInstance();
            if (parse != null) {
                instance.setTime(parse);
            }
            // Hour and minute are read back from the parsed value, and the date part is discarded.
            timePickerDialogFragment.hour = instance.get(11);
            timePickerDialogFragment.minute = instance.get(12);
            timePickerDialogFragment.note = String.valueOf(timePickerDialogFragment.getBinding().noteField.getText());

            Function3<? super Integer, ? super Integer, ? super String, Unit> timeSetCallback = timePickerDialogFragment.onTimeSet;
            if (timeSetCallback != null) {
                Integer valueOf = Integer.valueOf(timePickerDialogFragment.hour);
                Integer valueOf2 = Integer.valueOf(timePickerDialogFragment.minute);
                // Only the time-set callback runs here; onClose is not called on confirm.
                timeSetCallback.invoke(valueOf, valueOf2, timePickerDialogFragment.note);
            }

            Dialog dialog = timePickerDialogFragment.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Throwable throwable) {
            // Any failure, including a checked ParseException, leaves unchecked, so the callback
            // and dismiss are skipped.
            throw sneakyThrow(throwable);
        }
    }

    private static final void onTimePicked(TimePickerDialogFragment timePickerDialogFragment, TimePicker timePicker, int i10, int i11) {
        Intrinsics.checkNotNullParameter(timePickerDialogFragment, "this$0");
        TextView textView = timePickerDialogFragment.getBinding().timeField;
        // Uses the same "H:mm" format as updateViews, which the confirm handler's parser accepts.
        textView.setText(i10 + (i11 < 10 ? ":0" : ":") + i11);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
