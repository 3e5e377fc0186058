/*
 * Holds one community video record, with counts, cover, share link, title, times and owner id, all
 * as nullable values, and lets Android pass it between components as a Parcelable. Equality and
 * hashing cover all eleven properties. writeToParcel and CREATOR.createFromParcel must visit the
 * fields in the same order. The two Int fields are framed by a presence flag, so changing one side
 * without the other shifts every later read.
 */
package com.garmedex.aivideo.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The counts comment_count, digg_count and share_count are strings. Only the two nday_ values are
 * Int?, which is why only they need flag framing in the parcel.
 */
data class CrmCommunityVideoBean(val comment_count:String?,
                                 val cover:String?,
                                 val digg_count:String?,
                                 val item_id:String?,
                                 val nday_new_comment:Int?,
                                 val nday_new_comment_validate: Int?,
                                 val share_count:String?,
                                 val share_url:String?,
                                 val title:String?,
                                 val create_time:String?,
                                 val open_id:String?) : Parcelable{

    /**
     * Returns 0, meaning the parcel this class writes holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Identity returns true at once, and any non-CrmCommunityVideoBean is unequal. The remaining
     * checks compare each property with null-aware !=, so null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other){
            return true
        }

        if(other !is CrmCommunityVideoBean){
            return false
        }

        if(comment_count != other.comment_count)
            return false
        if(cover != other.cover)
            return false
        if(digg_count != other.digg_count)
            return false
        if(item_id != other.item_id)
            return false

        if(nday_new_comment != other.nday_new_comment)
            return false


        if(nday_new_comment_validate != other.nday_new_comment_validate)
            return false


        if(share_count != other.share_count)
            return false
        if(share_url != other.share_url)
            return false
        if(title != other.title)
            return false
        if(create_time != other.create_time){
            return false
        }
        if(open_id != other.open_id){
            return false
        }


        return true
    }

    override fun hashCode(): Int {
        // Folds each property's hash into result with the factor 31, using 0 for null, so an
        // all-null bean hashes to 0. Keep the field set aligned with equals so equal beans hash
        // equally.
        var result = comment_count?.hashCode() ?: 0
        result = 31 * result + (cover?.hashCode() ?: 0)
        result = 31 * result + (digg_count?.hashCode() ?: 0)
        result = 31 * result + (item_id?.hashCode() ?: 0)

        result = 31 * result + (nday_new_comment?.hashCode()?:0)

        result = 31 * result + (nday_new_comment_validate?.hashCode()?:0)



        result = 31 * result + (share_count?.hashCode() ?: 0)
        result = 31 * result + (share_url?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (create_time?.hashCode() ?: 0)
        result = 31 * result + (open_id?.hashCode() ?: 0)


        return result
    }

    override fun toString():String{
        return "CrmCommunityVideoBean(comment_count=$comment_count, cover=$cover, digg_count=$digg_count, "+
                "item_id=$item_id, nday_new_comment=$nday_new_comment, nday_new_comment_validate=$nday_new_comment_validate, "+
                "share_count=$share_count, share_url=$share_url, title=$title, create_time=$create_time, open_id=$open_id)"
    }

    /**
     * writeString accepts null, so strings need no flag. For the ints, nday_new_comment = 5 writes
     * 1 then 5, while null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment_count)
        parcel.writeString(cover)
        parcel.writeString(digg_count)
        parcel.writeString(item_id)

        // nullable ints are written as a presence flag followed by the value
        if (nday_new_comment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nday_new_comment)
        }



        if (nday_new_comment_validate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nday_new_comment_validate)
        }


        parcel.writeString(share_count)
        parcel.writeString(share_url)
        parcel.writeString(title)
        parcel.writeString(create_time)
        parcel.writeString(open_id)

    }

    companion object {
        @JvmField
        val CREATOR = object:Parcelable.Creator<CrmCommunityVideoBean>{
            // Arguments are evaluated left to right, so the reads consume the parcel in the order
            // writeToParcel wrote it. A flag of 0 yields null without reading a value, and any
            // other flag reads the next int.
            override fun createFromParcel(parcel: Parcel): CrmCommunityVideoBean {
                return CrmCommunityVideoBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),

                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),



                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Allocates an array with size slots, all null.
            override fun newArray(size: Int): Array<CrmCommunityVideoBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
