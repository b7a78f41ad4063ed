/*
 * Fetches usage history for itemType between fromDate and toDate and hands it to
 * AccountDetailHistoryNavigator. The caller sets the three public fields before calling loadData;
 * the dates are epoch milliseconds, sent as day-month-year strings. The raw JSON of a successful
 * reply (original) is parsed into ListConsumptionHistoryResponse. The navigator then gets one of
 * three results: an empty state, the items followed by a finished state, or an error state.
 */
package com.welvovel.app.view.accountdetail

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.AccountDetailHistoryNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.ListConsumptionHistoryResponse
import com.welvovel.app.utils.safeLog
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The usage detail list (DATA_DETAIL, CALL_DETAIL, SMS_DETAIL or VAS_DETAIL) for a date range.
 */
class AccountHistoryViewModel : BaseViewModel<AccountDetailHistoryNavigator>() {
    /**
     * Sent unchanged as the itemType parameter; it is an empty string unless the caller sets it.
     */
    var itemType: String = ""
    /**
     * Epoch milliseconds, formatted with dateRequest; fromDate and toDate are sent as given, with
     * no check that one comes before the other.
     */
    var fromDate: Long = 0
    var toDate: Long = 0
    private val dateRequest = "dd-MM-yyyy"

    fun loadData() {
        val request = BaseRequest.initDefault()
        request.addParam("itemType", itemType)
        request.addParam("fromDate", TimeUtils.getTimeByFormat(dateRequest, fromDate))
        request.addParam("toDate", TimeUtils.getTimeByFormat(dateRequest, toDate))
        addDisposable(
            RetrofitClient.getApiService().getAccountHistory(request.toMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        // Parsing can throw on a malformed body, and that case ends in loadError
                        // just like a failed request.
                        try {
                            val detail = GsonUtils.fromJson(
                                response.original, ListConsumptionHistoryResponse::class.java
                            )
                            // A null parse result and an empty item list both lead to loadEmpty.
                            if (detail?.items.isNullOrEmpty()) {
                                navigator?.loadEmpty()
                            } else {
                                navigator?.onUpdateItem(detail.items)
                                navigator?.loadFinished()
                            }
                        } catch (e: Exception) {
                            e.safeLog()
                            navigator?.loadError()
                        }
                    } else {
                        // An invalid token is reported app-wide before the screen shows its own
                        // error.
                        if (response.isInvalidToken) {
                            App.instance.listenerUtils.notifyInvalidToken(response.description)
                        }
                        navigator?.loadError()
                    }
                }, {
                    // Stream or network errors carry no detail to the screen; only loadError is
                    // called.
                    navigator?.loadError()
                })
        )
    }
}
