package com.pelnedex.business.utils

import com.google.gson.reflect.TypeToken

/**
 * voice list转换成时间线的类型
 *
 */
class VoiceToAftTimelineDoubleListTypeToken internal constructor() : TypeToken<List<Double>>()
