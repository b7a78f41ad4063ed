/*
 * Carries both PIN codes and both PUK codes of the SIM in one nested object.
 */
package com.welvovel.app.network.api.response

class PinPukResponse : BaseResponse() {
    val pinPUK: PinPuk? = null

    class PinPuk {
        val pin1: String? = null
        val pin2: String? = null
        val puk1: String? = null
        val puk2: String? = null
    }
}
