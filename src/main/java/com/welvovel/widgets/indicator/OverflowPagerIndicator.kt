/*
 * Draws one dot per page of a RecyclerView, up to MAX_DOTS, with the page under the SnapHelper's
 * snap view filled darker. attachToRecyclerView moves its scroll listener and adapter observer to
 * the new list. update runs whenever scrolling settles or the adapter reports a change, recomputes
 * pageCount and current, then remeasures and redraws. onDraw shows a window of dots centred on the
 * current page where the list ends allow.
 */
package com.welvovel.widgets.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * A row of dots for a paged RecyclerView, one per page with the current page filled. When there
 * are more pages than [MAX_DOTS], the row slides so the current page's dot stays in view.
 */
class OverflowPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val radius = 3 * density
    private val gap = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var recyclerView: RecyclerView? = null
    private var snapHelper: SnapHelper? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    private var pageCount = 0
    private var current = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Only settled scrolls trigger an update, so the filled dot moves once a page snaps,
            // not during a drag.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) update()
        }
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = update()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
    }

    /** Follows the pages of [recyclerView], whose current page is the view [snapHelper] snaps to. */
    fun attachToRecyclerView(recyclerView: RecyclerView, snapHelper: SnapHelper) {
        // Listeners are removed from the previous list and adapter first, so a reattached
        // indicator does not follow two lists.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        adapter?.unregisterAdapterDataObserver(dataObserver)
        this.recyclerView = recyclerView
        this.snapHelper = snapHelper
        // The adapter is captured now, and one set on the list later is not observed. update still
        // counts pages from rv.adapter.
        adapter = recyclerView.adapter
        recyclerView.addOnScrollListener(scrollListener)
        adapter?.registerAdapterDataObserver(dataObserver)
        update()
    }

    private fun update() {
        val rv = recyclerView ?: return
        pageCount = rv.adapter?.itemCount ?: 0
        val lm = rv.layoutManager
        val snapView = lm?.let { snapHelper?.findSnapView(it) }
        // With no snap view, as with an empty list, the first page counts as current.
        current = snapView?.let { lm.getPosition(it) } ?: 0
        // A single page shows no dots but keeps its space, since INVISIBLE views still take part
        // in layout.
        visibility = if (pageCount > 1) VISIBLE else INVISIBLE
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dots = minOf(pageCount, MAX_DOTS)
        // The width fits only the visible dots. For example, 7 dots of radius 3dp with 8dp gaps
        // need 7*6 + 6*8 = 90dp, plus padding.
        val width = (dots * 2 * radius + (dots - 1).coerceAtLeast(0) * gap).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val dots = minOf(pageCount, MAX_DOTS)
        if (dots <= 0) return
        // The window starts dots/2 before current and is clamped to the list ends. With 10 pages
        // and current 8, the start 8-3=5 is clamped to 3, showing pages 3 to 9.
        val first = (current - dots / 2).coerceIn(0, pageCount - dots)
        val total = dots * 2 * radius + (dots - 1) * gap
        // x starts at the first dot's centre, with the row centred in the measured width.
        var x = (width - total) / 2 + radius
        val y = height / 2f
        for (page in first until first + dots) {
            paint.color = if (page == current) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(x, y, radius, paint)
            x += 2 * radius + gap
        }
    }

    companion object {
        const val MAX_DOTS = 7
    }
}
