/*
 * Loads the two sections of the shop tab: a banner section with type 1 that is always present, and
 * a store section with type 2 that exists only when the store request returns shops. Both requests
 * run on the io scheduler and deliver on the main thread. After each one completes, onLoadedData
 * rebuilds the row list and pushes it to the navigator. A new store request cancels the previous
 * one, while a banner request is skipped if one is already running. The fragment sets the
 * coordinates before calling loadDataStore.
 */
package com.welvovel.app.view.tabshop

import android.Manifest

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.TabShopNavigator
import com.welvovel.app.model.TabShopModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.ListStoresResponse
import com.welvovel.app.utils.safeLog
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class TabShopViewModel : BaseViewModel<TabShopNavigator>() {
    private var disposable: Disposable? = null
    /**
     * One reused object whose item list is cleared and refilled, so the banner row always comes
     * first, even when it is empty.
     */
    private val itemBanner = TabShopModel(1)
    private var itemStore: TabShopModel? = null
    private var isLoadingBanner = false
    /**
     * Sent with every store request; these starting values are used until the fragment writes a
     * real location.
     */
    var longitude: Double = 35.3
    var latitude: Double = 19.0

    /**
     * Both requests start, then the rows from earlier results are pushed at once. loadFinished is
     * called right away only when banner items remain from a previous load; on the first load it
     * comes from the store response instead.
     */
    fun loadData() {
        loadBanner()
        loadDataStore()
        onLoadedData()
        if (CollectionUtils.isNotEmpty(itemBanner.items)) {
            navigator?.loadFinished()
        }
    }

    private fun onLoadedData() {
        val result = ArrayList<TabShopModel>()
        result.add(itemBanner)
        if (itemStore != null) {
            itemStore?.let {
                result.add(it)
            }
        }
        navigator?.onUpdateItem(result)
    }

    fun loadDataStore() {
        // Cancels the pending store request so an older response cannot overwrite itemStore after
        // newer coordinates are sent. It is removed from tracking before it is disposed.
        if (disposable != null) {
            removeDisposable(disposable!!)
            disposable!!.dispose()
        }
        val request = BaseRequest.initDefault()
        request.addParam("latitude", latitude)
        request.addParam("longitude", longitude)
        disposable = RetrofitClient.getApiService().getListStores(request.toBody())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    loading = false
                    // Reset before parsing, so a failed, empty or unparsable response removes the
                    // old store section.
                    itemStore = null
                    if (response.isSuccess) {
                        try {
                            // Parses the raw body; any exception is logged and leaves itemStore
                            // null.
                            val listResponse = GsonUtils.fromJson<ListStoresResponse?>(
                                response.original, ListStoresResponse::class.java
                            )
                            if (listResponse != null && CollectionUtils.isNotEmpty(listResponse.listShop)) {
                                // Requires the fragment to have set the activity.
                                val temp = activity!!.getString(R.string.stores_near_you)
                                itemStore = TabShopModel(2, temp)
                                itemStore?.let {
                                    it.viewAll = true
                                    it.items.addAll(listResponse.listShop!!)
                                }
                            }
                        } catch (ex: Exception) {
                            safeLog(ex)
                        }
                    } else if (response.isInvalidToken) {
                        App.getInstance().listenerUtils.notifyInvalidToken(
                            response.description
                        )
                    }
                    onLoadedData()
                    navigator?.loadFinished()
                },
                { throwable ->
                    loading = false
                    navigator?.loadError()
                }
            )
        addDisposable(disposable!!)
    }

    private fun loadBanner() {
        if (isLoadingBanner) {
            return
        }
        isLoadingBanner = true
        val disposable1 = RetrofitClient.getApiService(
            null,
            30
        ).getBanner("Shop")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                isLoadingBanner = false
                // Cleared before any check, so a response without items leaves an empty banner
                // row.
                itemBanner.items.clear()
                try {
                    if (response.isForceUpdate) {
                        App.getInstance().showDialogUpdate(true)
                    }
                    if (CollectionUtils.isNotEmpty(response.items)) {
                        itemBanner.items.addAll(response.items!!)
                    }
                } catch (ex: Exception) {
                    safeLog(ex)
                }
                // Only pushes rows; the status view is switched by the store response or by
                // loadData.
                onLoadedData()
            }, { throwable ->
                isLoadingBanner = false
                navigator?.loadError()
            })
        addDisposable(disposable1)
    }

    override fun onRefreshData() {
        loadData()
        // A refresh asks for location permission again if it is missing, and on grant has the
        // fragment read the location.
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionUtils.permission(Manifest.permission_group.LOCATION).callback(
                object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        navigator?.addListenerLocation()
                    }

                    override fun onDenied() {
                    }

                }
            ).request()
        }

    }

    /**
     * Hides the pull-to-refresh spinner through the fragment's delayed stop.
     */
    override fun autoOffRefresh() {
        navigator?.autoOffWipeRefresh()
    }
}
