/*
 * Runs the login screen's network calls: OTP login, password login, face-token login, OTP requests
 * and captcha image fetches. Each call except the captcha fetch first shows a processing dialog on
 * the activity held by the base class. It then runs the Retrofit request on the io scheduler and
 * handles the reply on the main thread inside a disposable registered with addDisposable. A
 * successful login stores the parsed LoginResponse in AccountBusiness, toggles App.passToDeepLink
 * and calls checkLastStackAndFinish. Captcha demands go to the optional AddCaptchaListener, and
 * the isFirstShow flag, shared by the OTP and password paths, decides whether an error toast comes
 * with them.
 */
package com.welvovel.app.view.login

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.Listener
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.BaseResponse
import com.welvovel.app.network.api.response.CaptchaResponse
import com.welvovel.app.network.api.response.LoginResponse
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.checkLastStackAndFinish
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoginViewModel() : BaseViewModel<Listener?>() {

    /**
     * Callbacks for captcha state. showCaptcha and isRequiredCaptcha are called on failed OTP or
     * password logins, hideCaptcha after a successful one, and updateCaptcha with the image string
     * from requestCaptcha.
     */
    interface AddCaptchaListener {
        fun showCaptcha()
        fun hideCaptcha()
        fun isRequiredCaptcha()
        fun updateCaptcha(imgCaptcha: String?)
    }



    val TAG = "LoginViewModel"

    /**
     * Nullable and always called with ?., so captcha callbacks are dropped silently until a
     * listener is set.
     */
    var listener: AddCaptchaListener? = null

    /**
     * Returns true as soon as the request is subscribed, not when login succeeds; the outcome
     * shows only through the activity, AccountBusiness and listener callbacks.
     */
    fun loginOtp(phoneNumber: String, otp: String, captcha: String) : Boolean {
        activity.showProcessingDialog()
        // subscribeOn(io) applies to the upstream call wherever it sits in the chain, while
        // observeOn(mainThread) moves both the success and error callbacks onto the main thread,
        // where they touch the dialog and listener.
        addDisposable(

                RetrofitClient.getApiService().loginOtp(
                   phoneNumber, otp, AccountBusiness.getInstance().currentLocaleString, captcha
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response: BaseResponse ->
                        activity.dismissProcessingDialog()
                        // Cleared on every reply and set back to true only after a successful
                        // login, so a failed attempt leaves it false.
                        App.passToDeepLink = false
                        if (response.isSuccess) {
                            var loginResponse: LoginResponse? = null
                            try {
                                // A parse failure is only logged; loginResponse then stays null,
                                // and that null is still passed to updateUserInfo below.
                                loginResponse = GsonUtils.fromJson(
                                    response.original,
                                    LoginResponse::class.java
                                )
                            } catch (e: Exception) {
                                safeLog(e)
                            }
                            if (loginResponse != null) {
                                loginResponse.phoneNumber = phoneNumber
                                // Falls back to the typed number, so a reply with an empty msisdn
                                // ends up with msisdn equal to the phoneNumber argument.
                                if (StringUtils.isEmpty(loginResponse.msisdn)) {
                                    loginResponse.msisdn = phoneNumber
                                }
                            }
                            AccountBusiness.getInstance().updateUserInfo(loginResponse)
                            // Only the OTP and password logins call regDevice; loginFaceId does
                            // not.
                            App.getInstance().regDevice(true)
                            App.passToDeepLink = true
                            activity.checkLastStackAndFinish()
                            listener?.hideCaptcha()
                            // Restores the quiet first-captcha behaviour, so the next captcha
                            // demand after a success again comes without a toast.
                            isFirstShow = true
                        } else {
                            // Trace with isFirstShow true: the first reply demanding a captcha
                            // calls showCaptcha and isRequiredCaptcha, clears the flag and
                            // returns. A second such reply calls showCaptcha, then
                            // isRequiredCaptcha and the toast below. A failure without the demand
                            // skips showCaptcha but still calls isRequiredCaptcha and toasts.
                            if (response.isRequiredCaptcha) {
                                listener?.showCaptcha()
                                // The first captcha demand only shows the captcha, without the error toast
                                if (isFirstShow) {
                                    listener?.isRequiredCaptcha()
                                    isFirstShow = false
                                    return@subscribe
                                }
                            }
                            listener?.isRequiredCaptcha()
                            activity.showToast(
                                response.description,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                        }
                    }) { throwable: Throwable ->
                        activity.dismissProcessingDialog()
                        // Errors raised in the stream end here. The throwable is not inspected,
                        // isFirstShow is left as it was, and only the generic message is shown.
                        activity.showToast(
                            resMsg = R.string.msg_error_common,
                            resIcon = R.drawable.ic_toast_warning
                        )
                    })
        return true
    }
    /**
     * Shared by loginOtp and loginPassword, so a first captcha demand seen on one path makes the
     * next demand on the other path show its toast as well.
     */
    private var isFirstShow = true

    /**
     * Same flow as loginOtp, except that msisdn is not filled from phoneNumber when the server
     * leaves it empty; it also returns true before the reply arrives.
     */
    fun loginPassword(phoneNumber: String, password: String, captcha: String): Boolean {
        activity.showProcessingDialog()
        addDisposable(

                RetrofitClient.getApiService().loginPassword(
                    phoneNumber, password, AccountBusiness.getInstance().currentLocaleString, captcha
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response: BaseResponse ->
                        activity.dismissProcessingDialog()
                        App.passToDeepLink = false
                        if (response.isSuccess) {
                            var loginResponse: LoginResponse? = null
                            try {
                                loginResponse = GsonUtils.fromJson(
                                    response.original,
                                    LoginResponse::class.java
                                )
                            } catch (e: Exception) {
                                safeLog(e)
                            }
                            if (loginResponse != null) {
                                loginResponse.phoneNumber = phoneNumber
                            }
                            AccountBusiness.getInstance().updateUserInfo(loginResponse)
                            App.getInstance().regDevice(true)
                            App.passToDeepLink = true
                            activity.checkLastStackAndFinish()
                            listener?.hideCaptcha()
                            isFirstShow = true
                        } else {
                            if (response.isRequiredCaptcha) {
                                listener?.showCaptcha()
                                // The first captcha demand only shows the captcha, without the error toast
                                if (isFirstShow) {
                                    listener?.isRequiredCaptcha()
                                    isFirstShow = false
                                    return@subscribe
                                }
                            }
                            listener?.isRequiredCaptcha()
                            activity.showToast(
                                response.description,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                        }
                    }) { throwable: Throwable ->
                        activity.dismissProcessingDialog()
                        activity.showToast(
                            resMsg = R.string.msg_error_common,
                            resIcon = R.drawable.ic_toast_warning
                        )
                    })
        return true
    }

    /**
     * Face-token login has no captcha handling, no regDevice call and no return value; an
     * invalid-token reply goes to the app-wide listener utilities instead of a toast.
     */
    fun loginFaceId(phoneNumber: String?, token: String?) {
        activity.showProcessingDialog()
        addDisposable(

                RetrofitClient.getApiService().loginFaceId(
                    phoneNumber,token,AccountBusiness.getInstance().currentLocaleString
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response: BaseResponse ->
                        activity.dismissProcessingDialog()

                        App.passToDeepLink = false
                        if (response.isSuccess) {
                            var loginResponse: LoginResponse? = null
                            try {
                                loginResponse = GsonUtils.fromJson(
                                    response.original,
                                    LoginResponse::class.java
                                )
                            } catch (e: Exception) {
                                safeLog(e)
                            }
                            if (loginResponse != null) {
                                loginResponse.phoneNumber = phoneNumber
                                if (StringUtils.isEmpty(loginResponse.msisdn)) {
                                    loginResponse.msisdn = phoneNumber
                                }
                            }
                            AccountBusiness.getInstance().updateUserInfo(loginResponse)
                            App.passToDeepLink = true
                            activity.checkLastStackAndFinish()
                        } else if (response.isInvalidToken) {
                            // Forwards the server description and false; no toast is shown for
                            // this case.
                            App.getInstance().listenerUtils.notifyInvalidToken(response.description, false)
                        } else {
                            activity.showToast(
                                response.description,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                        }
                    }) { throwable: Throwable ->
                        activity.dismissProcessingDialog()
                        activity.showToast(
                            resMsg = R.string.msg_error_common,
                            resIcon = R.drawable.ic_toast_warning
                        )
                    })
    }

    /**
     * Asks the server to send an OTP for phoneNumber with the current locale; the reply is
     * reported only through toasts, and true is returned before it arrives.
     */
    fun requestOtp(phoneNumber: String): Boolean {
        activity.showProcessingDialog()
        addDisposable(

                RetrofitClient.getApiService().requestOtp(
                    phoneNumber,
                    2,
                    AccountBusiness.getInstance().currentLocaleString
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response: BaseResponse ->
                        activity.dismissProcessingDialog()
                        if (response.isSuccess) {
                            // The success toast passes the server description with the success
                            // icon and no fallback string resource, unlike the failure toast,
                            // which supplies msg_error_common.
                            activity.showToast(
                                response.description,
                                resIcon = R.drawable.ic_toast_success
                            )
                        } else {
                            activity.showToast(
                                response.description,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                        }
                    }) { throwable: Throwable ->
                        activity.dismissProcessingDialog()
                        activity.showToast(
                            resMsg = R.string.msg_error_common,
                            resIcon = R.drawable.ic_toast_warning
                        )
                    })
        return true
    }

    /**
     * Fetches a captcha image using the default BaseRequest turned into a map. No processing
     * dialog is shown here, so the error handler has none to dismiss.
     */
    fun requestCaptcha() {
        val request = BaseRequest.initDefault()
        addDisposable(
            RetrofitClient.getApiService().requestCaptcha(
                request.toMap()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: CaptchaResponse ->
                    val imgCaptcha = response.imgCaptcha
                    // A reply without an image is ignored, so updateCaptcha is not called and any
                    // captcha already shown stays as it was.
                    if (imgCaptcha != null) {
                        listener?.updateCaptcha(imgCaptcha)
                    }
                }) { throwable: Throwable? ->
                    activity.showToast(
                        resMsg = R.string.msg_error_common,
                        resIcon = R.drawable.ic_toast_warning
                    )
                }
        )
    }
}
