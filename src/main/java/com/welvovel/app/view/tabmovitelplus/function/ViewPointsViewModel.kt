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

class ViewPointsViewModel : BaseViewModel<Listener>() {
    companion object {
        const val ON = "ON"
        const val OFF = "OFF"
    }

    /**
     * Shows a processing dialog and sends registerProduct with the code, the account's phone
     * number and vasCP "0". Each callback closes the dialog first, then shows a toast or forwards
     * an invalid token.
     */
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
        // The network call runs on the IO scheduler and the results arrive on the main thread;
        // addDisposable receives the subscription.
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
                        // This branch shows no toast and passes only the description onward.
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
                    // A thrown error has no server text, so null is passed and the common error
                    // string is shown.
                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                })
        )
    }
}
