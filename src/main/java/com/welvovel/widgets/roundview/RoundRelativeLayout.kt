/*
 * Gives the relative layout the shared rounded background when it is built.
 */
package com.welvovel.widgets.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** A relative layout on a rounded background. */
class RoundRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        // Replaces only a missing or plain-colour background; the helper is not stored.
        RoundBackground(this)
    }
}
