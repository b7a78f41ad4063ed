package com.welvovel.app.listener

import com.welvovel.app.network.api.response.SurveyResponse

/**
 * App-wide events. Screens register themselves with addListener and leave with removerListener;
 * each notify call reaches the registered listeners that handle that event.
 */
interface ListenerUtils {
    fun addListener(listener: Any)

    fun removerListener(listener: Any)

    /**
     * dismissToHome false keeps the user on the current screen after the logout.
     */
    fun notifyInvalidToken(description: String?, dismissToHome: Boolean = true)

    fun notifyUpdateUserInfo(isAccountChanged: Boolean)

    fun notifyUpdateSurvey(survey: SurveyResponse)

    fun notifyUpdateLanguage()

    fun notifyConfigChanged()
}
