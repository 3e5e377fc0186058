/*
 * Carries the settings for replacing one draft clip: the replacement path, trim range, speed and
 * optional transform are set after construction, and two helpers inspect that path.
 */
package com.pelnedex.business.bean.newDraft

import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.sdk.meishesdk.EditorEngine

/**
 * 替换资源bean
 */
data class AftReplaceClipBean(
    val projectId: String,               //工程ID
    val draftClipId: String,             //草稿箱的片段ID
    val lock: Int?,                      //是否锁定当前资源
){
    var scaleX : Float? = null
    var scaleY : Float?= null
    var rotation : Float?= null
    var transformX : Float?= null
    var transformY : Float?= null
    var trimIn : Long = 0
    var trimOut : Long = 4000000L
    var replacePath : String?= ""
    var reverseReplacePath : String?= ""
    var speed : Float?= null
    var extraRotation:Int = 0

    override fun toString(): String {
        return "AftReplaceClipBean(projectId='$projectId', draftClipId='$draftClipId', lock=$lock, replacePath=$replacePath, trimIn=$trimIn, trimOut=$trimOut"
    }

    fun isReplace(): Boolean {
        // A null path, an empty path or the manager's default PNG path all count as no
        // replacement.
        return !replacePath.isNullOrEmpty() && replacePath != AftTimelineFromNewDraftManager.defaultPngPath
    }

    fun getType(): Int {
        // Asks the engine for file info on replacePath and returns 1 only for file type 2,
        // otherwise 0, including when no info comes back.
        val info = EditorEngine.getInstance().streamingContext.getAVFileInfo(replacePath)
        if (info != null) {
            return if (info.aVFileType == 2) {
                1
            } else {
                0
            }
        }
        return 0
    }
}
