/*
 * Binds the alarms_list layout. bind finds the list and the button by id and keeps them with the
 * root, throwing NullPointerException with the resource name if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.care.master.R;
import com.google.android.material.button.MaterialButton;
import com.lanbelix.sdk.recycler.TerraRecyclerView;

/**
 * Alarms tab: the alarm list and the add button.
 */
public final class ListButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TerraRecyclerView alarmsList;

  @NonNull
  public final MaterialButton startButton;

  private ListButtonBinding(@NonNull ConstraintLayout rootLayout, @NonNull TerraRecyclerView alarmsList, @NonNull MaterialButton startButton) {
    this.rootLayout = rootLayout;
    this.alarmsList = alarmsList;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returned unattached, so this is the layout root; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.alarms_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListButtonBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    missingId: {
      // R.id.alarms_list is a view id, separate from the R.layout.alarms_list layout inflated
      // above, even though the names match.
      id = R.id.alarms_list;
      TerraRecyclerView alarmsList = ViewBindings.findChildViewById(rootView, id);
      if (alarmsList == null) {
        break missingId;
      }

      // The alarms_add_button view is exposed as startButton.
      id = R.id.alarms_add_button;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Both children were found; the cast needs the root to be a ConstraintLayout.
      return new ListButtonBinding((ConstraintLayout) rootView, alarmsList, startButton);
    }
    // Only reached after a break, naming whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
