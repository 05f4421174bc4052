/*
 * Binds the apps_scan_item row layout. inflate creates the row and hands its root to bind, and
 * bind collects the five required children by id into final fields, so the private constructor is
 * only reached once every child has been found.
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
 * Apps-manager row: app icon and name, a description line, a coloured badge and a done mark.
 */
public final class AppScanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView status;

  private AppScanItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView icon, @NonNull TextView name, @NonNull TextView description, @NonNull TextView badge, @NonNull ImageView status) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.name = name;
    this.description = description;
    this.badge = badge;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AppScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so the returned view is always
    // the row root that bind expects.
    View root = inflater.inflate(R.layout.apps_scan_item, parent, false);
    // True with a null parent fails on addView, so a parent is required whenever this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppScanItemBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // Lookups run in field order, so when several children are absent the error names the earliest
    // one, for example app_row_name when both name and badge are missing.
    missingId: {
      id = R.id.app_row_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.app_row_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.app_row_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.app_row_badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.app_row_status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new AppScanItemBinding((ConstraintLayout) rootView, icon, name, description, badge, status);
    }
    // getResourceName gives the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
