/*
 * Makes a code package Parcelable: writeGson stores it as one Gson JSON string, and gsonCreator
 * reads it back into a new instance, so it can travel in a bundle.
 */
package com.welvovel.app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A lottery code package offered for sale.
 */
class MinhaItemCodeModel : Parcelable {
    var packageCode: String? = null
    var packageDescription: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeGson(this)

    companion object {
        @JvmField
        val CREATOR = gsonCreator<MinhaItemCodeModel>()
    }
}
