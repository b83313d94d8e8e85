/*
 * Holds one school set with its prices, purchase flags and item list, and lets it pass between
 * Android components as a Parcelable. writeToParcel writes eight strings and then the item list,
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.caldenix.aaron.kotlindata.data

import android.os.Parcel
import android.os.Parcelable
import com.caldenix.aaron.mode.home.ItemBean

data class SchoolSet(val id: String = "",
                     val name: String = "",
                     val cover: String = "",
                     val content: String = "",
                     val buy_status: String = "",
                     val price: String = "",
                     val o_price: String = "",
                     val all_buy_status: String = "0",
                     val school_items: List<ItemBean> = mutableListOf()
) : Parcelable {
    /**
     * Rebuilds a set from a parcel; any null string becomes empty, but the !! throws if the item
     * list reads back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.createTypedArrayList(ItemBean.CREATOR)!!) {
    }

    // "1" means the whole set has been bought
    fun isAllBuy(): Boolean = "1" == all_buy_status

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(cover)
        parcel.writeString(content)
        parcel.writeString(buy_status)
        parcel.writeString(price)
        parcel.writeString(o_price)
        parcel.writeString(all_buy_status)
        parcel.writeTypedList(school_items)
    }

    /**
     * Zero, since no special contents such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this to recreate SchoolSet instances and arrays, delegating to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<SchoolSet> {
        override fun createFromParcel(parcel: Parcel): SchoolSet {
            return SchoolSet(parcel)
        }

        override fun newArray(size: Int): Array<SchoolSet?> {
            return arrayOfNulls(size)
        }

    }
}
