/*
 * Describes a curve speed change as a curve-point string plus a preset type stored as a
 * CurveSpeedType ordinal. The clip constructor copies the points and maps the clip's preset name
 * to an ordinal, and getLCurveSpeedName maps the ordinal back to a display name, so the two must
 * stay in step.
 */
package com.sdk.aftvideosdk.speed

import com.sdk.aftvideosdk.adapter.jsonadapter.IgnoreEnumIntConvert
import com.sdk.meishesdk.bean.local.LMeicamVideoClip

class AftCurveSpeed {

    /**
     * Ordinals are what get stored in curveSpeedType, so reordering or inserting constants changes
     * the meaning of saved type values.
     */
    @IgnoreEnumIntConvert
    enum class CurveSpeedType{
        NONE, CUSTOM, MONTAGE, HEROIC_MOMENT, BULLET_TIME, JUMP_CUT, FLASH_IN, FLASH_OUT
    }

    private var curveSpeeds = ""//曲线变速点
    /**
     * Held as an Int ordinal rather than the enum, so it starts as NONE (0).
     */
    private var curveSpeedType = CurveSpeedType.NONE.ordinal//曲线变速类型
    private var keepAudioPitch = true//在倍速变化的时候是否保持音调不变

    constructor()

    /**
     * keepAudioPitch is not read from the clip here and stays true.
     */
    constructor(videoClip: LMeicamVideoClip){
        curveSpeeds = videoClip.curveSpeed
        val lCurveSpeedName = videoClip.curveSpeedName
        // Each preset is matched by its English or Chinese name, ignoring case, so "Bullet Time"
        // also matches; any other name, for example "ramp", falls to NONE.
        curveSpeedType = if (lCurveSpeedName.equals("custom", true) || lCurveSpeedName.equals("自定义", true)){
            CurveSpeedType.CUSTOM.ordinal
        }else if (lCurveSpeedName.equals("montage", true) || lCurveSpeedName.equals("蒙太奇", true)){
            CurveSpeedType.MONTAGE.ordinal
        }else if (lCurveSpeedName.equals("heroic moment", true) || lCurveSpeedName.equals("英雄时刻", true)){
            CurveSpeedType.HEROIC_MOMENT.ordinal
        }else if (lCurveSpeedName.equals("bullet time", true) || lCurveSpeedName.equals("子弹时间", true)){
            CurveSpeedType.BULLET_TIME.ordinal
        }else if (lCurveSpeedName.equals("jump cut", true) || lCurveSpeedName.equals("跳接", true)){
            CurveSpeedType.JUMP_CUT.ordinal
        }else if (lCurveSpeedName.equals("flash in", true) || lCurveSpeedName.equals("闪进", true)){
            CurveSpeedType.FLASH_IN.ordinal
        }else if (lCurveSpeedName.equals("flash out", true) || lCurveSpeedName.equals("闪出", true)){
            CurveSpeedType.FLASH_OUT.ordinal
        }else{
            CurveSpeedType.NONE.ordinal
        }
    }

    fun getCurveSpeeds(): String {
        return curveSpeeds
    }

    fun setCurveSpeeds(curveSpeeds: String) {
        this.curveSpeeds = curveSpeeds
    }

    fun getCurveSpeedType(): Int {
        return curveSpeedType
    }

    fun setCurveSpeedType(curveSpeedType: Int) {
        this.curveSpeedType = curveSpeedType
    }


    fun getKeepAudioPitch(): Boolean {
        return keepAudioPitch
    }

    fun setKeepAudioPitch(keepAudioPitch: Boolean) {
        this.keepAudioPitch = keepAudioPitch
    }

    fun getLCurveSpeedName(): String {
        // curveSpeedType must be a valid ordinal from 0 to 7, because indexing values() with
        // anything else throws. NONE yields an empty string, and every other type returns the
        // Chinese name that the constructor matches, so a type parsed from "Montage" comes back as
        // 蒙太奇.
        return when(CurveSpeedType.values()[curveSpeedType]){
            CurveSpeedType.MONTAGE -> {
                "蒙太奇"
            }
            CurveSpeedType.HEROIC_MOMENT -> {
                "英雄时刻"
            }
            CurveSpeedType.BULLET_TIME -> {
                "子弹时间"
            }
            CurveSpeedType.JUMP_CUT -> {
                "跳接"
            }
            CurveSpeedType.FLASH_IN -> {
                "闪进"
            }
            CurveSpeedType.FLASH_OUT -> {
                "闪出"
            }
            CurveSpeedType.CUSTOM -> {
                "自定义"
            }
            else -> {
                ""
            }
        }
    }


}
