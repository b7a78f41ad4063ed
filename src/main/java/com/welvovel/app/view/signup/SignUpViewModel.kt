/*
 * Handles the two network steps of sign-up: requesting an OTP for a phone number, then creating
 * the account with that OTP and a password. Each call shows a processing dialog and runs the
 * request on the IO scheduler. The reply is handled on the main thread, where the dialog is
 * dismissed on both success and failure before the outcome is shown. The subscription is handed to
 * addDisposable from BaseViewModel. The activity field must be set before either method is called,
 * since both use it at once.
 */
package com.welvovel.app.view.signup

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.Listener
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.response.LoginResponse
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SignUpViewModel : BaseViewModel<Listener>() {
    /**
     * Sends the phone number with the constant 1 and the current locale string. The result is only
     * shown as a toast, and nothing is stored.
     */
    fun requestOtp(phoneNumber: String) {
        activity.showProcessingDialog()
        addDisposable(
            RetrofitClient
                .getApiService()
                .requestOtp(
                    phoneNumber,
                    1,
                    AccountBusiness.getInstance().getCurrentLocaleString()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        dismissProcessingDialog(activity)
                        // On success the server description is shown with a success icon. On
                        // failure the description is shown with a warning icon, and
                        // msg_error_common is also passed.
                        if (response.isSuccess)
                            activity.showToast(
                                response.description,
                                0,
                                R.drawable.ic_toast_success
                            )
                        else
                            activity.showToast(
                                response.description,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                    },
                    { t ->
                        dismissProcessingDialog(activity)
                        // A failed call has no server text, so only the common error message is
                        // shown.
                        activity.showToast(
                            null,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning
                        )
                    }
                )
        )
    }
    /**
     * Signs up with the phone number, password and OTP. On success it stores the returned user and
     * closes the screen; otherwise the screen stays open and a warning toast is shown.
     */
    fun createAccount(
        phoneNumber: String,
        password: String,
        otp: String
    ) {
        activity.showProcessingDialog()
        addDisposable(
            RetrofitClient
                .getApiService()
                .signUp(
                    phoneNumber,
                    password,
                    otp,
                    AccountBusiness.getInstance().getCurrentLocaleString()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        dismissProcessingDialog(activity)
                        if (response.isSuccess)
                        {
                            // The original response body is parsed again as a LoginResponse. A
                            // parse failure is logged and yields null, so the callback does not
                            // throw.
                            val loginResponse: LoginResponse? = try {
                                GsonUtils.fromJson(
                                    response.getOriginal(),
                                    LoginResponse::class.java
                                )
                            } catch (e: Exception) {
                                safeLog(e)
                                null
                            }
                            // Copies the entered phone number onto the parsed user; this step is
                            // skipped when parsing gave null.
                            loginResponse?.phoneNumber = phoneNumber
                            // Called even when parsing failed, in which case updateUserInfo
                            // receives null.
                            AccountBusiness.getInstance().updateUserInfo(loginResponse)
                            // Device registration and closing the screen come only after the user
                            // info has been updated, and in this order.
                            App.getInstance().regDevice(true)
                            checkLastStackAndFinish(activity)
                        }
                        else
                            activity.showToast(
                                response.description,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                    },
                    { t ->
                        dismissProcessingDialog(activity)
                        // As in requestOtp, a failed call shows only the common error message and
                        // leaves the screen open.
                        activity.showToast(
                            null,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning
                        )
                    }
                )
        )
    }
}
