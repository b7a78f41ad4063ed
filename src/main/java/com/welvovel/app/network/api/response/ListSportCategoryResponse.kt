/*
 * Sport categories of a MovTv answer, which may instead ask for a subscription.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.SportCategoryModel

class ListSportCategoryResponse : MovTvResponse() {
    val items: ArrayList<SportCategoryModel>? = null
}
