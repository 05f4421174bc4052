/*
 * Walks a top level made of the window root views of shown banner ads. traverse gathers those
 * roots from the registry, removes duplicates by identity, sorts them by ascending AdContext Z,
 * and passes each to the visitor together with the delegate walker, so any deeper descent goes
 * through the delegate. describe ignores its argument and returns a zero rectangle filled with the
 * current window info.
 */
package viewtree;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import util.AdContext;
import util.JsonHelper;
import util.WindowInfo;

import org.json.JSONObject;

import ads.BannerAdHelper;

import registry.ViewRootRegistry;

public class RootViewTreeWalker implements ViewTreeWalker {

    private final ViewTreeWalker delegate;

    public RootViewTreeWalker(ViewTreeWalker delegate) {
        this.delegate = delegate;
    }

    @NonNull
    ArrayList<View> getRootViews() {
        final ArrayList<View> roots = new ArrayList<>();
        final ViewRootRegistry registry = ViewRootRegistry.getInstance();
        if (registry != null) {
            final Collection<BannerAdHelper> ads = registry.getRoots();
            // Several ads can share one root view; the identity map makes sure each root is added
            // once, whatever its equals does.
            final Map<Object, View> cache = new IdentityHashMap<>(ads.size() * 2 + 3);
            for (BannerAdHelper ad : ads) {
                final View adView = ad.getView();
                // Ads that have no view, or whose view is not shown, add nothing.
                if (adView != null && AdContext.isShown(adView)) {
                    final View view = adView.getRootView();
                    if (view != null && !cache.containsKey(view)) {
                        cache.put(view, view);
                        float z = AdContext.getZ(view);
                        // Insert after every root with a z not above this one, keeping the list in ascending z order
                        int i = roots.size();
                        // Example: roots with Z 0, 2, 5 and a new z of 2 start at i = 3, step back
                        // past 5 to i = 2, and stop because 2 is not above 2, giving 0, 2, 2, 5.
                        // Equal z values therefore keep registry order.
                        while (i > 0 && AdContext.getZ(roots.get(i - 1)) > z) {
                            --i;
                        }
                        roots.add(i, view);
                    }
                }
            }
        }
        return roots;
    }

    @Override
    public JSONObject describe(final View view) {
        final JSONObject json = JsonHelper.rect(0, 0, 0, 0);
        WindowInfo screen = WindowInfo.current();
        JsonHelper.putWindowInfo(json, screen);
        return json;
    }

    @Override
    public void traverse(View view, JSONObject json, ChildVisitor visitor, boolean byZOrder, boolean visibility) {
        final List<View> roots = getRootViews();
        final Iterator<View> iter = roots.iterator();
        while (iter.hasNext()) {
            // The delegate is passed in place of this, so the visitor walks each root's subtree as
            // an ordinary view tree.
            visitor.visit(iter.next(), delegate, json, visibility);
        }
    }
}
