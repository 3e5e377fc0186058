/*
 * Carries one exam question, its options and the user's mutable answer state, and moves it through
 * an Android Parcel with hand-written code. writeToParcel and CREATOR.createFromParcel must visit
 * the fields in the same order. Each nullable Int, Boolean or list is preceded by a 0/1 presence
 * flag, and options are delegated to ExamOptionBean's own parceling.
 */
package com.garmedex.aivideo.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExamQuestionBean(
    @SerializedName("exam_id")
    val exam_id: String?,
    @SerializedName("topicOptionArr")
    val topicOptionArr: List<ExamOptionBean>?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("rightAnswer")
    val rightAnswer: String?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("topicName")
    val topic_name: String?,
    @SerializedName("topicType")
    val topic_type: Int?,
    var userAnswer: String?,
    var isDoRight: Boolean?
) : Parcelable {

    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, copy and
     * toString, and is not parceled: a question rebuilt from a Parcel starts with isDo false.
     */
    var isDo = false

    /**
     * Parcels its two strings as label then value, and createFromParcel reads them in that same
     * order, so neither side can be reordered alone.
     */
    data class ExamOptionBean(
        @SerializedName("label")
        val label: String?,
        @SerializedName("value")
        val value: String?,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ExamOptionBean> {
            override fun createFromParcel(parcel: Parcel): ExamOptionBean {
                return ExamOptionBean(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ExamOptionBean?> {
                return arrayOfNulls(size)
            }
        }


    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag because writeString accepts null directly.
        parcel.writeString(exam_id)
        // Nullable values are prefixed with a 0/1 presence flag
        val options = topicOptionArr
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count sizes the reader's loop: two options write 1, 2, then a label and a value
            // for each option.
            parcel.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(id)
        parcel.writeString(rightAnswer)
        val sortValue = sort
        if (sortValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sortValue)
        }
        parcel.writeString(topic_name)
        val topicTypeValue = topic_type
        if (topicTypeValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(topicTypeValue)
        }
        parcel.writeString(userAnswer)
        val doRight = isDoRight
        if (doRight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean takes up to two ints: null writes 0, false writes 1, 0, and true writes 1,
            // 1.
            parcel.writeInt(if (doRight) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExamQuestionBean> {
        override fun createFromParcel(parcel: Parcel): ExamQuestionBean {
            val examId = parcel.readString()
            // A flag of 0 means nothing more was written for this field, so no size is read and
            // options stays null.
            val options = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ExamOptionBean>(size)
                for (i in 0 until size) {
                    list.add(ExamOptionBean.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val id = parcel.readString()
            val rightAnswer = parcel.readString()
            val sort = if (parcel.readInt() == 0) null else parcel.readInt()
            val topicName = parcel.readString()
            val topicType = if (parcel.readInt() == 0) null else parcel.readInt()
            val userAnswer = parcel.readString()
            val doRight = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return ExamQuestionBean(examId, options, id, rightAnswer, sort, topicName, topicType, userAnswer, doRight)
        }

        override fun newArray(size: Int): Array<ExamQuestionBean?> {
            return arrayOfNulls(size)
        }
    }
}
