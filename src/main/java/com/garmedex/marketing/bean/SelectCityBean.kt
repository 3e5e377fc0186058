/*
 * Carries a city's name, id, province id and level as nullable strings across Android Parcels.
 * writeToParcel and CREATOR must use the same field order.
 */
package com.garmedex.marketing.bean

import android.os.Parcel
import android.os.Parcelable

class SelectCityBean(
        val city_name: String?,
        val city_id: String?,
        val province_id: String?,
        val level: String?
) : Parcelable {

        /**
         * The order is city_name, city_id, province_id, then level. createFromParcel passes its
         * reads to the constructor in that order, so reordering either side shifts values into the
         * wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(city_name)
                parcel.writeString(city_id)
                parcel.writeString(province_id)
                parcel.writeString(level)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<SelectCityBean> {
                override fun createFromParcel(parcel: Parcel): SelectCityBean {
                        return SelectCityBean(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()
                        )
                }

                /**
                 * Returns an array of nulls of the requested size.
                 */
                override fun newArray(size: Int): Array<SelectCityBean?> {
                        return arrayOfNulls(size)
                }
        }
}
