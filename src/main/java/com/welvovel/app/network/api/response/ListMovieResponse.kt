/*
 * Movies of a MovTv answer; code 402 offers packages instead of content.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.MovieModel

class ListMovieResponse : MovTvResponse() {
    val items: ArrayList<MovieModel>? = null
}
