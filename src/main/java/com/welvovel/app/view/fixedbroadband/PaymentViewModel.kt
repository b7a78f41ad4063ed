/*
 * Drives the fixed broadband payment screen through four network calls: listing accounts, fetching
 * payment info for one account, submitting a payment and requesting a voucher code. Each call
 * builds a BaseRequest, sends it through the Retrofit API on the io scheduler, handles the
 * response on the main thread and registers the subscription with addDisposable. Results reach the
 * screen through the PaymentFbbNavigator, the OnSubmitCodeListener given to requestPayment, toasts
 * on the activity and the app-wide invalid-token notifier. Navigator calls use safe calls, so they
 * are skipped while no navigator is set.
 */
package com.welvovel.app.view.fixedbroadband

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.OnSubmitCodeListener
import com.welvovel.app.listener.PaymentFbbNavigator
import com.welvovel.app.model.TopupResultModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.FixedBroadbandResponse
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.openPaymentResultFBB
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PaymentViewModel : BaseViewModel<PaymentFbbNavigator>() {
    /**
     * Loads the accounts available for payment. On success the raw body in baseResponse.original
     * is parsed again into a FixedBroadbandResponse, and its listAccount goes to the navigator. If
     * parsing throws, the exception is logged and updateAccount is not called. loadFinished runs
     * after both success and non-success responses. Only a thrown error reaches loadError.
     */
    fun loadData() {
        navigator?.loadBegin()
        val baseRequest = BaseRequest.initDefault()
        // The position of subscribeOn in the chain does not matter, so the request runs on io.
        // observeOn moves both callbacks to the main thread, where the dialog and navigator are
        // touched.
        addDisposable(
            RetrofitClient.getApiService()
                .getListAccountFbb(baseRequest.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ baseResponse ->
                    dismissLoadingDialog(activity)
                    if (baseResponse.isSuccess) {
                        try {
                            val response = GsonUtils.fromJson(
                                baseResponse.original,
                                FixedBroadbandResponse::class.java
                            )
                            navigator?.updateAccount(response?.listAccount)
                        } catch (e: Exception) {
                            e.safeLog()
                        }
                    } else {
                        // An invalid token is reported app-wide. Any other non-success response
                        // ends silently with just loadFinished.
                        if (baseResponse.isInvalidToken) {
                            App.getInstance()
                                .listenerUtils
                                .notifyInvalidToken(baseResponse.description)
                        }
                    }
                    navigator?.loadFinished()
                }, { throwable ->
                    navigator?.loadError()
                })
        )
    }

    /**
     * Fetches payment details for the account number, which is sent as the "account" parameter.
     * The outcome collapses into a nullable FixedBroadbandResponse: the parsed body on success, or
     * null on a parse failure or a non-success response. Only a thrown error takes the separate
     * loadError path.
     */
    fun loadPaymentInfo(account: String) {
        navigator?.onPrepareLoading()
        val request = BaseRequest.initDefault()
        request.addParam("account", account)
        addDisposable(
            RetrofitClient.getApiService()
                .getPaymentInfoFbb(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ baseResponse ->
                    val fixedBroadbandResponse: FixedBroadbandResponse? = if (baseResponse.isSuccess) {
                        try {
                            GsonUtils.fromJson(
                                baseResponse.original,
                                FixedBroadbandResponse::class.java
                            )
                        } catch (e: Exception) {
                            e.safeLog()
                            null
                        }
                    } else {
                        if (baseResponse.isInvalidToken) {
                            App.getInstance()
                                .listenerUtils
                                .notifyInvalidToken(baseResponse.description)
                        } else {
                            // Only non-token errors get this toast, since the invalid-token case
                            // goes to the app-wide notifier instead.
                            activity.showToast(
                                baseResponse.description,
                                resIcon = R.drawable.ic_toast_warning
                            )
                        }
                        null
                    }
                    // This runs even when the response is null, so updatePaymentInfo must accept a
                    // null paymentInfo.
                    navigator?.updatePaymentInfo(fixedBroadbandResponse?.paymentInfo)
                    navigator?.loadFinished()
                }, { throwable ->
                    navigator?.loadError()
                })
        )
    }

    /**
     * Submits a payment with account, paymentAmount, emolaTransId and voucherCode as request
     * parameters. A processing dialog is shown first, and every outcome dismisses it. On success
     * the listener is told first, then the result screen opens with a TopupResultModel. Every
     * failure path calls onSubmitCodeFailure, passing either the server description or the
     * throwable message.
     */
    fun requestPayment(
        account: String,
        amount: String,
        emolaTransId: String,
        voucherCode: String,
        listener: OnSubmitCodeListener?
    ) {
        activity.showProcessingDialog()
        val baseRequest = BaseRequest.initDefault()
        baseRequest.addParam("account", account)
        baseRequest.addParam("paymentAmount", amount)
        baseRequest.addParam("emolaTransId", emolaTransId)
        baseRequest.addParam("voucherCode", voucherCode)
        addDisposable(
            RetrofitClient.getApiService()
                .submitPaymentFbb(baseRequest.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ baseResponse ->
                    activity.dismissProcessingDialog()
                    if (baseResponse.isSuccess) {
                        listener?.onSubmitCodeSuccessfully()
                        val data = TopupResultModel()
                        // An empty account falls back to the phone number from AccountBusiness.
                        // For example, account "" shows phoneNumberWithoutZero, while account
                        // "123" shows "123".
                        data.accountNumber =
                            if (StringUtils.isNotEmpty(account)) account
                            else AccountBusiness.getInstance().phoneNumberWithoutZero
                        data.amount = amount
                        // The transaction id on the result screen comes from the response's
                        // gwtransid, not from the emolaTransId that was sent.
                        data.transactionId = baseResponse.gwtransid
                        activity.openPaymentResultFBB(data, true)
                    } else {
                        // Both failure branches call the listener first. Only the non-token branch
                        // also shows a toast, with msg_error_common passed alongside the
                        // description.
                        if (baseResponse.isInvalidToken) {
                            listener?.onSubmitCodeFailure(baseResponse.description)
                            App.getInstance()
                                .listenerUtils
                                .notifyInvalidToken(baseResponse.description)
                        } else {
                            listener?.onSubmitCodeFailure(baseResponse.description)
                            activity.showToast(
                                baseResponse.description,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                        }
                    }
                }, { throwable ->
                    listener?.onSubmitCodeFailure(throwable.message)
                    activity.dismissProcessingDialog()
                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                })
        )
    }

    /**
     * Requests a voucher code, sending the AccountBusiness phone number as "phone" and the given
     * password as "passWord". Success and non-token failures go to the navigator. An invalid token
     * only triggers the app-wide notifier, and a thrown error only shows the common error toast,
     * so onRequestVoucherFailure is not called in those two cases.
     */
    fun requestVoucherCode(password: String) {
        activity.showProcessingDialog()
        val request = BaseRequest.initDefault()
        request.addParam(
            "phone",
            AccountBusiness.getInstance().phoneNumberWithoutZero
        )
        request.addParam("passWord", password)
        addDisposable(
            RetrofitClient.getApiService()
                .getVoucherCodeProduct(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ baseResponse ->
                    activity.dismissProcessingDialog()
                    if (baseResponse.isSuccess) {
                        navigator?.onRequestVoucherSuccessfully()
                    } else {
                        if (baseResponse.isInvalidToken) {
                            App.getInstance()
                                .listenerUtils
                                .notifyInvalidToken(baseResponse.description)
                        } else {
                            navigator?.onRequestVoucherFailure(baseResponse.description)
                        }
                    }
                }, { throwable ->
                    activity.dismissProcessingDialog()
                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                })
        )
    }
}
