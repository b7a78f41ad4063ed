/*
 * Carries the player's Golo quiz ranking as one RankGoloModel.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.RankGoloModel

class RankGoloResponse : BaseResponse() {
    val rank: RankGoloModel? = null
}
