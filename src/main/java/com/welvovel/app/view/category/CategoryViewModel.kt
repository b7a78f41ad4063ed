/*
 * Loads the list for the screen chosen by tabId and passes the accumulated rows to
 * CategoryNavigator. loadData routes by tabId to one loader, and each loader ends in onLoaded or
 * onError; both reset isLoading, and onLoaded merges the rows and picks the screen state.
 * currentPage and limit drive paging: onRefreshData resets the page to 0, onLoadMoreData advances
 * it, and a full page re-enables canLoadMore. Film, TV and sport replies also keep a message and
 * package list in msgMovieError and listPackages. The caller sets tabId, and setCategoryId for the
 * per-category tabs, before the first load.
 */
package com.welvovel.app.view.category

import com.welvovel.app.App
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.CategoryNavigator
import com.welvovel.app.model.PackageMovieModel
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.network.api.request.BaseRequest
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The list behind one "see all" / category screen. tabId picks the source:
 * 5 products of a group (categoryId = groupCode); 7, 8, 9 films, TV channels or sport videos of one
 * category; 11, 12, 13 all films, channels or sport videos; 24 to 29 the MeuBeat home lists
 * (albums, singers, top hits, videos, topics, news); 30 the albums of one topic. Films, TV, sport
 * and products are paged by limit; the MeuBeat lists come in one page.
 */
class CategoryViewModel : BaseViewModel<CategoryNavigator>() {

    var tabId = 0
    /**
     * Empty after a normal film, TV or sport reply; otherwise it holds the server message, paired
     * with listPackages.
     */
    var msgMovieError: String? = null
    var listPackages: ArrayList<PackageMovieModel>? = null

    private var categoryId: String? = null
    /**
     * Page size for every paged request, and also the threshold that decides whether another page
     * may exist.
     */
    private var limit = 20
    private var currentPage = 0
    /**
     * Rows accumulated across pages; they are cleared only when page 0 arrives, and a copy is what
     * the navigator receives.
     */
    private val items = ArrayList<Any>()

    fun setCategoryId(id: String) {
        categoryId = id
    }

    fun setLimit(limit: Int) {
        this.limit = limit
    }

