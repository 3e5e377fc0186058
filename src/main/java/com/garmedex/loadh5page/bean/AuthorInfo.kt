/*
 * Carries authorization settings across a Parcel. writeToParcel writes every field in a fixed
 * order, and createFromParcel must read them back in exactly that order. The nullable loading_open
 * and authorizeType are each written as a presence flag, followed by the value only when it is
 * non-null. isP1Auth and isP9Auth compare authorizeType with the
 * PlatformAuthorViewModel.AuthorizeType values.
 */
package com.garmedex.loadh5page.bean

import android.os.Parcel
import android.os.Parcelable

import com.garmedex.common.platform_author.PlatformAuthorViewModel

/**
 * The constructor parameter order matches the positional reads in createFromParcel, so reordering
 * either one breaks unparcelling.
 */
class AuthorInfo(val titleText: String?, val cookie: ArrayList<String>, val js: ArrayList<String>, val authConfigId: String?,
val authorId: String?,val authorName: String?,val dealerId: String?,val resultUrl: String?,val token: String?,val origin: String?,val getAuthorUrlCode: String?,val loading_open: Boolean?,val authorizeType:Int?,val getCookieUrl:String?) : Parcelable {
    //授权方式
    val isP1Auth get() = PlatformAuthorViewModel.AuthorizeType.P1.value == authorizeType

    /**
     * A null authorizeType makes both this and isP1Auth false.
     */
    val isP9Auth get() = PlatformAuthorViewModel.AuthorizeType.P9.value == authorizeType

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
        parcel.writeString(getAuthorUrlCode)
        // true writes 1,1; false writes 1,0; null writes only 0, so the reader must check the flag
        // before reading a value.
        if (loading_open != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (loading_open) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // For example, authorizeType 9 writes 1 then 9, while null writes a single 0.
        if(authorizeType!=null){
            parcel.writeInt(1)
            parcel.writeInt(authorizeType)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(getCookieUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthorInfo> {
        override fun createFromParcel(parcel: Parcel): AuthorInfo {
            return AuthorInfo(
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
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString() )
        }

        /**
         * Returns an array of nulls of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<AuthorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
