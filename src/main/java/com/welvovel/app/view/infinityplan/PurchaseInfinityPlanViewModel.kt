/*
 * Drives the infinity plan purchase screen: it shows the saved purchase history, fetches a price
 * for a chosen data, voice, SMS and day mix, requests voucher codes and OTPs, and submits the
 * purchase. Every network call is subscribed on the IO scheduler, observed on the main thread and
 * registered through addDisposable. Before the call it shows a loading or processing dialog, and
 * both the success and error callbacks dismiss it. Results go to the navigator when one is
 * attached, or to the OnSubmitCodeListener for the purchase. Invalid token responses go to the
 * app-wide listenerUtils instead.
 */
package com.welvovel.app.view.infinityplan

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.OnSubmitCodeListener
import com.welvovel.app.listener.PurchaseInfinityPlanNavigator
import com.welvovel.app.model.PurchaseInfinityPlanModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.PriceInfinityResponse
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showLoadingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.openInfinityResult
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PurchaseInfinityPlanViewModel : BaseViewModel<PurchaseInfinityPlanNavigator>() {

    /**
     * Passes the purchase history stored in AccountBusiness to the navigator; with no navigator
     * attached, the call does nothing.
     */
    fun loadData() {
        if (null != navigator) {
            navigator!!.updateItem(AccountBusiness.getInstance()!!.infinityHistory)
        }
    }

    /**
     * Sends the account phone number without its leading zero, plus the given password. An invalid
     * token response only notifies the app-wide listener, so the navigator hears nothing in that
     * case. A transport error shows a generic toast and does not call the navigator either.
     */
    fun requestVoucherCode(password: String) {
        activity.showProcessingDialog()
        val request = BaseRequest.initDefault()
        request.addParam("phone", AccountBusiness.getInstance()!!.phoneNumberWithoutZero)
        request.addParam("passWord", password)
        addDisposable(RetrofitClient.getApiService().getVoucherCodeProduct(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    dismissProcessingDialog(activity)
                    if (response.isSuccess) {
                        if (null != navigator) {
                            navigator!!.onRequestVoucherSuccessfully()
                        }
                    } else {
                        if (response.isInvalidToken) {
                            App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                        } else {
                            if (null != navigator) {
                                navigator!!.onRequestVoucherFailure(response.description)
                            }
                        }
                    }
                }, {
                    dismissProcessingDialog(activity)
                    activity.showToast(null,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning)
                }))
    }

    /**
     * Plan fields come from the model, so a null model sends null for all of them. The OTP is
     * added whenever it is non-null, so an empty OTP is still sent. The voucher code and buy-for
     * number are added only when they are non-empty.
     */
    fun purchaseInfinityPlan(model: PurchaseInfinityPlanModel?, voucherCode: String?, phoneNumber: String? = null, otp: String? = null, listener: OnSubmitCodeListener?) {
        activity.showProcessingDialog()
        val request = BaseRequest.initDefault()
        request.addParam("data", model?.data)
        request.addParam("voice", model?.voice)
        request.addParam("sms", model?.sms)
        request.addParam("discount", model?.totalDiscount)
        request.addParam("expireTime", model?.getTotalExpireTime())
        request.addParam("totalMoney", model?.getTotalFinal())
        if (otp != null) {
            request.addParam("otpCode", otp)
        }
        if (StringUtils.isNotEmpty(voucherCode)) {
            request.addParam("voucherCode", voucherCode)
        }
        if (StringUtils.isNotEmpty(phoneNumber)) {
            request.addParam("buyForNumber", phoneNumber)
        }
        addDisposable(RetrofitClient.getApiService().purchaseInfinityPlan(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    dismissProcessingDialog(activity)
                    if (response.isSuccess) {
                        // The order here is fixed: the listener is told first, then the model is
                        // stamped and saved, then account info reloads, and then the result screen
                        // opens. The result screen opens even when the model is null, in which
                        // case nothing is saved.
                        listener?.onSubmitCodeSuccessfully()
                        if (model != null) {
                            // These fields record the buyer, the target number (empty when buying
                            // for oneself), the local purchase time and the gateway transaction id
                            // (empty when absent). They are stamped before the model is written to
                            // the history that loadData shows.
                            model.msisdn = AccountBusiness.getInstance().phoneNumberWithoutZero
                            model.phoneNumber = if (StringUtils.isNotEmpty(phoneNumber)) phoneNumber!! else ""
                            model.createTime = TimeUtils.getTimeByFormat("dd/MM/yyyy HH:mm:ss", System.currentTimeMillis())
                            model.requestId = if (response.gwtransid != null) response.gwtransid!! else ""
                            AccountBusiness.getInstance()!!.saveInfinityHistory(model)
                        }
                        App.getInstance().loadAccountInfo()
                        openInfinityResult(activity, model, true)
                    } else {
                        if (response.isInvalidToken) {
                            // The listener gets the failure description both for invalid tokens
                            // and for other errors. Only the non-token case also shows a toast.
                            listener?.onSubmitCodeFailure(response.description)
                            App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                        } else {
                            listener?.onSubmitCodeFailure(response.description)
                            activity.showToast(response.description,
                                    R.string.msg_error_common,
                                    R.drawable.ic_toast_warning)
                        }
                    }
                }, { error: Throwable ->
                    listener?.onSubmitCodeFailure(error.message)
                    dismissProcessingDialog(activity)
                    activity.showToast(null,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning)
                }))
    }

    /**
     * The navigator receives updatePriceInfinity on every outcome it can be reached on. The value
     * is null after a failed response, a parse failure or a transport error, so the screen can
     * clear a stale price.
     */
    fun loadPriceInfinity(model: PurchaseInfinityPlanModel?) {
        activity.showLoadingDialog()
        val request = BaseRequest.initDefault()
        request.addParam("ipData", model?.data)
        request.addParam("ipVoice", model?.voice)
        request.addParam("ipSms", model?.sms)
        request.addParam("ipDay", model?.day)
        addDisposable(RetrofitClient.getApiService().getPriceInfinityByDay(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (activity != null) {
                        dismissLoadingDialog(activity)
                    }
                    var result: PriceInfinityResponse? = null
                    if (response.isSuccess) {
                        try {
                            // Parses the response's original JSON a second time as a
                            // PriceInfinityResponse. If parsing throws, the exception is logged
                            // and result stays null, so the navigator receives null just as it
                            // does after a failed response.
                            result = GsonUtils.fromJson(response.original, PriceInfinityResponse::class.java)
                        } catch (e: Exception) {
                            safeLog(e)
                        }
                    } else {
                        // The invalid token path shows no toast; the app-wide listener handles
                        // that case.
                        if (response.isInvalidToken) {
                            App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                        } else {
                            activity.showToast(response.description,
                                    R.string.msg_error_common,
                                    R.drawable.ic_toast_warning)
                        }
                    }
                    if (null != navigator) {
                        navigator!!.updatePriceInfinity(result)
                    }
                }, {
                    if (activity != null) {
                        dismissLoadingDialog(activity)
                    }

                    activity.showToast(null,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning)

                    if (null != navigator) {
                        navigator!!.updatePriceInfinity(null)
                    }
                }))
    }

    /**
     * Requests an OTP for the given phone, passing a fixed 6 and the current locale string from
     * AccountBusiness.
     */
    fun requestOTP(mPhone: String) {
        activity.showLoadingDialog()
        addDisposable(RetrofitClient.getApiService().requestOtp(mPhone, 6, AccountBusiness.getInstance().currentLocaleString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    dismissLoadingDialog(activity)
                    if (response.isSuccess) {
                        if (null != navigator) {
                            navigator!!.onRequestOTPSuccessfully()
                        }
                    } else {
                        if (null != navigator) {
                            // OTP failures report response.message, whereas the other calls report
                            // response.description.
                            navigator!!.onRequestOTPFailure(response.message)
                        }
                    }
                }, { error: Throwable? ->
                    dismissLoadingDialog(activity)
                    if (null != navigator) {
                        // A transport error reaches the navigator as the generic common error
                        // string, not as the throwable's own message.
                        navigator!!.onRequestOTPFailure(activity?.getString(R.string.msg_error_common))
                    }
                }))
    }
}
