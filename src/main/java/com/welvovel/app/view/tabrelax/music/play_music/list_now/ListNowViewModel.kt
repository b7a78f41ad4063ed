/*
 * Reads the player's shared queue in MusicService.listSong; the list shown is a copy.
 */
package com.welvovel.app.view.tabrelax.music.play_music.list_now

import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.listener.ListNowNavigator
import com.welvovel.app.view.tabrelax.music.model.Track
import com.welvovel.app.view.tabrelax.music.services.MusicService

/**
 * The "now playing" queue: the songs MusicService plays from.
 */
class ListNowViewModel : BaseViewModel<ListNowNavigator>() {

    fun initDataList() {
        navigator?.updateItems(ArrayList(MusicService.listSong))
    }

    fun openSong(position: Int) {
        val list = MusicService.listSong
        if (position < 0 || position >= list.size) return
        // Out-of-range taps are ignored. The track opens with no links yet, since its file starts
        // out null.
        navigator?.openPlayer(Track(list[position], null))
    }
}
