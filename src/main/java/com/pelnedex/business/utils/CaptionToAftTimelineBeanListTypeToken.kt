package com.pelnedex.business.utils

import com.pelnedex.business.simple.text.CaptionBean
import com.google.gson.reflect.TypeToken

/**
 * 文字转换成时间线的类型
 *
 */
class CaptionToAftTimelineBeanListTypeToken internal constructor() : TypeToken<List<CaptionBean>>()
