/*
 * Wraps two API calls, an authorization URL lookup and an ad authorization list, in
 * executeReturnCommonBean so each result comes back as a CommonPageStatusBean.
 */
package com.garmedex.aivideo.mine.vr

import com.garmedex.aivideo.bean.AdAuthBean
import com.garmedex.aivideo.bean.AuthUrlResultBean
import com.garmedex.aivideo.http.KtApiService
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.executeReturnCommonBean

import javax.inject.Inject

/**
 * Keeps no state; each call creates the service anew and sends a null authorId as an empty string.
 */
class PlatformAuthorListPageRepository @Inject constructor() {
    /**
     * 获取vr平台授权
     */
    suspend fun getP6PlatformToAuthorResultUrl(authorId: String?, p6OauthType: Int?): CommonPageStatusBean<AuthUrlResultBean> = executeReturnCommonBean { KtApiService.create().getP6PlatformToAuthorResultUrl((authorId ?: ""),p6OauthType) }

    /**
     * 广告平台
     */
    suspend fun getAdAuthorList(): CommonPageStatusBean<AdAuthBean> = executeReturnCommonBean { KtApiService.create().getAdAuthorList()}
}
