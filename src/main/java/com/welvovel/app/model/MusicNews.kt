/*
 * A music news item that travels as Serializable and reaches PlayNewsNavigator in lists. Its
 * singers list starts out empty.
 */
package com.welvovel.app.model

import java.io.Serializable

class MusicNews : Serializable {
    var id: Long = 0
    var title: String? = null
    var thumbnail: String? = null
    var url: String? = null
    var description: String? = null
    var dateCreated: String? = null
    var singers: List<Singer> = emptyList()
}
