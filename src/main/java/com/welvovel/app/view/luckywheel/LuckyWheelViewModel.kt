/*
 * Sends every lucky wheel call through one request helper. It subscribes on IO, observes on the
 * main thread, and hands its callback a success flag plus the raw original body, but only on
 * success. Each public method picks a call and whether to show the processing dialog; only rule
 * and history show it. The body is then parsed into a GiftLuckyModel, or for history into a list
 * of them, and passed to the navigator. Parse errors are logged and become null or an empty list,
 * so the navigator hears back whether the call succeeds or fails.
 */
package com.welvovel.app.view.luckywheel

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.LuckyWheelNavigator
import com.welvovel.app.model.GiftLuckyModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.BaseResponse
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.safeLog
import com.welvovel.app.utils.showProcessingDialog
import com.blankj.utilcode.util.GsonUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The lucky wheel: turns left, a spin (the gift won and the turns left after it), the rules and the
 * play history. Every answer's original body is a GiftLuckyModel, the history a list of them.
 */
class LuckyWheelViewModel : BaseViewModel<LuckyWheelNavigator>() {

    /**
     * The history body has one items field that holds the gifts.
     */
    private class HistoryResponse(val items: ArrayList<GiftLuckyModel>?)

    fun loadData() {
        /**
         * The turns left come back as a GiftLuckyModel, parsed the same way as a spin.
         */
        request(RetrofitClient.getApiService().getTurnLuckyWheel(BaseRequest.initDefault().toBody()), false) { ok, original ->
            navigator?.onLoadTurnSpin(ok, parseGift(original))
        }
    }

    fun getNewGiftLucky() {
        request(RetrofitClient.getApiService().spinLuckyWheel(BaseRequest.initDefault().toBody()), false) { ok, original ->
            navigator?.onGetNewGift(ok, parseGift(original))
        }
    }

    fun loadRule() {
        request(RetrofitClient.getApiService().getRuleLuckyWheel(BaseRequest.initDefault().toBody()), true) { ok, original ->
            navigator?.onLoadRule(ok, parseGift(original))
        }
    }

    fun loadHistory() {
        request(RetrofitClient.getApiService().getHistoryLuckyWheel(BaseRequest.initDefault().toBody()), true) { ok, original ->
            val items = try {
                GsonUtils.fromJson(original, HistoryResponse::class.java)?.items
            } catch (e: Exception) {
                e.safeLog()
                null
            }
            // A failed call or a parse error gives an empty list, passed on with the ok flag as
            // reported.
            navigator?.onLoadHistory(ok, items ?: arrayListOf())
        }
    }

    /**
     * Any parse exception is logged and gives null, which callers pass on unchanged.
     */
    private fun parseGift(original: String?): GiftLuckyModel? = try {
        GsonUtils.fromJson(original, GiftLuckyModel::class.java)
    } catch (e: Exception) {
        e.safeLog()
        null
    }

    /**
     * An invalid token goes to the app-wide listener and reports a failure.
     */
    private fun request(
        call: Observable<BaseResponse>,
        showProcessing: Boolean,
        onResult: (Boolean, String?) -> Unit
    ) {
        // The dialog is shown before subscribing and dismissed in both the success and the error
        // handler.
        if (showProcessing) activity.showProcessingDialog()
        addDisposable(call
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (showProcessing) activity.dismissProcessingDialog()
                if (!response.isSuccess && response.isInvalidToken) {
                    App.instance.listenerUtils.notifyInvalidToken(response.description)
                }
                // On failure the body is dropped, so callers parse null and report ok as false.
                onResult(response.isSuccess, if (response.isSuccess) response.original else null)
            }, {
                if (showProcessing) activity.dismissProcessingDialog()
                onResult(false, null)
            }))
    }
}
