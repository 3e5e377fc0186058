/*
 * Room type converters that turn two list types, storyboard cache entries and TextChangeBean
 * entries, into JSON strings with Gson and back, so each list fits in one text column. Null maps
 * to null both ways. Non-null lists, empty ones included, become JSON arrays.
 */
package com.garmedex.room.convert

import androidx.room.TypeConverter
import com.garmedex.room.entity.CaseStoryboardCache
import com.garmedex.room.entity.TextChangeBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StoryboardCacheConvertor {
    /**
     * 将一个对象转化为字符串
     */
    @TypeConverter
    fun storyboardCacheToStr(storyboardCache: MutableList<CaseStoryboardCache.StoryboardCache>?): String? {
        if (storyboardCache == null) return null
        return Gson().toJson(storyboardCache)
    }

    /**
     * 将字符串转化为对象
     */
    @TypeConverter
    fun strToStoryboardCache(str: String?): MutableList<CaseStoryboardCache.StoryboardCache>? {
        if (str == null) return null
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds StoryboardCache objects rather than untyped maps.
        return Gson().fromJson(
            str,
            object : TypeToken<MutableList<CaseStoryboardCache.StoryboardCache>>() {}.type
        )
    }
    /**
     * 将一个对象转化为字符串
     */
    @TypeConverter
    fun textChangeBeanToStr(storyboardCache: MutableList<TextChangeBean>?): String? {
        if (storyboardCache == null) return null
        return Gson().toJson(storyboardCache)
    }

    /**
     * 将字符串转化为对象
     */
    @TypeConverter
    fun strToTextChangeBean(str: String?): MutableList<TextChangeBean>? {
        if (str == null) return null
        // The same TypeToken technique keeps TextChangeBean as the element type.
        return Gson().fromJson(
            str,
            object : TypeToken<MutableList<TextChangeBean>>() {}.type
        )
    }
}
