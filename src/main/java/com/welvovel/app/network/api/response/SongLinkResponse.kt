/*
 * Each Link holds SongLinks, which hold the audio URLs; the inner parts are Serializable, so they
 * can be put into a Bundle.
 */
package com.welvovel.app.network.api.response

import java.io.Serializable

/**
 * Stream links of a song (MeuBeat getLinksOfSong).
 */
class SongLinkResponse : BaseResponse() {
    val data: List<Link>? = null

    class Link {
        val songLinks: SongLinks? = null
    }

    class SongLinks : Serializable {
        val audioLinks: List<AudioLink>? = null
    }

    class AudioLink : Serializable {
        val url: String? = null
    }
}
