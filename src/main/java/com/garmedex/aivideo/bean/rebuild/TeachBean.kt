/*
 * Holds one teaching skill record (cover, tags, category, tips and three video sources) and lets
 * it pass between Android components as a Parcel. Each video has a raw URL and an optional
 * multi-rate CommonVideoBean. The computed URL properties prefer the bean's SD entry over the raw
 * URL. writeToParcel and CREATOR.createFromParcel must keep the same field order, since a Parcel
 * stores no field names.
 */
package com.garmedex.aivideo.bean.rebuild

import android.os.Parcel
import android.os.Parcelable
import com.garmedex.network.bean.CommonVideoBean

data class TeachBean(
    val cover: String?,
    val originalInterpretUrl: String?, // 原始视频解说视频
    val interpretVideoJson: CommonVideoBean?, // 多码率视频解说视频
    val id: String?,
    val skillName: String?,
    val skillDurationMs: Int?,
    val categoryId: Int,
    val tags: String?,
    val originalSampleUrl: String?, // 原始演示视频
    val sampleVideoJson: CommonVideoBean?, // 多分辨率演示视频
    val originalTeachingUrl: String?, // 原始示范视频
    val teachingVideoJson: CommonVideoBean?, // 多分辨率示范视频
    val tips: String?,
    val tagName: String?,
    val categoryName: String?,
    val materialCode: String?,
    val tagIds: String?,
) : Parcelable {
    /**
     * Uses interpretVideoJson's SD when it is non-null and non-empty; otherwise it falls back to
     * originalInterpretUrl, which may itself be null.
     */
    val finished_productUrl: String?
        get() = if (!interpretVideoJson?.SD.isNullOrEmpty()) {
            interpretVideoJson?.SD
        } else {
            originalInterpretUrl
        }

    /**
     * Uses the sample pair: sampleVideoJson's SD when present and non-empty, else
     * originalSampleUrl.
     */
    val teachingUrl: String?
        get() = if (!sampleVideoJson?.SD.isNullOrEmpty()) {
            sampleVideoJson?.SD
        } else {
            originalSampleUrl
        }

    /**
     * Uses the teaching pair: teachingVideoJson's SD when present and non-empty, else
     * originalTeachingUrl.
     */
    val interpretUrl: String?
        get() = if (!teachingVideoJson?.SD.isNullOrEmpty()) {
            teachingVideoJson?.SD
        } else {
            originalTeachingUrl
        }

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cover)
        out.writeString(originalInterpretUrl)
        // A null bean is allowed here; the reader gets it back as null.
        out.writeParcelable(interpretVideoJson, flags)
        out.writeString(id)
        out.writeString(skillName)
        // Presence flag followed by the value when set
        if (skillDurationMs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, 1500 is written as 1 then 1500, while null writes only 0, so the reader
            // must check the flag before reading a second int.
            out.writeInt(skillDurationMs)
        }
        out.writeInt(categoryId)
        out.writeString(tags)
        out.writeString(originalSampleUrl)
        out.writeParcelable(sampleVideoJson, flags)
        out.writeString(originalTeachingUrl)
        out.writeParcelable(teachingVideoJson, flags)
        out.writeString(tips)
        out.writeString(tagName)
        out.writeString(categoryName)
        out.writeString(materialCode)
        out.writeString(tagIds)
    }

    companion object CREATOR : Parcelable.Creator<TeachBean> {
        override fun createFromParcel(parcel: Parcel): TeachBean {
            // Reads fields in exactly the write order, and any mismatch shifts every later field.
            // A flag of 0 gives a null skillDurationMs without reading another int. The video
            // beans load through this class's class loader.
            return TeachBean(
                cover = parcel.readString(),
                originalInterpretUrl = parcel.readString(),
                interpretVideoJson = parcel.readParcelable(TeachBean::class.java.classLoader),
                id = parcel.readString(),
                skillName = parcel.readString(),
                skillDurationMs = if (parcel.readInt() == 0) null else parcel.readInt(),
                categoryId = parcel.readInt(),
                tags = parcel.readString(),
                originalSampleUrl = parcel.readString(),
                sampleVideoJson = parcel.readParcelable(TeachBean::class.java.classLoader),
                originalTeachingUrl = parcel.readString(),
                teachingVideoJson = parcel.readParcelable(TeachBean::class.java.classLoader),
                tips = parcel.readString(),
                tagName = parcel.readString(),
                categoryName = parcel.readString(),
                materialCode = parcel.readString(),
                tagIds = parcel.readString()
            )
        }

        /**
         * Part of the Parcelable.Creator contract for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<TeachBean?> {
            return arrayOfNulls(size)
        }
    }
}
