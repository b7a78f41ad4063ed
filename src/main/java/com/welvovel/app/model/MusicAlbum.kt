/*
 * An album that travels as Serializable. Its singers list starts out empty;
 * MusicBanner.convertToAlbum fills it.
 */
package com.welvovel.app.model

import java.io.Serializable

class MusicAlbum : Serializable {
    var id: Long = 0
    var name: String? = null
    var image: String? = null
    var singers: List<Singer> = emptyList()
    var totalView: Long? = null
}
