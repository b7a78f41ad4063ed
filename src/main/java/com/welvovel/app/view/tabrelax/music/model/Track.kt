package com.welvovel.app.view.tabrelax.music.model

import com.welvovel.app.model.Song
import com.welvovel.app.network.api.response.SongLinkResponse
import java.io.Serializable

/**
 * One queued song. file holds the song's stream links once MusicService has fetched them;
 * duration is in seconds and is set when the player is prepared.
 */
class Track(val song: Song?, var file: SongLinkResponse.SongLinks?) : Serializable {
    var duration: Int = 0
}
