/*
 * Collects optional edits for one compound caption, with texts keyed by Int in textMap;
 * updateModify must follow edits so isModify reflects them.
 */
package com.pelnedex.business.bean.newDraft.modify

/**
 * Only id is in the constructor, so equals, hashCode and copy ignore every body field.
 */
data class ModifyCompoundCaptionBean(
    val id: String
) {
    //所有文本
    var textMap: MutableMap<Int, String> = mutableMapOf()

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
        if (textMap.isNotEmpty() || inPoint != null || outPoint != null || scaleX != null || scaleY != null || rotation != null || translationX != null || translationY != null) {
            isModify = true
        }
    }
}
