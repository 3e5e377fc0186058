package com.pelnedex.business.utils

import com.pelnedex.business.simple.filter.FilterBean
import com.google.gson.reflect.TypeToken

/**
 * 滤镜转换成时间线的类型
 *
 */
class FilterToAftTimelineBeanListTypeToken internal constructor() : TypeToken<List<FilterBean>>()
