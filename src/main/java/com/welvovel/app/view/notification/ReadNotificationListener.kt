package com.welvovel.app.view.notification

/**
 * Told when a notification has been marked as read on the server.
 */
interface ReadNotificationListener {
    fun onReadNotification()
}
