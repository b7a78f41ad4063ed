/*
 * Talks to the API for the velocity screen: one call loads the list of items, another applies a
 * chosen action type. Both send the request on the io scheduler and handle the response on the
 * main thread. Each keeps a modal dialog up while the request is in flight and registers its
 * subscription with addDisposable. Callers must set activity before either call, and set navigator
 * to receive the loaded list.
 */
package com.welvovel.app.view.tabselfcare

import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.CategoryNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.utils.dismissLoadingDialog
import com.welvovel.app.utils.dismissProcessingDialog
import com.welvovel.app.utils.showLoadingDialog
import com.welvovel.app.utils.showProcessingDialog
import com.welvovel.app.utils.showToast
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InternetVelocityViewModel : BaseViewModel<CategoryNavigator>() {

    private val TAG = "InternetVelocityViewModel"

    fun getInternetVelocityItems() {
        activity.showLoadingDialog()
        val baseRequest = BaseRequest.initDefault()
        // Requests page 0 with a size of 10, so this screen loads just that first page.
        baseRequest.addParam("page", 0L)
        baseRequest.addParam("size", 10L)
        addDisposable(RetrofitClient.getApiService()
                .getInternetVelocityItems(baseRequest.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Both branches dismiss the loading dialog first; the list goes to the
                    // navigator only if one is set.
                    activity.dismissLoadingDialog()
                    navigator?.updateItems(it)
                }, {
                    activity.dismissLoadingDialog()
                    activity.showToast(null,
                            R.string.msg_error_common,
                            R.drawable.ic_toast_warning)
                }))
    }

    fun chooseFuncInternetVelocity(actionType: Int) {
        activity.showProcessingDialog()
        val baseRequest = BaseRequest.initDefault()
        baseRequest.addParam("actionType", actionType)
        addDisposable(RetrofitClient.getApiService()
                .chooseFuncInternetVelocity(baseRequest.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    activity.dismissProcessingDialog()
                    // A failed result still shows the server's description, with msg_error_common
                    // also passed to the toast and a warning icon.
                    if (it.isSuccess()) {
                        activity.showToast(it.getDescription(),
                                0,
                                R.drawable.ic_toast_success)
                    } else {
                        activity.showToast(it.getDescription(),
                                R.string.msg_error_common,
                                R.drawable.ic_toast_warning)
                    }
                }, {
                    activity.dismissProcessingDialog()
                    activity.showToast(null, R.string.msg_error_common, R.drawable.ic_toast_warning)
                }))
    }
}
