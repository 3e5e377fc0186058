/*
 * Holds a clip's scale, translation and rotation as five floats and starts at identity: scale 1
 * and zero offset and rotation. It can be filled in three ways: copied from a Transform, read from
 * a list of video fx objects, or read from a list of raw fx parameters that use the same five key
 * names. Each constructor overwrites only the fields it finds, so anything not found keeps its
 * identity default.
 */
package com.sdk.aftvideosdk

import com.sdk.meishesdk.bean.Transform
import com.sdk.meishesdk.bean.local.LMeicamFxParam
import com.sdk.meishesdk.bean.local.LMeicamVideoFx
import java.io.Serializable

/**
 * 位置信息实体
 */
class AftTransform : Serializable {
    var scaleX = 1.0f; //X轴缩放
    var scaleY = 1.0f; // Y轴缩放
    var transformX = 0f;
    var transformY = 0f;
    var rotation = 0f; // 旋转

    constructor() {

    }

    constructor(transform: Transform) {
        scaleX = transform.scaleX;
        scaleY = transform.scaleY;
        transformX = transform.transformX;
        transformY = transform.transformY;
        rotation = transform.rotation;
    }

    constructor(videoFxList: List<LMeicamVideoFx>?) {
        videoFxList?.let {
            for (videoFx in videoFxList) {
                // Only fx flagged as property fx are read. Each one overwrites all five fields, so
                // if several are flagged, the last one in the list wins.
                if (videoFx.isPropertyVx) {
                    scaleX = videoFx.getFloatVal("Scale X")
                    scaleY = videoFx.getFloatVal("Scale Y")
                    transformX = videoFx.getFloatVal("Trans X")
                    transformY = videoFx.getFloatVal("Trans Y")
                    rotation = videoFx.getFloatVal("Rotation")
                }
            }
        }
    }

    // com1 只用于区分与 List<LMeicamVideoFx> 构造函数的签名
    constructor(fxParamList: List<LMeicamFxParam<*>>?, com1: Int) {
        // A null list leaves every field at its identity default.
        fxParamList?.let {
            for (videoFx in fxParamList) {
                // A null key skips the entry through continue, and unknown keys match no branch
                // and are ignored. If a key appears twice, the later value wins.
                when (videoFx.key ?: continue) {
                    "Scale X" -> {
                        // The parameter value may arrive as a Double, which is narrowed to Float.
                        // Any other value is cast straight to Float, so an Integer value throws
                        // ClassCastException and a null value throws because the cast target is
                        // non-null. The other four branches follow the same rule.
                        scaleX = if (videoFx.value is Double) {
                            (videoFx.value as Double).toFloat()
                        } else {
                            videoFx.value as Float
                        }
                    }
                    "Scale Y" -> {
                        scaleY = if (videoFx.value is Double) {
                            (videoFx.value as Double).toFloat()
                        } else {
                            videoFx.value as Float
                        }
                    }
                    "Trans X" -> {
                        transformX = if (videoFx.value is Double) {
                            (videoFx.value as Double).toFloat()
                        } else {
                            videoFx.value as Float
                        }
                    }
                    "Trans Y" -> {
                        transformY = if (videoFx.value is Double) {
                            (videoFx.value as Double).toFloat()
                        } else {
                            videoFx.value as Float
                        }
                    }
                    "Rotation" -> {
                        rotation = if (videoFx.value is Double) {
                            (videoFx.value as Double).toFloat()
                        } else {
                            videoFx.value as Float
                        }
                    }
                }
            }
        }
    }
}
