/*
 * Sport items of a MovTv answer; code 402 offers packages instead of content.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.SportModel

class ListSportResponse : MovTvResponse() {
    val items: ArrayList<SportModel>? = null
}
