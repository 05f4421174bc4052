/*
 * Adds extra space above list items whose decoration is a TopGap. The amount is whatever
 * resolveGap in DecorationDrawer returns when given the decoration and a callback that converts
 * the gap's dimension resource id to pixels with this class's Context.
 */
package app.decor.gap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.terra.decoration.DecorationDrawer;

public final class TopGapDecoration extends DecorationDrawer<TopGap> {

    /**
     * Provides the Resources that the callback uses for the pixel lookup.
     */
    private final Context context;

    public TopGapDecoration(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override 
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, TopGap decoration) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(decoration, "decoration");
        // Grow the top offset by the gap resolved for this decoration
        outRect.top += resolveGap(decoration, new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                // getDimensionPixelSize gives whole pixels, lifting any non-zero dimension to at
                // least one; an id with no resource makes it throw.
                return Integer.valueOf(TopGapDecoration.this.context.getResources().getDimensionPixelSize(decoration.getGap()));
            }
        });
    }
}
