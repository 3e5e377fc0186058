package com.pelnedex.business.utils

import com.pelnedex.business.simple.image.VideoInfo
import com.google.gson.reflect.TypeToken

/**
 * 图片设置数据 map 的类型
 *
 */
class ImageSettingDataMapTypeToken internal constructor() :
    TypeToken<HashMap<Int, VideoInfo.SettingData>>()
