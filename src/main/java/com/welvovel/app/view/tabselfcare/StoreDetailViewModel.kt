/*
 * Fetches the list of stores near a latitude and longitude and passes it to the attached
 * navigator. Each loadData call first cancels any request still pending. It then builds a request
 * with the two coordinates, runs it on the io scheduler and handles the reply on the main thread.
 * The caller must set navigator and activity before loading, because every outcome reports back
 * through them.
 */
package com.welvovel.app.view.tabselfcare

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.StoreDetailNavigator
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.ListStoresResponse
import com.welvovel.app.utils.safeLog
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StoreDetailViewModel : BaseViewModel<StoreDetailNavigator>() {
    /**
     * Holds only the latest request, so the next loadData can cancel it; it is also registered
     * with the base class through addDisposable.
     */
    private var disposable: Disposable? = null
    /**
     * These defaults are sent unless the caller sets latitude and longitude before calling
     * loadData.
     */
    var latitude = -19.0
    var longitude = 35.3
    fun loadData() {
        // Cancelling first means a slow earlier reply can never overwrite the result of a newer
        // request.
        disposable?.let {
            removeDisposable(it)
            it.dispose()
        }
        val request = BaseRequest.initDefault()
        request.addParam("latitude", latitude)
        request.addParam("longitude", longitude)
        disposable = RetrofitClient.getApiService()
            .getListStores(request.toBody())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                val response = it
                // Only a non-empty listShop updates the list; every reply ends the loading view.
                if (response.isSuccess) {
                    try {
                        // The raw body in response.original is parsed again as ListStoresResponse;
                        // a parse error is logged below and falls through to onLoadComplete.
                        GsonUtils.fromJson(response.original, ListStoresResponse::class.java)?.let { item ->
                            if (CollectionUtils.isNotEmpty(item.listShop)) {
                                navigator?.onUpdateItem(item.listShop!!)
                                navigator?.onLoadComplete()
                                // Returning here skips the trailing onLoadComplete, so it fires
                                // exactly once per reply.
                                return@subscribe
                            }
                        }
                    } catch (e: Exception) {
                        e.safeLog()
                    }
                } else if (response.isInvalidToken) {
                    App.getInstance().listenerUtils.notifyInvalidToken(response.description)
                }
                navigator?.onLoadComplete()
            }, {
                // Network or stream errors land here instead of in the success branch; activity
                // must be non-null at this point.
                navigator?.onLoadFailure(activity!!.getString(R.string.msg_error_common))
            })
        addDisposable(disposable!!)
    }
}
