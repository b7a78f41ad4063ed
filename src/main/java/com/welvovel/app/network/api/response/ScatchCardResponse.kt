package com.welvovel.app.network.api.response

/**
 * [cardInfo] describes the scratch card (HTML-encoded).
 */
class ScatchCardResponse : BaseResponse() {
    val cardInfo: String? = null
}
