@file:JvmName("BaseResponseKt")

package com.garmedex.network.bean

/**
 * 接口通信代码
 */
const val CODE_SUCCESS = 200 // 成功
