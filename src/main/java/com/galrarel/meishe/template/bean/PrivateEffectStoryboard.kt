/*
 * Holds one storyboard of a private effect, plus client-side state, and passes it between Android
 * components as a Parcel. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and the optional skill is framed by an int flag. The mutable fields
 * declared in the class body (progress, download, cache, selection, cover) are never written, so a
 * copy rebuilt from a Parcel has them back at their defaults.
 */
package com.galrarel.meishe.template.bean

import android.os.Parcel
import android.os.Parcelable

data class PrivateEffectStoryboard(
    val effect_example: String,
    val id: String,
    val is_locked: Int,
    val private_effect_id: String,
    val skill: StoryboardSkillInfo?,
    val sort: Int,
    val storyboard_name: String,
    val storyboard_type: Int,
    val begin_time:Long,
    val storyboard_time: String,
    val outponit: Long,
    val track_index: Int,
    val footage_id:String?,
    val storyboard_md5:String?,
    val tags:String?
) : Parcelable {

    var progress:Int = 0
    var hasDownload = false
    var cachePath = ""
    var isChoose = false
    // Defaults to a snapshot frame taken from the example video
    var cover:Any = effect_example + "?x-oss-process=video/snapshot,t_100,m_fast"
        set(value) {
            field = value
        }

    var isSelected = false

    /**
     * Each read must line up one to one with the writes in writeToParcel. A reordered or added
     * field shifts every later read, and a null read where the code expects a non-null string
     * throws at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) StoryboardSkillInfo(parcel) else null,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(effect_example)
        parcel.writeString(id)
        parcel.writeInt(is_locked)
        parcel.writeString(private_effect_id)

        // The 1 or 0 marker tells the reader whether skill data follows. The skill's fields are
        // written inline through its own writeToParcel, which is why the reader calls the
        // StoryboardSkillInfo parcel constructor directly.
        if (skill != null) {
            parcel.writeInt(1)
            skill.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(sort)
        parcel.writeString(storyboard_name)
        parcel.writeInt(storyboard_type)
        parcel.writeLong(begin_time)
        parcel.writeString(storyboard_time)
        parcel.writeLong(outponit)
        parcel.writeInt(track_index)
        parcel.writeString(footage_id)
        parcel.writeString(storyboard_md5)
        parcel.writeString(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrivateEffectStoryboard> {
        override fun createFromParcel(parcel: Parcel): PrivateEffectStoryboard {
            return PrivateEffectStoryboard(parcel)
        }

        override fun newArray(size: Int): Array<PrivateEffectStoryboard?> {
            return arrayOfNulls(size)
        }
    }
}
