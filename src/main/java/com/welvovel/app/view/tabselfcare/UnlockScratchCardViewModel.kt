/*
 * Sends a clear-refill request for a scratch card serial, with its OTP and the subscriber's
 * number, and reports the outcome. A processing dialog is shown before the request and dismissed
 * on both the response and error paths. A successful response shows a toast and notifies the
 * navigator. An invalid-token response goes to the app-wide invalid token listener, and anything
 * else reaches requestUnlockScratchCardFailure with a message.
 */
package com.welvovel.app.view.tabselfcare

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.UnlockScratchCardNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Asks the server to unlock (clear the refill lock of) a scratch card for the subscriber's number.
 */
class UnlockScratchCardViewModel : BaseViewModel<UnlockScratchCardNavigator>() {

    fun requestClearRefill(serial: String, otp: String) {
        activity.showProcessingDialog()
        val request = BaseRequest.initDefault()
        // The number is taken from AccountBusiness in its form without the leading zero and sent
        // as isdn.
        request.addParam("isdn", AccountBusiness.getInstance().phoneNumberWithoutZero)
        request.addParam("serial", serial)
        request.addParam("otpCode", otp)
        addDisposable(
            RetrofitClient.getApiService().requestClearRefill(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    activity.dismissProcessingDialog()
                    // The outcomes are checked in order: success first, then invalid token, then
                    // any other response as a failure.
                    if (response.isSuccess) {
                        activity.showToast(response.description, 0, R.drawable.ic_toast_success)
                        navigator?.requestUnlockScratchCardSuccess()
                    } else if (response.isInvalidToken) {
                        // On an invalid token the navigator is not called; the dialog has already
                        // been dismissed above.
                        App.instance.listenerUtils.notifyInvalidToken(response.description)
                    } else {
                        // The server's description is shown when it is not empty; otherwise the
                        // common error string is used.
                        navigator?.requestUnlockScratchCardFailure(
                            if (StringUtils.isNotEmpty(response.description)) response.description!!
                            else activity!!.getString(R.string.msg_error_common)
                        )
                    }
                }, {
                    // Network and parsing errors always get the common error message, since there
                    // is no server description to show.
                    activity.dismissProcessingDialog()
                    navigator?.requestUnlockScratchCardFailure(activity!!.getString(R.string.msg_error_common))
                })
        )
    }
}
