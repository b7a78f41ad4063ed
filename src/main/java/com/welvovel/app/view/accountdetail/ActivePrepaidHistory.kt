package com.welvovel.app.view.accountdetail

/**
 * Answer of the active-prepaid history request.
 */
class ActivePrepaidHistory {
    var prepaidHistory: MutableList<ActivePrepaidHistoryItem>? = null
}
