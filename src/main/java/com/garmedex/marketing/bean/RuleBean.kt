/*
 * Holds one rule record as ten nullable strings and lets Android pass it through a Parcel.
 * writeToParcel writes the fields in declaration order, and CREATOR.createFromParcel reads them
 * back by position into the constructor. The two sequences must therefore stay in the same order.
 */
package com.garmedex.marketing.bean

import android.os.Parcel
import android.os.Parcelable

data class RuleBean(
        val id: String?,
        val authorId: String?,
        val authorOpenId:String?,
        val componentId: String?,
        val componentName: String?,
        val displayPosition: String?,
        val keyword: String?,
        val ruleName: String?,
        val typeDesc: String?,
        val videoRange: String?
) : Parcelable {

        /**
         * Parcel.writeString accepts null, and readString returns it again, so null fields
         * round-trip as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(authorId)
                parcel.writeString(authorOpenId)
                parcel.writeString(componentId)
                parcel.writeString(componentName)
                parcel.writeString(displayPosition)
                parcel.writeString(keyword)
                parcel.writeString(ruleName)
                parcel.writeString(typeDesc)
                parcel.writeString(videoRange)
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<RuleBean> {
                /**
                 * Reads ten strings by position. For example, the third read becomes authorOpenId
                 * because authorOpenId was the third value written. A new field needs a write and
                 * a read inserted at the same position.
                 */
                override fun createFromParcel(parcel: Parcel): RuleBean {
                        return RuleBean(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()
                        )
                }

                /**
                 * Returns an array of nulls of the requested size for the framework to fill.
                 */
                override fun newArray(size: Int): Array<RuleBean?> {
                        return arrayOfNulls(size)
                }
        }
}
