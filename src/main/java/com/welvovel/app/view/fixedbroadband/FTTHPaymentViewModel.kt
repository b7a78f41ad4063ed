/*
 * Three FTTH payment lookups, each sending the logged-in phone number, token and locale and
 * running through call. call shows the loading dialog and closes it on every outcome. It parses
 * the raw JSON of a successful reply into the given class and calls the matching navigator success
 * or failure method. An invalid token is reported app-wide, and no failure callback runs in that
 * case.
 */
package com.welvovel.app.view.fixedbroadband

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.FTTHPaymentNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.response.BaseResponse
import com.welvovel.app.network.api.response.DayByMoneyResponse
import com.welvovel.app.network.api.response.FTTHPaymentResponse
import com.welvovel.app.network.api.response.ListReasonPrepaidMonthResponse
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showLoadingDialog
import com.blankj.utilcode.util.GsonUtils
import com.ralvario.bradavio.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * FTTH subscriptions found by a search text, the prepaid months offered for a product, and the
 * days an amount of money buys.
 */
class FTTHPaymentViewModel : BaseViewModel<FTTHPaymentNavigator>() {

    /**
     * A getter, so each request reads the account singleton at the time it is built.
     */
    private val account get() = AccountBusiness.getInstance()

    /**
     * Falls back to an empty string when no activity is set.
     */
    private fun commonError(): String = activity?.getString(R.string.msg_error_common) ?: ""

    fun getListPaymentBySearch(search: String) = call(
        RetrofitClient.getApiService().requestListFtthSubInfo(
            account.phoneNumber, account.token, account.currentLocaleString, search
        ), FTTHPaymentResponse::class.java,
        { navigator?.onGetListPayment(it) }, { navigator?.onGetListPaymentFailure(it) })

    fun getListPrepaid(productCode: String) = call(
        RetrofitClient.getApiService().getListReasonPrepaidMonth(
            account.phoneNumber, account.token, account.currentLocaleString, productCode
        ), ListReasonPrepaidMonthResponse::class.java,
        { navigator?.onGetListReasonPrepaid(it) }, { navigator?.onGetListReasonPrepaidFailure(it) })

    fun getDayByMoney(productCode: String, money: Int) = call(
        RetrofitClient.getApiService().requestDayByMoney(
            account.phoneNumber, account.token, account.currentLocaleString, productCode, money
        ), DayByMoneyResponse::class.java,
        { navigator?.onGetDayByMoneySuccess(it) }, { navigator?.onGetDayByMoneyFailure(it) })

    /** Runs a request with the loading dialog and hands its answer, read as [type], on. */
    private fun <T> call(request: Observable<BaseResponse>, type: Class<T>, success: (T) -> Unit, failure: (String) -> Unit) {
        activity.showLoadingDialog()
        addDisposable(request
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                activity.dismissLoadingDialog()
                // Checks run in this order: success, then invalid token, then any other failure.
                if (response.isSuccess) {
                    try {
                        // The raw body in original is parsed; a parse error goes to failure with
                        // the common message.
                        success(GsonUtils.fromJson(response.original, type))
                    } catch (e: Exception) {
                        e.safeLog()
                        failure(commonError())
                    }
                } else if (response.isInvalidToken) {
                    // No failure callback runs here, so the screen keeps its state while the token
                    // is handled app-wide.
                    App.instance.listenerUtils.notifyInvalidToken(response.description)
                } else {
                    // Uses the server's description, or the common message when there is none.
                    failure(response.description ?: commonError())
                }
            }, {
                // Stream or network errors reach the screen only as the common message.
                activity.dismissLoadingDialog()
                failure(commonError())
            }))
    }
}
