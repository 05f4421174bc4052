/*
 * Binds the seven children of one inflated card that contains a list to typed fields. inflate
 * builds the layout and passes its root to bind. bind finds each child by ID in field order and
 * returns a binding only when all are present; otherwise it throws, naming the first one missing.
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

import com.applovin.sdk.R;
import com.google.android.material.button.MaterialButton;
import com.lanbelix.sdk.recycler.TerraRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TerraRecyclerView recyclerView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  /**
   * Private and called only from bind after all seven lookups succeed.
   */
  private RecyclerCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView headerText,
      @NonNull TextView subtitle, @NonNull ImageView icon,
      @NonNull TerraRecyclerView recyclerView, @NonNull MaterialButton actionButton,
      @NonNull TextView titleText, @NonNull TextView bodyText) {
    this.rootLayout = rootLayout;
    this.headerText = headerText;
    this.subtitle = subtitle;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RecyclerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the card's root with
    // parent-based layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.stepper_recycler_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCardBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // If header_text and recycler_subtitle_text are found but icon is not, the break leaves id on
    // icon and the remaining four lookups are skipped.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.recycler_subtitle_text;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_list;
      // The assignment casts the found view to TerraRecyclerView, so a different view type under
      // item_list throws ClassCastException rather than counting as missing.
      TerraRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.start;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // titleText is read from detail_text and, below, bodyText from title; code using these
      // fields gets the views with those IDs.
      id = R.id.detail_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      return new RecyclerCardBinding((ConstraintLayout) rootView, headerText, subtitle, icon,
          recyclerView, actionButton, titleText, bodyText);
    }
    // getResourceName gives the full package:type/entry name of the ID that broke out, which
    // becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
