// Stand-in for the vendor survey SDK (com.techasians.surveysdk): plain, no network; only the members the app calls.
package com.techasians.surveysdk.Utils

/** Told when the user opens the offered survey. */
interface SurveyClickListener {
    fun onClickSurvey()
}
