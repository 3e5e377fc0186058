/*
 * Holds one constant-speed setting and one curve-speed setting side by side; the clip constructor
 * fills both from the same video clip, while the no-argument constructor leaves each at its
 * defaults.
 */
package com.sdk.aftvideosdk.speed

import com.sdk.meishesdk.bean.local.LMeicamVideoClip

class AftChangeSpeed {

    private var customSpeed = AftCustomSpeed()
    private var curveSpeed = AftCurveSpeed()

    constructor()

    constructor(videoClip: LMeicamVideoClip){
        customSpeed = AftCustomSpeed(videoClip)
        curveSpeed = AftCurveSpeed(videoClip)
    }

    fun getCustomSpeed(): AftCustomSpeed {
        return customSpeed
    }

    fun setCustomSpeed(customSpeed: AftCustomSpeed) {
        this.customSpeed = customSpeed
    }

    fun getCurveSpeed(): AftCurveSpeed {
        return curveSpeed
    }

    fun setCurveSpeed(curveSpeed: AftCurveSpeed) {
        this.curveSpeed = curveSpeed
    }
}
