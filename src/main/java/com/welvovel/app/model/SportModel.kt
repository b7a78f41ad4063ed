package com.welvovel.app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * msgMovieError and listPackages are set by the app from the list answer: when they are set the
 * player asks the user to subscribe to one of the packages.
 */
class SportModel : Parcelable {
    var id: String? = null
    var title: String? = null
    var thumb: String? = null
    var mediaUrl: String? = null
    var msgMovieError: String? = null
    var listPackages: ArrayList<PackageMovieModel>? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeGson(this)

    companion object {
        @JvmField
        val CREATOR = gsonCreator<SportModel>()
    }
}
