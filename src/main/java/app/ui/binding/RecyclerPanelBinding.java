/*
 * Binds a panel laid out in a ConstraintLayout with two dividers, a TerraRecyclerView list, a
 * title, an action button, an arrow icon and a value text, keeping each as a final public field.
 * inflate creates the tree detached, adds it to parent when asked, and delegates to bind. bind
 * resolves the seven children one at a time in a fixed order, from the top divider to the bottom
 * divider. The first null lookup breaks out of the labeled block, and that ID's resource name goes
 * into a NullPointerException. The private constructor is called only when all seven children are
 * present.
 */
package app.ui.binding;

import app.care.master.R;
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.lanbelix.sdk.recycler.TerraRecyclerView;

public final class RecyclerPanelBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialDivider topDivider;

  @NonNull public final TerraRecyclerView recyclerView;

  @NonNull public final TextView titleText;

  @NonNull public final MaterialButton actionButton;

  @NonNull public final ImageView arrowIcon;

  @NonNull public final TextView valueText;

  @NonNull public final MaterialDivider bottomDivider;

  /**
   * Receives views that bind has already checked for null; being private, it is reached only
   * through bind.
   */
  private RecyclerPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider topDivider, @NonNull TerraRecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull MaterialButton actionButton,
      @NonNull ImageView arrowIcon, @NonNull TextView valueText,
      @NonNull MaterialDivider bottomDivider) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.arrowIcon = arrowIcon;
    this.valueText = valueText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the panel root, while parent, if given, is still
    // used for its layout parameters.
    View root = inflater.inflate(R.layout.leaks_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Because id is overwritten before every lookup, its value at a break is the failing one. For
    // example, if leaks_action_button is absent, the message names that ID and the remaining three
    // lookups never run.
    missingId: {
      id = R.id.top_divider;
      MaterialDivider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.leaks_list;
      TerraRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.leaks_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.leaks_action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.leaks_arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.leaks_count_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new RecyclerPanelBinding((ConstraintLayout) rootView, topDivider, recyclerView,
          titleText, actionButton, arrowIcon, valueText, bottomDivider);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
