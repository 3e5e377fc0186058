/*
 * Converts mask region data between the Meicam and AFT forms. It copies the ellipse, the point
 * list, the 2D transform and the type field by field into newly created position objects, so no
 * position object is shared between the two forms. Going to AFT reads only the first entry of
 * localRegionInfoArray. Going back wraps the single AftRegionInfo as the only region added to a
 * new MeicamMaskRegionInfo.
 */
package com.sdk.aftvideosdk.proxy

import com.sdk.aftvideosdk.base.AftEllipse2D
import com.sdk.aftvideosdk.base.AftPosition2D
import com.sdk.aftvideosdk.base.AftRegionInfo
import com.sdk.aftvideosdk.base.AftTransform2D
import com.sdk.meishesdk.bean.MeicamMaskRegionInfo
import com.sdk.meishesdk.bean.MeicamPosition2D

class MaskRegionTransfer : ITransfer<MeicamMaskRegionInfo, AftRegionInfo> {
    override fun transferToAFTData(data: MeicamMaskRegionInfo): AftRegionInfo {
        return AftRegionInfo().apply {
            // Only index 0 is read and any further regions are dropped. For example, a source with
            // two regions produces one AftRegionInfo, and converting it back gives a
            // MeicamMaskRegionInfo with one region.
            data.localRegionInfoArray[0].let { regionInfo ->
                run {
                    ellipse2D = AftEllipse2D().apply {
                        a = regionInfo.ellipse2D.a
                        b = regionInfo.ellipse2D.b
                        theta = regionInfo.ellipse2D.theta
                        center = AftPosition2D(regionInfo.ellipse2D.center.x, regionInfo.ellipse2D.center.y)
                    }

                    var tempList = mutableListOf<AftPosition2D>()
                    // A null points list leaves position2Ds as an empty list rather than null.
                    // Points keep their order.
                    regionInfo.points?.forEach {
                        tempList.add(AftPosition2D(it.x, it.y))
                    }
                    position2Ds = tempList

                    transform2d = AftTransform2D().apply {
                        anchor = AftPosition2D(regionInfo.transform2D.anchor.x, regionInfo.transform2D.anchor.y)
                        rotation = regionInfo.transform2D.rotation
                        scale = AftPosition2D(regionInfo.transform2D.scale.x, regionInfo.transform2D.scale.y)
                        translation = AftPosition2D(regionInfo.transform2D.translation.x, regionInfo.transform2D.translation.y)
                    }

                    type = regionInfo.type
                }
            }

        }
    }

    override fun transferToTargetData(data: AftRegionInfo): MeicamMaskRegionInfo {
        return MeicamMaskRegionInfo().apply {
            // The type goes into the RegionInfo constructor, while the ellipse, transform and
            // points are set on the new object afterwards.
            addRegionInfo(MeicamMaskRegionInfo.RegionInfo(data.type).apply {
                ellipse2D = MeicamMaskRegionInfo.Ellipse2D().apply {
                    a = data.ellipse2D.a
                    b = data.ellipse2D.b
                    center = MeicamPosition2D(data.ellipse2D.center.x, data.ellipse2D.center.y)
                    theta = data.ellipse2D.theta
                }

                transform2D = MeicamMaskRegionInfo.Transform2D().apply {
                    anchor = MeicamPosition2D(data.transform2d.anchor.x, data.transform2d.anchor.y)
                    scale = MeicamPosition2D(data.transform2d.scale.x, data.transform2d.scale.y)
                    translation = MeicamPosition2D(data.transform2d.translation.x, data.transform2d.translation.y)
                    rotation = data.transform2d.rotation
                }

                var tempList = mutableListOf<MeicamPosition2D>()
                // Each AFT position becomes a new MeicamPosition2D in the same order.
                data.position2Ds.forEach {
                    tempList.add(MeicamPosition2D(it.x, it.y))
                }
                points = tempList
            })
        }
    }

}
