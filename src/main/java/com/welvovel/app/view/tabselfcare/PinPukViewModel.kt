/*
 * Fetches the PIN/PUK data using a default request body and reports the outcome to the navigator
 * the fragment registered. The call runs on the IO scheduler and its results arrive on the main
 * thread. Success is checked twice: first on the response envelope, then on the PinPukResponse
 * parsed from its original payload. The processing dialog is dismissed on every path before any
 * callback runs.
 */
package com.welvovel.app.view.tabselfcare

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.PinPukListener
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.PinPukResponse
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showProcessingDialog
import com.blankj.utilcode.util.GsonUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PinPukViewModel : BaseViewModel<PinPukListener>() {

    fun loadData() {
        activity.showProcessingDialog()
        // subscribeOn(io) moves the network call off the main thread wherever it appears in the
        // chain. observeOn(mainThread) makes the navigator callbacks, which touch views, run on
        // the UI thread.
        val dispose =
            RetrofitClient.getApiService().pinPuk(BaseRequest.initDefault().toBody()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribeOn(Schedulers.io()).subscribe({ response ->
                activity.dismissProcessingDialog()
                // This outer flag covers only the envelope. The actual codes come from re-parsing
                // response.original below.
                if (response.isSuccess) {
                    try {
                        // A null parse result and an inner failure both report the envelope's
                        // message. Only an inner success reaches onUpdateItem and then
                        // onLoadComplete.
                        GsonUtils.fromJson(response.original, PinPukResponse::class.java)?.let {
                            if(it.isSuccess){
                                navigator?.onUpdateItem(it)
                                navigator?.onLoadComplete()
                            }else navigator?.onLoadFailure(response.message)
                        }
                            ?: run { navigator?.onLoadFailure(response.message) }
                    } catch (e: Exception) {
                        safeLog(e)
                        navigator?.onLoadFailure(e.message)
                    }
                } else {
                    // An invalid token goes to the app-wide listener instead of the navigator, so
                    // the screen gets no failure callback in that case.
                    if(response.isInvalidToken) App.instance.listenerUtils.notifyInvalidToken(response.description)
                    else navigator?.onLoadFailure(response.description)
                }
            }, { e: Throwable ->
                activity.dismissProcessingDialog()
                // Network or stream errors never show server text; they always show the common
                // error string.
                navigator?.onLoadFailure(activity?.getString(R.string.msg_error_common))
            })
        // The subscription is handed to the base class so it can be released along with the view
        // model.
        addDisposable(dispose)
    }

}
