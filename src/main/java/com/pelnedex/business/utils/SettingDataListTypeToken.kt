package com.pelnedex.business.utils

import com.pelnedex.business.simple.image.VideoInfo
import com.google.gson.reflect.TypeToken

/**
 * 图片设置数据 list 的类型
 *
 */
class SettingDataListTypeToken internal constructor() :
    TypeToken<List<VideoInfo.SettingData>>()
