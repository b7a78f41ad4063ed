/*
 * Builds the music home screen from seven sections fetched in parallel from the MeuBeat API.
 * loadData or onRefreshData logs in through refreshTokenMeuBeat; on success, the stored token is
 * read into accessToken and the seven loaders start at once. Each loader stores its section in its
 * own field on the main thread. onLoadedData then rebuilds the full list from every field filled
 * so far and hands it to the navigator, so the screen fills in as responses arrive in any order. A
 * failing section reports through navigator.loadError without touching the other sections.
 */
package com.welvovel.app.view.tabrelax.music.home

import android.util.Log
import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.MusicNavigator
import com.welvovel.app.model.TabRelaxModel
import com.welvovel.app.network.api.RetrofitClient
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MusicViewModel : BaseViewModel<MusicNavigator>() {

    /**
     * The seven section fields are the shared state here: each is written only by its own loader
     * and read by onLoadedData. They are not cleared on refresh, so a section whose reload fails
     * keeps showing its previous data.
     */
    private var itemBanner: TabRelaxModel? = null
    private var itemAlbum: TabRelaxModel? = null
    private var itemSinger: TabRelaxModel? = null
    private var itemTopHit: TabRelaxModel? = null
    private var itemMV: TabRelaxModel? = null
    private var itemTopic: TabRelaxModel? = null
    private var itemNews: TabRelaxModel? = null

    /**
     * Filled from shared preferences only after the token refresh succeeds. Every loader passes it
     * to its request, so loaders must not run before loginMeuBeat's first callback.
     */
    private var accessToken: String = ""

    companion object {
        const val TAG = "MusicViewModel"
    }

    fun loadData() {
        loginMeuBeat()
    }

    override fun onRefreshData() {
        super.onRefreshData()
        // Set back to zero before the new login, so a refresh starts from zero whatever earlier
        // attempts left the counter at.
        retryConnectMeuBeat = 0
        loginMeuBeat()
    }

    /**
     * The list order is fixed here, not by arrival: if only News and Album have arrived, the list
     * is [Album, News]; when Banner arrives later, the next call yields [Banner, Album, News].
     * Null fields are skipped, so an empty list is sent if nothing has loaded yet.
     */
    private fun onLoadedData() {
        val list = arrayListOf<TabRelaxModel>()
        itemBanner?.let {
            list.add(it)
        }
        itemAlbum?.let {
            list.add(it)
        }
        itemSinger?.let {
            list.add(it)
        }
        itemTopHit?.let {
            list.add(it)
        }
        itemMV?.let {
            list.add(it)
        }
        itemTopic?.let {
            list.add(it)
        }
        itemNews?.let {
            list.add(it)
        }
        navigator?.onUpdateItem(list)
    }

    /**
     * All seven requests start together, with none waiting on another. The second callback passed
     * to refreshTokenMeuBeat only ends the loading state, so no section request is made on that
     * path.
     */
    private fun loginMeuBeat() {
        refreshTokenMeuBeat({
            // Read again on every login, inside the refresh callback, so each request uses the
            // token just stored.
            accessToken = SPUtils.getInstance().getString("PREF_TOKEN_MEU_BEAT")
            loadDataBanner()
            loadDataAlbum()
            loadDataSinger()
            loadDataTopHit()
            loadDataMV()
            loadDataTopic()
            loadDataNews()
        }, {
            navigator?.loadFinished()
        })
    }

    private fun loadDataBanner() {
        // Network work runs on the io scheduler and results arrive on the main thread, so the
        // field writes and onLoadedData calls of all loaders happen one at a time on one thread.
        addDisposable(
            RetrofitClient.getMeuBeatApiService().getRecommendByEditor(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d(TAG, "Banner : ${Gson().toJson(it)}")
                    // The banner section has no title and no view-all link. it.data must be
                    // non-null, since the !! throws otherwise.
                    TabRelaxModel().apply {
                        itemBanner = this
                        type = 8
                        items.addAll(it.data!!)
                        viewAll = false
                    }
                    onLoadedData()
                    navigator?.loadFinished()
                }, {
                    Log.d(TAG, "Banner error : $it")
                    navigator?.loadError()
                })
        )
    }

    private fun loadDataAlbum() {
        addDisposable(
            RetrofitClient.getMeuBeatApiService().getHomeAlbums(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d(TAG, "Album : ${Gson().toJson(it)}")
                    TabRelaxModel().apply {
                        itemAlbum = this
                        type = 9
                        // activity must still be set when the response arrives, since the title is
                        // looked up from string resources through it with !!.
                        title = activity!!.getString(R.string.new_album)
                        items.addAll(it.data!!)
                        viewAll = true
                    }
                    onLoadedData()
                    navigator?.loadFinished()
                }, {
                    Log.d(TAG, "Album error : $it")
                    navigator?.loadError()
                })
        )
    }

    private fun loadDataSinger() {
        addDisposable(
            RetrofitClient.getMeuBeatApiService().getHomeSingers(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d(TAG, "Singer : ${Gson().toJson(it)}")
                    TabRelaxModel().apply {
                        itemSinger = this
                        type = 10
                        // Same shape as the album loader; only the endpoint, the field, the type
                        // value and the title differ.
                        title = activity!!.getString(R.string.singer)
                        items.addAll(it.data!!)
                        viewAll = true
                    }
                    onLoadedData()
                    navigator?.loadFinished()
                }, {
                    Log.d(TAG, "Singer error : $it")
                    navigator?.loadError()
                })
        )
    }

    private fun loadDataTopHit() {
        addDisposable(
            RetrofitClient.getMeuBeatApiService().findTopHit(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This endpoint returns a wrapped response, so the payload is read through
                    // body(). With a null body, nothing is stored or pushed, and loadFinished is
                    // not called.
                    Log.d(TAG, "Top hit : ${Gson().toJson(it.body())}")
                    if (it.body() != null) {
                        TabRelaxModel().apply {
                            itemTopHit = this
                            type = 11
                            title = activity!!.getString(R.string.top_hits)
                            items.addAll(it.body()!!.data!!)
                            viewAll = true
                        }
                        onLoadedData()
                        navigator?.loadFinished()
                    }
                }, {
                    Log.d(TAG, "Top hit : $it")
                    navigator?.loadError()
                })
        )
    }

    private fun loadDataMV() {
        addDisposable(
            RetrofitClient.getMeuBeatApiService().getHomeVideos(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Same shape as the album loader, writing itemMV with its own type value and
                    // title.
                    Log.d(TAG, "MV : ${Gson().toJson(it)}")
                    TabRelaxModel().apply {
                        itemMV = this
                        type = 12
                        title = activity!!.getString(R.string.new_mv)
                        items.addAll(it.data!!)
                        viewAll = true
                    }
                    onLoadedData()
                    navigator?.loadFinished()
                }, {
                    Log.d(TAG, "MV error : $it")
                    navigator?.loadError()
                })
        )
    }

    private fun loadDataTopic() {
        addDisposable(
            RetrofitClient.getMeuBeatApiService().getHomeTopics(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Same shape as the album loader, writing itemTopic.
                    Log.d(TAG, "Topic : ${Gson().toJson(it)}")
                    TabRelaxModel().apply {
                        itemTopic = this
                        type = 13
                        title = activity!!.getString(R.string.topic)
                        items.addAll(it.data!!)
                        viewAll = true
                    }
                    onLoadedData()
                    navigator?.loadFinished()
                }, {
                    Log.d(TAG, "Topic error : $it")
                    navigator?.loadError()
                })
        )
    }

    private fun loadDataNews() {
        addDisposable(
            RetrofitClient.getMeuBeatApiService().getHomeNews(accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // As with Top hit, a null body is skipped, but here loadFinished runs either
                    // way, and the log line is written only when a body exists.
                    if (it.body() != null) {
                        Log.d(TAG, "News : ${Gson().toJson(it.body())}")
                        TabRelaxModel().apply {
                            itemNews = this
                            type = 14
                            title = activity!!.getString(R.string.news)
                            items.addAll(it.body()!!.data!!)
                            viewAll = true
                        }
                        onLoadedData()
                    }
                    navigator?.loadFinished()
                }, {
                    Log.d(TAG, "News error : $it")
                    navigator?.loadError()
                })
        )
    }

}
