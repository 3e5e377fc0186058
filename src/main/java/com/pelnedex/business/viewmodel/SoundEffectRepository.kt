package com.pelnedex.business.viewmodel

import com.pelnedex.business.bean.function.SoundCategory
import com.pelnedex.business.bean.function.SoundEffect

class SoundEffectRepository {

    /**
     * 获取音效分类列表
     */
    suspend fun getSoundCategoryList(): com.galrarel.network.bean.BaseResponse<MutableList<SoundCategory>> {
        // The raw BaseResponse is returned unchanged, and any failure from the call propagates to
        // the caller.
        return com.pelnedex.business.network.EditorApiService.create().getSoundCategoryList()
    }

    /**
     * 获取音效列表（按分类或搜索）
     * @param categoryId 分类 ID，0 表示"全部"
     * @param effectName 搜索关键词，为空时查询分类下全部
     */
    suspend fun getSoundEffectList(categoryId: String, effectName: String): com.galrarel.network.bean.BaseResponse<com.galrarel.network.bean.CommonPageBean<SoundEffect>> {
        // Keys are added only for active filters, so categoryId "0" with an empty effectName sends
        // just size=20.
        val queryMap = mutableMapOf<String, Any>()
        if (categoryId != "0") {
            queryMap["categoryId"] = categoryId
        }
        if (effectName.isNotEmpty()) {
            queryMap["soundName"] = effectName
        }
        // Page size is fixed at 20 and no page index is passed from here.
        queryMap["size"] = 20
        return com.pelnedex.business.network.EditorApiService.create().getSoundList(queryMap)
    }
}
