/*
 * Movie categories of a MovTv answer, which may instead ask for a subscription.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.MovieCategoryModel

class ListMovieCategoryResponse : MovTvResponse() {
    val items: ArrayList<MovieCategoryModel>? = null
}
