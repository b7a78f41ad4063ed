/*
 * Carries the banner list of an answer, next to the base response fields.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.BannerModel

class ListBannerResponse : BaseResponse() {
    val items: ArrayList<BannerModel>? = null
}
