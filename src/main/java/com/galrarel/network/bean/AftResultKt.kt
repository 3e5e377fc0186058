/*
 * Inline helpers run a block only when the result is the matching Success or Failure case.
 */
@file:JvmName("AftResultKt")

package com.galrarel.network.bean

/**
 * Onsuccess
 */
inline fun <T : Any> AftResult<T>.onSuccess(success: (value: T) -> Unit) {
    if (this is AftResult.Success) success(value)
}

/**
 * Onfailure
 */
inline fun <T> AftResult<T>.onFailure(failure: (Throwable?) -> Unit) {
    if (this is AftResult.Failure) failure(throwable)
}
