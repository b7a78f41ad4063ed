/*
 * Reserves a gap after every item but the last and paints the divider drawable into it. The
 * drawable is read once from the context's theme. The size getter gives the gap's thickness on
 * each use. isLast picks the items for both getItemOffsets and onDraw, so the space kept at layout
 * and the line drawn later match.
 */
package com.welvovel.widgets.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A thin line between menu rows: the theme's list divider (or a 1 px grey line when the theme has
 * none) between items of the given [orientation], none after the last item.
 */
class DividerMenuItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {

    /**
     * The typed array must be recycled once its value is read; getDrawable gives null when the
     * theme sets no list divider.
     */
    private val divider: Drawable = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        val d = getDrawable(0)
        recycle()
        d ?: ColorDrawable(Color.LTGRAY)
    }

    /**
     * A ColorDrawable reports -1 for its intrinsic size, so the grey fallback line is 1 px thick.
     */
    private val size: Int
        get() = (if (orientation == RecyclerView.VERTICAL) divider.intrinsicHeight else divider.intrinsicWidth)
            .coerceAtLeast(1)

    private fun isLast(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items, position 4 is last. A view that has lost its position gets no divider, and
        // neither does any item of a list with no adapter (count 0, so every position is at least
        // -1).
        return position == RecyclerView.NO_POSITION || position >= (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(parent, view)) return
        if (orientation == RecyclerView.VERTICAL) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(parent, child)) continue
            if (orientation == RecyclerView.VERTICAL) {
                // Adding the translation keeps the line under a row that is moving in an
                // animation.
                val top = child.bottom + child.translationY.toInt()
                divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + size)
            } else {
                val left = child.right + child.translationX.toInt()
                divider.setBounds(left, parent.paddingTop, left + size, parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
    }
}
