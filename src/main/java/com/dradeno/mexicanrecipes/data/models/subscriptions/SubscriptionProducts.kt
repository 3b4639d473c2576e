/*
 * Product details that can pass between Android components as a Parcelable: writeToParcel flattens
 * six fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.dradeno.mexicanrecipes.data.models.subscriptions

import android.os.Parcel
import android.os.Parcelable
import kotlin.collections.emptyList

data class SubscriptionProducts(val name: String="",val price :String,val id :String="",val trial :String="",val benefits: List<String> = emptyList(),val productToken:String="",val call :Int=1):Parcelable {
    /**
     * Reads in writeToParcel's order; String.valueOf turns a null string into the text "null", and
     * call is not read, so it takes its default of 1.
     */
    constructor(parcel: Parcel) : this(
        java.lang.String.valueOf(parcel.readString()),
        java.lang.String.valueOf(parcel.readString()),
        java.lang.String.valueOf(parcel.readString()),
        java.lang.String.valueOf(parcel.readString()),
       parcel.createStringArrayList()!!,
        java.lang.String.valueOf(parcel.readString())
    ) {


    }

    /**
     * Any change to this write order must be mirrored in the Parcel constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.price)
        parcel.writeString(this.id)
        parcel.writeString(this.trial)
        parcel.writeStringList(this.benefits)
        parcel.writeString(this.productToken)
    }

    override fun describeContents(): Int {
        return 0 }

    companion object CREATOR : Parcelable.Creator<SubscriptionProducts> {
        override fun createFromParcel(parcel: Parcel): SubscriptionProducts {
            return SubscriptionProducts(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionProducts?> {
            return arrayOfNulls(size)
        }
    }


}
