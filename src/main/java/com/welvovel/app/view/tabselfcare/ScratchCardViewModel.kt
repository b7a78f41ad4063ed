/*
 * Sends a scratch-card serial to the scratchCardStatus API and routes the reply to the
 * ResponseListener navigator. The activity and navigator must be set before loadData runs, because
 * the processing dialog and the fallback error text both use the activity. The request runs on an
 * io thread and its results are observed on the main thread. The subscription is kept through
 * addDisposable.
 */
package com.welvovel.app.view.tabselfcare

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.ResponseListener
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.BaseResponse
import com.welvovel.app.network.api.response.ScatchCardResponse
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showProcessingDialog
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ScratchCardViewModel : BaseViewModel<ResponseListener>() {
    fun loadData(serial: String) {
        activity.showProcessingDialog()
        val request = BaseRequest.initDefault()
        request.addParam("serial", serial)
        this.addDisposable(
            RetrofitClient.getApiService().scratchCardStatus(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response: BaseResponse ->
                        activity.dismissProcessingDialog()
                        // The branches run in this order: a success reply is parsed for card info,
                        // an invalid token goes to the app-wide listener instead of the screen,
                        // then the server description is shown, and last a generic error text.
                        if (response.isSuccess) {
                            try {
                                val data =
                                    GsonUtils.fromJson(
                                        response.original,
                                        ScatchCardResponse::class.java
                                    )
                                // A success reply without card info is reported as a failure with
                                // the server's message, so onUpdateItem only ever gets a non-empty
                                // string.
                                if (data == null || !StringUtils.isNotEmpty(data.cardInfo)) {
                                    navigator?.onLoadFailure(response.message)
                                } else {
                                    navigator?.onUpdateItem(data.cardInfo!!)
                                    navigator?.onLoadComplete()
                                }
                            } catch (e: Exception) {
                                // Parsing errors on the raw reply body are logged and shown as a
                                // failure with the exception message.
                                e.safeLog()
                                navigator?.onLoadFailure(e.message)
                            }
                        } else if (response.isInvalidToken) {
                            // No navigator callback is made here, so the screen gets neither
                            // onLoadFailure nor onLoadComplete for an invalid token.
                            App.instance.listenerUtils
                                .notifyInvalidToken(response.description)
                        } else if (StringUtils.isNotEmpty(response.description)) {
                            navigator?.onLoadFailure(response.description)
                        } else {
                            navigator?.onLoadFailure(activity!!.getString(R.string.msg_error_common))
                        }
                    }
                ) { e: Throwable ->
                    activity.dismissProcessingDialog()
                    // Network or stream errors always show the generic message, and the throwable
                    // is not passed on.
                    navigator?.onLoadFailure(activity!!.getString(R.string.msg_error_common))
                }
        )
    }
}
