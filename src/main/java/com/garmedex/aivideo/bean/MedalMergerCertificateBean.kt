/*
 * Holds certificate dimensions, a list of DrawInfoList entries and a model name, and makes them
 * Parcelable. writeToParcel and createFromParcel must handle fields in the same order: height,
 * width, list flag, list size and items, then name.
 */
package com.garmedex.aivideo.bean

import android.os.Parcel
import android.os.Parcelable

data class MedalMergerCertificateBean(
    val certificate_height: String?,
    val certificate_width: String?,
    val image_model_info_list: ArrayList<DrawInfoList>?,
    val image_model_name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(certificate_height)
        parcel.writeString(certificate_width)
        // A flag of 0 stands for a null list and 1 for a present one, so an empty list comes back
        // empty rather than null.
        if (image_model_info_list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(image_model_info_list.size)
            // Each item writes itself, and DrawInfoList.CREATOR reads the items back in the same
            // order.
            image_model_info_list.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(image_model_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MedalMergerCertificateBean> {
        override fun createFromParcel(parcel: Parcel): MedalMergerCertificateBean {
            return MedalMergerCertificateBean(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<DrawInfoList>().also { list -> List(parcel.readInt()) { DrawInfoList.CREATOR.createFromParcel(parcel) }.forEach { list.add(it) } },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MedalMergerCertificateBean?> {
            return arrayOfNulls(size)
        }
    }
}
