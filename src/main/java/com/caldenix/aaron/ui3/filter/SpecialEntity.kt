/*
 * Holds one special's list fields and lets it pass between Android components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.caldenix.aaron.ui3.filter

import android.os.Parcel
import android.os.Parcelable

import com.caldenix.aaron.ext.countLimit

data class SpecialEntity(
  val cover: String,
  val desc: String,
  val hit: Long = 0,
  val id: String,
  val sort: String,
  val status: String,
  val title: String,
  val type_id: String,
  val updatedate: String,
  val vice_title: String
) : Parcelable {
  /**
   * Formats the non-null hit count through countLimit.
   */
  fun hits(): String {
    return hit.countLimit()
  }

  override fun describeContents() = 0

  /**
   * Writes all ten fields in constructor order. Any added, removed or reordered field needs the
   * same change in createFromParcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(cover)
    writeString(desc)
    writeLong(hit)
    writeString(id)
    writeString(sort)
    writeString(status)
    writeString(title)
    writeString(type_id)
    writeString(updatedate)
    writeString(vice_title)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SpecialEntity> = object : Parcelable.Creator<SpecialEntity> {
      // Reads the fields back in write order. The !! throws if a string slot reads null.
      override fun createFromParcel(source: Parcel): SpecialEntity = SpecialEntity(
        source.readString()!!,
        source.readString()!!,
        source.readLong(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
      )

      override fun newArray(size: Int): Array<SpecialEntity?> = arrayOfNulls(size)
    }
  }
}
