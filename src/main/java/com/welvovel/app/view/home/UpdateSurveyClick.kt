package com.welvovel.app.view.home

import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.techasians.surveysdk.Utils.SurveyClickListener
import io.reactivex.schedulers.Schedulers

/**
 * Survey SDK callback: a tap on the embedded survey is reported to the server.
 */
class UpdateSurveyClick : SurveyClickListener {
    override fun onClickSurvey() {
        RetrofitClient.getApiService().updateSurveyClick(BaseRequest.initDefault().toBody())
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }
}
