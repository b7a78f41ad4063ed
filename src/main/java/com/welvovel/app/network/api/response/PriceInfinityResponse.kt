/*
 * Carries a custom plan's prices and can be passed between screens as a Parcelable. writeToParcel
 * writes the eight Double fields one by one with writeValue, so a null price survives the trip.
 * createFromParcel reads them back in the same order into a fresh instance.
 */
package com.welvovel.app.network.api.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Unit prices of a custom plan and the discounts (percent) by eMola or balance, for the own
 * number and for another number.
 */
class PriceInfinityResponse : BaseResponse(), Parcelable {
    var price: Double? = null
    var priceData: Double? = null
    var priceSms: Double? = null
    var priceVoice: Double? = null
    var discountEmolaValue: Double? = null
    var discountEmolaOtherValue: Double? = null
    var discountBalanceValue: Double? = null
    var discountBalanceOtherValue: Double? = null

    /**
     * The order here must match createFromParcel exactly; the values carry no names, so a swap
     * would silently put, say, the SMS price into the voice price.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(price)
        dest.writeValue(priceData)
        dest.writeValue(priceSms)
        dest.writeValue(priceVoice)
        dest.writeValue(discountEmolaValue)
        dest.writeValue(discountEmolaOtherValue)
        dest.writeValue(discountBalanceValue)
        dest.writeValue(discountBalanceOtherValue)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android finds the static creator field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<PriceInfinityResponse> {
        override fun createFromParcel(parcel: Parcel): PriceInfinityResponse =
            PriceInfinityResponse().apply {
                // A boxed Double needs no class loader, so null is passed; a null that was written
                // reads back as null.
                price = parcel.readValue(null) as Double?
                priceData = parcel.readValue(null) as Double?
                priceSms = parcel.readValue(null) as Double?
                priceVoice = parcel.readValue(null) as Double?
                discountEmolaValue = parcel.readValue(null) as Double?
                discountEmolaOtherValue = parcel.readValue(null) as Double?
                discountBalanceValue = parcel.readValue(null) as Double?
                discountBalanceOtherValue = parcel.readValue(null) as Double?
            }

        override fun newArray(size: Int): Array<PriceInfinityResponse?> = arrayOfNulls(size)
    }
}
