/*
 * Function object whose invoke does nothing; serves as an empty no-argument callback.
 */
package com.pelnedex.business

/**
 * updateSelectTag 中使用的空回调。
 */
object SelectTagNoOp : () -> Unit {
    override fun invoke() {}
}
