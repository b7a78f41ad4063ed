package com.welvovel.app.network.api.response

import com.welvovel.app.model.BannerModel
import com.welvovel.app.model.FuncHomeModel

/**
 * The app configuration (getConfig): named settings, the home banners and the home functions.
 */
class ConfigResponse : BaseResponse() {
    val listConfig: ArrayList<ConfigModel>? = null
    val listBanner: ArrayList<BannerModel>? = null
    val listFunc: ArrayList<FuncHomeModel>? = null
}
