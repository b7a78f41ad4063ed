package com.welvovel.app.model

/**
 * A notification, from the list answer or from a push message's data.
 */
class NotifyModel {
    var id: String? = null
    var title: String? = null
    var imageLink: String? = null
    var publishedTime: String? = null
    var deepLink: String? = null
    var read: Boolean? = false
}
