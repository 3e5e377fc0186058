/*
 * Copies the fields of an LMeicamTransition once, when the object is built, so later changes to
 * the source do not show here. getTransitionDesc is the one lookup that falls back between two of
 * the copied fields.
 */
package com.sdk.aftvideosdk

import com.sdk.meishesdk.bean.local.LMeicamTransition

class AftTransition(transition: LMeicamTransition) {
    var type: String? = null

    //特效转场ID
    var desc: String? = null

    //特效转场id的旧变量名
    var packageId: String? = null

    //时长
    var duration: Long = 0

    //转场名称
    var displayName: String? = null

    //转场中文名称
    var displayNameCN: String? = null

    //图标地址
    var iconPath: String? = null

    //图标资源id
    var iconResId = 0

    //（基础）转场名称（同资源库id）
    var resId: String? = null

    init {
        type = transition.type
        desc = transition.desc
        // packageId receives the same desc value, so both names hold the same id after
        // construction.
        packageId = transition.desc
        duration = transition.duration
        displayName = transition.displayName
        displayNameCN = transition.displayNamezhCN
        iconPath = transition.iconPath
        iconResId = transition.iconResourceId
        resId = transition.resourceId
    }

    fun getTransitionDesc(): String? {
        // Returns packageId when desc is null or empty. This only gives a different result if one
        // of the two fields was reassigned after construction.
        return if (desc.isNullOrEmpty()) packageId else desc
    }
}
