/*
 * Two-way converter between a source type F and a target type T.
 */
package com.sdk.aftvideosdk.proxy

interface ITransfer<F : IFromData, T : ITargetData> {
    fun transferToAFTData(data: F) : T

    fun transferToTargetData(data: T) : F
}
