/*
 * Room type converters that store a MyVideo.PublishData as a JSON string column with Gson and read
 * it back, passing null through both ways.
 */
package com.garmedex.room.convert

import androidx.room.TypeConverter
import com.garmedex.room.entity.MyVideo
import com.google.gson.Gson

class AftConvertor {

    @TypeConverter
    fun publishDataToStr(publishData: MyVideo.PublishData?): String? {
        if (publishData == null) return null
        // Each call builds a new Gson instance.
        return Gson().toJson(publishData)
    }

    @TypeConverter
    fun strToPublishData(str: String?): MyVideo.PublishData? {
        if (str == null) return null
        return Gson().fromJson(
            str,
            MyVideo.PublishData::class.java
        )
    }
}
