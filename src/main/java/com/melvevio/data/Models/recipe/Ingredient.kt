/*
 * Keyed ingredient text that Android can pass inside a Parcel; writeToParcel and the Parcel
 * constructor must handle the fields in the same order.
 */
package com.melvevio.data.Models.recipe

import android.os.Parcel
import android.os.Parcelable

data class Ingredient(
    val ikey: Int = -1,
    val text: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeInt(ikey)
        writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads ikey and then text, mirroring writeToParcel, so a null text comes back as null.
     */
    constructor(parcel: Parcel):
            this(
                parcel.readInt(),
                parcel.readString()
            )

    companion object CREATOR : Parcelable.Creator<Ingredient>{
        override fun createFromParcel(parcel: Parcel): Ingredient {
            return Ingredient(parcel)
        }

        override fun newArray(size: Int): Array<Ingredient?> {
            return arrayOfNulls(size)
        }
    }


}
