package com.welvovel.app.view.accountdetail

/**
 * One row of the active-prepaid history.
 */
class ActivePrepaidHistoryItem {
    var description: String? = null
    var time: String? = null
    var valueRemain: String? = null
}
