package com.welvovel.app.network.api.response

/**
 * [imgPath] is the server folder the image was stored in.
 */
class UploadImageResponse : BaseResponse() {
    val imgPath: String? = null
}
