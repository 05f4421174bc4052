/*
 * Binds the breach detail sheet layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up the four required children under the root. bind then either returns a
 * binding holding them or throws. The fields are set once in the private constructor, so a binding
 * always holds all four views.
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
import com.google.android.material.button.MaterialButton;
import com.lanbelix.sdk.recycler.TerraRecyclerView;

/**
 * Breach detail bottom sheet: logo, name, the detail rows and a close button.
 */
public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TerraRecyclerView detailList;

  @NonNull
  public final MaterialButton button;

  /**
   * Only bind calls this, and only after each view has been found, so no field is ever null.
   */
  private RecyclerListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView image, @NonNull TextView title, @NonNull TerraRecyclerView detailList, @NonNull MaterialButton button) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.title = title;
    this.detailList = detailList;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root with the parent's
    // layout params without adding it. The add is done below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.breach_detail_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.breach_sheet_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.breach_sheet_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.breach_sheet_details;
      TerraRecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.breach_sheet_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException rather than the missing-view message.
      return new RecyclerListBinding((ConstraintLayout) rootView, image, title, detailList, button);
    }
    // Reached only by a break, when id still holds the lookup that failed; for example a missing
    // title gives the resource name of breach_sheet_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
