/*
 * Turns the product on or off for the logged-in account by calling registerProduct with the code
 * ON or OFF and the account's phone number. The request runs on the io scheduler and its outcome
 * is handled on the main thread. There the processing dialog is dismissed, and either a toast or
 * an invalid-token notice is shown.
 */
package com.welvovel.app.view.tabselfcare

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

class MDadosViewModel : BaseViewModel<Listener>() {

    companion object {
        const val ON = "ON"
        const val OFF = "OFF"
    }

    fun onOffMDados(code: String) {
        activity.showProcessingDialog()
        val baseRequest = BaseRequest.initDefault()
        baseRequest.addParam("productCode", code)
        baseRequest.addParam("buyForNumber", AccountBusiness.getInstance().phoneNumber)
        baseRequest.addParam("vasCP", "0")
        addDisposable(
                RetrofitClient.getApiService().registerProduct(baseRequest.toBody())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            activity.dismissProcessingDialog()
                            if (it.isSuccess) {
                                activity.showToast(it.description, 0, R.drawable.ic_toast_success)
                            } else if (it.isInvalidToken) {
                                App.instance.listenerUtils.notifyInvalidToken(it.description)
                            } else {
                                activity.showToast(it.description,
                                        R.string.msg_error_common,
                                        R.drawable.ic_toast_warning)
                            }
                        }, {
                            // Any error emitted by the call shows only the generic error message.
                            activity.dismissProcessingDialog()
                            activity.showToast(null,
                                    R.string.msg_error_common,
                                    R.drawable.ic_toast_warning)
                        })
        )
    }
}
