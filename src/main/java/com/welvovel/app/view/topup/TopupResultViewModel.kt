/*
 * Sends the two network calls of the airtime purchase and reports back to the screen.
 * requestVoucherCode posts the product, amount, target number and PIN and tells the navigator
 * whether it succeeded. topupAirtime then posts the voucher code with the same PIN; on success it
 * records a local history entry, notifies its listener and the navigator, and reloads account
 * info. Each call shows a processing dialog on the activity and dismisses it on every response and
 * error path.
 */
package com.welvovel.app.view.topup

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.OnSubmitCodeListener
import com.welvovel.app.listener.TopupResultNavigator
import com.welvovel.app.model.TopupHistoryModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.TimeUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID

class TopupResultViewModel : BaseViewModel<TopupResultNavigator>() {
    fun requestVoucherCode(productCode: String, amount: String, phoneNumber: String, password: String) {

        activity.showProcessingDialog()

        val request = BaseRequest.initDefault()
        request.addParam("productCode", productCode)
        request.addParam("amount", amount)
        // "phone" is the signed-in user's own number, while "account" carries the number being
        // topped up.
        request.addParam("phone", AccountBusiness.instance.phoneNumberWithoutZero)
        request.addParam("passWord", password)
        request.addParam("account", phoneNumber)

        // The request runs on the IO scheduler and its result is handled on the main thread, where
        // the dialog and navigator are touched.
        addDisposable(
            RetrofitClient.getApiService()
                .voucherCode(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->

                    activity.dismissProcessingDialog()

                    // Each response reaches the navigator at most once; an invalid token goes to
                    // the app-wide handler instead and leaves the PIN dialog as it is.
                    if (response.isSuccess()) {
                        navigator?.onRequestVoucherSuccessfully()
                    } else if (response.isInvalidToken()) {
                        App.instance.listenerUtils.notifyInvalidToken(response.description)
                    } else {
                        navigator?.onRequestVoucherFailure(response.description)
                    }
                }, {
                    // An error from the call itself shows a generic toast and does not call the
                    // navigator, so the PIN dialog gets no error message.
                    activity.dismissProcessingDialog()
                    activity.showToast(resMsg = R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)
                })
        )
    }

    fun topupAirtime(amount: String, phoneNumber: String, password: String, otp: String, listener: OnSubmitCodeListener? = null) {
        activity.showProcessingDialog()

        val request = BaseRequest.initDefault()

        // One instant feeds reqCode, reqDate and the later purchase date, so all three describe
        // the same moment; reqCode is that time as 17 digits with no separators.
        val currentMS = System.currentTimeMillis()
        val reqCode = TimeUtils.getTimeByFormat("yyyyMMddHHmmssSSS", currentMS)
        val currentDateTime = TimeUtils.getTimeByFormat("yyyy/MM/dd HH:mm:ss.SSS", currentMS)

        request.addParam("otp", otp)
        request.addParam("reqCode", reqCode)
        // srcAcc is the signed-in user's number, while phone is the number being topped up.
        request.addParam("srcAcc", AccountBusiness.instance.phoneNumberWithoutZero)
        request.addParam("srcPass", password)
        request.addParam("reqDate", currentDateTime)
        request.addParam("amount", amount)
        request.addParam("phone", phoneNumber)
        request.addParam("desc", "Buy Airtime")

        // A new UUID is made on each call, so a retried submit carries a different correlationId.
        request.addParam("correlationId", (UUID.randomUUID().toString()))
        request.addParam("lan", AccountBusiness.instance.languageCode)

        request.addParam("checkSum", "overwritten_by_server")

        addDisposable(
            RetrofitClient.getApiService()
                .topupAirTime(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->

                    activity.dismissProcessingDialog()

                    if (response.isSuccess()) {
                        // The listener is told first, closing the voucher dialog before the result
                        // screen opens.
                        listener?.onSubmitCodeSuccessfully()

                        val purchaseDate = TimeUtils.getTimeByFormat("dd/MM/yyyy HH:mm:ss", currentMS)
                        val transactionId = response.gwtransid
                        val moneyStr = amount
                        val serviceName = phoneNumber
                        // The history entry keeps the amount, the formatted purchase time, the
                        // target number as service name and the gateway transaction id.
                        val model = TopupHistoryModel(
                            moneyStr,
                            purchaseDate,
                            serviceName,
                            transactionId
                        )
                        AccountBusiness.instance.saveTopupHistory(model)


                        navigator?.onPaymentTopupSuccessfully(response.gwtransid.toString())

                        // Account info is reloaded only after the navigator has been told of the
                        // payment.
                        App.instance.loadAccountInfo()
                    } else if (response.isInvalidToken()) {
                        // Unlike requestVoucherCode, this call also tells its listener about an
                        // invalid token, before the app-wide handler runs.
                        listener?.onSubmitCodeFailure(response.description)

                        App.instance.listenerUtils.notifyInvalidToken(response.description)
                    } else {
                        listener?.onSubmitCodeFailure(response.description)

                        activity.showToast(msg = response.description, resMsg = R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)
                    }
                }, {
                    // The listener gets the throwable's message, which may be null.
                    listener?.onSubmitCodeFailure(it.message)

                    activity.dismissProcessingDialog()
                    activity.showToast(resMsg = R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)
                })
        )

    }
}
