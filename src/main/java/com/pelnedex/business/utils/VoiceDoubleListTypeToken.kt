package com.pelnedex.business.utils

import com.google.gson.reflect.TypeToken

/**
 * voice list的类型
 *
 */
class VoiceDoubleListTypeToken internal constructor() : TypeToken<List<Double>>()
