package com.pelnedex.business.utils

import com.pelnedex.business.simple.sticker.StickerBean
import com.google.gson.reflect.TypeToken

/**
 * 贴图的类型
 *
 */
class StickerBeanListTypeToken internal constructor() : TypeToken<List<StickerBean>>()
