/*
 * Result of a call: a value, a nullable success message, or a nullable failure.
 */
package com.garmedex.network.bean

sealed class AftResult<out T> {

    data class Success<T>(val value: T) : AftResult<T>()
    
    data class SuccessMessage(val successMessageStr: String?) : AftResult<Nothing>()

    data class Failure(val throwable: Throwable?) : AftResult<Nothing>()
}
