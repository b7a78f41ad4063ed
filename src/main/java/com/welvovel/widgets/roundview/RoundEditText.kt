/*
 * Gives the edit text the shared rounded background when it is built.
 */
package com.welvovel.widgets.roundview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** An edit text on a rounded background. */
class RoundEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        // The helper is not kept. The drawable it sets stays as the background, and a background
        // that is not a plain colour is left unchanged.
        RoundBackground(this)
    }
}
