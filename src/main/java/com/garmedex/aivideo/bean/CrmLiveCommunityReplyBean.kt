/*
 * Carries one comment or reply as ten non-null strings and makes it Parcelable so it can be passed
 * in Android Bundles and Intents. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two lists must change
 * together.
 */
package com.garmedex.aivideo.bean

import android.os.Parcel
import android.os.Parcelable

data class CrmLiveCommunityReplyBean(
        val author_id: String, val comment_id: String, val comment_user_id: String, val content: String, val create_time: String,
        val is_mine: String, val item_id: String, val parent_comment_id: String, val parent_comment_user_id: String, val reply_comment_total: String
) : Parcelable {

    /**
     * This order is the parcel layout, so adding or moving a field means changing createFromParcel
     * to match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(author_id)
        parcel.writeString(comment_id)
        parcel.writeString(comment_user_id)
        parcel.writeString(content)
        parcel.writeString(create_time)
        parcel.writeString(is_mine)
        parcel.writeString(item_id)
        parcel.writeString(parent_comment_id)
        parcel.writeString(parent_comment_user_id)
        parcel.writeString(reply_comment_total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CrmLiveCommunityReplyBean> {
        /**
         * Reads the strings by position, and the non-null assertions rely on every field being a
         * non-null String when it was written.
         */
        override fun createFromParcel(parcel: Parcel): CrmLiveCommunityReplyBean {
            return CrmLiveCommunityReplyBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CrmLiveCommunityReplyBean?> {
            return arrayOfNulls(size)
        }
    }
}
