/*
 * Fetches prize content for the signed-in account, using its phone, token and locale. It follows
 * the same pattern as the invite request: a dialog around the call, io-thread work, and
 * main-thread handling. On success, the string in baseResponse.original is parsed again into
 * PrizeData, and its responseMessage is passed to the navigator as HTML text. Invalid tokens go to
 * the app-wide listener, other failures go to getPrizeFailure, and transport errors show a generic
 * toast.
 */
package com.welvovel.app.view.minhha

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.business.AccountBusiness
import com.welvovel.app.listener.MinhaPrizeNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.response.BaseResponse
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MinhaPrizeViewModel : BaseViewModel<MinhaPrizeNavigator>() {
    /**
     * Maps the JSON key "data" to responseCode, and "responseMessage" to the field of the same
     * name; both default to empty strings.
     */
    data class PrizeData(
        @SerializedName("data")
        val responseCode: String? = "",
        val responseMessage: String? = ""
    ):BaseResponse()

    fun requestGetPrize() {
        activity.showProcessingDialog()
        addDisposable(
            RetrofitClient.getApiService().requestGetPrize(
                AccountBusiness.getInstance().phoneNumber,
                AccountBusiness.getInstance().token,
                AccountBusiness.getInstance().currentLocaleString
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ baseResponse: BaseResponse? ->
                    activity.dismissProcessingDialog()
                    if (baseResponse!!.isSuccess) {
                        // For example, original {"data":"1","responseMessage":"<b>Top</b>"} yields
                        // responseCode "1" and responseMessage "<b>Top</b>", which the fragment
                        // then renders.
                        val data = GsonUtils.fromJson(
                            baseResponse.original, PrizeData::class.java
                        )
                        if (navigator != null) {
                            navigator!!.getPrizeSuccess(data.responseMessage!!)
                        }
                    } else if (baseResponse.isInvalidToken) {
                        // Token failures reach neither navigator callback, so the prize text stays
                        // as the layout left it.
                        App.getInstance().listenerUtils.notifyInvalidToken(
                            baseResponse.description
                        )
                    } else {
                        if (navigator != null) {
                            navigator!!.getPrizeFailure(baseResponse.description!!)
                        }
                    }
                }, {

                    // Errors raised before or during the response handling end here, with a
                    // generic message instead of a server description.
                    activity.dismissProcessingDialog()
                    activity.showToast(
                        resMsg = R.string.msg_error_common,
                        resIcon = R.drawable.ic_toast_warning
                    )
                })
        )
    }
}
