/*
 * Describes a car series with brand, manufacturer, price range and image fields, filled from JSON
 * through Gson and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep because every field is written and read in
 * constructor order. Adding, removing or reordering a property therefore needs the same change in
 * both places. Nullable Long prices are stored as an int flag, followed by the value only when it
 * is present.
 */
package com.garmedex.aivideo.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SeriesCarBean(
    val manufactor_id: String?,
    @SerializedName(value = "series_name", alternate = arrayOf("name"))
    val series_name: String?,
    val brand_name: String?,
    val preferential_price: String?,
    val brand_id: String?,
    val manufactor_name: String?,
    val series_id: String?,
    @SerializedName(value = "avatar", alternate = arrayOf("series_avatar"))
    val avatar: String?,
    var count: Int=0,
    val image: String?,
    val price_from: Long?,
    val price_to: Long?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(manufactor_id)
        parcel.writeString(series_name)
        parcel.writeString(brand_name)
        parcel.writeString(preferential_price)
        parcel.writeString(brand_id)
        parcel.writeString(manufactor_name)
        parcel.writeString(series_id)
        parcel.writeString(avatar)
        parcel.writeInt(count)
        parcel.writeString(image)
        // A flag of 0 marks null: a price_from of 150000 is written as 1 then 150000, while null
        // is written as a lone 0.
        if (price_from == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(price_from)
        }
        if (price_to == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(price_to)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeriesCarBean> {
        override fun createFromParcel(parcel: Parcel): SeriesCarBean {
            // Reads values in the exact write order, and a price flag of 0 skips the long read so
            // that later reads stay aligned.
            return SeriesCarBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SeriesCarBean?> {
            return arrayOfNulls(size)
        }
    }


}
