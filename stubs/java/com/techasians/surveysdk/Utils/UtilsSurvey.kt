// Stand-in for the vendor survey SDK (com.techasians.surveysdk): plain, no network; only the members the app calls.
package com.techasians.surveysdk.Utils

import android.app.Activity
import android.app.AlertDialog
import com.techasians.surveysdk.model.SurveyAtt

/**
 * Offers a survey: a dialog with the survey's title and the app's name; its open button reports the
 * click through [SurveyClickListener]. No survey is shown for an empty type. The server settings are
 * kept but nothing is fetched.
 */
object UtilsSurvey {
    @JvmStatic
    fun createSurvey(
        activity: Activity?, token: String?, appName: String?, color: Int, loadingLayout: Int, loadingId: Int,
        username: String?, password: String?, baseUrl: String?, msisdn: String?, title: String?, service: String?,
        surveyType: String?, isShowDialog: Boolean, attributes: ArrayList<SurveyAtt>?, isDebug: Boolean, channel: Int,
        language: String?, listener: SurveyClickListener?
    ) {
        if (activity == null || activity.isFinishing || !isShowDialog || surveyType.isNullOrEmpty()) return
        val portuguese = (language ?: UtilsSdk.currentLanguage).startsWith("pt")
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(appName)
            .setPositiveButton(if (portuguese) "Abrir" else "Open") { d, _ ->
                d.dismiss()
                listener?.onClickSurvey()
            }
            .setNegativeButton(if (portuguese) "Fechar" else "Close", null)
            .create()
        dialog.setOnShowListener { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color) }
        dialog.show()
    }
}
