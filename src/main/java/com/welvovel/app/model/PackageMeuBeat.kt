package com.welvovel.app.model

/**
 * A music subscription package; usagePeriod is in days.
 */
class PackageMeuBeat {
    var name: String? = null
    var price: String? = null
    var usagePeriod: Int = 0
    var packageCode: String? = null
}
