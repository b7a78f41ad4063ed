package com.welvovel.app.model

/**
 * A function tile. Server tiles carry funcIcon and deepLink; tiles built in the app carry resIcon.
 */
class FuncHomeModel {
    var funcName: String? = null
    var funcIcon: String? = null
    var funcBadge: String? = null
    var deepLink: String? = null
    var resIcon: Int = 0
}
