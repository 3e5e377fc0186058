/*
 * Holds mask settings built from a mask model plus the region of the first mask effect in a list.
 * The constructor resets the fields to defaults, overwrites them from the mask model, and then
 * reads "Region Info" from the first effect flagged as a mask. That value may be a typed region
 * object or a Gson LinkedTreeMap. A map is turned back into JSON and parsed as
 * MeicamMaskRegionInfo. The region is converted through DataTransferManager.
 */
package com.sdk.aftvideosdk

import com.google.gson.internal.LinkedTreeMap
import com.sdk.aftvideosdk.base.AftRegionInfo
import com.sdk.aftvideosdk.proxy.DataTransferManager
import com.sdk.aftvideosdk.proxy.IFromData
import com.sdk.common.utils.GsonUtils
import com.sdk.meishesdk.bean.MeicamMaskRegionInfo
import com.sdk.meishesdk.bean.local.LMeicamVideoFx
import com.sdk.meishesdk.bean.local.LNvMaskModel
import java.io.Serializable

/**
 * 蒙版属性
 */
class AftMaskModel :Serializable {
    /**
     *蒙版样式 参照 MaskType
     */
    enum class MaskType {
        /**
         * maskType stores ordinal(), so NONE=0 and LINE=1 up to TEXT=7; reordering these entries
         * changes the meaning of stored values.
         */
        NONE, LINE, MIRROR, CIRCLE,
        RECT, HEART, STAR, TEXT
    }
    /**
     * 蒙版样式，默认NONE。
     */
    var maskType = MaskType.NONE.ordinal
    /**
     * 矩形宽度比例，默认 2f。
     */
    @Transient
    var rectRate = 2f
    /**
     * 内圆比例，默认 0.7f。
     */
    @Transient
    var circleRate = 0.7f
    /**
     * 蒙版横向缩放，默认 1f。
     */
    var horizontalScale = 1f
    /**
     * 蒙版纵向缩放，默认 1f。
     */
    var verticalScale = 1f
    /**
     * 相对宽度的高度比例，默认约 0.18f
     */
    @Transient
    var heightRateOfWidth = 0.17999999f

    /**
     * 文字蒙版可输入的最大字数，默认：10
     */
    @Transient
    var maxNumberWords = 10
    /**
     * 用户调整蒙版参数变换
     */
    var transform = AftMaskTransform()
    /**
     * 蒙版类型为文字，参数:输入文字
     */
    var text = "VIDEO"
    /** 蒙版ROI*/
    var regionInfo:AftRegionInfo = AftRegionInfo()

    var inverseRegion = false

    /**
     *矩形圆角调节比例
     */
    var cornerRadiusRate = 0f

    /**
     * 边缘羽化比例
     */
    var feather = 0f


    constructor()

    constructor(nvMaskModel: LNvMaskModel, videoFxs:List<LMeicamVideoFx>) {
        // Every reset below except regionInfo is overwritten from nvMaskModel; regionInfo keeps a
        // fresh default when no usable region is found.
        maskType = MaskType.NONE.ordinal
        rectRate = 2f
        circleRate = 0.7f
        horizontalScale = 1f
        verticalScale = 1f
        heightRateOfWidth = 0.17999999f
        maxNumberWords = 10
        transform = AftMaskTransform()
        text = "VIDEO"
        regionInfo = AftRegionInfo()
        maskType = nvMaskModel.maskType
        inverseRegion = nvMaskModel.inverseRegion
        rectRate = nvMaskModel.rectRate
        cornerRadiusRate = nvMaskModel.cornerRadiusRate
        circleRate = nvMaskModel.circleRate
        horizontalScale = nvMaskModel.horizontalScale
        verticalScale = nvMaskModel.verticalScale
        feather = nvMaskModel.feather
        heightRateOfWidth = nvMaskModel.heightRateOfWidth
        maxNumberWords = nvMaskModel.maxNumberWords
        transform = AftMaskTransform(nvMaskModel.transform)
        text = nvMaskModel.text

        // 只处理第一个蒙版特效
        videoFxs.forEach {
            // The return after this block leaves the constructor after the first mask effect, even
            // when it has no "Region Info" or its region array is empty.
            if (it.isMask) {
                it.meicamFxParam?.forEach{
                    if (it.key == "Region Info") {
                        var regionArray : MeicamMaskRegionInfo? = null
                        if(it.value is MeicamMaskRegionInfo){
                            regionArray = it.value as MeicamMaskRegionInfo?
                        }else if(it.value is LinkedTreeMap<*,*>){
                            GsonUtils.toJson(it.value)?.let {
                                regionArray = GsonUtils.fromJson(it,MeicamMaskRegionInfo::class.java)
                            }
                        }
                        regionArray?.let { regionArrayNoNull ->
                            regionArrayNoNull.localRegionInfoArray?.let {
                                if (it.isNotEmpty()) {
                                    // The whole region array is converted, not just its first
                                    // entry, and the result is cast to AftRegionInfo.
                                    regionInfo = DataTransferManager.transferToAFTData(regionArrayNoNull as IFromData) as AftRegionInfo
                                }
                            }
                        }
                    }
                }
                return
            }
        }
    }
}
