/*
 * Routes each conversion by the runtime type of its argument. MeicamMaskRegionInfo converts to
 * AftRegionInfo and back through one shared MaskRegionTransfer. Any other type returns null.
 */
package com.sdk.aftvideosdk.proxy

import com.sdk.aftvideosdk.base.AftRegionInfo
import com.sdk.meishesdk.bean.MeicamMaskRegionInfo

object DataTransferManager {
    private var maskRegionTransfer: MaskRegionTransfer? = null

    @JvmStatic
    fun transferToAFTData(data: IFromData): ITargetData? {
        var targetData: ITargetData? = null
        if (data is MeicamMaskRegionInfo) {
            targetData = getMaskRegionTransfer().transferToAFTData(data)
        }
        return targetData
    }

    @JvmStatic
    fun transferToTargetData(data: ITargetData): IFromData? {
        var fromData: IFromData? = null
        if (data is AftRegionInfo) {
            fromData = getMaskRegionTransfer().transferToTargetData(data)
        }
        return fromData
    }

    /**
     * Creates the transfer on first use and returns that same instance on every later call.
     */
    private fun getMaskRegionTransfer(): MaskRegionTransfer {
        if (null == maskRegionTransfer) {
            maskRegionTransfer = MaskRegionTransfer()
        }
        return maskRegionTransfer!!
    }
}
