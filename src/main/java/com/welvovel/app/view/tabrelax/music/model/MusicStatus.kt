package com.welvovel.app.view.tabrelax.music.model

/**
 * Playback state of MusicService, posted (sticky) with Events.TrackStateChanged.
 */
enum class MusicStatus {
    STOP, PAUSE, PLAYING, LOADING
}
