/*
 * Sends a product registration for the account's phone number and reports the outcome through
 * toasts. onOffMDados shows a processing dialog, then fills a default request with the product
 * code, the number from AccountBusiness and vasCP set to "0". It posts the request via
 * registerProduct on the IO scheduler and handles the reply on the main thread, where each
 * callback first dismisses the dialog. Success shows the returned description, an invalid token is
 * passed to the app-wide listener utilities, and other replies or errors show a warning. activity
 * must be set before the call.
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

class IntroduceMovitelPlusViewModel : BaseViewModel<Listener>() {
    companion object {
        const val ON = "ON"
        const val OFF = "OFF"
    }

    fun onOffMDados(code: String) {
        activity.showProcessingDialog()
        val baseRequest = BaseRequest.initDefault()
        baseRequest.addParam(
            "productCode",
            code
        )
        baseRequest.addParam(
            "buyForNumber",
            AccountBusiness.instance.getPhoneNumber()
        )
        baseRequest.addParam(
            "vasCP",
            "0"
        )
        // The request runs on the IO scheduler and both callbacks run on the main thread; the
        // subscription is handed to addDisposable.
        addDisposable(
            RetrofitClient.getApiService().registerProduct(baseRequest.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ baseResponse ->
                    activity.dismissProcessingDialog()
                    if (baseResponse.isSuccess()) {
                        activity.showToast(
                            baseResponse.getDescription(),
                            0,
                            R.drawable.ic_toast_success
                        )

                    } else if (baseResponse.isInvalidToken()) {
                        // An invalid token shows no toast; its description is forwarded instead.
                        App.getInstance().getListenerUtils()
                            .notifyInvalidToken(baseResponse.getDescription())
                    } else {
                        activity.showToast(
                            baseResponse.getDescription(),
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning
                        )
                    }
                }, { throwable ->
                    activity.dismissProcessingDialog()
                    // Errors have no response, so null text goes in and R.string.msg_error_common
                    // supplies the message.
                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                })
        )
    }
}
