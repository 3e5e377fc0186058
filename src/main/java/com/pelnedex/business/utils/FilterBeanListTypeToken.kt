/*
 * Gson type token that keeps the generic List<FilterBean> type, which erasure would otherwise
 * lose.
 */
package com.pelnedex.business.utils

import com.pelnedex.business.simple.filter.FilterBean
import com.google.gson.reflect.TypeToken

class FilterBeanListTypeToken : TypeToken<List<FilterBean>>() {
}
