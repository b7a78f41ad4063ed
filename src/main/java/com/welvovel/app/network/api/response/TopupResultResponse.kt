package com.welvovel.app.network.api.response

/**
 * The top-up target's name and the discount text ([extraInfo]).
 */
class TopupResultResponse : BaseResponse() {
    val name: String? = null
    val extraInfo: String? = null
}
