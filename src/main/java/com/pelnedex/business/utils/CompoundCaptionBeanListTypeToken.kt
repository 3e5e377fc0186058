package com.pelnedex.business.utils

import com.pelnedex.business.simple.text.CompoundCaptionBean
import com.google.gson.reflect.TypeToken

/**
 * 字幕的类型
 *
 */
class CompoundCaptionBeanListTypeToken internal constructor() : TypeToken<List<CompoundCaptionBean>>()
