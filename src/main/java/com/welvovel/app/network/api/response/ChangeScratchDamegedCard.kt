package com.welvovel.app.network.api.response

/**
 * The card or SIM serial read from a photo (OCR).
 */
class ChangeScratchDamegedCard : BaseResponse() {
    val serialNumber: String? = null
}
