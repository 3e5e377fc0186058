package com.pelnedex.business.utils

import com.google.gson.reflect.TypeToken

/**
 * voice map 的类型
 *
 */
class VoiceDoubleMapTypeToken internal constructor() : TypeToken<HashMap<Int, Double>>()
