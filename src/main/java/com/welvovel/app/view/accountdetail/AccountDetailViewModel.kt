/*
 * Drives an account detail screen by requesting account info, postpaid info, usage history, paged
 * unlimited-data offers and prepaid product activation, then reporting results to an
 * AccountDetailNavigator. Each request shows a loading or processing dialog, runs the network call
 * on the io scheduler, handles the result on the Android main thread and dismisses the dialog in
 * both callbacks. Successful BaseResponse bodies are re-parsed from their original JSON with
 * GsonUtils into a specific response type. Invalid-token responses go to App's listener utilities,
 * and other failures mostly show a warning toast. Two lists hold state: chart items from the
 * history call, and offers that grow page by page through onLoadMoreData.
 */
package com.welvovel.app.view.accountdetail

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.AccountDetailNavigator
import com.welvovel.app.model.DataUnlimited
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.AccountHistoryDetailResponse
import com.welvovel.app.network.api.response.AccountHistoryResponse
import com.welvovel.app.network.api.response.BaseResponse
import com.welvovel.app.network.api.response.ConsumptionModel
import com.welvovel.app.network.api.response.DataUnlimitedResponse
import com.welvovel.app.network.api.response.ListAccountInfoResponse
import com.welvovel.app.network.api.response.ListConsumptionHistoryResponse
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showLoadingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Uses activity, navigator and addDisposable from BaseViewModel; navigator is always called with
 * ?., so results are skipped when it is null.
 */
class AccountDetailViewModel : BaseViewModel<AccountDetailNavigator>() {
    /**
     * Zero-based page index sent to getDataUnlimitedServices; a response for page 0 replaces the
     * offer list instead of appending to it.
     */
    var currentPage = 0
    /**
     * Pattern applied to the fromDate and toDate millis in loadHistory; dateDisplay holds the same
     * fields separated by slashes.
     */
    val dateRequest = "dd-MM-yyyy"
    val dateDisplay = "dd/MM/yyyy"
    /**
     * The same list instance is cleared and refilled on each history response and then handed to
     * onUpdateChart, so anyone holding it sees the change in place.
     */
    val data = ArrayList<ConsumptionModel>()
    /**
     * The same instance is passed to onUpdateDataUnlimited after every page, carrying all pages
     * loaded so far.
     */
    private val dataUnlimited = ArrayList<DataUnlimited>()
    /**
     * Page size sent with each offer request, and also the threshold for deciding whether another
     * page exists.
     */
    var limit = 10
    val x = arrayOf("fsdfds", "fsdfds")

