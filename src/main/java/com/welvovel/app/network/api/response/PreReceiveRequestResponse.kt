/*
 * Holds four lists of spinner entries: telephone service, installation, cable pull and product
 * offer.
 */
package com.welvovel.app.network.api.response

import com.welvovel.app.model.SpinnerModel

/**
 * Choices of the new installation request form.
 */
class PreReceiveRequestResponse : BaseResponse() {
    val lstTelService: ArrayList<SpinnerModel>? = null
    val lstInstallation: ArrayList<SpinnerModel>? = null
    val lstCablePull: ArrayList<SpinnerModel>? = null
    val lstProductOffer: ArrayList<SpinnerModel>? = null
}
