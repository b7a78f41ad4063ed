package com.welvovel.widgets.roundview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view on a rounded background. */
class RoundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val round = RoundBackground(this)

    /** Fills the rounded background with [color]. */
    fun setBackgroundColorRound(color: Int) = round.setColor(color)
}
