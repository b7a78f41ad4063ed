package com.welvovel.widgets.roundview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * The rounded background the round views share: 8 dp corners, a fill colour (taken from a plain
 * colour background set in the layout) and an optional stroke.
 */
internal class RoundBackground(private val view: View) {

    private val drawable = GradientDrawable().apply {
        cornerRadius = 8 * view.resources.displayMetrics.density
        setColor((view.background as? ColorDrawable)?.color ?: Color.TRANSPARENT)
    }

    init {
        if (view.background == null || view.background is ColorDrawable) view.background = drawable
    }

    fun setColor(color: Int) {
        drawable.setColor(color)
        view.background = drawable
    }

    fun setStroke(color: Int, width: Int) {
        drawable.setStroke(width, color)
        view.background = drawable
    }
}
