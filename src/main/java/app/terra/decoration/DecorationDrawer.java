package app.terra.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Offsets and draws one kind of decoration around a row. Both default to doing nothing.
 */
public abstract class DecorationDrawer<T extends Decoration> {

    // Pixel sizes already worked out, per decoration value
    private final Map<T, Integer> gaps = new HashMap<>();

    /**
     * By default no offsets are added, and outRect is left as the caller passed it.
     */
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, T decoration) {
    }

    public void draw(Canvas canvas, View view, RecyclerView parent, RecyclerView.State state, T decoration) {
    }

    /**
     * Returns the size for decoration, computing it once per equal decoration value.
     */
    protected final int resolveGap(T decoration, Function0<Integer> compute) {
        // Decorations that are equal by equals and hashCode share one cached size. Entries are
        // never removed.
        Integer gap = gaps.get(decoration);
        if (gap == null) {
            // compute must not return null, because unboxing at the int return would then throw
            // NullPointerException.
            gap = compute.invoke();
            gaps.put(decoration, gap);
        }
        return gap;
    }
}
