/*
 * Fetches the banners and the home product groups in two separate requests and merges them into
 * one list for the navigator. Each answer stores its part in itemBanner or itemGroups and then
 * calls onLoadedData, which rebuilds the whole list from both fields. The screen therefore updates
 * once per answer, and the first answer shows before the other arrives. A refresh reruns both
 * requests, and each answer replaces its stored part.
 */
package com.welvovel.app.view.tabpromotions.viewmodel

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.TabSelfcareListener
import com.welvovel.app.model.PackageListModel
import com.welvovel.app.model.TabSelfcareModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The first promotions tab: a banner section (type 1) and one box (type 2) per product group of
 * the home promotions, its packages in rows of three.
 */
class TabPromotionsViewModel : BaseViewModel<TabSelfcareListener>() {

    /**
     * Null when the last banner answer had no items, so no banner section is shown.
     */
    private var itemBanner: TabSelfcareModel? = null
    /**
     * Kept between answers so that a banner answer can re-emit the groups already loaded.
     */
    private val itemGroups = ArrayList<TabSelfcareModel>()

    override fun onRefreshData() {
        loadData()
    }

    override fun autoOffRefresh() {
        navigator?.autoOffWipeRefresh()
    }

    fun loadData() {
        loadBanner()
        loadGroups()
    }

    private fun onLoadedData() {
        val list = ArrayList<TabSelfcareModel>()
        itemBanner?.let { list.add(it) }
        list.addAll(itemGroups)
        navigator?.onUpdateItem(list)
        // The list is empty only when there is no banner and no group with products.
        if (list.isEmpty()) navigator?.loadEmpty() else navigator?.loadFinished()
    }

    private fun loadBanner() {
        addDisposable(RetrofitClient.getApiService().getBanner("Promotion")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                itemBanner = null
                if (!response.items.isNullOrEmpty()) {
                    itemBanner = TabSelfcareModel(1).apply { listBanner.addAll(response.items!!) }
                }
                onLoadedData()
            }, {
                navigator?.loadError()
            }))
    }

    private fun loadGroups() {
        addDisposable(RetrofitClient.getApiService().getHome(BaseRequest.initDefault().toMap())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                itemGroups.clear()
                if (response.isSuccess) {
                    response.items?.forEach { group ->
                        val products = group.items
                        if (!products.isNullOrEmpty()) {
                            itemGroups.add(TabSelfcareModel(2, group.title).apply {
                                groupCode = group.groupCode
                                // Example: 7 products give viewAll true and rows of 3, 3 and 1.
                                viewAll = products.size > 3
                                products.chunked(3).forEach { row ->
                                    listProduct.add(PackageListModel().apply { listPackage.addAll(row) })
                                }
                            })
                        }
                    }
                } else if (response.isInvalidToken) {
                    // The list is still rebuilt below, now without groups.
                    App.instance.listenerUtils.notifyInvalidToken(response.description)
                }
                onLoadedData()
            }, {
                // An error in either request reports loadError, even if the other part has already
                // shown.
                navigator?.loadError()
            }))
    }
}
