/*
 * Runs one of two callbacks on a CommonPageStatusBean depending on its loadError flag, so success
 * and failure handling stay separate.
 */
@file:JvmName("CommonPageStatusBeanKt")

package com.garmedex.common.common_page_new_utils.bean

//扩展函数
inline fun <T> CommonPageStatusBean<T>.isSuccess(success: ((T?, List<T>) -> Unit)) {
    if (loadError == false) {
        success(data, list)
    }

}

inline fun <T> CommonPageStatusBean<T>.isFailed(failed: ((Int?, String?) -> Unit)) {
    if (loadError) {
        failed(
            localizewdCode,
            localizewdMessage
        )
    }

}
