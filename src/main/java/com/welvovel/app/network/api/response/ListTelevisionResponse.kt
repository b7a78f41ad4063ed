/*
 * TV channels of a MovTv answer; code 402 offers packages instead of content.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.TelevisionModel

class ListTelevisionResponse : MovTvResponse() {
    val items: ArrayList<TelevisionModel>? = null
}
