package com.pelnedex.business.utils

import com.pelnedex.business.simple.text.CaptionBean
import com.google.gson.reflect.TypeToken

/**
 * 文字的类型
 *
 */
class CaptionBeanListTypeToken internal constructor() : TypeToken<List<CaptionBean>>()
