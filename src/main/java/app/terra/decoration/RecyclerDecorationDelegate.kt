/*
 * Draws per-item decorations in a RecyclerView whose adapter is a DelegatingAdapter: items that
 * implement HasDecorations list Decoration values, and each one is handed to a drawer chosen by
 * its class. getItemOffsets lets every decoration of an item add spacing, and onDraw lets them
 * paint for each visible child. Both resolve positions through getAdapterPosition and drawers
 * through a per-class cache. With any other adapter type nothing is offset or drawn.
 */
package app.terra.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegatingAdapter
import app.decor.gap.BottomGap
import app.decor.gap.BottomGapDecoration
import app.decor.gap.TopGap
import app.decor.gap.TopGapDecoration

class RecyclerDecorationDelegate(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Cache of drawers keyed by the decoration's concrete class and filled lazily by getDrawer;
     * one drawer instance serves every decoration of that class.
     */
    private val drawers: MutableMap<Class<out Decoration>, DecorationDrawer<Decoration>> = mutableMapOf()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? DelegatingAdapter ?: return
        val adapterPosition = getAdapterPosition(parent, view)
        if (adapterPosition == RecyclerView.NO_POSITION) return

        val item = adapter.items[adapterPosition]
        if (item is HasDecorations) {
            // All decorations of an item share the one outRect and are applied in list order.
            for (decoration in item.decorations) {
                applyOffsets(outRect, view, parent, state, decoration)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? DelegatingAdapter ?: return
        for (index in 0 until parent.childCount) {
            val childView = parent.getChildAt(index)
            val adapterPosition = getAdapterPosition(parent, childView)

            if (adapterPosition != RecyclerView.NO_POSITION) {
                val item = adapter.items[adapterPosition]
                if (item is HasDecorations) {
                    for (decoration in item.decorations) {
                        drawItem(c, parent, state, decoration, childView)
                    }
                }
            }
        }
    }

    private fun applyOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, decoration: Decoration) {
        getDrawer(decoration) .getItemOffsets(outRect, view, parent, state, decoration)
    }

    private fun drawItem(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State, decoration: Decoration, childView: View) {
        getDrawer(decoration).draw(canvas, childView, parent, state, decoration)
    }

    private fun getDrawer(decoration: Decoration): DecorationDrawer<Decoration> {
        val key = decoration.javaClass

        // On a cache miss, TopGap and BottomGap get their gap drawers and any other decoration
        // gets NoOpDecorationDrawer. That drawer is then cached too, so unknown types are resolved
        // only once.
        @Suppress("UNCHECKED_CAST")
        val drawer = drawers[key] ?: when (decoration) {
            is TopGap -> TopGapDecoration(context)
            is BottomGap -> BottomGapDecoration(context)
            else -> NoOpDecorationDrawer
        } as DecorationDrawer<Decoration>

        drawers[key] = drawer
        return drawer
    }

    // Views that are being removed have no adapter position; fall back to their old one while it is still in range.
    private fun getAdapterPosition(parent: RecyclerView, view: View): Int {
        var position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            val oldPosition = parent.getChildViewHolder(view).oldPosition
            // For example, with 5 items an old position of 4 is used, while 5 or -1 leave
            // NO_POSITION, which both callers skip.
            if (oldPosition >= 0 && oldPosition < (parent.adapter?.itemCount ?: 0)) {
                position = oldPosition
            }
        }
        return position
    }
}
