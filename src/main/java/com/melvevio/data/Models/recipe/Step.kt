/*
 * Models one recipe step as an Int key and optional text, and is Parcelable so ParcelSteps can
 * parcel whole lists of steps.
 */
package com.melvevio.data.Models.recipe

import android.os.Parcel
import android.os.Parcelable

/**Las declaraciones públicas tienen valor por defecto
 */
data class Step(
    val skey: Int = -1,
    val text: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * The int is written before the string to match the Parcel constructor's read order; a null
     * text comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(skey)
        parcel.writeString(text)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Step> {
        override fun createFromParcel(parcel: Parcel): Step {
            return Step(parcel)
        }

        override fun newArray(size: Int): Array<Step?> {
            return arrayOfNulls(size)
        }
    }

}
