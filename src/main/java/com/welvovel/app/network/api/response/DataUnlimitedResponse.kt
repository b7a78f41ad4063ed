/*
 * Wraps the DataUnlimited items list, which stays null when the JSON has none.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.DataUnlimited

class DataUnlimitedResponse : BaseResponse() {
    val items: ArrayList<DataUnlimited>? = null
}
