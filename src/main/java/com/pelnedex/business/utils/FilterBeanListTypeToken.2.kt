package com.pelnedex.business.utils

import com.pelnedex.business.simple.filter.FilterBean
import com.google.gson.reflect.TypeToken

/**
 * 滤镜的类型
 *
 */
class FilterBeanListTypeToken internal constructor() : TypeToken<List<FilterBean>>()
