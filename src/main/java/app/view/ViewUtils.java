/*
 * Looks up a view by id below a root view, skipping the root itself.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class ViewUtils {
    @Nullable
    public static <T extends View> T findDescendantView(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup viewGroup = ((ViewGroup) root);
        final int count = viewGroup.getChildCount();

        for (int i = 0; i < count; i++) {
            // findViewById searches each child together with its subtree, so the first child in
            // index order whose subtree holds the id wins.
            final T resultView = viewGroup.getChildAt(i).findViewById(id);
            if (resultView != null) {
                return resultView;
            }
        }
        return null;
    }
}
