/*
 * A function object that loads the medium font through the App instance each time it is invoked.
 */
package com.welvovel.app.view.accountdetail

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.welvovel.app.App
import com.welvovel.widgets.R

internal object HelveticaNeueMediumTypeface : () -> Typeface? {
    override fun invoke() =
        ResourcesCompat.getFont(App.instance, R.font.helvetica_neue_medium)
}
