/*
 * Binds the memory_clean_tab layout. inflate creates the tab, and bind looks up its three text
 * views and one button by id, in order, keeping them with the root in final fields.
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

/**
 * Memory tab: used and total memory, the used share and the clean button.
 */
public final class MemoryCleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView usedText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final MaterialButton cleanButton;

  private MemoryCleanBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView usedText, @NonNull TextView totalText, @NonNull TextView percentText, @NonNull MaterialButton cleanButton) {
    this.rootLayout = rootLayout;
    this.usedText = usedText;
    this.totalText = totalText;
    this.percentText = percentText;
    this.cleanButton = cleanButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MemoryCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root view; with attachToParent true
    // the next lines add it to parent, which then must be non-null.
    View root = inflater.inflate(R.layout.memory_clean_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoryCleanBinding bind(@NonNull View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    // Each step sets id, searches, and breaks on null, so with memory_total_text missing the error
    // names it and the last two lookups never run.
    missingId: {
      id = R.id.memory_used_text;
      TextView usedText = ViewBindings.findChildViewById(rootView, id);
      if (usedText == null) {
        break missingId;
      }

      id = R.id.memory_total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.memory_percent_text;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.memory_clean_button;
      MaterialButton cleanButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanButton == null) {
        break missingId;
      }

      // All four children exist here; only a root of a class other than ConstraintLayout can still
      // fail, with ClassCastException.
      return new MemoryCleanBinding((ConstraintLayout) rootView, usedText, totalText, percentText, cleanButton);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
