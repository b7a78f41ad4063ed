package com.welvovel.app.network.api.response

/**
 * [count] is the number of unread notifications.
 */
class UnreadNotificationResponse : BaseResponse() {
    val count: Int? = null
}
