/*
 * Wraps a list of Step objects so the whole list can travel in a Parcel. writeToParcel stores it
 * with writeList, and CREATOR calls the Parcel constructor, which reads it back into a new mutable
 * list using Step's class loader, so writing and reading must stay symmetric.
 */
package com.melvevio.data.Models.recipe

import android.os.Parcel
import android.os.Parcelable

/**
 *
 *Esta clase modelo sirve para parcelear la lista de steps.
 */
data class ParcelSteps(val steps: List<Step>) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<Step>().apply {
            // readList fills the freshly created list in place, so the list must exist before the
            // read.
            parcel.readList(this, Step::class.java.classLoader)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(steps)


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParcelSteps> {
        override fun createFromParcel(parcel: Parcel): ParcelSteps {
            return ParcelSteps(parcel)
        }

        override fun newArray(size: Int): Array<ParcelSteps?> {
            return arrayOfNulls(size)
        }
    }
}
