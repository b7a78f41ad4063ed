/*
 * A service group with its products that can be passed between screens as a Parcelable; groupCode
 * is never null, and a missing code reads back as the empty string.
 */
package com.welvovel.app.network.api.response

import android.os.Parcel
import android.os.Parcelable
import com.welvovel.app.model.ProductModel

/**
 * A service group and its products.
 */
class ServiceGroupsModel(
    val groupCode: String = "",
    val groupName: String? = null,
    val listData: List<ProductModel>? = null
) : Parcelable {

    /**
     * Code, then name, then list; createFromParcel reads them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupCode)
        dest.writeString(groupName)
        dest.writeList(listData)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ServiceGroupsModel> {
        /**
         * readArrayList returns an untyped list, hence the unchecked cast; ProductModel's class
         * loader lets its items be rebuilt.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ServiceGroupsModel =
            ServiceGroupsModel(
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readArrayList(ProductModel::class.java.classLoader) as List<ProductModel>?
            )

        override fun newArray(size: Int): Array<ServiceGroupsModel?> = arrayOfNulls(size)
    }
}
