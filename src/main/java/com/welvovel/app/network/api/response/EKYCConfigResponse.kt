package com.welvovel.app.network.api.response

/**
 * [ocrSim] tells whether serials may be read from a photo.
 */
class EKYCConfigResponse : BaseResponse() {
    val ocrSim: Boolean = false
}
