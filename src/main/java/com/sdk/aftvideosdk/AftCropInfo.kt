/*
 * Builds crop settings from a list of video effects, going by each effect's subtype. A "cropper"
 * effect gives the asset aspect ratio, the ratio string and the first region of its "Region Info"
 * parameter. A "cropper_transform" effect gives scale, translation and rotation. Each value is
 * copied into new ellipse, transform and position objects, so the result keeps no references to
 * the effect's nested objects. A later effect of the same subtype overwrites values set by an
 * earlier one. The nested SRegionInfo holders are not filled by either constructor.
 */
package com.sdk.aftvideosdk

import com.sdk.aftvideosdk.base.AftEllipse2D
import com.sdk.aftvideosdk.base.AftPosition2D
import com.sdk.aftvideosdk.base.AftRegionInfo
import com.sdk.aftvideosdk.base.AftTransform2D
import com.sdk.meishesdk.bean.MeicamMaskRegionInfo
import com.sdk.meishesdk.bean.local.LMeicamVideoFx

/**
 * 裁剪信息
 */
class AftCropInfo {
    /** 用户调整裁剪区域变换 */
    var transform : AftTransform = AftTransform()

    /** 裁剪比例*/
    var cropperRatio = "free"

    /**裁剪ROI*/
    var regionInfo: AftRegionInfo = AftRegionInfo()
    /** 素材宽高比*/
    var cropperAssetAspectRatio = 0f

    class SRegionInfoArray {
        var regionInfoArray:List<SRegionInfo> = ArrayList()
    }

    /**
     * type holds an ordinal of AftMaskModel.MaskType as an Int, so NONE is 0.
     */
    class SRegionInfo {
        /** 区域形状 */
        var type: Int = AftMaskModel.MaskType.NONE.ordinal

        /** 用于描述椭圆的属性 */
        var ellipse2d = AftEllipse2D()

        /** 用于描述折线和polygon的属性*/
        var points:List<AftPosition2D> = ArrayList()

        /** 变换特效参数 */
        var transform2d = AftTransform2D()
    }

    constructor()
    /**
     * A null list, or a list with no "cropper" or "cropper_transform" effect, leaves every field
     * at its default.
     */
    constructor(videoFxList: List<LMeicamVideoFx>?) {
        videoFxList?.forEach {
            when(it.subType) {
                "cropper" -> {
                    cropperAssetAspectRatio = it.getFloatVal("cropperAssetAspectRatio")
                    cropperRatio = it.getStringVal("cropperRatio")

                    // The inner it shadows the effect and walks its parameter map; only a "Region
                    // Info" entry holding a MeicamMaskRegionInfo is used.
                    it.meicamFxParam.forEach {
                        if (it.key == "Region Info" && it.value is MeicamMaskRegionInfo) {
                            val sRegionInfoArray = it.value as MeicamMaskRegionInfo
                            // Only element 0 of the region array is read; an empty array leaves
                            // regionInfo untouched.
                            if (sRegionInfoArray.localRegionInfoArray.isNotEmpty()) {
                                val region = sRegionInfoArray.getLocalRegionInfoArray().get(0)

                                val ellipse = AftEllipse2D()
                                ellipse.a = region.ellipse2D.a
                                ellipse.b = region.ellipse2D.b
                                ellipse.theta = region.ellipse2D.theta
                                ellipse.center = AftPosition2D(region.ellipse2D.center.x, region.ellipse2D.center.y)
                                regionInfo.ellipse2D = ellipse


                                val transform2d = AftTransform2D()
                                // Each vector is rebuilt from its x and y, so regionInfo gets its
                                // own objects.
                                transform2d.anchor = AftPosition2D(region.getTransform2D().anchor.x, region.getTransform2D().anchor.y)
                                transform2d.rotation = region.getTransform2D().rotation
                                transform2d.scale = AftPosition2D(region.getTransform2D().scale.x, region.getTransform2D().scale.y)
                                transform2d.translation = AftPosition2D(region.getTransform2D().translation.x, region.getTransform2D().translation.y)
                                regionInfo.transform2d = transform2d


                                val points = ArrayList<AftPosition2D>()
                                region.getPoints().forEach {
                                    points.add(AftPosition2D(it.x, it.y))
                                }
                                regionInfo.position2Ds = points

                                regionInfo.type = region.getType()
                            }
                        }
                    }
                }
                "cropper_transform" -> {
                    // The parameter keys map onto transform as "Trans X"/"Trans Y" into
                    // transformX/transformY and the rest by name; a missing key yields whatever
                    // getFloatVal returns.
                    transform.scaleX = it.getFloatVal("Scale X")
                    transform.scaleY = it.getFloatVal("Scale Y")
                    transform.transformX = it.getFloatVal("Trans X")
                    transform.transformY = it.getFloatVal("Trans Y")
                    transform.rotation = it.getFloatVal("Rotation")
                }
            }
        }
    }
}
