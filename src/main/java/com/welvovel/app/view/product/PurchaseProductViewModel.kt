/*
 * Drives a product purchase screen: it loads product or reference lists, requests a voucher code,
 * registers a purchase and requests an OTP. Each is a Retrofit call run on the io scheduler,
 * delivered on the main thread and registered through addDisposable. Results go back through the
 * navigator, an optional OnSubmitCodeListener, dialogs and toasts on activity. Both list loaders
 * empty the shared data list before their request, add items only from a successful non-empty
 * response, and then pass that same list to the navigator. A successful purchase builds a
 * TopupResultModel and opens the result screen.
 */
package com.welvovel.app.view.product

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.OnSubmitCodeListener
import com.welvovel.app.listener.PurchaseProductNavigator
import com.welvovel.app.model.ProductModel
import com.welvovel.app.model.TopupResultModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showLoadingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.openProductResult
import com.welvovel.app.utils.showToast
import com.welvovel.app.utils.Log
import com.blankj.utilcode.util.CollectionUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PurchaseProductViewModel : BaseViewModel<PurchaseProductNavigator>() {
    /**
     * This single list instance is filled by both loaders and handed to navigator.updateItems, so
     * the view always receives the same object.
     */
    val data = ArrayList<ProductModel>()

    fun loadReferences(serviceId: String?) {
        // Clearing before the request means a failed or empty load leaves the view with an empty
        // list, not stale items.
        data.clear()
        Log.d("serviceId", serviceId)
        addDisposable(
            RetrofitClient.getApiService().getListReference(
                serviceId, AccountBusiness.instance.currentLocaleString, AccountBusiness.instance.phoneNumber
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    loading = false
                    // Success is judged by code == 0 here, while loadData uses isSuccess.
                    if (response.code == 0) {
                        if (CollectionUtils.isNotEmpty(response.items)) {
                            data.addAll(response.items!!)
                            // canLoadMore is set true only when items arrived and is not reset to
                            // false in this class.
                            canLoadMore = true
                        }
                    } else if (response.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                    }
                    // Runs after every delivered response, including failures and invalid token,
                    // so the view is refreshed whatever the outcome.
                    navigator?.updateItems(data)
                }) { throwable -> onLoadError() })
    }

    fun loadData() {
        data.clear()
        val request = BaseRequest.initDefault()
        // The group code and page are fixed, so loadData always asks for the first page of 20
        // items and does not page further.
        request.addParam("groupCode", "SEMPRELIGADO")
        request.addParam("page", 0L)
        request.addParam("size", 20L)

        addDisposable(
            RetrofitClient.getApiService().getListProduct(request.toMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    loading = false
                    if (response.isSuccess) {
                        if (CollectionUtils.isNotEmpty(response.items)) {
                            data.addAll(response.items!!)
                            canLoadMore = true
                        }
                    } else if (response.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                    }
                    navigator?.updateItems(data)
                }) { throwable -> onLoadError() })
    }


    /**
     * A failed list request still hands the view the (emptied) list, and tells the user.
     */
    private fun onLoadError() {
        loading = false
        navigator?.updateItems(data)
        // No text is passed, so the user sees the generic error string.
        activity.showToast(
            null,
            R.string.msg_error_common,
            R.drawable.ic_toast_warning
        )
    }

    fun requestVoucherCode(password: String) {
        // The processing dialog is dismissed in both the success and error callbacks, so no
        // outcome leaves it on screen.
        activity.showProcessingDialog()
        val request = BaseRequest.initDefault()
        request.addParam("phone", AccountBusiness.instance.phoneNumberWithoutZero)
        request.addParam("passWord", password)
        addDisposable(
            RetrofitClient.getApiService().getVoucherCodeProduct(
                request.toBody()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    activity.dismissProcessingDialog()
                    // Three outcomes: success and plain failure go to the navigator, while an
                    // invalid token goes only to the global listener.
                    if (response.isSuccess) {
                        navigator?.onRequestVoucherSuccessfully()
                    } else if (response.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                    } else {
                        navigator?.onRequestVoucherFailure(response.description)
                    }
                }) { throwable ->
                    activity.dismissProcessingDialog()
                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                })
    }

    /**
     * Optional fields are added only when they apply. For example, with autoRenew 0, isEmola
     * false, otp null, an empty prepaidTime and model.isVasCp 0, the body holds only productCode
     * and buyForNumber. An otp of "" is still sent because only null is skipped. productCode comes
     * from serviceCode, not from model.
     */
    fun purchaseProduct(

        model: ProductModel,
        phoneNumber: String = "",
        voucherCode: String? = "",
        autoRenew: Int,
        isEmola: Boolean = true,
        otp: String?,
        listener: OnSubmitCodeListener?,
        serviceCode: String?,
        prepaidTime: String?,
        familyName: String?,

    ) {

        activity.showProcessingDialog()
        val request = BaseRequest.initDefault()
        request.addParam("productCode", serviceCode)
        if (autoRenew == 1) {
            request.addParam("autoRenew", autoRenew)
        }
        if (isEmola) {
            request.addParam("voucherCode", voucherCode)
        }
        if (model.isVasCp == 1) {
            request.addParam("vasCP", 1L)
        }
        if (!prepaidTime.isNullOrEmpty()) {
            request.addParam("prepaidTimes", prepaidTime)
        }
        Log.d("vaooooo", prepaidTime)
        // buyForNumber is always sent, as an empty string when phoneNumber is left at its default.
        request.addParam("buyForNumber", phoneNumber)
        if (otp != null) {
            request.addParam("otpCode", otp)
        }
        addDisposable(
            RetrofitClient.getApiService().registerProduct(
                request.toBody()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    activity.dismissProcessingDialog()
                    val success = response.isSuccess
                    if (success) {
                        // The listener is told of success before account info is reloaded and the
                        // result screen opens.
                        listener?.onSubmitCodeSuccessfully()
                        if (isEmola) {
                            // Account info is reloaded only for purchases made with isEmola set.
                            App.getInstance().loadAccountInfo()
                        }
                        val resultModel = TopupResultModel()
                        resultModel.accountNumber = phoneNumber
                        // Amount and product name come from the model passed in, while the
                        // transaction id comes from the response's gwtransid.
                        resultModel.amount = model.price.toString()
                        resultModel.productCode = model.serviceName.toString()
                        resultModel.transactionId = response.gwtransid
                        // familyName is set on the result only when a non-empty value was given.
                        if (!familyName.isNullOrEmpty()) {
                            resultModel.familyName = familyName
                        }
                        activity.openProductResult(resultModel, true)
                    } else if (response.isInvalidToken) {
                        // On an invalid token, the listener hears of the failure first, then the
                        // app-wide listener is notified, and no toast is shown.
                        listener?.onSubmitCodeFailure(response.description)
                        App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                    } else {
                        listener?.onSubmitCodeFailure(response.description)
                        activity.showToast(
                            response.description,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning
                        )
                    }
                }) { throwable ->
                    listener?.onSubmitCodeFailure(throwable.message)
                    activity.dismissProcessingDialog()
                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                })
    }

    /**
     * Uses the loading dialog rather than the processing dialog, and dismisses it in both
     * callbacks.
     */
    fun requestOTP(mPhone: String) {
        activity.showLoadingDialog()
        addDisposable(
            RetrofitClient.getApiService().requestOtp(
                mPhone, 6, AccountBusiness.instance.currentLocaleString
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    activity.dismissLoadingDialog()
                    if (response.isSuccess) {
                        navigator?.onRequestOTPSuccessfully()
                    } else {
                        // Failure text comes from response.message rather than description, and
                        // there is no separate invalid-token branch here.
                        navigator?.onRequestOTPFailure(response.message)
                    }
                }) { throwable ->
                    activity.dismissLoadingDialog()
                    // On a transport error, the navigator gets the generic error string instead of
                    // a server message.
                    navigator?.onRequestOTPFailure(activity?.getString(R.string.msg_error_common))
                })
    }
}
