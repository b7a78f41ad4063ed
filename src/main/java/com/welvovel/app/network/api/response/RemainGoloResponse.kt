package com.welvovel.app.network.api.response

/**
 * [statistics] is the number of questions left to play.
 */
class RemainGoloResponse : BaseResponse() {
    val statistics: Int? = null
}
