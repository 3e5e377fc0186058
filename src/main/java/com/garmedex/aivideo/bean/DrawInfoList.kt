/*
 * Carries one text or image element's font, colour, size, position and image settings, and makes
 * it Parcelable by hand so it can be written into and rebuilt from a Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in step: both walk the fields in declaration order. Strings
 * are written directly, while each nullable Int or Boolean gets a presence flag.
 */
package com.garmedex.aivideo.bean

import android.os.Parcel
import android.os.Parcelable

data class DrawInfoList(
    val font: String?,
    val font_colour: String?,
    val font_size: String?,
    val bold: String?,
    val image_width: String?,
    val image_height: String?,
    val is_center: Int?,
    val is_use: Boolean?,
    val medium: Int?,
    val text: String?,
    val type: Int?,
    val xaxis: String?,
    val yaxis: String?,
    val image_url: String?,
    val is_compound: Boolean?
) : Parcelable {

    /**
     * Writes fields in declaration order, and createFromParcel reads them back in exactly this
     * order, so adding, removing or reordering a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(font)
        parcel.writeString(font_colour)
        parcel.writeString(font_size)
        parcel.writeString(bold)
        parcel.writeString(image_width)
        parcel.writeString(image_height)
        // For a nullable Int, a lone 0 means null; otherwise flag 1 is followed by the value, so
        // is_center = 5 writes 1 then 5.
        if (is_center == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(is_center)
        }
        if (is_use == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean follows its flag as 1 or 0, so false writes 1 then 0, while null writes
            // only 0.
            parcel.writeInt(if (is_use) 1 else 0)
        }
        if (medium == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(medium)
        }
        parcel.writeString(text)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(xaxis)
        parcel.writeString(yaxis)
        parcel.writeString(image_url)
        if (is_compound == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_compound) 1 else 0)
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrawInfoList> {
        // Nullable values are stored as a presence flag followed by the value
        override fun createFromParcel(parcel: Parcel): DrawInfoList {
            // Each argument consumes the Parcel at the current position, so their order here must
            // match the writes, and a flag of 0 skips the second readInt.
            return DrawInfoList(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DrawInfoList?> {
            return arrayOfNulls(size)
        }
    }
}
