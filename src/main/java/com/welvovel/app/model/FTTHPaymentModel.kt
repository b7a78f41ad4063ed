/*
 * Carries an FTTH subscription between screens as a Parcelable. writeToParcel stores the whole
 * object as Gson JSON, and CREATOR rebuilds it from that JSON. The body fields therefore travel
 * along with the constructor ones.
 */
package com.welvovel.app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An FTTH subscription found by the payment search. prepaid 0 marks a post-paid subscription.
 */
class FTTHPaymentModel(
    var isdn: String? = null,
    var name: String? = null,
    var idNo: String? = null,
    var contactMobile: String? = null,
    var contractNo: String? = null,
    var address: String? = null,
    var remainDay: String? = null,
    var productCode: String? = null,
    var remainDebit: String? = null
) : Parcelable {
    var prepaid: Int? = null
    var pagamentoGuide: String? = null
    var lstReasonBlock: List<String>? = null
    var lstReasonUnblock: List<String>? = null
    var lstChangeProduct: List<String>? = null

    override fun describeContents(): Int = 0

    /**
     * A new field is carried without any change here, because Gson serialises the object's fields
     * by reflection.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeGson(this)

    companion object {
        // JvmField exposes CREATOR as a static field, which is where Android's Parcelable
        // mechanism looks for it.
        @JvmField
        val CREATOR = gsonCreator<FTTHPaymentModel>()
    }
}
