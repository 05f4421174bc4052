/*
 * Measures Android views and walks one level of a view hierarchy. describe returns a JSON
 * rectangle with a view's on-screen position and size. traverse hands each direct child of a
 * ViewGroup to a visitor supplied by the caller, in child index order or grouped by ascending Z.
 * The visitor receives this walker, so it can go deeper by calling traverse again.
 */
package viewtree;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import util.JsonHelper;

public class DefaultViewTreeWalker implements ViewTreeWalker {

    /**
     * Buffer reused by every describe call on this instance, so concurrent calls would overwrite
     * each other's coordinates.
     */
    private final int[] location = new int[2];

    /**
     * View.getZ exists only from API 21, so this path is meant for Lollipop and later.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void visitChildrenByZ(ViewGroup viewGroup,
                                  JSONObject json,
                                  ChildVisitor visitor,
                                  boolean visibility) {
        // Children are bucketed by exact Z value, and each bucket keeps index order. Example: Z
        // values 4, 0, 4 at indices 0, 1, 2 are visited in the order 1, 0, 2.
        Map<Float, ArrayList<View>> zGroups = new HashMap<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            float key = child.getZ();
            ArrayList<View> views = zGroups.get(key);
            if (views == null) {
                views = new ArrayList<>();
                zGroups.put(key, views);
            }
            views.add(child);
        }
        List<Float> keys = new ArrayList<>(zGroups.keySet());
        // Float sorts in natural ascending order, so lower Z is visited first.
        Collections.sort(keys);
        Iterator<Float> iterator = keys.iterator();
        while (iterator.hasNext()) {
            for (View childView : zGroups.get(iterator.next())) {
                visitor.visit(childView, this, json, visibility);
            }
        }
    }

    private void visitChildren(ViewGroup vg,
                                      JSONObject json,
                                      ChildVisitor visitor,
                                      boolean visibility) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            visitor.visit(vg.getChildAt(i), this, json, visibility);
        }
    }

    @Override
    public JSONObject describe(final View view) {
        // A null view yields an all-zero rectangle instead of throwing.
        if (view == null) {
            return JsonHelper.rect(0, 0, 0, 0);
        }
        final int width = view.getWidth();
        final int height = view.getHeight();
        view.getLocationOnScreen(location);
        return JsonHelper.rect(location[0], location[1], width, height);
    }

    @Override
    public void traverse(View view, JSONObject json, ChildVisitor visitor, boolean byZOrder, boolean visibility) {
        // A view that is not a ViewGroup has no children, so the visitor is never called for it.
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            if (byZOrder) {
                visitChildrenByZ(viewGroup, json, visitor, visibility);
            } else {
                visitChildren(viewGroup, json, visitor, visibility);
            }
        }
    }
}
