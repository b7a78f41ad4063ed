package com.welvovel.widgets.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A linear layout on a rounded background that can be outlined. */
class RoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val round = RoundBackground(this)

    /** Outlines the rounded background with a [width] px line of [color]. */
    fun setStroke(color: Int, width: Int) = round.setStroke(color, width)
}
