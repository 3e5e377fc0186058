package com.pelnedex.business.utils

import com.pelnedex.business.simple.sticker.StickerBean
import com.google.gson.reflect.TypeToken

/**
 * 贴图转换成时间线的类型
 *
 */
class StickerToAftTimelineBeanListTypeToken internal constructor() : TypeToken<List<StickerBean>>()