    /**
     * actionType is sent as a string; a success parses account info, and any non-success ends in
     * onLoadFailure after the token or toast handling.
     */
    fun loadData(actionType: Int) {
        activity.showLoadingDialog()
        addDisposable(
            RetrofitClient.getApiService().getAccountInfo(
                actionType.toString(),
                AccountBusiness.getInstance().phoneNumber,
                AccountBusiness.getInstance().token,
                AccountBusiness.getInstance().currentLocaleString
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: BaseResponse ->
                    dismissLoadingDialog(activity)
                    if (response.isSuccess) {
                        // If parsing or a navigator callback throws, the exception is only logged,
                        // so neither onLoadComplete nor onLoadFailure is called.
                        try {
                            println("tyln ${response.original}")
                            // The inner val shadows the BaseResponse, but response.original in its
                            // initializer still reads the outer one, because the new name is only
                            // in scope after its declaration.
                            val response =
                                GsonUtils.fromJson(
                                    response.original,
                                    ListAccountInfoResponse::class.java
                                )
                            navigator?.onUpdateAccountInfo(response)
                            navigator?.onLoadComplete()
                        } catch (e: Exception) {
                            safeLog(e)
                        }
                    } else if (response.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(
                            response.description
                        )
                    } else {
                        activity.showToast(
                            response.description,
                            0,
                            R.drawable.ic_toast_warning
                        )
                    }
                    // Runs after both the invalid-token branch and the toast branch, so every
                    // failed response also reports failure.
                    if (!response.isSuccess) navigator?.onLoadFailure(response.description)
                }, { throwable: Throwable ->
                    dismissLoadingDialog(activity)
                    // The stream's error reaches here with the throwable's message, which may be
                    // null.
                    navigator?.onLoadFailure(throwable.message)
                })
        )
    }

    /**
     * Parses into the same ListAccountInfoResponse type as loadData, but delivers the result
     * through onGetPostPaidSuccess.
     */
    fun loadPostPaid() {
        activity.showLoadingDialog()
        addDisposable(
            RetrofitClient.getApiService().requestGetPostPaid(
                AccountBusiness.getInstance().phoneNumber,
                AccountBusiness.getInstance().token,
                AccountBusiness.getInstance().currentLocaleString
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: BaseResponse ->
                    println("tại vì sao$response")
                    if (response.isSuccess) {
                        try {
                            println("fdkhjfkjfhjkfhdjfkd")
                            println("tyln ${response.original}")
                            val response = GsonUtils.fromJson(
                                response.original,
                                ListAccountInfoResponse::class.java
                            )
                            println("?????? $response")
                            navigator?.onGetPostPaidSuccess(response)
                            navigator?.onLoadComplete()
                        } catch (e: Exception) {
                            safeLog(e)
                        }
                    } else if (response.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(
                            response.description
                        )
                    }
                    // Dismissing after the branches keeps the dialog up while the navigator
                    // callbacks run.
                    dismissLoadingDialog(activity)
                }, { throwable: Throwable ->
                    dismissLoadingDialog(activity)
                })
        )
    }

    /**
     * itemType picks both the request and the parse type; the millis are formatted with
     * dateRequest as day, month and year joined by dashes.
     */
    fun loadHistory(itemType: String, fromDate: Long, toDate: Long) {
        activity.showLoadingDialog()
        val request = BaseRequest.initDefault()
        request.addParam("itemType", itemType)
        request.addParam("fromDate", TimeUtils.getTimeByFormat(dateRequest, fromDate))
        request.addParam("toDate", TimeUtils.getTimeByFormat(dateRequest, toDate))
        addDisposable(
            RetrofitClient.getApiService().getAccountHistory(
                request.toMap()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: BaseResponse ->
                    dismissLoadingDialog(activity)
                    // Clearing first means a failed or unparsed response leaves the chart with an
                    // empty list rather than the previous results.
                    data.clear()
                    if (response.isSuccess) {
                        try {
                            // Only CALL, DATA, SMS and VAS add items. For SUMMARY, the *_DETAIL
                            // types or any other string, the list stays empty, so onUpdateChart
                            // receives no items.
                            when (itemType) {
                                "SUMMARY" -> {
                                    val history = GsonUtils.fromJson(
                                        response.original,
                                        AccountHistoryDetailResponse::class.java
                                    )
                                }
                                "SMS_DETAIL", "CALL_DETAIL", "DATA_DETAIL", "VAS_DETAIL" -> {
                                    val detailResponse = GsonUtils.fromJson(
                                        response.original, ListConsumptionHistoryResponse::class.java
                                    )
                                }
                                "CALL", "DATA", "SMS", "VAS" -> {
                                    val history = GsonUtils.fromJson(
                                        response.original,
                                        AccountHistoryResponse::class.java
                                    )
                                    // isNotEmpty is false for a null history or a null list, so
                                    // the !! below is reached only with a non-empty items list.
                                    if (CollectionUtils.isNotEmpty(history?.items)) {
                                        data.addAll(history.items!!)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            safeLog(e)
                        }
                        // Fires on any success, even when parsing threw and was only logged.
                        navigator?.onLoadComplete()
                    } else if (response.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(
                            response.description
                        )
                    } else {
                        activity.showToast(
                            response.description,
                            0,
                            R.drawable.ic_toast_warning
                        )
                        navigator?.onLoadFailure(response.description)
                    }
                    // Called for success and non-success responses alike; the error callback skips
                    // it.
                    navigator?.onUpdateChart(data)
                }, { throwable: Throwable ->
                    dismissLoadingDialog(activity)
                    navigator?.onLoadFailure(throwable.message)
                })
        )
    }

    /**
     * The page is advanced before the request, so the first load-more after the initial page-0
     * call asks for page 1 and appends to the list.
     */
    override fun onLoadMoreData() {
        super.onLoadMoreData()
        currentPage++
        loadDataUnlimited()
    }

    fun loadDataUnlimited() {
        // Marks a request as in flight through BaseViewModel; both callbacks reset it.
        setLoading(true)
        activity.showLoadingDialog()
        addDisposable(
            RetrofitClient.getApiService()
                .getDataUnlimitedServices(
                    AccountBusiness.getInstance().phoneNumber,
                    AccountBusiness.getInstance().token,
                    currentPage,
                    limit
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: DataUnlimitedResponse ->
                    var haveMoreData = false
                    // Null items leave the list untouched, skip the callback and end paging, since
                    // haveMoreData stays false.
                    if (response.items != null) {
                        if (currentPage == 0) {
                            dataUnlimited.clear()
                        }
                        dataUnlimited.addAll(response.items)
                        navigator?.onUpdateDataUnlimited(dataUnlimited)
                        // A full page means more may follow: with limit 10, a page of 10 items
                        // allows another load, while a page of 7 stops paging.
                        haveMoreData = response.items.size >= limit
                    }
                    canLoadMore = haveMoreData
                    setLoading(false)
                    dismissLoadingDialog(activity)
                }, { throwable: Throwable? ->
                    setLoading(false)
                    // A failed page stops paging, and currentPage keeps its incremented value.
                    canLoadMore = false
                    dismissLoadingDialog(activity)
                })
        )
    }

    /**
     * Registers the offer for the user's own number, sending the BaseRequest.initDefault fields
     * plus the ones added here as a request body.
     */
    fun registerDataUnlimited(dataUnlimited: DataUnlimited) {
        activity.showProcessingDialog()
        val request = BaseRequest.initDefault()
        request.addParam("productCode", dataUnlimited.serviceCode)
        // The vasCP flag is sent as 1L only when isVasCp() returns 1; otherwise the key is left
        // out.
        if (dataUnlimited.isVasCp() == 1) {
            request.addParam("vasCP", 1L)
        }
        request.addParam("buyForNumber", AccountBusiness.getInstance().phoneNumber)
        addDisposable(
            RetrofitClient.getApiService()
                .registerProduct(request.toBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: BaseResponse ->
                    dismissProcessingDialog(activity)
                    if (response.isSuccess) {
                        activity.showToast(
                            response.description,
                            0,
                            R.drawable.ic_toast_success
                        )
                    } else if (response.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(
                            response.description
                        )
                    } else {
                        // On failure, msg_error_common is passed alongside the server description,
                        // while the success toast passes 0 in that slot.
                        activity.showToast(
                            response.description,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning
                        )
                    }
                }, { throwable ->
                    dismissProcessingDialog(activity)
                    // A stream error has no server description, so only the common error string is
                    // passed.
                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                })
        )
    }

    /**
     * Arguments go in the order phone, locale, token, product code, unlike getAccountInfo's phone,
     * token, locale, so each call must follow its own API method's parameter order.
     */
    fun activePrepaid(productCode: String?) {
        activity.showProcessingDialog()
        addDisposable(
            RetrofitClient.getApiService()
                .requestActivePrepaidProduct(
                    AccountBusiness.getInstance().phoneNumber,
                    AccountBusiness.getInstance().currentLocaleString,
                    AccountBusiness.getInstance().token,
                    productCode
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: BaseResponse ->
                    dismissProcessingDialog(activity)
                    if (response.isSuccess) {
                        activity.showToast(
                            response.description,
                            0,
                            R.drawable.ic_toast_success
                        )
                        // This parse is outside any try. In RxJava's lambda subscriber, a throw
                        // here is routed to the error callback below, which shows the common error
                        // toast.
                        val activePrepaid = GsonUtils.fromJson(
                            response.original, ActivePrepaid::class.java
                        )
                        // onActivePrePaid fires only with a non-null productCode and a non-empty
                        // remainValue; the success toast has already been shown either way.
                        if (productCode != null && activePrepaid.remainValue != null && activePrepaid.remainValue!!.isNotEmpty()) {
                            navigator?.onActivePrePaid(productCode, activePrepaid.remainValue!!)
                        }
                    } else if (response.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(
                            response.description
                        )
                    } else {
                        activity.showToast(
                            response.description,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning
                        )
                    }
                }, {
                    dismissProcessingDialog(activity)
                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                })
        )
    }

    /**
     * Loads the activation history for one product and reports results through the processing
     * dialog, toasts and the navigator.
     */
    fun getActivePrepaidHistory(productCode: String) {
        activity.showProcessingDialog()
        addDisposable(
            RetrofitClient.getApiService()
                .requestGetActivePrepaidProductHistory(
                    AccountBusiness.getInstance().phoneNumber,
                    AccountBusiness.getInstance().currentLocaleString,
                    AccountBusiness.getInstance().token,
                    productCode
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: BaseResponse ->
                    dismissProcessingDialog(activity)
                    if (response.isSuccess) {
                        val activePrepaidHistory = GsonUtils.fromJson(
                            response.original, ActivePrepaidHistory::class.java
                        )
                        // A success with a null prepaidHistory produces no callback, while an
                        // empty list is still passed on.
                        if (activePrepaidHistory.prepaidHistory != null) {
                            val prepaidHistories = activePrepaidHistory.prepaidHistory!!
                            navigator?.onGetPrepaidPackageHistory(prepaidHistories)
                        }
                    } else if (response.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(
                            response.description
                        )
                    } else {
                        activity.showToast(
                            response.description,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning
                        )
                    }
                }, { throwable: Throwable? ->
                    dismissProcessingDialog(activity)
                    // As in the other actions, a stream error shows only the common error toast
                    // and sends nothing to the navigator.
                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                })
        )
    }
}
