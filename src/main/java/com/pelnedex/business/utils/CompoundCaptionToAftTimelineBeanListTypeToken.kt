package com.pelnedex.business.utils

import com.pelnedex.business.simple.text.CompoundCaptionBean
import com.google.gson.reflect.TypeToken

/**
 * 字幕转换成时间线的类型
 *
 */
class CompoundCaptionToAftTimelineBeanListTypeToken internal constructor() : TypeToken<List<CompoundCaptionBean>>()
