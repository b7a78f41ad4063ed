/*
 * Drives a top-up screen: loadData pushes the cached top-up history from AccountBusiness to the
 * navigator, requestDiscount asks the server for a discount quote and opens the purchase screen
 * with it, and purchaseProductByCard redeems a card pin for a product and refreshes the history.
 * Both network methods show a processing dialog first, run the call on the io scheduler, deliver
 * results on the main thread, and dismiss the dialog in both the success and the error callback.
 * Each subscription is registered through addDisposable. Every server reply is handled three ways:
 * success, invalid token (sent to the app-wide listener), or any other failure (warning toast).
 */
package com.welvovel.app.view.topup

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.model.TopupResultModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.TopupResultResponse
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.openPurchaseTopup
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.welvovel.app.listener.TopupNavigator

class TopupViewModel : BaseViewModel<TopupNavigator?>() {
    fun loadData() {
        // The safe call makes this a no-op while no navigator is attached.
        navigator?.updateItem(AccountBusiness.instance.topupHistory)
    }

    fun requestDiscount(productCode: String, amount: String, phoneNumber: String) {
        activity.showProcessingDialog()
        val request = BaseRequest.initDefault()
        request.addParam("productCode", productCode)
        request.addParam("amount", amount)
        // "phone" is the signed-in account's number from AccountBusiness, while "account" carries
        // the phoneNumber argument passed by the caller.
        request.addParam("phone", AccountBusiness.instance.phoneNumberWithoutZero)
        request.addParam("account", phoneNumber)
        addDisposable(
            RetrofitClient.getApiService()
                .discount(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        dismissProcessingDialog(activity)
                        if (response.isSuccess) {
                            try {
                                // The success reply is parsed a second time from its raw JSON in
                                // response.original, to read the name and extraInfo fields of
                                // TopupResultResponse.
                                val topupResultResponse =
                                    GsonUtils.fromJson(
                                        response.original,
                                        TopupResultResponse::class.java
                                    )
                                val topupResultModel = TopupResultModel()
                                topupResultModel.productCode = productCode
                                topupResultModel.accountName = topupResultResponse?.name
                                topupResultModel.accountNumber = phoneNumber
                                topupResultModel.amount = amount
                                // Falls back to "0" both when parsing returned null and when
                                // extraInfo is null. For example, extraInfo "5000" gives discount
                                // "5000", and a missing extraInfo gives "0".
                                topupResultModel.discount =
                                    topupResultResponse?.let {
                                        if (topupResultResponse.extraInfo != null) topupResultResponse.extraInfo else "0"
                                    } ?: "0"
                                activity.openPurchaseTopup(topupResultModel)
                            } catch (ex: Exception) {
                                // A failure while parsing or opening the purchase screen is logged
                                // here and shown as a generic warning, so it never reaches the
                                // stream's error callback.
                                safeLog(ex)
                                activity.showToast(
                                    null, R.string.msg_error_common, R.drawable.ic_toast_warning
                                )
                            }
                        } else if (response.isInvalidToken) {
                            // No toast is shown here; the server description is handed to the
                            // app-wide invalid-token listener instead.
                            App.instance.listenerUtils.notifyInvalidToken(response.description)
                        } else {
                            activity.showToast(
                                response.description,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                        }
                    }
                ) { throwable ->
                    dismissProcessingDialog(activity)
                    // Reached when the stream itself fails, for example on a network error. No
                    // server text is available, so only the generic message is shown.
                    activity.showToast(
                        null, R.string.msg_error_common, R.drawable.ic_toast_warning
                    )
                })
    }

    /**
     * Redeems a card pin for productCode. The buyForNumber parameter is sent only when phoneNumber
     * is neither null nor empty.
     */
    fun purchaseProductByCard(productCode: String?, pinCode: String?, phoneNumber: String?) {
        activity.showProcessingDialog()
        val request = BaseRequest.Companion.initDefault()
        request.addParam("productCode", productCode)
        request.addParam("pincode", pinCode)
        if (StringUtils.isNotEmpty(phoneNumber)) {
            request.addParam("buyForNumber", phoneNumber)
        }
        addDisposable(
            RetrofitClient.getApiService()
                .topupByCard(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        dismissProcessingDialog(activity)
                        if (response.isSuccess) {
                            activity.showToast(
                                response.description,
                                resIcon = R.drawable.ic_toast_success
                            )
                            // Re-pushes AccountBusiness's topupHistory to the navigator after a
                            // successful purchase.
                            loadData()
                        } else if (response.isInvalidToken) {
                            App.instance.listenerUtils.notifyInvalidToken(response.description)
                        } else {
                            activity.showToast(
                                response.description,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                        }
                    }
                ) { throwable ->
                    dismissProcessingDialog(activity)
                    activity.showToast(
                        null, R.string.msg_error_common, R.drawable.ic_toast_warning
                    )
                })
    }
}
