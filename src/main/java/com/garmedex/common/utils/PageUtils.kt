package com.garmedex.common.utils

/**
 * PageUtils
 *
 * 上下拉刷新时状态
 */

/**
 * REFRESH 是下拉刷新新数据
 */
const val REFRESH = "REFRESH"

/**
 * LOAD_INIT 是初始化第一次刷新数据
 */
const val LOAD_INIT = "LOAD_INIT"

/**
 * LOAD_MORE 是上拉加更多的数据
 */
const val LOAD_MORE = "LOAD_MORE"

/**
 * CHANGE 是通过改变状态的key来触发下拉刷新
 */
const val CHANGE = "CHANGE"
