/*
 * Holds an author's authorization record and makes it Parcelable so it can pass between Android
 * components. writeToParcel writes eight strings in constructor order, and CREATOR reads them back
 * in that same order to rebuild the object.
 */
package com.garmedex.aivideo.bean

import android.os.Parcel
import android.os.Parcelable

class AutoMaticAuthorBean(
    val authTime: String?,
    val authorId: String?,
    var cookieList: String?,
    val jsList: String?,
    val nickname: String?,
    val origin: String?,
    var url:String?,
    var authorizeStatus:String = "0"
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel; swapping any two lines would
     * load each value into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authTime)
        parcel.writeString(authorId)
        parcel.writeString(cookieList)
        parcel.writeString(jsList)
        parcel.writeString(nickname)
        parcel.writeString(origin)
        parcel.writeString(url)
        parcel.writeString(authorizeStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutoMaticAuthorBean> {
        override fun createFromParcel(parcel: Parcel): AutoMaticAuthorBean {
            // Every field except authorizeStatus is nullable. authorizeStatus is never null when
            // written, which is why the last read is forced non-null.
            return AutoMaticAuthorBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<AutoMaticAuthorBean?> {
            return arrayOfNulls(size)
        }
    }
}
