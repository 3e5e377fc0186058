/*
 * Models one category tab as a tree, where a first-level entry holds its second-level entries in
 * childList, and lets the whole tree travel through a Parcel. writeToParcel writes the fields in a
 * fixed order and recurses into the children. createFromParcel reads them back in that same order.
 */
package com.garmedex.aivideo.teach_photo

import android.os.Parcel
import android.os.Parcelable

import com.garmedex.common.common_page_fragment.BaseTabBean

class PhotoTeachTabBean(
    val code: String?,//一级分类code
    val id: String?,
    var name: String?,//一级分类名称
    val pid: String?,//一级pid
    val tagTypeId: String?,
    val tagTypeName: String?,//一级标签类名称
    val childList: List<PhotoTeachTabBean>?//二级列表
) : BaseTabBean(), Parcelable {
    /**
     * Rebuilds beans in exactly the order writeToParcel emits them. Any change to the field order
     * or count must be made on both sides, or every later read shifts.
     */
    companion object CREATOR : Parcelable.Creator<PhotoTeachTabBean> {
        override fun createFromParcel(parcel: Parcel): PhotoTeachTabBean {
            return PhotoTeachTabBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // a 0 flag marks a null child list, otherwise the size and items follow
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val array = ArrayList<PhotoTeachTabBean>(size)
                    for (index in 0 until size) {
                        // The recursive call reads a whole nested subtree, so a child's own flag
                        // and children are consumed before the next sibling is read.
                        array.add(createFromParcel(parcel))
                    }
                    array
                },
            )
        }

        override fun newArray(size: Int): Array<PhotoTeachTabBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun getTabText(): String {
        // A null name shows as an empty tab label.
        return name ?: ""
    }

    override fun getEndTopImgEnable(): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(pid)
        parcel.writeString(tagTypeId)
        parcel.writeString(tagTypeName)
        if (childList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: a parent with two leaf children writes six strings, then 1, then 2, then
            // six strings and 0 for each child.
            parcel.writeInt(childList.size)
            childList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
