/*
 * Inline extensions that run the given block only when the result is the matching case, passing
 * its payload. Every other case does nothing, and because they are inline the block may return
 * from the caller.
 */
@file:JvmName("AftResultKt")

package com.garmedex.network.bean

inline fun <T> AftResult<T>.onSuccess(success: (T) -> Unit) {

    if (this is AftResult.Success) {
        success.invoke(this.value)
    }
}

inline fun <T> AftResult<T>.onFailure(failure: (throwable: Throwable?) -> Unit) {

    if (this is AftResult.Failure) {
        failure.invoke(this.throwable)
    }
}

inline fun <T> AftResult<T>.onSuccessMessage(successMessage: (successMessageStr: String?) -> Unit) {

    if (this is AftResult.SuccessMessage) {
        successMessage.invoke(this.successMessageStr)
    }
}
