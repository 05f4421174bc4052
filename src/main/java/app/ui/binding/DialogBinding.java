/*
 * Binds the apps_manager_black_list screen layout. inflate builds it, and bind looks up eleven
 * required children by id, among them two nested ConstraintLayouts, a TerraRecyclerView and five
 * MaterialButtons, before storing them with the root in final fields. A missing child aborts the
 * whole binding with an exception naming its resource, so callers never receive a partially bound
 * screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.care.master.R;
import com.google.android.material.button.MaterialButton;
import com.lanbelix.sdk.recycler.TerraRecyclerView;

/**
 * Cleaner-apps list screen: counts, the app list with its actions, and a progress area while an action runs.
 */
public final class DialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout appsContainer;

  @NonNull
  public final TerraRecyclerView appsList;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton action3;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout progressContainer;

  /**
   * Only bind calls this, after every lookup succeeded, so each field is non-null as annotated.
   */
  private DialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ConstraintLayout appsContainer, @NonNull TerraRecyclerView appsList, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton, @NonNull MaterialButton action3, @NonNull MaterialButton confirmButton, @NonNull MaterialButton cancelButton, @NonNull TextView footerText, @NonNull ConstraintLayout progressContainer) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.appsContainer = appsContainer;
    this.appsList = appsList;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.action3 = action3;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.footerText = footerText;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned value is the layout root that bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.apps_manager_black_list, parent, false);
    // parent has to be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // The labelled block turns each failed lookup into a jump to the error code below, with id
    // left on the id that was not found.
    missingId: {
      id = R.id.apps_black_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.apps_black_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.apps_black_container;
      ConstraintLayout appsContainer = ViewBindings.findChildViewById(rootView, id);
      if (appsContainer == null) {
        break missingId;
      }

      id = R.id.apps_black_list;
      // findChildViewById is generic, so a child with this id that is not a TerraRecyclerView
      // fails here with ClassCastException rather than returning null.
      TerraRecyclerView appsList = ViewBindings.findChildViewById(rootView, id);
      if (appsList == null) {
        break missingId;
      }

      id = R.id.apps_black_primary;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.apps_black_secondary;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The apps_black_settings view is exposed as action3.
      id = R.id.apps_black_settings;
      MaterialButton action3 = ViewBindings.findChildViewById(rootView, id);
      if (action3 == null) {
        break missingId;
      }

      // The apps_black_fix_all view is exposed as confirmButton and, next, apps_black_back as
      // cancelButton.
      id = R.id.apps_black_fix_all;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.apps_black_back;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.apps_black_footer;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Last lookup: bind reaches the constructor only once the progress container is found as
      // well.
      id = R.id.apps_black_progress;
      ConstraintLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // All eleven views are found by now; only the root cast can still fail.
      return new DialogBinding((ConstraintLayout) rootView, titleText, subtitleText, appsContainer, appsList, primaryButton, secondaryButton, action3, confirmButton, cancelButton, footerText, progressContainer);
    }
    // Reached only through a break, with id holding the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
