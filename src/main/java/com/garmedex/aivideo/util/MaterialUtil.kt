package com.garmedex.aivideo.util

import com.galrarel.meishe.myvideo.bean.CarMaterial
import com.galrarel.meishe.myvideo.bean.Material

object MaterialUtil {

    val allMaterials = mutableListOf<Material>()

    /**
     * 根据规则标识，返回第一个标签与之匹配的素材包地址，素材标签以中划线分隔，例子：8-1-5
     *
     * @param ruleCode 规则标识编码
     * @return 素材包地址
     */
    fun getMaterialByRule(ruleCode: List<String>?): String? {
        // Loaded once, on the first call, and reused afterwards. Category "100000" is always
        // looked up along with the listed ones; a category with nothing stored is skipped.
        if (allMaterials.isEmpty()) {
            val carCategorys: MutableSet<String> = PropertiesUtil.getAllCarMaterials()?.toMutableSet() ?: mutableSetOf()
            carCategorys.add("100000")
            for (carPath in carCategorys) {
                val carMaterial: CarMaterial = PropertiesUtil.getMaterial(carPath) ?: continue
                if (carMaterial.listMaterial.isNotEmpty()) {
                    allMaterials.addAll(carMaterial.listMaterial)
                }
            }
        }
        for (m in allMaterials) {
            if (m.tags.length > 0) {
                if (!ruleCode.isNullOrEmpty()) {
                    // The first material in load order wins. Tags "8-1-5" match if ruleCode holds
                    // "1". A null or empty ruleCode returns null.
                    if (m.tags.split("-").any {
                            ruleCode.contains(it)
                        }) {
                        return m.path
                    }
                }
            }
        }
        return null
    }

}
