/*
 * Wraps a map of copied tail beans and parcels it as a count followed by key and bean pairs. Each
 * bean is written inline in its own layout. createFromParcel reads the count and then the pairs in
 * the same order.
 */
package com.garmedex.template.case_tail

import android.os.Parcel
import android.os.Parcelable

/**
 * 用来保存所有已经复制成功到项目的尾标资料，其中 key就是最新的存储位置路径，而不是原存储位置路径
 */
class CaseTailEditBeanList(val list: HashMap<String, CaseTailEditBean> = hashMapOf()) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        for ((key, value) in list) {
            parcel.writeString(key)
            value.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CaseTailEditBeanList> {
        override fun createFromParcel(parcel: Parcel): CaseTailEditBeanList {
            val size = parcel.readInt()
            val map = HashMap<String, CaseTailEditBean>(size)
            for (i in 0 until size) {
                // Keys are written from a non-null String map, so the !! read of each key matches
                // what writeToParcel put there.
                map[parcel.readString()!!] = CaseTailEditBean.CREATOR.createFromParcel(parcel)
            }
            return CaseTailEditBeanList(map)
        }

        override fun newArray(size: Int): Array<CaseTailEditBeanList?> {
            return arrayOfNulls(size)
        }
    }
}
