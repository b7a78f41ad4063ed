package com.welvovel.app.model

/**
 * A province, district or precinct; which of the codes is set depends on the level.
 */
class AreaModel {
    var id: Int? = null
    var name: String? = null
    var province: String? = null
    var district: String? = null
    var precinct: String? = null
}
