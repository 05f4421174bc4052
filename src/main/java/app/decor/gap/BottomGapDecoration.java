/*
 * Adds extra space below list items whose decoration is a BottomGap. The amount comes from
 * resolveGap in DecorationDrawer, which receives the decoration and a callback that turns the
 * gap's dimension resource id into pixels through this class's Context.
 */
package app.decor.gap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.terra.decoration.DecorationDrawer;

public final class BottomGapDecoration extends DecorationDrawer<BottomGap> {

    /**
     * Source of the Resources used by the callback, held for the decoration's whole life.
     */
    private final Context context;

    public BottomGapDecoration(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override 
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, BottomGap decoration) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(decoration, "decoration");
        // Grow the bottom offset by the gap resolved for this decoration
        outRect.bottom += resolveGap(decoration, new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                // getDimensionPixelSize rounds to whole pixels and keeps any non-zero dimension at
                // one pixel or more; an unknown id makes Resources throw.
                return Integer.valueOf(BottomGapDecoration.this.context.getResources().getDimensionPixelSize(decoration.getGap()));
            }
        });
    }
}
