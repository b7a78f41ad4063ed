package com.welvovel.app.network.api.response

import com.welvovel.app.model.StatusGoloModel

/**
 * Carries the player's Golo quiz status as one StatusGoloModel.
 */
class StatusGoloResponse : BaseResponse() {
    val status: StatusGoloModel? = null
}
