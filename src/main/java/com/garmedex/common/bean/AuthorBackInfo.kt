/*
 * Bundles a title, cookie and script string lists, ids, URLs, a token, a nullable flag and an
 * integer type so they can pass between Android components as a Parcelable. The secondary
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR hands each
 * parcel to that constructor, so any added or reordered field must change on both sides.
 */
package com.garmedex.common.bean

import android.os.Parcel
import android.os.Parcelable

class AuthorBackInfo(
    val titleText:String?, val cookie:ArrayList<String>, val js: ArrayList<String>, val authConfigId:String?,
    val authorId:String?, val authorName:String?,
    val dealerId:String? ,val resultUrl:String?,
    val token:String?,val origin:String?,
    val authorUrl:String,val getAuthorUrlCode:String?,
    val loading_open:Boolean?,val authorizeType:Int,val getCookieUrl:String?) :
    Parcelable {
    /**
     * Both lists and authorUrl are unwrapped with !!, so a parcel holding null there throws;
     * loading_open reads a presence int first and reads its value only when that int is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt(), parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleText)
        parcel.writeStringList(cookie)
        parcel.writeStringList(js)
        parcel.writeString(authConfigId)
        parcel.writeString(authorId)
        parcel.writeString(authorName)
        parcel.writeString(dealerId)
        parcel.writeString(resultUrl)
        parcel.writeString(token)
        parcel.writeString(origin)
        parcel.writeString(authorUrl)
        parcel.writeString(getAuthorUrlCode)
        // Nullable Boolean: a presence flag, followed by the value when present
        parcel.writeInt(if (loading_open == null) 0 else {
            // This runs before the outer writeInt, so the stream holds 1 then the value: true
            // gives 1,1 and null gives a single 0.
            parcel.writeInt(1)
            (if (loading_open) 1 else 0)
        })
        parcel.writeInt(authorizeType)
        parcel.writeString(getCookieUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthorBackInfo> {
            override fun createFromParcel(parcel: Parcel): AuthorBackInfo {
                return AuthorBackInfo(parcel)
            }

            override fun newArray(size: Int): Array<AuthorBackInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
