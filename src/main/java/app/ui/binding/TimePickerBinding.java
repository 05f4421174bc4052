/*
 * Binds the alarm editor layout. inflate creates the dialog view and passes it to bind, which
 * finds five required children under the root and wraps them, with the root, in a binding whose
 * fields never change. A missing child stops the lookups at once and is reported by its id name,
 * so later children are not checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.care.master.R;
import com.google.android.material.button.MaterialButton;

/**
 * Alarm editor dialog: the time field opens the time picker, the note field takes a label.
 */
public final class TimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final TextView timeField;

  /**
   * The view found for time_picker_note must be an AppCompatEditText or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatEditText noteField;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  private TimePickerBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton dismissButton, @NonNull TextView timeField, @NonNull AppCompatEditText noteField, @NonNull MaterialButton confirmButton, @NonNull MaterialButton cancelButton) {
    this.rootLayout = rootLayout;
    this.dismissButton = dismissButton;
    this.timeField = timeField;
    this.noteField = noteField;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets a detached root; with attachToParent true it is then
    // added to parent, which must not be null.
    View root = inflater.inflate(R.layout.alarm_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // Order matters only for reporting: if both the note and confirm views are absent, the note id
    // is the one named, because the block is left at the first null.
    missingId: {
      id = R.id.time_picker_dismiss;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.time_picker_time;
      TextView timeField = ViewBindings.findChildViewById(rootView, id);
      if (timeField == null) {
        break missingId;
      }

      id = R.id.time_picker_note;
      AppCompatEditText noteField = ViewBindings.findChildViewById(rootView, id);
      if (noteField == null) {
        break missingId;
      }

      id = R.id.time_picker_confirm;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.time_picker_cancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // All five lookups succeeded here; the root is cast to ConstraintLayout, which getRoot
      // returns.
      return new TimePickerBinding((ConstraintLayout) rootView, dismissButton, timeField, noteField, confirmButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
