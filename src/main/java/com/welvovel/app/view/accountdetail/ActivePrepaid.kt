package com.welvovel.app.view.accountdetail

/**
 * Answer of an active-prepaid activation: the value left on the package.
 */
class ActivePrepaid {
    var remainValue: String? = null
}
