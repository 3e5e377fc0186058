/*
 * Carries an edited text with its position and in/out points between components as a Parcelable,
 * written and read in fixed order: int, long, long, string.
 */
package com.garmedex.room.entity

import android.os.Parcel
import android.os.Parcelable

class TextChangeBean(
  val position: Int,
  val inPoint: Long,
  val outPoint: Long,
  var inputText: String
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(position)
    dest.writeLong(inPoint)
    dest.writeLong(outPoint)
    dest.writeString(inputText)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TextChangeBean> {
      // Reads in write order; inputText is non-null, so the read string is asserted with !!.
      override fun createFromParcel(source: Parcel): TextChangeBean = TextChangeBean(
        source.readInt(),
        source.readLong(),
        source.readLong(),
        source.readString()!!
      )
      override fun newArray(size: Int): Array<TextChangeBean?> = arrayOfNulls(size)
    }
  }
}
