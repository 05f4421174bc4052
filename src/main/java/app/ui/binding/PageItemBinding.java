/*
 * Binds the apps_back_dialog layout. bind resolves four required children by id in order and
 * stores them with the root, throwing for the first one absent. Field names differ from the ids
 * they hold, so the lookups below note each pairing.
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
 * Back/confirm dialog: close icon, message, positive and secondary actions.
 */
public final class PageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private PageItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView icon, @NonNull TextView badge, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.badge = badge;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the dialog root; attaching through the flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.apps_back_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageItemBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    missingId: {
      // icon holds the back_dialog_close view.
      id = R.id.back_dialog_close;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // badge holds the back_dialog_message view.
      id = R.id.back_dialog_message;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // title holds back_dialog_positive and, next, subtitle holds back_dialog_secondary; both are
      // looked up as TextView, so other view classes fail with ClassCastException.
      id = R.id.back_dialog_positive;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.back_dialog_secondary;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when all four exist; the root must be a ConstraintLayout.
      return new PageItemBinding((ConstraintLayout) rootView, icon, badge, title, subtitle);
    }
    // Reached only through a break, so id is the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
