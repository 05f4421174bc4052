/*
 * Binds one breach detail row layout. inflate creates the row and passes it to bind, which finds
 * the icon and two text views under the root. bind returns them in a binding whose fields never
 * change, or throws naming the first view missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.care.master.R;

/**
 * Breach detail row: an icon, the field name and its value.
 */
public final class TextIconItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  /**
   * Bound to the view with id breach_detail_name.
   */
  @NonNull
  public final TextView value;

  @NonNull
  public final TextView description;

  private TextIconItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView icon, @NonNull TextView value, @NonNull TextView description) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.value = value;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TextIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the row is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.breach_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextIconItemBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // Lookups run icon, name, description; id is updated before each, so the break leaves it on
    // the view that was not found.
    missingId: {
      id = R.id.breach_detail_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.breach_detail_name;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.breach_detail_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // A row root that is not a ConstraintLayout throws ClassCastException here.
      return new TextIconItemBinding((ConstraintLayout) rootView, icon, value, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
