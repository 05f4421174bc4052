/*
 * Describes a view as JSON and hands its children to a visitor, which receives the walker back so
 * it can recurse.
 */
package viewtree;

import android.view.View;

import org.json.JSONObject;

public interface ViewTreeWalker {

    JSONObject describe(View view);

    void traverse(View view,
                  JSONObject json,
                  ChildVisitor visitor,
                  boolean byZOrder,
                  boolean subviews);

    interface ChildVisitor {
        void visit(View view,
                   ViewTreeWalker walker,
                   JSONObject json,
                   boolean visibility);
    }
}
