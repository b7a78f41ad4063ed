/*
 * Leaves a gap of the drawable's intrinsic thickness after chosen items and draws the drawable in
 * that gap. isVertical reads the layout manager's orientation at each call. hasDivider picks the
 * same items for getItemOffsets and onDraw, so the reserved gap and the drawn line line up. With a
 * null context the drawable is null, and both methods return at once.
 */
package com.welvovel.widgets.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the drawable [resDrawable] between the items of a linear list (below each item in a
 * vertical list, after it in a horizontal one), using its intrinsic height or width as the gap.
 * The last item gets one too only when [showFooterDecoration] is true.
 */
class LinearItemDecoration(
    context: Context?,
    resDrawable: Int,
    private val showFooterDecoration: Boolean
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = context?.let { ContextCompat.getDrawable(it, resDrawable) }

    /**
     * Only a LinearLayoutManager, or a subclass such as GridLayoutManager, set to horizontal
     * counts as horizontal; no layout manager, or any other kind, is treated as vertical.
     */
    private fun isVertical(parent: RecyclerView) =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return false
        val count = parent.adapter?.itemCount ?: 0
        // With 3 items and no footer, positions 0 and 1 get a divider; a list without an adapter
        // gets none unless showFooterDecoration is set.
        return showFooterDecoration || position < count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        if (!hasDivider(parent, view)) return
        // A drawable with no intrinsic size reports -1, which becomes a gap of 0.
        if (isVertical(parent)) outRect.bottom = d.intrinsicHeight.coerceAtLeast(0)
        else outRect.right = d.intrinsicWidth.coerceAtLeast(0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        val vertical = isVertical(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (vertical) {
                // The margin is added because the decoration's gap lies outside the child's
                // margins; the translation makes the line follow an animating row.
                val top = child.bottom + params.bottomMargin + child.translationY.toInt()
                d.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + d.intrinsicHeight)
            } else {
                val left = child.right + params.rightMargin + child.translationX.toInt()
                d.setBounds(left, parent.paddingTop, left + d.intrinsicWidth, parent.height - parent.paddingBottom)
            }
            d.draw(c)
        }
    }
}
