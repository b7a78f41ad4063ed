/*
 * Serves the music video screen by fetching a video's stream links, its related videos and the
 * package list. Each call goes through refreshTokenMeuBeat, then uses the token stored under
 * PREF_TOKEN_MEU_BEAT, runs on the IO scheduler and delivers on the main thread. relatedVideo
 * fills listRelated, and handleNextVideo reads it to set currentMV before calling
 * navigator.nextVideo. handleNextVideo therefore does nothing until a related list has loaded.
 */
package com.welvovel.app.view.tabrelax.music.play_mv

import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.PlayMVNavigator
import com.welvovel.app.model.Song
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.utils.showToast
import com.blankj.utilcode.util.SPUtils
import com.ralvario.bradavio.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * Plays one music video: fetches its stream links and the related videos, and moves on to the
 * next related video. HTTP 402 means a package is needed, which the screen is told about; any other
 * failure to get the links is shown as an error.
 */
class PlayMVViewModel : BaseViewModel<PlayMVNavigator>() {

    /**
     * Set in this class only by handleNextVideo; being public, it can also be set or read from
     * outside.
     */
    var currentMV: Song? = null
    /**
     * Holds the last related list received. Each successful relatedVideo response replaces it, and
     * its positions are the ones handleNextVideo accepts.
     */
    private val listRelated = ArrayList<Song>()

    fun getLinks(id: Long) {
        refreshTokenMeuBeat({
            val token = SPUtils.getInstance().getString("PREF_TOKEN_MEU_BEAT")
            addDisposable(RetrofitClient.getMeuBeatApiService().getLinksOfVideo(token, id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val link = it.data
                    // A response with null data or an empty videoLink is dropped silently: the
                    // navigator is not called and no error is shown.
                    if (link != null && link.videoLink.isNotEmpty()) navigator?.getSongLink(link)
                }, {
                    // HTTP 402 from the links call opens the register dialog instead of the toast.
                    // Any other error, including a network failure, shows the common error toast.
                    if (it is HttpException && it.code() == 402) navigator?.showDialogRegister()
                    else activity.showToast(resMsg = R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning)
                }))
        }, { activity.showToast(resMsg = R.string.msg_error_common, resIcon = R.drawable.ic_toast_warning) })
    }

    fun relatedVideo(id: Long) {
        refreshTokenMeuBeat({
            val token = SPUtils.getInstance().getString("PREF_TOKEN_MEU_BEAT")
            addDisposable(RetrofitClient.getMeuBeatApiService().getRelatedVideos(token, id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Clearing before adding means a response with null data leaves an empty list,
                    // not the previous video's related items.
                    listRelated.clear()
                    it.data?.let { songs -> listRelated.addAll(songs) }
                    // The navigator gets a copy, so clearing listRelated on the next response does
                    // not change the list it already holds.
                    navigator?.updateItems(ArrayList(listRelated))
                }, {}))
        }, {})
    }

    /**
     * With no position, the first related video follows the current one.
     */
    fun handleNextVideo(position: Int = 0) {
        // Positions outside listRelated are ignored, and so is any position while it is empty. For
        // example, with 3 related videos positions 0 to 2 are accepted and 3 returns early.
        if (position < 0 || position >= listRelated.size) return
        currentMV = listRelated[position]
        navigator?.nextVideo()
    }

    fun loadPackages() {
        refreshTokenMeuBeat({
            val token = SPUtils.getInstance().getString("PREF_TOKEN_MEU_BEAT")
            addDisposable(RetrofitClient.getMeuBeatApiService().getListPackage(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Null data becomes an empty list. Errors in either step are swallowed, so on
                    // failure the screen gets no update at all.
                    navigator?.updateItemsPackage(ArrayList<Any?>(it.data ?: emptyList()))
                }, {}))
        }, {})
    }
}
