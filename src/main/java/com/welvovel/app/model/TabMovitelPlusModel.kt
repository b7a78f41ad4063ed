package com.welvovel.app.model

/**
 * A box of the Movitel Plus tab; type 1 is the banner box.
 */
class TabMovitelPlusModel(var type: Int = 0) {
    var listBanner: MutableList<BannerModel> = ArrayList()
}
