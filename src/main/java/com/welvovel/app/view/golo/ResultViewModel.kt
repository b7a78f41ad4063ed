/*
 * Fetches the golo ranking from the API and reports progress and the result to a
 * GoloResultNavigator. loadData calls loadBegin, sends a default request on the io scheduler, and
 * handles the BaseResponse on the main thread. On success the body is parsed into RankGoloResponse
 * and its rank is passed on. An invalid token goes to the app-wide listener, and any other failure
 * shows a toast. loadFinished follows every BaseResponse, while a thrown error calls only
 * loadError.
 */
package com.welvovel.app.view.golo

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.GoloResultNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.BaseResponse
import com.welvovel.app.network.api.response.RankGoloResponse
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.GsonUtils
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ResultViewModel : BaseViewModel<GoloResultNavigator>() {
    fun loadData() {
        getNavigator()?.loadBegin()
        val request: BaseRequest = BaseRequest.initDefault()
        addDisposable(
            RetrofitClient.getApiService().getRankGolo(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result: BaseResponse ->
                        if (result.isSuccess) {
                            // The payload is parsed again from result.original into
                            // RankGoloResponse. If that parse yields null, onUpdateItem receives a
                            // null rank instead of the call throwing.
                            val response = GsonUtils.fromJson(
                                result.original,
                                RankGoloResponse::class.java
                            )
                            getNavigator()?.onUpdateItem(if(response != null) response.rank else null)
                        } else if (result.isInvalidToken) {
                            App.instance.listenerUtils.notifyInvalidToken(
                                result.description
                            )
                        } else {
                            activity.showToast(
                                result.description,
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning
                            )
                        }
                        getNavigator()?.loadFinished()
                    },
                    { throwable: Throwable ->
                        getNavigator()?.loadError()
                    }
                )
        )
    }
}
