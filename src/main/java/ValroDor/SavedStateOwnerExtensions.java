/*
 * Attaches a SavedStateRegistryOwner to a view by storing it as the view's tag under the
 * view_tree_saved_state_registry_owner id, after rejecting a null view.
 */
package ValroDor;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.savedstate.R;

public final class SavedStateOwnerExtensions {
    public static final void setSavedStateRegistryOwner(View view, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }
}