    /**
     * A refresh during a running request only stops the refresh spinner, so two requests never
     * overlap.
     */
    override fun onRefreshData() {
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
     * Advances the page, so the next request asks for the rows after those already shown.
     */
    override fun onLoadMoreData() {
        currentPage++
        loadData()
    }

    fun loadData() {
        if (isLoading) return
        isLoading = true
        // Load-more stays off until onLoaded sees whether a full page came back.
        canLoadMore = false
        // loadBegin fires only for the first page, so appending a page never switches the screen
        // to its loading state.
        if (currentPage == 0) navigator?.loadBegin()
        when (tabId) {
            5 -> loadProducts()
            // Tabs 7, 8 and 9 filter by categoryId; tabs 11, 12 and 13 send no category and list
            // everything of that kind.
            7, 11 -> loadMovies(if (tabId == 7) categoryId else null)
            8, 12 -> loadTelevision(if (tabId == 8) categoryId else null)
            9, 13 -> loadSport(if (tabId == 9) categoryId else null)
            24, 25, 26, 27, 28, 29, 30 -> loadMusic()
            else -> onLoaded(emptyList(), false)
        }
    }

    private fun movieRequest(category: String?): BaseRequest {
        val request = BaseRequest.initDefaultMovie()
        // The offset counts rows: at page 2 with limit 20, the request starts at row 40.
        request.addParam("offset", currentPage * limit)
        request.addParam("limit", limit)
        if (category != null) request.addParam("category_id", category)
        return request
    }

    private fun loadProducts() {
        val request = BaseRequest.initDefault()
        request.addParam("groupCode", categoryId)
        // Products are paged by page number and size rather than by row offset.
        request.addParam("page", currentPage.toLong())
        request.addParam("size", limit.toLong())
        addDisposable(RetrofitClient.getApiService().getListProduct(request.toMap())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (!response.isSuccess && response.isInvalidToken) {
                    App.instance.listenerUtils.notifyInvalidToken(response.description)
                }
                val list = response.items ?: emptyList()
                // A full page means more may follow: with limit 20, 20 rows enable load-more and
                // 19 end the list. Rows are merged even after an invalid-token report.
                onLoaded(list, list.size >= limit)
            }, { onError() }))
    }

    private fun loadMovies(category: String?) {
        addDisposable(RetrofitClient.getMovTvApiService().getAllFilms(movieRequest(category).toMap())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                keepMovieError(response.isSuccessNormal, response.message, response.packages)
                val list = response.items ?: emptyList()
                onLoaded(list, list.size >= limit)
            }, { onError() }))
    }

    private fun loadTelevision(category: String?) {
        addDisposable(RetrofitClient.getMovTvApiService().getAllTV(movieRequest(category).toMap())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                keepMovieError(response.isSuccessNormal, response.message, response.packages)
                val list = response.items ?: emptyList()
                onLoaded(list, list.size >= limit)
            }, { onError() }))
    }

    private fun loadSport(category: String?) {
        addDisposable(RetrofitClient.getMovTvApiService().getAllSportVideo(movieRequest(category).toMap())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                keepMovieError(response.isSuccessNormal, response.message, response.packages)
                val list = response.items ?: emptyList()
                onLoaded(list, list.size >= limit)
            }, { onError() }))
    }

    /**
     * When isSuccessNormal is false, the rows are still shown; the message and packages are kept
     * for the screen to use.
     */
    private fun keepMovieError(isSuccessNormal: Boolean, message: String?, packages: ArrayList<PackageMovieModel>?) {
        if (isSuccessNormal) {
            msgMovieError = ""
            listPackages = null
        } else {
            msgMovieError = message
            listPackages = packages
        }
    }

    private fun loadMusic() {
        // The MeuBeat token is refreshed first and then read from preferences, so the request
        // carries the refreshed value; a failed refresh ends in onError.
        refreshTokenMeuBeat({
            val token = SPUtils.getInstance().getString("PREF_TOKEN_MEU_BEAT")
            val service = RetrofitClient.getMeuBeatApiService()
            val request = when (tabId) {
                // Each reply becomes a plain list so onLoaded treats every tab alike; tabs 26 and
                // 29 read data through body().
                24 -> service.getHomeAlbums(token).map<List<Any?>> { it.data ?: emptyList() }
                25 -> service.getHomeSingers(token).map<List<Any?>> { it.data ?: emptyList() }
                26 -> service.findTopHit(token).map<List<Any?>> { it.body()?.data ?: emptyList() }
                27 -> service.getHomeVideos(token).map<List<Any?>> { it.data ?: emptyList() }
                28 -> service.getHomeTopics(token).map<List<Any?>> { it.data ?: emptyList() }
                29 -> service.getHomeNews(token).map<List<Any?>> { it.body()?.data ?: emptyList() }
                else -> service.getTopicAlbums(token, categoryId ?: "").map<List<Any?>> { it.data ?: emptyList() }
            }
            // Music lists come in one page, so hasMore is always false here.
            addDisposable(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list -> onLoaded(list, false) }, { onError() }))
        }, { onError() })
    }

    private fun onLoaded(list: List<Any?>, hasMore: Boolean) {
        isLoading = false
        if (currentPage == 0) items.clear()
        // Null rows are dropped, so the list never holds nulls.
        list.forEach { if (it != null) items.add(it) }
        canLoadMore = hasMore
        navigator?.updateItems(ArrayList(items))
        // Emptiness is judged after the merge, so an empty later page keeps the earlier rows
        // visible.
        if (items.isEmpty()) navigator?.loadEmpty() else navigator?.loadFinished()
        // The scroll listener's loading flag is set 150 ms later on the UI thread, not at once.
        Utils.runOnUiThreadDelayed({
            onScrollListener.setLoading(isLoading)
        }, 150L)
    }

    private fun onError() {
        isLoading = false
        // A failed later page keeps the rows already shown and only ends the loading state.
        if (items.isEmpty()) navigator?.loadError() else navigator?.loadFinished()
    }
}
