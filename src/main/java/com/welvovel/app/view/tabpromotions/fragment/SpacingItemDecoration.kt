package com.welvovel.app.view.tabpromotions.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even space around each cell of the parent-group grid.
 */
class SpacingItemDecoration(private val spacePx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacePx, spacePx, spacePx, spacePx)
    }
}
