/*
 * Sends the VoLTE on/off request for the logged-in number and routes the server's answer back to
 * the fragment. ActiveVolte needs setActivity and setNavigator to have been called first. The
 * processing dialog uses activity, and the success path dereferences navigator with !!.
 */
package com.welvovel.app.view.tabselfcare

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.VolteActivationNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VolteActivationViewModel : BaseViewModel<VolteActivationNavigator>() {

    companion object {
        const val ON = "ON"
        const val OFF = "OFF"
    }

    /**
     * Active or deactive volte.
     * @param code ON/OFF
     */
    fun ActiveVolte(code: String) {
        // Shown here and dismissed as the first step of both the success and the error callbacks,
        // so it closes however the call ends.
        showProcessingDialog(activity)
        val apiService =
            RetrofitClient.getApiService()
        val phoneNumber = AccountBusiness.getInstance().phoneNumber
        val token = AccountBusiness.getInstance().token
        // The request is subscribed on the io scheduler and observed on the main thread, so the
        // dialog, toast and navigator calls below run on the UI thread.
        addDisposable(apiService.requestActiveVolte(
            phoneNumber,AccountBusiness.getInstance().currentLocaleString,token,code
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                dismissProcessingDialog(activity)
                if (response.isSuccess()) {
                    showToast(
                        activity,
                        response.description, 0, R.drawable.ic_toast_success,0
                    )
                    // The fragment finishes its activity here, and the account info reload through
                    // App only starts after that.
                    navigator!!.ChangeActivationSuccess()
                    App.getInstance().loadAccountInfo()
                } else if (response.isInvalidToken()) {
                    // An invalid token skips the toast and is handed to the app-wide listener
                    // together with the server description.
                    App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                } else {
                    showToast(
                        activity, response.description, R.string.msg_error_common,
                        R.drawable.ic_toast_warning,0
                    )
                }
            }) { throwable: Throwable? ->
                dismissProcessingDialog(activity)
                // A network or parsing error shows only the common error message, because there is
                // no server description to pass.
                showToast(
                    activity, null, R.string.msg_error_common,
                    R.drawable.ic_toast_warning,0
                )
            })
    }

}
