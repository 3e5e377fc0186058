/*
 * Calling an instance sends uuidList, wrapped in QueryEffectBean, to getEffectBeansForNotUse and
 * returns that request's result.
 */
package com.pelnedex.business.utils

import com.pelnedex.business.bean.newDraft.QueryEffectBean
import com.pelnedex.business.network.EditorApiService

/**
 * 查询后台不兼容 effect uuid → 兼容 effect uuid 的映射接口。
 */
class ReplaceNotUseEffectQuery(private val uuidList: ArrayList<String>) {
    suspend operator fun invoke() =
        EditorApiService.create().getEffectBeansForNotUse(QueryEffectBean(uuidList))
}
