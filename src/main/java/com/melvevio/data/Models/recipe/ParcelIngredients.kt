/*
 * Wraps an ingredient list so it can travel in a Parcel as one object. writeList writes each
 * element, and the Parcel constructor rebuilds them into a fresh ArrayList.
 */
package com.melvevio.data.Models.recipe

import android.os.Parcel
import android.os.Parcelable

data class ParcelIngredients(
    val ingredients: List<Ingredient>

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeList(ingredients)
    }

    override fun describeContents(): Int {
        return 0
    }


    constructor(parcel: Parcel) :
            this (
                ArrayList<Ingredient>().apply {parcel.readList(this, Ingredient::class.java.classLoader)}
            )

    companion object CREATOR : Parcelable.Creator<ParcelIngredients> {
        override fun createFromParcel(parcel: Parcel): ParcelIngredients {
            return ParcelIngredients(parcel)
        }

        override fun newArray(size: Int): Array<ParcelIngredients?> {
            return arrayOfNulls(size)
        }
    }


}
