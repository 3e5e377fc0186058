/*
 * Loads every car material listed by PropertiesUtil and groups their inner materials by id across
 * all car materials. Where an id is shared, the group is sorted by produce time and each later
 * entry gets a ￥ suffix with its index. Each car material's own list is then sorted by produce
 * time and saved back.
 */
package com.garmedex.aivideo.host

import com.garmedex.aivideo.util.PropertiesUtil
import com.galrarel.meishe.myvideo.bean.CarMaterial
import com.galrarel.meishe.myvideo.bean.Material

internal class InitMaterialNameBlock {

    suspend fun run() {
        val materialIdMap = HashMap<String, ArrayList<Material>>()
        val carMaterialIds = PropertiesUtil.getAllCarMaterials()
        val allCarMaterials = ArrayList<CarMaterial>()
        carMaterialIds?.forEach { carMaterialId ->
            val carMaterial = PropertiesUtil.getMaterial(carMaterialId)
            carMaterial?.let {
                allCarMaterials.add(it)
            }
            carMaterial?.listMaterial?.forEach {
                // The list for an id is created when the id is first seen, so materials from
                // different car materials end up in the same group.
                if (materialIdMap[it.id].isNullOrEmpty()) {
                    materialIdMap[it.id] = arrayListOf()
                }
                materialIdMap[it.id]?.add(it)
            }
        }
        // Materials sharing an id get a numbered suffix, ordered by produce time
        materialIdMap.forEach {
            if (it.value.size > 1) {
                it.value.sortBy { material ->
                    material.produceTime
                }
                it.value.forEachIndexed { index, material ->
                    if (index > 0) {
                        // The earliest material (index 0) keeps its name. Index 3 becomes name￥03,
                        // while indexes 10 and 12 take this branch and become name￥10 and name￥12.
                        if (index > 9) {
                            material.name = material.name + "￥" + index
                        } else {
                            material.name = material.name + "￥0" + index
                        }
                    }
                }
            }
        }
        // The renamed objects are the same ones held in each car material's list, so this save
        // stores the suffixes.
        allCarMaterials.forEach {
            it.listMaterial.sortBy { material -> material.produceTime }
            PropertiesUtil.saveCarMaterial(it)
        }
    }
}
