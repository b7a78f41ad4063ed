/*
 * Fetches fixed broadband data for AccountInfoFragment and reports back through the
 * AccountInfoFbbNavigator callbacks. Each request starts from BaseRequest.initDefault, runs on the
 * IO scheduler, is delivered on the main thread and is registered with addDisposable. For a
 * success response, the raw JSON in response.original is parsed again as FixedBroadbandResponse.
 * An invalid token goes to the app-wide listener, and a force-update code opens the update dialog.
 */
package com.welvovel.app.view.fixedbroadband

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.AccountInfoFbbNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.FixedBroadbandResponse
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AccountInfoViewModel : BaseViewModel<AccountInfoFbbNavigator>() {
    /**
     * After any response, whatever its code, loadFinished is called and decides between content
     * and empty from the adapter's count. Only a stream error leads to loadError.
     */
    fun loadData() {
        val request = BaseRequest.initDefault()
        addDisposable(
            RetrofitClient.getApiService().getListAccountFbb(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    when {
                        response.isSuccess -> {
                            try {
                                val mResponse = GsonUtils.fromJson(
                                    response.original,
                                    FixedBroadbandResponse::class.java
                                )
                                // listAccount may be null, which the adapter receives as is. A
                                // parse exception is only logged, and loadFinished still runs
                                // afterwards.
                                navigator?.updateItem(mResponse?.listAccount)
                            } catch (e: Exception) {
                                e.safeLog()
                            }
                        }
                        response.isInvalidToken -> {
                            App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                        }
                        response.isForceUpdate -> {
                            App.getInstance().showDialogUpdate(true)
                        }
                    }
                    navigator?.loadFinished()
                }, {
                    navigator?.loadError()
                })
        )
    }

    /**
     * Every outcome that is not a success ends in onGetAccountInfoFailure, which hides the detail
     * panel and clears the fragment's currentAccount.
     */
    fun loadAccountInfo(account: String) {
        // Runs before the request so the panel shows its progress bar while the call is in flight.
        navigator?.onPrepareGetAccountInfo()
        val request = BaseRequest.initDefault()
        request.addParam("account", account)
        addDisposable(
            RetrofitClient.getApiService().getAccountInfoFbb(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    when {
                        response.isSuccess -> {
                            try {
                                val mResponse = GsonUtils.fromJson(
                                    response.original,
                                    FixedBroadbandResponse::class.java
                                )
                                // If the parsed response or its accountInfo is null, the exception
                                // thrown here is caught below, and the result is reported as a
                                // failure with a generic toast.
                                navigator?.onGetAccountInfoSuccessfully(mResponse.accountInfo!!)
                            } catch (e: Exception) {
                                e.safeLog()
                                navigator?.onGetAccountInfoFailure()
                                activity.showToast(
                                    null,
                                    R.string.msg_error_common,
                                    R.drawable.ic_toast_warning
                                )
                            }
                        }
                        response.isInvalidToken -> {
                            navigator?.onGetAccountInfoFailure()
                            App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                        }
                        response.isForceUpdate -> {
                            navigator?.onGetAccountInfoFailure()
                            App.getInstance().showDialogUpdate(true)
                        }
                        else -> {
                            navigator?.onGetAccountInfoFailure()
                            activity.showToast(
                                response.description,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                        }
                    }
                }, {
                    // A network or stream error gives the same failure callback and generic toast
                    // as a parse failure, with no server description.
                    navigator?.onGetAccountInfoFailure()
                    activity.showToast(
                        null,
                        R.string.msg_error_common,
                        R.drawable.ic_toast_warning
                    )
                })
        )
    }
}
