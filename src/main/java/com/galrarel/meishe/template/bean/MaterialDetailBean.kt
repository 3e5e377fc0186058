/*
 * Carries one material's details, including its optional storyboard list, across Android Parcels.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them. The
 * nullable list is encoded as a presence flag, then a size, then each item through
 * PrivateEffectStoryboard's own parcel code.
 */
package com.galrarel.meishe.template.bean

import android.os.Parcel
import android.os.Parcelable

data class MaterialDetailBean(
    var cover: String,
    val effect: String,
    val effect_category: Int,
    val effect_name: String,
    val effect_uuid: String,
    val form: Int,
    val id: String,
    val private_effect_storyboard_list: MutableList<PrivateEffectStoryboard>?,
    val sort: Int,
    val state: Int,
    val template: String,
    val effect_md5: String?,
    val font: String?
) : Parcelable {

    //获取视频下载地址
    val videoUrl: String
        get() = effect

    /**
     * The String fields asserted with !! throw if a null was read in their slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) {
            // A nonzero flag reads a count and then that many storyboards; a count of 0 gives an
            // empty list, not null.
            mutableListOf<PrivateEffectStoryboard>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(PrivateEffectStoryboard.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            // A flag of 0 restores a null list.
            null
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(effect)
        parcel.writeInt(effect_category)
        parcel.writeString(effect_name)
        parcel.writeString(effect_uuid)
        parcel.writeInt(form)
        parcel.writeString(id)
        // The flag 1 or 0 written here is what lets the constructor tell a null list from an empty
        // one.
        if (private_effect_storyboard_list != null) {
            parcel.writeInt(1)
            parcel.writeInt(private_effect_storyboard_list!!.size)
            for (one in private_effect_storyboard_list!!) {
                one.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(sort)
        parcel.writeInt(state)
        parcel.writeString(template)
        // effect_md5 and font may be null; they are read back with plain readString.
        parcel.writeString(effect_md5)
        parcel.writeString(font)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MaterialDetailBean> {
        override fun createFromParcel(parcel: Parcel): MaterialDetailBean {
            return MaterialDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<MaterialDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
