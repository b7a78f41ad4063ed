package com.welvovel.app.network.api.response

import com.welvovel.app.model.PackageMovieModel

/**
 * Envelope of the MovTv answers. Code 402 means the content needs a subscription: [message] then
 * says so and [packages] offers the packages to buy.
 */
open class MovTvResponse : BaseResponse() {
    val packages: ArrayList<PackageMovieModel>? = null

    val isRequiredSubscribeMovie: Boolean
        get() = code == CODE_REQUIRED_SUBSCRIBE

    /**
     * A success that carries no message for the user.
     */
    val isSuccessNormal: Boolean
        get() = isSuccess && message.isNullOrEmpty()
}

/**
 * A MovTv answer about one film, channel or video.
 */
class MovTvDataResponse<T> : MovTvResponse() {
    val data: T? = null
}
