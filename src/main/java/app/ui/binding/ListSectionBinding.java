/*
 * Wraps an inflated wifi_list_section layout as a typed view holder. inflate builds the view tree
 * and passes it to bind, which finds fifteen required children by id and hands them, with the
 * root, to the private constructor. Callers then reach each child through the public final fields
 * and the root through getRoot. A layout that lacks any of those ids makes bind throw rather than
 * return a partly filled binding, so every field of a returned instance is non-null.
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

import com.applovin.sdk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.lanbelix.sdk.recycler.TerraRecyclerView;

/**
 * Instances cannot change after construction. The root stays private and is reached only through
 * getRoot, which narrows the ViewBinding return type to ConstraintLayout.
 */
public final class ListSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id start.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView secondaryText;

  /**
   * Filled from the view with id header_text.
   */
  @NonNull
  public final TextView footerText;

  /**
   * Filled from the view with id title.
   */
  @NonNull
  public final TextView headerText;

  /**
   * Typed as TerraRecyclerView, so bind throws ClassCastException if the layout declares another
   * view class for item_list.
   */
  @NonNull
  public final TerraRecyclerView itemList;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ConstraintLayout sectionContainer;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final TextView sectionLabel;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final MaterialDivider topDivider;

  /**
   * Private, so bind is the only caller, and it has already null-checked every argument; this
   * constructor only stores references.
   */
  private ListSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextView detailText,
      @NonNull ImageView leadingIcon, @NonNull TextView secondaryText,
      @NonNull TextView footerText, @NonNull TextView headerText,
      @NonNull TerraRecyclerView itemList, @NonNull TextView primaryText,
      @NonNull TextView summaryText, @NonNull ConstraintLayout sectionContainer,
      @NonNull TextView tertiaryText, @NonNull MaterialDivider bottomDivider,
      @NonNull TextView sectionLabel, @NonNull ImageView trailingIcon,
      @NonNull MaterialDivider topDivider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.detailText = detailText;
    this.leadingIcon = leadingIcon;
    this.secondaryText = secondaryText;
    this.footerText = footerText;
    this.headerText = headerText;
    this.itemList = itemList;
    this.primaryText = primaryText;
    this.summaryText = summaryText;
    this.sectionContainer = sectionContainer;
    this.tertiaryText = tertiaryText;
    this.bottomDivider = bottomDivider;
    this.sectionLabel = sectionLabel;
    this.trailingIcon = trailingIcon;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The add is done separately below, so bind always receives
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.wifi_list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and jump to the throw
    // below, with id still holding the id that failed. For example, if both top_divider and
    // bottom_divider are absent, the break fires at top_divider, the fifth lookup, and only that
    // id is named.
    missingId: {
      id = R.id.leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.first_line_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.second_line_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.third_line_text;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.top_divider;
      MaterialDivider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.section_container;
      ConstraintLayout sectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.section_label_text;
      TextView sectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabel == null) {
        break missingId;
      }

      id = R.id.item_list;
      TerraRecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.start;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new ListSectionBinding((ConstraintLayout) rootView, actionButton, detailText,
          leadingIcon, secondaryText, footerText, headerText, itemList, primaryText, summaryText,
          sectionContainer, tertiaryText, bottomDivider, sectionLabel, trailingIcon, topDivider);
    }
    // Reached only through a break, so id is the lookup that returned null; getResourceName turns
    // it into the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
