/*
 * Registers a product for the signed-in account's phone number and reports the result as a toast.
 * onOffMDados shows a processing dialog and sends the request on an IO thread. Back on the main
 * thread, it dismisses the dialog and picks one of three outcomes. activity must be set before the
 * call, as GetGiftsFragment does in initData.
 */
package com.welvovel.app.view.tabmovitelplus.function

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.Listener
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetGiftsViewModel : BaseViewModel<Listener>() {

    fun onOffMDados(code: String) {
        activity.showProcessingDialog()
        val baseRequest = BaseRequest.initDefault()
        baseRequest.addParam("productCode", code)
        baseRequest.addParam("buyForNumber", AccountBusiness.getInstance().phoneNumber)
        // The request carries three parameters: productCode from the caller, buyForNumber from
        // AccountBusiness, and vasCP fixed at 0.
        baseRequest.addParam("vasCP", "0")

        // subscribeOn runs the call on Schedulers.io, while observeOn brings both callbacks to the
        // main thread for the dialog and toasts.
        addDisposable(
            RetrofitClient.getApiService().registerProduct(baseRequest.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    dismissProcessingDialog(activity)
                    if (response.isSuccess()) {
                        activity.showToast(
                            response.description,
                            resIcon = R.drawable.ic_toast_success
                        )
                    } else if (response.isInvalidToken()) {
                        // An invalid token shows no toast here; it is passed to the app-wide
                        // listener utilities with the server description.
                        App.getInstance().listenerUtils.notifyInvalidToken(
                            response.description
                        )
                    } else {
                        activity.showToast(
                            response.description,
                            R.string.msg_error_common,
                            resIcon = R.drawable.ic_toast_warning
                        )
                    }
                }, { throwable ->
                    dismissProcessingDialog(activity)
                    // Any thrown error dismisses the dialog and shows the common error message
                    // with no server text.
                    activity.showToast(
                        null, R.string.msg_error_common,
                        resIcon = R.drawable.ic_toast_warning
                    )
                })
        )

    }

    companion object {
        const val OFF = "OFF"
        const val ON = "ON"
    }

}
