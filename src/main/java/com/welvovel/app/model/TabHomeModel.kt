package com.welvovel.app.model

import android.os.Parcel
import android.os.Parcelable
import com.welvovel.app.network.api.response.HomeProductModel

/**
 * A box of the home tab. type picks the box: 1 header, 2 balance, 4 banners, 5 function tiles,
 * 6 a product group (product), 7 hot trending films.
 */
class TabHomeModel(var type: Int = 0, var title: String? = null) : Parcelable {
    var groupCode: String? = null
    var listFunc: ArrayList<FuncHomeModel> = ArrayList()
    var listBanner: ArrayList<BannerModel> = ArrayList()
    var listHotTrending: ArrayList<MovieModel> = ArrayList()
    var product: HomeProductModel? = null
    var viewAll: Boolean = false

    val isViewAll: Boolean
        get() = viewAll

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeGson(this)

    companion object {
        @JvmField
        val CREATOR = gsonCreator<TabHomeModel>()
    }
}
