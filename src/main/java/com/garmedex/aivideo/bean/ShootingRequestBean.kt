/*
 * Carries up to three optional category ids between Android components as a Parcelable.
 * writeToParcel stores each id as a presence flag (0 for null, 1 for set) followed by the value
 * only when set. CREATOR.createFromParcel reads them back in the same first, second, third order,
 * so both sides must change together.
 */
package com.garmedex.aivideo.bean

import android.os.Parcel
import android.os.Parcelable

class ShootingRequestBean() : Parcelable {
    var firstCategoryId: Int? = null
    var secondCategoryId: Int? = null
    var thirdCategoryId: Int? = null




    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: first=5, second=null, third=7 writes 1,5,0,1,7; reordering these blocks alone
        // would misassign fields on read.
        if (firstCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(firstCategoryId!!)
        }
        if (secondCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(secondCategoryId!!)
        }
        if (thirdCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(thirdCategoryId!!)
        }

    }

    /**
     * Delegates to the empty primary constructor, then assigns; createFromParcel calls it with
     * positional arguments.
     */
    constructor(
        firstCategoryId: Int? = null,
        secondCategoryId: Int? = null,
        thirdCategoryId: Int? = null
    ): this(){
        this.firstCategoryId = firstCategoryId
        this.secondCategoryId = secondCategoryId
        this.thirdCategoryId = thirdCategoryId


    }

    companion object CREATOR : Parcelable.Creator<ShootingRequestBean> {
        override fun createFromParcel(parcel: Parcel): ShootingRequestBean {
            // Each argument reads a flag, then a value only if the flag is nonzero; arguments
            // evaluate left to right, matching the write order.
            return ShootingRequestBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ShootingRequestBean?> {
            return arrayOfNulls(size)
        }
    }



}
