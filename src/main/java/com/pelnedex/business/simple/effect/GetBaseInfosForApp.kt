/*
 * Loads materials for childId as a single page 1 of up to 1000 items. It copies the result into a
 * new page bean, caches that bean by assetType in AftEffectManager.effectBeansForCover, and then
 * hands it to the callback.
 */
package com.pelnedex.business.simple.effect

import com.pelnedex.business.host.MaterialRepository
import com.sdk.common.bean.CommonPageStatusBean
import com.sdk.meishesdk.bean.EffectBean
import com.sdk.common.bean.OldCommonPageStatusBean
import com.sdk.common.net.executeReturnCommonBean
import com.sdk.common.utils.LoadStatusBean

//获取基础的effectbean信息 并缓存到effectBeansForCover
suspend fun getBaseInfosForApp(childId:String, assetType:Int, callback:(CommonPageStatusBean<EffectBean>) -> Unit){

    val loadStatusBeanForApp = LoadStatusBean()
    loadStatusBeanForApp.current = 1
    loadStatusBeanForApp.pageSize =1000

    val data = executeReturnCommonBean<EffectBean>(loadStatusBeanForApp) {
        MaterialRepository.getMaterialListForApp(
            childId
        )
    }

    val t =  CommonPageStatusBean<EffectBean>()
    t.data = data.data
    t.list = data.list
    t.loadError = data.loadError
    t.localizewdMessage = data.localizewdMessage
    t.pageNum = data.pageNum
    // The whole list is requested in one page, so no further page is ever offered.
    t.hasMoreData = false

    AftEffectManager.effectBeansForCover[assetType] = t

    callback.invoke(t)
}
