/*
 * Holds the album or singer chosen by the screen, refreshes the MeuBeat token, then requests that
 * model's songs and keeps them in listSong for both the list and the player. setCurrentModel must
 * come before loadData, and any other model type shows the empty state. Every outcome hides the
 * loading view, and showEmpty follows a failure or an answer with no songs.
 */
package com.welvovel.app.view.tabrelax.music.list_song

import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.ListSongNavigator
import com.welvovel.app.model.MusicAlbum
import com.welvovel.app.model.Singer
import com.welvovel.app.model.Song
import com.welvovel.app.network.api.RetrofitClient
import com.welvovel.app.view.tabrelax.music.model.Track
import com.welvovel.app.view.tabrelax.music.services.MusicService
import com.blankj.utilcode.util.SPUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the songs of one album or one singer from MeuBeat and starts the player on one of them.
 */
class ListSongViewModel : BaseViewModel<ListSongNavigator>() {

    private var currentModel: Any? = null
    private val listSong = ArrayList<Song>()

    fun setCurrentModel(model: Any?) {
        currentModel = model
    }

    fun loadData() {
        navigator?.showLoading()
        refreshTokenMeuBeat({
            // Read inside the success callback, so it runs after refreshTokenMeuBeat.
            val token = SPUtils.getInstance().getString("PREF_TOKEN_MEU_BEAT")
            val request = when (val model = currentModel) {
                is MusicAlbum -> RetrofitClient.getMeuBeatApiService().getAlbumSongs(token, model.id.toString())
                is Singer -> RetrofitClient.getMeuBeatApiService().getSingerSongs(token, model.id.toString())
                else -> null
            }
            if (request == null) {
                navigator?.hideLoading()
                navigator?.showEmpty()
                return@refreshTokenMeuBeat
            }
            addDisposable(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    navigator?.hideLoading()
                    // The songs are replaced, not appended; a null data leaves the list empty.
                    listSong.clear()
                    it.data?.let { songs -> listSong.addAll(songs) }
                    if (listSong.isEmpty()) navigator?.showEmpty()
                    // The navigator gets a copy, not listSong itself, and updateItems is called
                    // even when the list is empty.
                    navigator?.updateItems(ArrayList(listSong))
                }, {
                    navigator?.hideLoading()
                    navigator?.showEmpty()
                }))
        }, {
            navigator?.hideLoading()
            navigator?.showEmpty()
        })
    }

    /**
     * The whole list becomes the player's queue; the song at position (the first one for "listen
     * all") is the one opened.
     */
    fun openPlayerMusic(position: Int = 0) {
        // Out-of-range positions, including any position on an empty list, do nothing.
        if (position < 0 || position >= listSong.size) return
        // The queue is a copy, so reloading this list later leaves the playing queue unchanged.
        MusicService.listSong = ArrayList(listSong)
        navigator?.openPlayMusic(Track(listSong[position], null))
    }
}
