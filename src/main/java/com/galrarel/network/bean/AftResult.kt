/*
 * Sealed result: Success carries a value, Failure an optional throwable.
 */
package com.galrarel.network.bean

sealed  class AftResult<out T> {
    data class Success<out T>(val value: T) : AftResult<T>()
    data class Failure(val throwable: Throwable?) : AftResult<Nothing>()
}
