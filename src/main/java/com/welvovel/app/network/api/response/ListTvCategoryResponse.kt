/*
 * TV categories of a MovTv answer, which may instead ask for a subscription.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.TvCategoryModel

class ListTvCategoryResponse : MovTvResponse() {
    val items: ArrayList<TvCategoryModel>? = null
}
