package com.welvovel.app.model

/**
 * A film subscription package the user may register.
 */
class PackageMovieModel {
    var packageName: String? = null
    var packageCode: String? = null
}
