/*
 * Lets the user request a one-time code for a phone number and then submit a data-share request
 * with that code. Both calls show a processing dialog first, run the network call on the io
 * scheduler, handle the result on the main thread, dismiss the dialog and toast the outcome. Each
 * subscription is registered with addDisposable. Only the share request reports its outcome to the
 * navigator, through submitSuccess or submitNotSuccess.
 */
package com.welvovel.app.view.tabselfcare

import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.ShareDataNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.BaseResponse
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ShareDataViewModel : BaseViewModel<ShareDataNavigator>() {
    private val TAG = "ShareDataViewModel"

    fun requestOtp(phoneNumber: String) {

        activity.showProcessingDialog()
        addDisposable(RetrofitClient.getApiService().requestOtp(
            phoneNumber,
            8,
            AccountBusiness.getInstance().currentLocaleString
        )

            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissProcessingDialog(activity)
                // A successful reply shows the server's description with the success icon. A
                // failed reply also passes the common error string and the warning icon.
                if (response.isSuccess) {
                    activity.showToast(response.description, resIcon = R.drawable.ic_toast_success)
                } else {
                    activity.showToast(
                        response.description,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                }
            }, { e ->
                dismissProcessingDialog(activity)
                // A transport or parse error has no server description, so only the common error
                // string is passed.
                activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
            }))
    }


    fun requestShareData(shareIsdn: String, valueMB: String, otpCode: String) {
        activity.showProcessingDialog()
        // Builds the request from the default, adds the three share fields, and sends them as a
        // flat map through toMap.
        val request = BaseRequest.initDefault()
        request.addParam("shareIsdn", shareIsdn)
        request.addParam("valueMB", valueMB)
        request.addParam("otpCode", otpCode)
        // Holds the view model under a short name so the lambdas below can reach the navigator.
        val model = this@ShareDataViewModel
        addDisposable(
            RetrofitClient.getApiService().requestShareData(request.toMap())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({ it: BaseResponse ->
                    println(TAG + " devuser it.description == " + it.isSuccess)
                    // The dialog is dismissed before any toast or navigator callback, on both
                    // success and failure.
                    dismissProcessingDialog(this@ShareDataViewModel.activity)
                    if (it.isSuccess) {
                        this@ShareDataViewModel.activity.showToast(
                            it.description,
                            resIcon = R.drawable.ic_toast_success
                        )
                        // The navigator is nullable, so with none attached the result is only
                        // shown as a toast.
                        model.navigator?.submitSuccess()
                    } else {
                        // On rejection the navigator is told before the warning toast is shown.
                        model.navigator?.submitNotSuccess()
                        this@ShareDataViewModel.activity.showToast(
                            it.description,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning
                        )
                    }

                }, Consumer {
                    // A transport error also reports submitNotSuccess, so the screen learns the
                    // outcome whether the server rejected the request or the call never completed.
                    model.navigator?.submitNotSuccess()
                    dismissProcessingDialog(this@ShareDataViewModel.activity)
                    this@ShareDataViewModel.activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                })
        )
    }
}
