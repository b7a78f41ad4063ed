/*
 * Loads fixed-broadband accounts and the province, district and precinct lists, and submits a
 * complaint, each through one Retrofit call that runs on the IO scheduler and delivers its reply
 * on the main thread. Every subscription is passed to addDisposable, so the base class holds it.
 * Replies go to the ComplaintFbbNavigator, and an invalid-token reply goes to the app-wide
 * listener instead. The area calls are chained by their parameters: districts take a province, and
 * precincts take both a province and a district.
 */
package com.welvovel.app.view.fixedbroadband

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.ComplaintFbbNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.FixedBroadbandResponse
import com.welvovel.app.network.api.response.ListAreaResponse
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.hideKeyboard
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ComplaintViewModel : BaseViewModel<ComplaintFbbNavigator>() {
    /**
     * Parses the raw body (response.original) into FixedBroadbandResponse and hands its
     * listAccount to the navigator. A network error calls loadError, while a reply that is neither
     * a success nor an invalid token does nothing.
     */
    fun loadData() {
        val request: BaseRequest = BaseRequest.initDefault()
        addDisposable(
            RetrofitClient.getApiService().getListAccountFbb(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        // A parse failure is logged and swallowed, so the navigator gets no
                        // account update and no error callback in that case.
                        try {
                            val fbbResponse = GsonUtils.fromJson(
                                response.original,
                                FixedBroadbandResponse::class.java
                            )
                            navigator?.updateAccount(fbbResponse.listAccount)
                        } catch (e: Exception) {
                            safeLog(e)
                        }
                    } else if (response.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                    }
                }, { throwable: Throwable? -> navigator?.loadError() })
        )
    }

    /**
     * Unlike loadData, this calls the navigator on every reply that arrives. It passes the items
     * on success, or null when the reply failed, the token was invalid or parsing threw. A network
     * error is ignored and leaves the navigator untouched.
     */
    fun loadProvince() {
        val request = BaseRequest.initDefault()
        addDisposable(
            RetrofitClient.getApiService().getListProvinceFbb(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        val areaResponse: ListAreaResponse?
                        if (response.isSuccess) {
                            // The try expression yields null on a parse failure, so the single
                            // updateProvince call below still runs with null.
                            areaResponse = try {
                                GsonUtils.fromJson(response.original, ListAreaResponse::class.java)
                            } catch (e: Exception) {
                                safeLog(e)
                                null
                            }
                        } else {
                            if (response.isInvalidToken) {
                                App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                            }
                            areaResponse = null
                        }
                        navigator?.updateProvince(areaResponse?.items)
                    }) { throwable: Throwable? ->
                }
        )
    }

    /**
     * Follows the same flow as loadProvince, sending the chosen province as the "province"
     * parameter; a null province is passed to addParam as it is.
     */
    fun loadDistrict(province: String?) {
        val request = BaseRequest.initDefault()
        request.addParam("province", province)
        addDisposable(
            RetrofitClient.getApiService().getListDistrictFbb(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        val areaResponse: ListAreaResponse?
                        if (response.isSuccess) {
                            // A parse failure becomes null here, so updateDistrict is still called
                            // and receives null items.
                            areaResponse = try {
                                GsonUtils.fromJson(response.original, ListAreaResponse::class.java)
                            } catch (e: Exception) {
                                safeLog(e)
                                null
                            }
                        } else {
                            if (response.isInvalidToken) {
                                App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                            }
                            areaResponse = null
                        }
                        navigator?.updateDistrict(areaResponse?.items)
                    }) { throwable: Throwable? ->
                }
        )
    }

    /**
     * Follows the same flow as loadDistrict, sending both "province" and "district"; the result
     * goes to updatePrecinct.
     */
    fun loadPrecinct(province: String?, district: String?) {
        val request = BaseRequest.initDefault()
        request.addParam("province", province)
        request.addParam("district", district)
        addDisposable(
            RetrofitClient.getApiService().getListPrecinctFbb(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        val areaResponse: ListAreaResponse?
                        if (response.isSuccess) {
                            // Yields null on a parse failure, so updatePrecinct still runs, with
                            // null.
                            areaResponse = try {
                                GsonUtils.fromJson(response.original, ListAreaResponse::class.java)
                            } catch (e: Exception) {
                                safeLog(e)
                                null
                            }
                        } else {
                            if (response.isInvalidToken) {
                                App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                            }
                            areaResponse = null
                        }
                        navigator?.updatePrecinct(areaResponse?.items)
                    }) { throwable: Throwable? ->
                }
        )
    }

    /**
     * Hides the keyboard and shows the processing dialog; every outcome path, including a network
     * error, dismisses that dialog first. The full name comes from the signed-in AccountBusiness
     * session rather than from a parameter, and email defaults to an empty string when the caller
     * omits it.
     */
    fun receiveComplaint(account: String, content: String, email: String = "") {
        hideKeyboard(activity)
        activity.showProcessingDialog()
        val request: BaseRequest = BaseRequest.initDefault()
        request.addParam("fullName", AccountBusiness.getInstance().name)
        request.addParam("problemAccount", account)
        request.addParam("content", content)
        request.addParam("email", email)
        addDisposable(
            RetrofitClient.getApiService().receiveComplaintFbb(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        dismissProcessingDialog(activity)
                        if (response.isSuccess) {
                            // The success toast shows the server's description, with 0 as the
                            // fallback string resource.
                            activity.showToast(
                                response.description,
                                0,
                                R.drawable.ic_toast_success
                            )
                        } else if (response.isInvalidToken) {
                            App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                        } else {
                            // Any other failure shows the server's description, falling back to
                            // msg_error_common.
                            activity.showToast(
                                response.description,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                        }
                    }) { throwable: Throwable? ->
                    dismissProcessingDialog(activity)
                    // A network error passes a null message, so the toast relies only on the
                    // common error string.
                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                }
        )
    }
}
