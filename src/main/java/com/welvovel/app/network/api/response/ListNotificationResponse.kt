/*
 * Carries the notification list of an answer, next to the base response fields.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.NotifyModel

class ListNotificationResponse : BaseResponse() {
    val items: ArrayList<NotifyModel>? = null
}
