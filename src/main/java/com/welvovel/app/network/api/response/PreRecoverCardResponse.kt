package com.welvovel.app.network.api.response

import com.welvovel.app.model.RecoverCard

/**
 * Choices of the damaged scratch card form.
 */
class PreRecoverCardResponse : BaseResponse() {
    val listAmount: ArrayList<RecoverCard.CardValue>? = null
    val listLocations: ArrayList<RecoverCard.Location>? = null
    val listReasons: ArrayList<RecoverCard.Reason>? = null
}
