package com.welvovel.app.network.api.response

/**
 * An answer whose payload is one "data" value (an object or a list).
 */
class DataResponse<T> : BaseResponse() {
    val data: T? = null
}
