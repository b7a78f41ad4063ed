/*
 * Sends the reset-password and request-code calls for ResetPasswordFragment and shows their
 * outcome using the activity the fragment assigns in initView. Both calls show the processing
 * dialog, run the request on the io scheduler and switch back to the main thread. In both the
 * success and error callbacks they dismiss that dialog first, then show a toast or dialog. Both
 * return true as soon as the request is queued, not when it succeeds. A successful reset ends in a
 * non-cancelable dialog that leads to the login screen.
 */
package com.welvovel.app.view.login

import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.Listener
import com.welvovel.app.listener.PositiveListener
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.response.BaseResponse
import com.welvovel.app.utils.openLogin
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showToast
import com.welvovel.app.view.dialog.DialogConfirm
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ResetPasswordViewModel : BaseViewModel<Listener>() {

    fun showDialogConfirm() {
    }

    private fun showDialog(title: String?) {
        // The dialog is shown only while an activity exists and is not finishing; otherwise the
        // success message is silently skipped.
        if (activity != null && !activity!!.isFinishing) {
            val dialog = DialogConfirm.newInstance(title, null, 1)
            // Back presses and outside taps cannot close it, so the user leaves through the
            // positive button, which opens the login screen.
            dialog.isCancelable = false
            dialog.positiveListener = object : PositiveListener<Any?> {
                override fun onPositive(result: Any?) {
                    activity.openLogin(null, true)
                }
            }
            dialog.show(activity!!.getSupportFragmentManager(), javaClass.canonicalName)
        }
    }

    fun resetPassword(
        phoneNumber: String,
        otp: String
    ): Boolean {
        activity.showProcessingDialog()
        // subscribeOn(io) moves the request off the main thread wherever it sits in the chain,
        // while observeOn(main) delivers both callbacks on the main thread, where the toast and
        // dialog are shown.
        addDisposable(
            RetrofitClient.getApiService().resetPassword(
                phoneNumber,
                otp,
                AccountBusiness.getInstance().currentLocaleString
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: BaseResponse ->
                    dismissProcessingDialog(activity)
                    if (response.isSuccess) {
                        showDialog(
                            activity?.getString(R.string.msg_reset_password_successfully)
                        )
                    } else {
                        // A failed reply passes the server's description together with the generic
                        // error string and a warning icon.
                        activity.showToast(response.description, R.string.msg_error_common, R.drawable.ic_toast_warning)
                    }
                }) {
                    dismissProcessingDialog(activity)
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                }
        )
        // Always true whatever the server replies; the user learns the outcome only through the
        // callbacks above.
        return true
    }

    /**
     * Becomes true after a successful code request and is never reset to false in this class.
     */
    var isLoadOtp = false

    fun requestOtp(phoneNumber: String): Boolean {
        activity.showProcessingDialog()
        addDisposable(
            RetrofitClient.getApiService().requestOtp(
                phoneNumber,
                4,
                AccountBusiness.getInstance().currentLocaleString
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: BaseResponse ->
                    dismissProcessingDialog(activity)
                    if (response.isSuccess) {
                        isLoadOtp = true
                        // Success shows the server's description, passing 0 as the message
                        // resource id, with the success icon.
                        activity.showToast(response.description, 0, R.drawable.ic_toast_success)
                    } else {
                        activity.showToast(response.description, R.string.msg_error_common, R.drawable.ic_toast_warning)
                    }
                }) {
                    dismissProcessingDialog(activity)
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                }
        )
        return true
    }
}
