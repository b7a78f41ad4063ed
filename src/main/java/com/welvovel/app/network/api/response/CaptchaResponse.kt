package com.welvovel.app.network.api.response

/**
 * [imgCaptcha] is the captcha picture, Base64-encoded.
 */
class CaptchaResponse : BaseResponse() {
    val imgCaptcha: String? = null
}
