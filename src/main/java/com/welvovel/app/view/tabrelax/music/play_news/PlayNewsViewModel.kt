/*
 * Keeps the related news list for the news player and picks the next item from it. relatedNews
 * gets the token through refreshTokenMeuBeat and the stored PREF_TOKEN_MEU_BEAT value, fetches on
 * the IO scheduler and replaces listRelated on the main thread. handleNextNews then sets
 * currentNews from that list and calls navigator.nextNews.
 */
package com.welvovel.app.view.tabrelax.music.play_news

import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.PlayNewsNavigator
import com.welvovel.app.model.MusicNews
import com.welvovel.app.network.api.RetrofitClient
import com.blankj.utilcode.util.SPUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Plays one music news video and lists related news; the next related item follows.
 */
class PlayNewsViewModel : BaseViewModel<PlayNewsNavigator>() {

    var currentNews: MusicNews? = null
    private val listRelated = ArrayList<MusicNews>()

    fun relatedNews(id: Any?) {
        refreshTokenMeuBeat({
            val token = SPUtils.getInstance().getString("PREF_TOKEN_MEU_BEAT")
            // Failures in the token step or in the request are ignored, leaving listRelated and
            // the screen unchanged.
            addDisposable(RetrofitClient.getMeuBeatApiService().getRelatedNews(token, id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    listRelated.clear()
                    it.data?.let { news -> listRelated.addAll(news) }
                    // The navigator receives a copy, which later clears of listRelated do not
                    // affect.
                    navigator?.updateItems(ArrayList(listRelated))
                }, {}))
        }, {})
    }

    /**
     * With no position, the first related news item follows the current one.
     */
    fun handleNextNews(position: Int = 0) {
        // Positions outside listRelated are ignored, so nothing happens before the first related
        // list arrives.
        if (position < 0 || position >= listRelated.size) return
        currentNews = listRelated[position]
        navigator?.nextNews()
    }
}
