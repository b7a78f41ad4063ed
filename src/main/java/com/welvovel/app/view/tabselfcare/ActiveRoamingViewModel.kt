/*
 * Sends a roaming on/off request for the logged-in account and reports the result through toasts
 * and the navigator. A processing dialog stays up while the call runs.
 */
package com.welvovel.app.view.tabselfcare

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.ActiveRoamingNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ActiveRoamingViewModel : BaseViewModel<ActiveRoamingNavigator>() {

    /**
     * The code is ON or OFF. The phone number, token and locale are read from the account business
     * at call time.
     */
    fun onOffMDados(code: String) {
        activity.showProcessingDialog()
        addDisposable(RetrofitClient.getApiService().requestOnOffRoaming(
                AccountBusiness.getInstance().phoneNumber,
                AccountBusiness.getInstance().token,
                AccountBusiness.getInstance().getCurrentLocaleString(),
                code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe({
                    // The processing dialog is dismissed on every response before branching, and
                    // also in the error handler.
                    activity.dismissProcessingDialog()
                    if (it.isSuccess) {
                        activity.showToast(it.description, resIcon = R.drawable.ic_toast_success)
                        navigator!!.activeSuccess()
                        // Only a success reloads account info. An invalid token goes to the
                        // app-wide listener instead of a toast.
                        App.getInstance().loadAccountInfo()
                    } else if (it.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(it.description)
                    } else {
                        activity.showToast(it.description, R.string.msg_error_common, R.drawable.ic_toast_warning)
                    }
                }, {
                    activity.dismissProcessingDialog()
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                })
        )
    }

    /**
     * These strings are both the request code and the values compared with the account's roaming
     * state.
     */
    companion object {
        const val ON = "ON"
        const val OFF = "OFF"
    }
}
