package com.welvovel.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A PIN field of [itemCount] cells. Each typed digit shows as a dot in its cell; the cells are
 * outlined in grey, or in red while the error state is set.
 */
class ViewPIN @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    val itemCount = 6

    private var isError = false
    private val density = resources.displayMetrics.density
    private val cellPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(itemCount))
        isCursorVisible = false
        background = null
        setTextColor(Color.TRANSPARENT)
        minimumHeight = (48 * density).toInt()
    }

    /** Clears the entered digits and shows the cells in the error colour. */
    fun reset() {
        setText("")
        setStateView(true)
    }

    /** true shows the cells in the error colour, false in the normal one. */
    fun setStateView(isError: Boolean) {
        this.isError = isError
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val gap = 8 * density
        val cell = minOf((width - paddingLeft - paddingRight - gap * (itemCount - 1)) / itemCount,
            (height - paddingTop - paddingBottom).toFloat())
        if (cell <= 0) return
        val total = cell * itemCount + gap * (itemCount - 1)
        var left = (width - total) / 2
        val top = (height - cell) / 2
        val typed = text?.length ?: 0
        cellPaint.color = if (isError) Color.RED else Color.GRAY
        for (i in 0 until itemCount) {
            canvas.drawRect(left, top, left + cell, top + cell, cellPaint)
            if (i < typed) canvas.drawCircle(left + cell / 2, top + cell / 2, cell / 6, dotPaint)
            left += cell + gap
        }
    }
}
