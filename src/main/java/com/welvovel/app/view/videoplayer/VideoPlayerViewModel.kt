package com.welvovel.app.view.videoplayer

import com.welvovel.app.base.BaseViewModel
import com.welvovel.app.model.PackageMovieModel

/**
 * Holds what the TV / sport player shows when the channel needs a package: the server's message
 * and the packages offered.
 */
class VideoPlayerViewModel : BaseViewModel<Any>() {
    var msgMovieError: String? = null
    var listPackages: ArrayList<PackageMovieModel>? = null
}
