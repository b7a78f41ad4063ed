/*
 * Crops the image to a centred circle by giving the view an oval outline and clipping to it.
 * CENTER_CROP fills the view so the circle is covered by the picture.
 */
package com.welvovel.widgets

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min

/** An image view whose picture is cropped to the largest circle that fits in it. */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.CENTER_CROP
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val size = min(view.width, view.height)
                // The circle is centred along the longer side. For a 200 by 100 view, size is 100,
                // left is 50 and top is 0, giving the oval 50,0 to 150,100.
                val left = (view.width - size) / 2
                val top = (view.height - size) / 2
                outline.setOval(left, top, left + size, top + size)
            }
        }
        clipToOutline = true
    }
}
