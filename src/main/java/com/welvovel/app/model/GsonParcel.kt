package com.welvovel.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Parcelable support for the server models: a model travels as its Gson JSON, the same form it is
 * read from, so every field is carried without a per-field write and read list.
 */
internal fun Parcel.writeGson(model: Any) {
    writeString(Gson().toJson(model))
}

internal inline fun <reified T> gsonCreator(): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T =
            Gson().fromJson(source.readString(), T::class.java)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
