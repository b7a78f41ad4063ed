package com.welvovel.app.network.api.response

import com.welvovel.app.model.AreaModel

/**
 * Provinces, districts or precincts.
 */
class ListAreaResponse : BaseResponse() {
    val items: ArrayList<AreaModel>? = null
}
