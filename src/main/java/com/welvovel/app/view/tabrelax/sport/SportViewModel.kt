/*
 * Builds the sport tab's list from three independent requests: a banner, sport categories and a
 * paged list of sport videos. Each success callback stores its section in a field, then rebuilds
 * the whole list from those fields and pushes it to the navigator. Because of this, the list is
 * republished as each request finishes, in any order. Paging of the video list is driven by
 * currentPage and limit and guarded by isLoading.
 */
package com.welvovel.app.view.tabrelax.sport

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.SportNavigator
import com.welvovel.app.model.PackageMovieModel
import com.welvovel.app.model.TabRelaxModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.ListBannerResponse
import com.welvovel.app.network.api.response.ListSportCategoryResponse
import com.welvovel.app.network.api.response.ListSportResponse
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.safeLog
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.Utils
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SportViewModel : BaseViewModel<SportNavigator>() {

    /**
     * Each section stays null when its last response had no items, which drops it from the list
     * built in onLoadedData.
     */
    private var itemBanner: TabRelaxModel? = null
    private var itemCateSport: TabRelaxModel? = null
    private var itemListSport: TabRelaxModel? = null
    /**
     * Zero-based page of the video list; the offset sent is currentPage times limit, so page 2
     * requests offset 60.
     */
    var currentPage = 0
    private val limit = 30
    private val itemSpaceFooter by lazy {
        TabRelaxModel(TabRelaxModel.SPACE_FOOTER)
    }

    fun loadData() {
        loadBanner()
        loadDataCateSport()
        loadDataSport()
        // Runs before any response arrives, so it republishes whatever sections were kept from the
        // previous load.
        onLoadedData()
    }

    /**
     * Rebuilds the list in a fixed order: banner, categories, videos. The shared footer item is
     * appended twice only when at least one section exists; otherwise an empty list is sent.
     */
    private fun onLoadedData() {
        val listItemSport = ArrayList<TabRelaxModel>()
        if (itemBanner != null) {
            listItemSport.add(itemBanner!!)
        }
        if (itemCateSport != null) {
            listItemSport.add(itemCateSport!!)
        }
        if (itemListSport != null) {
            listItemSport.add(itemListSport!!)
        }
        if (CollectionUtils.isNotEmpty(listItemSport)) {
            listItemSport.add(itemSpaceFooter)
            listItemSport.add(itemSpaceFooter)
        }

        navigator?.onUpdateItem(listItemSport)
    }

    override fun onRefreshData() {
        // While a video page is in flight, loadDataSport's guard would drop the reload anyway, so
        // only the refresh indicator is stopped.
        if (isLoading) {
            autoOffRefresh()
            return
        }
        currentPage = 0
        loadData()
    }

    override fun autoOffRefresh() {
        navigator?.autoOffWipeRefresh()
    }


    /**
     * Has no in-flight guard; each result replaces the category section rather than adding to it.
     */
    private fun loadDataCateSport() {
        val request = BaseRequest.initDefaultMovie()
        addDisposable(RetrofitClient.getMovTvApiService().getSportCategory(request.toMap())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ ret: ListSportCategoryResponse ->
                try {
                    itemCateSport = null
                    if (CollectionUtils.isNotEmpty(ret.items)) {
                        itemCateSport =
                            TabRelaxModel(4,
                                activity!!.getString(R.string.sport_category))
                        itemCateSport!!.isViewAll = false
                        itemCateSport!!.items.addAll(ret.items!!)
                    }
                } catch (ex: Exception) {
                    ex.safeLog()
                }
                onLoadedData()
                navigator?.loadFinished()
            }, { throwable: Throwable ->
                navigator?.loadError()
            }))
    }

    private fun loadDataSport() {
        // canLoadMore stays false until a page returns items, so an empty page ends paging.
        if (isLoading) return
        isLoading = true
        canLoadMore = false
        val request = BaseRequest.initDefaultMovie()
        request.addParam("offset", currentPage * limit)
        request.addParam("limit", limit)
        addDisposable(RetrofitClient.getMovTvApiService().getAllSportVideo(request.toMap())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ ret: ListSportResponse ->
                isLoading = false
                // Page 0 starts a fresh section; later pages add their items to the same model, so
                // the list grows by up to 30 items per page.
                if (currentPage == 0) {
                    itemListSport = null
                }
                try {
                    if (CollectionUtils.isNotEmpty(ret.items)) {
                        if (itemListSport == null) {
                            itemListSport = TabRelaxModel(7,
                                activity!!.getString(R.string.top_sport))
                        }
                        itemListSport!!.isViewAll = true
                        itemListSport!!.items.addAll(ret.items!!)
                        canLoadMore = true
                    }
                } catch (ex: Exception) {
                    ex.safeLog()
                }

                // A response that is not normal keeps its message and packages for the view; a
                // normal one clears both.
                if (ret.isSuccessNormal) {
                    msgMovieError = ""
                    listPackages = null
                } else {
                    msgMovieError = ret.message
                    listPackages = ret.packages
                }

                onLoadedData()

                navigator?.loadFinished()
                // Sync the scroll listener's loading flag once the list has been updated
                Utils.runOnUiThreadDelayed({
                    onScrollListener.setLoading(isLoading)
                }, 150L)
            }, { throwable: Throwable? ->
                isLoading = false
                navigator?.loadError()
            }))
    }

    /**
     * Guards only the banner request, separate from isLoading, which covers the video pages.
     */
    private var isLoadingBanner = false

    private fun loadBanner() {
        if (isLoadingBanner) {
            return
        }
        isLoadingBanner = true
        addDisposable(RetrofitClient.getApiService(timeout = 30L).getBanner("Sport")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ ret: ListBannerResponse ->
                isLoadingBanner = false
                itemBanner = null
                try {
                    // The update dialog is shown even when the banner list is empty.
                    if (ret.isForceUpdate) {
                        App.getInstance().showDialogUpdate(true)
                    }
                    if (CollectionUtils.isNotEmpty(ret.items)) {

                        itemBanner = TabRelaxModel(1)
                        itemBanner!!.items.addAll(ret.items!!)
                    }
                } catch (ex: Exception) {
                    ex.safeLog()
                }
                onLoadedData()
            }, { throwable ->
                isLoadingBanner = false
                navigator?.loadError()
            }))
    }

    var msgMovieError: String? = null
    var listPackages: ArrayList<PackageMovieModel>? = null


    override fun onLoadMoreData() {
        if (isLoading) return
        // currentPage is incremented inside the log template, so removing this line would stop
        // paging forward.
        Log.d("onLoadMoreData ${++currentPage}")
        loadDataSport()
    }

}
