/*
 * Gives typed, direct access to the six child views of one inflated row layout, so callers avoid
 * repeated lookups. inflate builds the layout and passes its root to bind, which also works on a
 * root inflated elsewhere. bind checks the children in a fixed order and either returns a binding
 * with every field set or throws, naming the first child it could not find.
 */
package app.ui.binding;

import app.care.master.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final Space spacer;

  /**
   * Private, so bind is the only caller, and it calls only after all six lookups succeed; no field
   * of an instance is ever null.
   */
  private EditRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton button,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull ImageView icon,
      @NonNull AppCompatEditText input, @NonNull Space spacer) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.input = input;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EditRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the inflater build layout params from
    // parent while returning the row's own root; the row is then added by hand only when asked, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.data_breach_email_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditRowBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding its resource ID; the block ends in a
    // return, so the code after it runs only on failure.
    missingId: {
      id = R.id.email_check_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.email_title_text;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.email_subtitle_text;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.email_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.email_input;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.email_spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new EditRowBinding((ConstraintLayout) rootView, button, title, subtitle, icon, input,
          spacer);
    }
    // Example: if the button and title are found but email_subtitle_text is not, id holds that ID
    // and the message ends with its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
