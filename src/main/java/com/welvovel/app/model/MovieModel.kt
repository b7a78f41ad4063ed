package com.welvovel.app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A film. msgMovieError and listPackages are set by the app from the list answer: when they are
 * set the player asks the user to subscribe to one of the packages.
 */
class MovieModel : Parcelable {
    var id: String? = null
    var title: String? = null
    var thumb: String? = null
    var mediaUrl: String? = null
    var description: String? = null
    var nation: String? = null
    var publishedYear: String? = null
    var category: List<NameModel>? = null
    var directors: List<NameModel>? = null
    var actors: List<NameModel>? = null
    var msgMovieError: String? = null
    var listPackages: ArrayList<PackageMovieModel>? = null

    /**
     * A category, director or actor of a film.
     */
    class NameModel {
        var title: String? = null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeGson(this)

    companion object {
        @JvmField
        val CREATOR = gsonCreator<MovieModel>()
    }
}
