package com.pelnedex.business.utils

import com.google.gson.reflect.TypeToken

/**
 * voice map转换成时间线的类型
 *
 */
class VoiceToAftTimelineDoubleMapTypeToken internal constructor() : TypeToken<HashMap<Int, Double>>()
