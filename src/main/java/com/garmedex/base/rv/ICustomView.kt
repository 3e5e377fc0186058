/*
 * Contract for views that BaseHolderRv can fill with a single bound item.
 */
package com.garmedex.base.rv

interface ICustomView<T> {
    fun setData(data: T)
}
