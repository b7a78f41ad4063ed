package com.welvovel.app.view.tabpromotions.adapter

import android.os.Parcel
import android.os.Parcelable

/**
 * One family group of the subscriber, as the server sends it: its members' numbers and the
 * minimum and maximum number of members allowed. Passed between screens as a Parcelable.
 */
data class FamilyGroupItem(
    val groupId: Int = 0,
    val name: String = "",
    val members: List<String> = emptyList(),
    val minMembers: Int = 0,
    val maxMembers: Int = 0
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.createStringArrayList() ?: emptyList(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groupId)
        parcel.writeString(name)
        parcel.writeStringList(members)
        parcel.writeInt(minMembers)
        parcel.writeInt(maxMembers)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FamilyGroupItem> {
        override fun createFromParcel(parcel: Parcel): FamilyGroupItem = FamilyGroupItem(parcel)
        override fun newArray(size: Int): Array<FamilyGroupItem?> = arrayOfNulls(size)
    }
}
