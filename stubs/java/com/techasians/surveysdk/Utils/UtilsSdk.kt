// Stand-in for the vendor survey SDK (com.techasians.surveysdk): plain, no network; only the members the app calls.
package com.techasians.surveysdk.Utils

import android.content.Context

/** The SDK's settings: the language its own texts use ("pt..." or another). */
object UtilsSdk {
    var currentLanguage: String = "pt"
        private set

    @JvmStatic
    fun setLanguage(context: Context?, language: String?) {
        currentLanguage = if (language.isNullOrEmpty()) "pt" else language
    }
}
