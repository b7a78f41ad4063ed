package com.welvovel.app.model

/**
 * Stream links of a music video.
 */
class SongLink {
    var videoLink: List<Link> = ArrayList()

    class Link {
        var url: String? = null
    }
}
