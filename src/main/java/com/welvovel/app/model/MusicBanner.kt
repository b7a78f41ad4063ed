package com.welvovel.app.model

import java.io.Serializable

/**
 * A music home banner. typeName tells whether it shows a song, an album or a video; the convert
 * functions give the item it opens.
 */
class MusicBanner : Serializable {
    var id: Long = 0
    var typeName: String? = null
    var name: String? = null
    var singers: List<Singer> = emptyList()
    var posterHorizontal: String? = null
    var posterVertical: String? = null
    var totalView: Long? = null

    fun convertToSong(): Song {
        val song = Song()
        song.id = id
        song.name = name
        song.singers = singers
        song.posterHorizontal = posterHorizontal
        song.posterVertical = posterVertical
        song.totalView = totalView
        return song
    }

    fun convertToAlbum(): MusicAlbum {
        val album = MusicAlbum()
        album.id = id
        album.name = name
        album.image = posterVertical ?: posterHorizontal
        album.singers = singers
        album.totalView = totalView
        return album
    }
}
