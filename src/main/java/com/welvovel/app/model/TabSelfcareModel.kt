package com.welvovel.app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A box of the promotions tab: type 1 is the banner box, type 2 a product group.
 */
class TabSelfcareModel(var type: Int = 0, var title: String? = null) : Parcelable {
    var groupCode: String? = null
    var groupParentCode: String? = null
    var groupParentName: String? = null
    var listBanner: MutableList<BannerModel> = ArrayList()
    var listProduct: MutableList<PackageListModel> = ArrayList()
    var viewAll: Boolean = false

    val isViewAll: Boolean
        get() = viewAll

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeGson(this)

    companion object {
        @JvmField
        val CREATOR = gsonCreator<TabSelfcareModel>()
    }
}
