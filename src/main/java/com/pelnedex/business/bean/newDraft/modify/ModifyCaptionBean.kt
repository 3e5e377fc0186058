/*
 * Collects optional caption edits for one id; null fields mean unchanged, and updateModify must be
 * called after setting them to raise isModify.
 */
package com.pelnedex.business.bean.newDraft.modify

data class ModifyCaptionBean(
    val id: String
) {
    //文本
    var text: String? = null

    //入点
    var inPoint: Long? = null

    //出点
    var outPoint: Long? = null

    //缩放X
    var scaleX: Float? = null

    //缩放Y
    var scaleY: Float? = null

    //旋转角度
    var rotation: Float? = null

    //偏移X
    var translationX: Float? = null

    //偏移Y
    var translationY: Float? = null

    //是否装在修改后的文件信息
    var isModify = false

    //有任一修改项时置为true，不会清除已有标记
    fun updateModify() {
        // Tests only for null, so rotation = 0f still marks a change.
        if (text != null || inPoint != null || outPoint != null || scaleX != null || scaleY != null || rotation != null || translationX != null || translationY != null) {
            isModify = true
        }
    }
}
