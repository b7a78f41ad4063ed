/*
 * Fetches the golo rules from the API for a GoloTutorialNavigator, with the same begin, request
 * and finish sequence as the ranking screen. The call runs on the io scheduler and its
 * BaseResponse is handled on the main thread, where the loading dialog is dismissed first. On
 * success the response description itself is handed to onUpdateItem, with no further parsing.
 */
package com.welvovel.app.view.golo

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.GoloTutorialNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.BaseResponse
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.showToast
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TutorialViewModel : BaseViewModel<GoloTutorialNavigator>() {
    fun loadData() {
        getNavigator()?.loadBegin()
        val request: BaseRequest = BaseRequest.initDefault()
        addDisposable(
            RetrofitClient.getApiService().getRulesGolo(request.toBody())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { result: BaseResponse ->
                        dismissLoadingDialog(activity)
                        if (result.isSuccess) {
                            getNavigator()?.onUpdateItem(result.description)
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
                        // Reached after all three branches of a BaseResponse. A thrown error goes
                        // to the callback below instead, which calls only loadError, so neither
                        // loadFinished nor the dialog dismissal above runs on that path.
                        getNavigator()?.loadFinished()
                    },
                    { throwable: Throwable ->
                        getNavigator()?.loadError()
                    }
                )
        )
    }
}
