/*
 * Binds the alarm_item row layout. inflate creates the row, and bind resolves its four required
 * children by id and stores them with the root in final public fields that callers read directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.care.master.R;

/**
 * Alarm row: time, note, on/off switch and delete button; a tap on the row edits it.
 */
public final class ItemAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView caption;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final ImageView deleteButton;

  private ItemAlarmBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView time, @NonNull TextView caption, @NonNull SwitchCompat toggle, @NonNull ImageView deleteButton) {
    this.rootLayout = rootLayout;
    this.time = time;
    this.caption = caption;
    this.toggle = toggle;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view comes back unattached, so it is the row root itself; attaching is left to the flag
    // check below, which calls addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to the child being searched,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.alarm_item_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.alarm_item_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.alarm_item_toggle;
      // The generic lookup is cast to SwitchCompat at this assignment, so a view of another class
      // under this id throws ClassCastException.
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.alarm_item_delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // Only reached with all four children found; the root itself must be a ConstraintLayout.
      return new ItemAlarmBinding((ConstraintLayout) rootView, time, caption, toggle, deleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
