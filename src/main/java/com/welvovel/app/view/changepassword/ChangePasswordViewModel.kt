/*
 * Sends a password change request with the old and new passwords plus the phone number, token and
 * locale from AccountBusiness. A processing dialog covers the call, and the result is shown as a
 * toast. The request runs on the io scheduler and its callbacks run on the main thread, so they
 * can touch the activity.
 */
package com.welvovel.app.view.changepassword

import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.Listener
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChangePasswordViewModel : BaseViewModel<Listener>() {
    fun changePassword(oldPassword: String, newPassword: String) {
        // Shown before the request starts; the success and the error callbacks both dismiss it.
        activity.showProcessingDialog()
        // Registers the subscription with the base view model so it is held with the view model's
        // other disposables.
        addDisposable(
            RetrofitClient.getApiService()
                .changePassword(
                    oldPassword,
                    newPassword,
                    AccountBusiness.getInstance().getPhoneNumberWithoutZero(),
                    AccountBusiness.getInstance().getToken(),
                    AccountBusiness.getInstance().currentLocaleString
                )
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({ responseBody ->
                    dismissProcessingDialog(activity)
                    // The success toast passes 0 as the string resource, so only the server's
                    // description is given.
                    if (responseBody.isSuccess) {
                        activity.showToast(
                            responseBody.description,
                            0,
                            R.drawable.ic_toast_success
                        )
                    } else {
                        // A rejected request passes msg_error_common along with the server
                        // description.
                        activity.showToast(
                            responseBody.description,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning
                        )
                    }
                }) { _ ->
                    dismissProcessingDialog(activity)
                    // On a network or parse error there is no server text, so only the common
                    // error string is shown.
                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                }
        )
    }
}
