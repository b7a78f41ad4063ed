/*
 * Carries the serial of a randomly picked eSIM and its price.
 */
package com.welvovel.app.network.api.response

class RandomSerialESIMResponse : BaseResponse() {
    val serialSim: String? = null
    val priceOfSim: Double? = null
}
