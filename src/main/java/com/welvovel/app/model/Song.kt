/*
 * Serializable, so each Singer in singers must be too; id defaults to 0 and every other field may
 * be null.
 */
package com.welvovel.app.model

import java.io.Serializable

/**
 * A song or music video.
 */
class Song : Serializable {
    var id: Long = 0
    var code: String? = null
    var name: String? = null
    var singers: List<Singer>? = null
    var posterVertical: String? = null
    var posterHorizontal: String? = null
    var totalView: Long? = null
}
