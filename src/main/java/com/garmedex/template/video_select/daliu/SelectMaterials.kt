/*
 * Holds the selection state and form codes shared across screens for the life of the process.
 */
package com.garmedex.template.video_select.daliu

import com.garmedex.template.colud_source_material.bean.MaterialBean

object SelectMaterials {

    const val FormLocalMedia = 1
    const val FormMaterial = 2
    const val FormMaterialCould = 3

    /**
     * 预览播放时候所需要的素材列表数据
     */
    val listAll: MutableList<SelectData> = mutableListOf()
    /**
     * An ID's index plus one is the number shown on its badge.
     */
    val selectedIds: ArrayList<String> = arrayListOf()
    val max: Int = 10
    val tips = "单次最多添加${max}个素材"

    val selectedMaterialBeans: ArrayList<MaterialBean> = arrayListOf()
}
