/*
 * A row with a title and an optional actionType number.
 */
package com.welvovel.app.model

class InternetVelocityItemModel {
    var actionType: Int? = null
    var title: String? = null
}
