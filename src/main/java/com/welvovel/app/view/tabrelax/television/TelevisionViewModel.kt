/*
 * Builds the Television tab's section list from three separate network loads: a banner, TV
 * categories and a paged list of TV items. Each load stores its section in a private field and
 * then calls onLoadedData, which rebuilds the whole list in a fixed order and passes it to the
 * navigator, so sections appear as each response arrives. Refresh resets paging and cancels the
 * page request in flight before reloading. Load-more moves to the next page and appends that page
 * to the existing TV list.
 */
package com.welvovel.app.view.tabrelax.television

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.TelevisionNavigator
import com.welvovel.app.model.PackageMovieModel
import com.welvovel.app.model.TabRelaxModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.safeLog
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.Utils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class TelevisionViewModel : BaseViewModel<TelevisionNavigator>() {

    /**
     * Page size, and also the multiplier for the request offset, so page 2 asks for items 60 to
     * 89.
     */
    private val limit = 30
    /**
     * Zero-based page index. onLoadMoreData increments it before requesting, and refresh sets it
     * back to 0 so the TV list is rebuilt rather than appended to.
     */
    var currentPage = 0
    /**
     * This and msgMovieError are set from every TV page response: cleared on a normal success,
     * otherwise filled with the response's packages and message.
     */
    var listPackages: ArrayList<PackageMovieModel>? = null
    var msgMovieError: String? = null

    /**
     * A single spacer instance, added twice at the end of any non-empty list.
     */
    private val itemSpaceFooter by lazy {
        createItemSpaceFooter()
    }

    private var itemBanner: TabRelaxModel? = null

    private var itemListTvs: TabRelaxModel? = null

    private var itemCateTv: TabRelaxModel? = null

    /**
     * Keeps overlapping loadData calls from starting a second banner request. Unlike isLoading,
     * refresh does not reset it.
     */
    private var isLoadingBanner = false

    /**
     * Handle of the current TV page request, captured on subscribe so that refresh can cancel it.
     */
    private var disposableTelevision: Disposable? = null

    /**
     * The final onLoadedData publishes whatever sections are already stored before any of the
     * three requests returns. Each response handler publishes again when it finishes.
     */
    fun loadData() {
        loadBanner()
        loadDataCateTv()
        loadDataTelevision()
        onLoadedData()
    }

    /**
     * Sections go in the order banner, categories, TV list, skipping any that is null. With no
     * sections the navigator gets an empty list with no footers.
     */
    private fun onLoadedData() {
        val listModel = ArrayList<TabRelaxModel>().also {
            itemBanner?.let { banner -> it.add(banner) }
            itemCateTv?.let { cateTv -> it.add(cateTv) }
            itemListTvs?.let { listTvs -> it.add(listTvs) }
        }
        if (listModel.isNotEmpty()) {
            listModel.add(itemSpaceFooter)
            listModel.add(itemSpaceFooter)
        }
        navigator?.onUpdateItem(listModel)
    }

    override fun onRefreshData() {
        currentPage = 0
        // Cancelling first and clearing isLoading lets loadDataTelevision start a page-0 request
        // instead of returning early because an older page was still loading.
        disposableTelevision?.dispose()
        isLoading = false
        loadData()
    }

    override fun autoOffRefresh() {
        navigator?.autoOffWipeRefresh()
    }

    private fun loadDataCateTv() {
        val request = BaseRequest.initDefaultMovie()
        // The request runs on an io thread, and both handlers run on the main thread.
        addDisposable(
            RetrofitClient.getMovTvApiService().getTVCategoryList(request.toMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // TV Category (view type 3)
                    itemCateTv = null
                    // The field is cleared before rebuilding. An empty response, or an exception
                    // while building (such as a null activity), leaves no categories section
                    // rather than the old one.
                    try {
                        if (CollectionUtils.isNotEmpty(it.items)) {
                            itemCateTv = TabRelaxModel(3, activity!!.getString(R.string.tv_category)).apply {
                                isViewAll = false
                                this.items.addAll(it.items!!)
                            }
                        }
                    } catch (e: Exception) {
                        safeLog(e)
                    }
                    onLoadedData()
                    navigator?.loadFinished()
                }, {
                    navigator?.loadError()
                })
        )
    }

    private fun loadDataTelevision() {
        // A page request already in flight blocks a second one. Refresh cancels it first.
        if (isLoading) {
            return
        }
        isLoading = true
        // Load-more stays off until a response with items sets canLoadMore back to true.
        setCanLoadMore(false)

        val request = BaseRequest.initDefaultMovie()
        // Offset is currentPage * limit: page 0 gives 0, page 1 gives 30.
        request.addParam("offset", currentPage * limit)
        request.addParam("limit", limit)
        addDisposable(RetrofitClient.getMovTvApiService().getAllTV(request.toMap())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposableTelevision = it }
                .subscribe({ response->
                    isLoading = false
                    // Page 0 drops the old list so a refresh replaces it. Later pages keep it and
                    // append to it.
                    if (currentPage == 0) {
                        itemListTvs = null
                    }
                    try {
                        if (CollectionUtils.isNotEmpty(response.items)) {
                            if (itemListTvs == null) {
                                // TV list (view type 6)
                                itemListTvs = TabRelaxModel(6, activity!!.getString(R.string.top_tv))
                            }
                            itemListTvs?.apply {
                                isViewAll = true
                                this.items.addAll(response.items!!)
                            }
                            // Only a non-empty page turns load-more back on, so an empty page ends
                            // paging.
                            canLoadMore = true
                        }
                    } catch (e: Exception) {
                        safeLog(e)
                    }

                    if (response.isSuccessNormal) {
                        msgMovieError = ""
                        listPackages = null
                    } else {
                        msgMovieError = response.message
                        listPackages = response.packages
                    }

                    onLoadedData()
                    navigator?.loadFinished()

                    // The scroll listener receives the loading flag 150 ms after the updated list
                    // is published.
                    Utils.runOnUiThreadDelayed({
                        onScrollListener.setLoading(isLoading)
                    }, 150)
                }, {
                    // Clearing the flag lets a later refresh or load-more send a request again.
                    isLoading = false
                    navigator?.loadError()
                })
        )
    }

    private fun loadBanner() {
        if (isLoadingBanner) {
            return
        }

        isLoadingBanner = true

        // Banner (view type 1)
        addDisposable(RetrofitClient.getApiService(timeout = 30).getBanner("Television")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    isLoadingBanner = false
                    itemBanner = null
                    try {
                        // The force-update flag shows the update dialog even when the banner has
                        // no items.
                        if (it.isForceUpdate) {
                            App.getInstance().showDialogUpdate(true)
                        }

                        if (CollectionUtils.isNotEmpty(it.items)) {
                            // The banner section uses view type 1 and has no title, unlike the
                            // other two sections.
                            itemBanner = TabRelaxModel(1).apply {
                                this.items.addAll(it.items!!)
                            }
                        }
                    } catch (e: Exception) {
                        safeLog(e)
                    }
                    onLoadedData()
                }, {
                    isLoadingBanner = false
                    navigator?.loadError()
                }))
    }

    override fun onLoadMoreData() {
        // The prefix increment advances currentPage before loadDataTelevision reads it to build
        // the offset.
        Log.d("onLoadMoreData " + ++currentPage)
        loadDataTelevision()
    }

}
