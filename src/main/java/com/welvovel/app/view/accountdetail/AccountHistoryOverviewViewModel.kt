/*
 * The screen sets itemType, fromDate and toDate before it calls loadData. The request sends both
 * dates as day-month-year text. The raw answer body is parsed into AccountHistoryDetailResponse,
 * kept in summaryInfo and handed to the navigator. Every failure path ends in loadError.
 */
package com.welvovel.app.view.accountdetail

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.AccountDetailHistoryNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.AccountHistoryDetailResponse
import com.welvovel.app.utils.safeLog
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Usage totals (charge, data, call, SMS, other) for a date range: getAccountHistory with the
 * itemType the screen was opened with (SUMMARY).
 */
class AccountHistoryOverviewViewModel : BaseViewModel<AccountDetailHistoryNavigator>() {
    var itemType: String = ""
    /**
     * Epoch milliseconds; loadData formats them with dateRequest.
     */
    var fromDate: Long = 0
    var toDate: Long = 0
    var summaryInfo: AccountHistoryDetailResponse? = null
    /**
     * The date form the server expects, e.g. 5 March 2024 is sent as "05-03-2024".
     */
    private val dateRequest = "dd-MM-yyyy"

    fun loadData() {
        val request = BaseRequest.initDefault()
        request.addParam("itemType", itemType)
        request.addParam("fromDate", TimeUtils.getTimeByFormat(dateRequest, fromDate))
        request.addParam("toDate", TimeUtils.getTimeByFormat(dateRequest, toDate))
        // The call runs on the io scheduler, and its result is delivered on the main thread, where
        // the navigator is called.
        addDisposable(
            RetrofitClient.getApiService().getAccountHistory(request.toMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        try {
                            // The fields come from the full body in original, parsed again as
                            // AccountHistoryDetailResponse; malformed JSON ends in the catch
                            // below.
                            summaryInfo = GsonUtils.fromJson(
                                response.original, AccountHistoryDetailResponse::class.java
                            )
                            navigator?.onUpdateSummary(summaryInfo)
                            // Called after onUpdateSummary, so the summary is in place when
                            // loading ends.
                            navigator?.loadFinished()
                        } catch (e: Exception) {
                            e.safeLog()
                            navigator?.loadError()
                        }
                    } else {
                        // An invalid token is reported app-wide with the server's description, and
                        // the screen still gets loadError.
                        if (response.isInvalidToken) {
                            App.instance.listenerUtils.notifyInvalidToken(response.description)
                        }
                        navigator?.loadError()
                    }
                }, {
                    // Errors of the call itself also end in loadError; they are not logged.
                    navigator?.loadError()
                })
        )
    }
}
