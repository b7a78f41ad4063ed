package com.welvovel.app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Lucky wheel answers: remaining turns, the rules text, or a gift won.
 */
class GiftLuckyModel : Parcelable {
    var numOfTurn: Int? = null
    var rule: String? = null
    var giftCode: String? = null
    var giftMsg: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeGson(this)

    companion object {
        @JvmField
        val CREATOR = gsonCreator<GiftLuckyModel>()
    }
}
