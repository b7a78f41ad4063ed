/*
 * Loads a movie tab as up to three list sections and hands the combined list to the navigator: a
 * banner, a movie category row and a paged film list. Each section comes from its own RxJava
 * request, which runs on the io scheduler and delivers on the main thread. Each success handler
 * replaces its own TabRelaxModel field and then calls onLoadedData, which rebuilds the whole list
 * in a fixed order. Sections can therefore arrive in any order without moving on screen.
 * currentPage and limit drive film paging: a refresh resets to page 0 and reloads everything,
 * while load-more advances the page and fetches only films.
 */
package com.welvovel.app.view.tabrelax.movie

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.common.ConstantEnum
import com.welvovel.app.listener.MovieNavigator
import com.welvovel.app.model.PackageMovieModel
import com.welvovel.app.model.TabRelaxModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.welvovel.app.network.api.response.ListBannerResponse
import com.welvovel.app.network.api.response.ListMovieCategoryResponse
import com.welvovel.app.network.api.response.ListMovieResponse
import com.welvovel.app.utils.Log
import com.welvovel.app.utils.safeLog
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.Utils
import com.ralvario.bradavio.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class MovieViewModel : BaseViewModel<MovieNavigator>() {

    private var itemBanner: TabRelaxModel? = null
    private var itemCateMovie: TabRelaxModel? = null
    private var itemCateClip: TabRelaxModel? = null
    private var itemListFilms: TabRelaxModel? = null
    private val itemSpaceFooter by lazy {
        TabRelaxModel(ConstantEnum.ItemTabRelaxType.FOOTER_SPACE)
    }

    private var isLoadingBanner: Boolean = false
    /**
     * Zero-based page index that loadDataFilm turns into the request offset.
     */
    var currentPage = 0
    private val limit = 30
    var listPackages : ArrayList<PackageMovieModel>? = null

    var msgMovieError:String?=null

    fun loadData() {
        loadBanner()

        loadDataCateMovie()

        loadDataFilm()

        // The requests above are asynchronous, so this first rebuild shows only the sections left
        // over from an earlier load; each response handler rebuilds the list again later.
        onLoadedData()
    }

    private fun onLoadedData() {
        val listShow = ArrayList<TabRelaxModel>()
        itemBanner?.let { listShow.add(it) }
        itemCateMovie?.let { listShow.add(it) }
        itemListFilms?.let { listShow.add(it) }

        // The footer spacer is appended twice, and only when at least one section exists; with no
        // sections the navigator receives an empty list.
        if (CollectionUtils.isNotEmpty(listShow)) {
            //add padding bot
            listShow.add(itemSpaceFooter)
            listShow.add(itemSpaceFooter)
        }
        navigator?.onUpdateItem(listShow)
    }

    override fun onRefreshData() {
        currentPage = 0

        loadData()
    }

    override fun autoOffRefresh() {
        navigator?.autoOffWipeRefresh()
    }


    private fun loadDataCateMovie() {
        val request = BaseRequest.initDefaultMovie()
        addDisposable(
            RetrofitClient.getMovTvApiService().getFilmCategoryList(
                request.toMap()
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    onCateMovieResponse(response)
                }, { e ->
                    onCateMovieError(e)
                })
        )
    }

    private fun onCateMovieResponse(response: ListMovieCategoryResponse) {
        itemCateMovie = null

        // If activity is null, the !! throws inside this try; the exception is logged and the
        // category section stays null.
        try {
            if (CollectionUtils.isNotEmpty(response.items)) {
                itemCateMovie = TabRelaxModel(
                    2,
                    activity!!.getString(R.string.movie_category)
                )
                itemCateMovie!!.setViewAll(false)
                itemCateMovie!!.items.addAll(response.items!!)
            }
        } catch (e: Exception) {
            e.safeLog()
        }

        onLoadedData()
        navigator?.loadFinished()
    }

    private fun onCateMovieError(e: Throwable) {
        // Failure leaves itemCateMovie unchanged, so any earlier category section stays on screen.
        navigator?.loadError()
    }

    private fun loadDataFilm() {
        setLoading(true)
        // Load-more stays off until a page comes back with items; onFilmResponse turns it on
        // again.
        setCanLoadMore(false)

        val request = BaseRequest.initDefaultMovie()
        // Offset counts items, not pages: page 2 with limit 30 requests offset 60.
        request.addParam("offset", currentPage * limit)
        request.addParam("limit", limit)

        addDisposable(
            RetrofitClient.getMovTvApiService().getAllFilms(
                request.toMap()
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    onFilmResponse(response)
                }, { e ->
                    onFilmError(e)
                })
        )
    }

    private fun onFilmResponse(response: ListMovieResponse) {

        setLoading(false)

        // Page 0 drops the old film section so a refresh replaces it; later pages append to the
        // existing section.
        if (currentPage == 0) {
            itemListFilms = null
        }

        try {
            if (CollectionUtils.isNotEmpty(response.items)) {
                if (itemListFilms == null) {
                    itemListFilms = TabRelaxModel(
                        5,
                        activity!!.getString(R.string.top_movie)
                    )
                }
                itemListFilms!!.setViewAll(true)
                itemListFilms!!.items.addAll(response.items!!)
                // An empty page leaves load-more off from loadDataFilm, which ends paging.
                setCanLoadMore(true)
            }
        } catch (e: Exception) {
            e.safeLog()
        }

        // On success the error message becomes an empty string and packages are cleared; otherwise
        // both keep the server's message and packages.
        if (response.isSuccessNormal){
            msgMovieError = ""
            listPackages = null
        }else{
            msgMovieError = response.message
            listPackages = response.packages
        }

        onLoadedData()
        navigator?.loadFinished()

        // The scroll listener's loading flag is synced 150 ms after the list update rather than at
        // once.
        Utils.runOnUiThreadDelayed({
            updateScrollListenerLoading()
        }, 150)
    }

    private fun updateScrollListenerLoading() {
        getOnScrollListener().isLoading = isLoading()
    }

    private fun onFilmError(e: Throwable) {
        setLoading(false)

        navigator?.loadError()
    }

    private fun loadBanner() {
        // Skips a new banner request while one is pending; both handlers below reset the flag, so
        // a failed request does not block later calls.
        if (isLoadingBanner) return

        isLoadingBanner = true

        addDisposable(
            RetrofitClient.getApiService(timeout = 360L).getBanner(
                "Film"
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    onBannerResponse(response)
                }, { e ->
                    onBannerError(e)
                })
        )
    }

    private fun onBannerResponse(response: ListBannerResponse) {
        isLoadingBanner = false
        itemBanner = null

        try {
            // The update dialog is shown before items are checked, so it appears even when the
            // banner list is empty.
            if (response.isForceUpdate) {
                App.getInstance().showDialogUpdate(true)
            }
            if (CollectionUtils.isNotEmpty(response.items)) {
                itemBanner = TabRelaxModel(1)
                itemBanner!!.items.addAll(response.items!!)
            }
        } catch (e: Exception) {
            e.safeLog()
        }

        onLoadedData()
    }

    private fun onBannerError(e: Throwable) {
        isLoadingBanner = false

        navigator?.loadError()
    }

    override fun onLoadMoreData() {
        // The page is advanced before the request, so the next offset covers the next block of
        // limit items.
        currentPage++

        Log.d("onLoadMoreData $currentPage")

        loadDataFilm()
    }

}
