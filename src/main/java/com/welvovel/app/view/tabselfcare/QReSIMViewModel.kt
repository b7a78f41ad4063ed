/*
 * Requests the string to encode as a QR code for the given ID, phone number and email address.
 * Alongside those inputs it sends the account's phone number, token and locale. On success the
 * response description is passed to the navigator. Failures are shown as toasts directly from
 * here, so the navigator's not-success callback is never called by this code. The processing
 * dialog is dismissed on both the result path and the error path.
 */
package com.welvovel.app.view.tabselfcare

import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.QReSIMNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QReSIMViewModel : BaseViewModel<QReSIMNavigator>() {
    private val TAG = "QReSIMViewModel"

    fun getQRCode(idNo: String, phoneNumber: String, emailAddress: String) {
        activity.showProcessingDialog()
        val apiService = RetrofitClient.getApiService()
        addDisposable(apiService.getLPAString(
            AccountBusiness.instance.phoneNumber,
            AccountBusiness.instance.token,
            AccountBusiness.instance.currentLocaleString,
            idNo,
            phoneNumber,
            emailAddress
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ data ->
                activity.dismissProcessingDialog()
                // On success the description field carries the string that the fragment turns into
                // a QR code.
                if (data.isSuccess) {
                    navigator?.getLPAStringSuccess(data.description!!)
                } else {
                    // Passes the server description along with the common error string and the
                    // warning icon to showToast.
                    activity.showToast(data.description, R.string.msg_error_common, R.drawable.ic_toast_warning)
                }
            }, {
                // Transport and parsing errors always show the common error string, without any
                // server text.
                activity.dismissProcessingDialog()
                activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
            }))
    }
}
