/*
 * Loads fixed-broadband data through the API service and reports it to the HistoryFbbNavigator on
 * the main thread. loadData fetches the account list. The two history loaders call
 * onPrepareLoading, build a request with the account and the date range, and pass the answer to
 * onHistory. onHistory parses the original JSON body with a lambda, so both loaders share one path
 * for success, invalid token and error. A failed call or a failed answer ends in loadError.
 */
package com.welvovel.app.view.fixedbroadband

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.HistoryFbbNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.FixedBroadbandResponse
import com.welvovel.app.utils.safeLog
import com.blankj.utilcode.util.GsonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * FBB history: the subscriber's accounts, then the payment history or the closing-cycle history of
 * one account between two dates (dd-MM-yyyy).
 */
class HistoryViewModel : BaseViewModel<HistoryFbbNavigator>() {

    fun loadData() {
        addDisposable(RetrofitClient.getApiService()
            .getListAccountFbb(BaseRequest.initDefault().toBody())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                if (it.isSuccess) {
                    try {
                        // The typed response carries only the status. The account list is read by
                        // parsing its original JSON body again as FixedBroadbandResponse.
                        val fullModel = GsonUtils.fromJson(it.original, FixedBroadbandResponse::class.java)
                        navigator?.updateAccount(fullModel.listAccount)
                    } catch (e: Exception) {
                        e.safeLog()
                        // A body that can't be parsed counts as a load error here, while the
                        // history loaders show an empty list instead.
                        navigator?.loadError()
                    }
                } else {
                    if (it.isInvalidToken) {
                        App.instance.listenerUtils.notifyInvalidToken(it.description)
                    }
                    navigator?.loadError()
                }
            }, {
                navigator?.loadError()
            }))
    }

    fun loadPaymentHistory(account: String, fromDate: String, toDate: String) {
        // This is called before the request so the screen can show loading. Each history load then
        // ends in loadFinished or loadError.
        navigator?.onPrepareLoading()
        addDisposable(RetrofitClient.getApiService()
            .getPaymentHistoryFbb(request(account, fromDate, toDate).toBody())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                onHistory(it.isSuccess, it.isInvalidToken, it.description) {
                    // The parse runs lazily inside onHistory's try, so an exception from a bad
                    // body is caught there.
                    GsonUtils.fromJson(it.original, FixedBroadbandResponse::class.java).listPaymentHistory
                }
            }, {
                navigator?.loadError()
            }))
    }

    fun loadCloseCycleHistory(account: String, fromDate: String, toDate: String) {
        navigator?.onPrepareLoading()
        addDisposable(RetrofitClient.getApiService()
            .getCloseCycleHistoryFbb(request(account, fromDate, toDate).toBody())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                onHistory(it.isSuccess, it.isInvalidToken, it.description) {
                    GsonUtils.fromJson(it.original, FixedBroadbandResponse::class.java).listCloseCycle
                }
            }, {
                navigator?.loadError()
            }))
    }

    /**
     * Every history request carries the default params plus account, fromDate and toDate under
     * these exact keys.
     */
    private fun request(account: String, fromDate: String, toDate: String): BaseRequest {
        val request = BaseRequest.initDefault()
        request.addParam("account", account)
        request.addParam("fromDate", fromDate)
        request.addParam("toDate", toDate)
        return request
    }

    private fun onHistory(
        isSuccess: Boolean,
        isInvalidToken: Boolean,
        description: String?,
        parse: () -> List<Any>?
    ) {
        if (isSuccess) {
            try {
                // A null list from parse shows as empty, and a parse exception also shows an empty
                // list. In both cases loadFinished follows, so a successful answer never ends in
                // loadError.
                navigator?.updateItems(parse() ?: emptyList())
            } catch (e: Exception) {
                e.safeLog()
                navigator?.updateItems(emptyList())
            }
            navigator?.loadFinished()
        } else {
            if (isInvalidToken) {
                App.instance.listenerUtils.notifyInvalidToken(description)
            }
            navigator?.loadError()
        }
    }
}
