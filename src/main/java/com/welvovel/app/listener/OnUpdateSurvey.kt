/*
 * Registered objects of this type receive the SurveyResponse passed to
 * ListenerUtilsImpl.notifyUpdateSurvey, on the main thread.
 */
package com.welvovel.app.listener

import com.welvovel.app.network.api.response.SurveyResponse

interface OnUpdateSurvey {
    fun onUpdateSurvey(survey: SurveyResponse)
}
