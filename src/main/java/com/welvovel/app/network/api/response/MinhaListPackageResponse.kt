package com.welvovel.app.network.api.response

import com.welvovel.app.model.MinhaItemCodeModel

/**
 * Minha Sorte code packages and the screens' background picture (Base64).
 */
class MinhaListPackageResponse : BaseResponse() {
    val lstPackage: ArrayList<MinhaItemCodeModel>? = null
    val imgBackground: String? = null
}
