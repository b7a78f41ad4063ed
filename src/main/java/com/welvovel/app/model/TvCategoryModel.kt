/*
 * A TV category written to a Parcel through writeGson and read back by the gsonCreator CREATOR,
 * which Android finds as a static field through @JvmField.
 */
package com.welvovel.app.model

import android.os.Parcel
import android.os.Parcelable

class TvCategoryModel : Parcelable {
    var id: String? = null
    var name: String? = null
    var imageUrl: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeGson(this)

    companion object {
        @JvmField
        val CREATOR = gsonCreator<TvCategoryModel>()
    }
}
