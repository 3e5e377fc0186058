/*
 * Carries one comment with its list of reply beans and lets it travel through a Parcel.
 * writeToParcel and createFromParcel must handle the fields in exactly the same order, because the
 * Parcel holds no field names. Each nullable Boolean or Int is written as a presence flag followed
 * by its value. The reply list is written as a count followed by the items.
 */
package com.garmedex.aivideo.bean.rebuild

import android.os.Parcel
import android.os.Parcelable
import com.garmedex.aivideo.bean.CrmLiveCommunityReplyBean

data class CrmLiveCommunityMsgBean(
    val author_id: String?,
    val comment_id: String?,
    val comment_user_id: String?,
    val content: String?,
    val create_time: String?,
    val is_mine: String?,
    val is_new: Boolean?,
    val item_id: String?,
    val parent_comment_id: String?,
    val parent_comment_user_id: String?,
    var reply_comment_total: Int? = 0,
    val open_id: String?,
    val scene_id: String?,
    val scene_name: String?,
    var mCrmLiveCommunityReplyBeanList: MutableList<CrmLiveCommunityReplyBean>
) : Parcelable {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and the Parcel all ignore it; a
     * rebuilt bean always starts with false.
     */
    var isShowReply = false

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CrmLiveCommunityMsgBean> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): CrmLiveCommunityMsgBean =
                with(parcel) {
                    CrmLiveCommunityMsgBean(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readInt()
                            .takeUnless { it == 0 }
                            ?.run { readInt() != 0 },
                        readString(),
                        readString(),
                        readString(),
                        readInt()
                            .takeUnless { it == 0 }
                            ?.run { readInt() },
                        readString(),
                        readString(),
                        readString(),
                        MutableList(readInt()) {
                            readParcelable<CrmLiveCommunityReplyBean>(
                                CrmLiveCommunityMsgBean::class.java.classLoader
                            )
                        } as MutableList<CrmLiveCommunityReplyBean>
                    )
                }

            override fun newArray(size: Int): Array<CrmLiveCommunityMsgBean?> =
                arrayOfNulls(size)
        }
    }


    override fun describeContents() = 0

    /**
     * Any field added or moved here must be mirrored in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(author_id)
        writeString(comment_id)
        writeString(comment_user_id)
        writeString(content)
        writeString(create_time)
        writeString(is_mine)
        this@CrmLiveCommunityMsgBean.is_new.let {
            when {
                it == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }
        }
        writeString(item_id)
        writeString(parent_comment_id)
        writeString(parent_comment_user_id)
        this@CrmLiveCommunityMsgBean.reply_comment_total.let {
            when {
                it == null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(it)
                }
            }
        }
        writeString(open_id)
        writeString(scene_id)
        writeString(scene_name)
        // The size goes first so the reader knows how many replies follow.
        writeInt(mCrmLiveCommunityReplyBeanList.size)
        mCrmLiveCommunityReplyBeanList.forEach { writeParcelable(it, flags) }
    }

}
