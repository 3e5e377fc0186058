/*
 * Collects optional audio, filter and color-adjustment edits for one video clip; fields stay null
 * until set, then updateModify raises isModify.
 */
package com.pelnedex.business.bean.newDraft.modify

data class ModifyVideoClipBean(
    val id: String
) {
    //左音量
    var leftVolume: Float? = null

    //右音量
    var rightVolume: Float? = null

    //滤镜包id
    var filterPackageId: String? = null

    //滤镜强度
    var filterIntensity: Float? = null

    //亮度
    var brightness: Float? = null

    //对比度
    var contrast: Float? = null

    //饱和度
    var saturation: Float? = null

    //色温
    var temperature: Float? = null

    //色调
    var tint: Float? = null

    //清晰度
    var degree: Float? = null

    //是否装在修改后的文件信息
    var isModify = false

    //有任一修改项时置为true，不会清除已有标记
    fun updateModify() {
        // Each of the ten fields is tested only against null, so setting brightness to 0f still
        // marks the clip modified.
        if (leftVolume != null || rightVolume != null || filterPackageId != null || filterIntensity != null || brightness != null || contrast != null || saturation != null || temperature != null || tint != null || degree != null) {
            isModify = true
        }
    }
}
