/*
 * Fetches an AE template's detail by id through the injected TemplateService and returns its
 * BaseResponse unchanged, so response codes and errors reach the caller as they are.
 */
package com.garmedex.template.ae

import com.garmedex.network.bean.BaseResponse
import com.garmedex.template.bean.AETemplateDetailBean
import com.garmedex.template.net.TemplateService

import javax.inject.Inject

/**
 * Ae模板的Repository
 */
class AeTemplateRepository @Inject constructor(
    private val mTemplateService: TemplateService
) {
    /**
     * 获取AeTemplate详情
     */
    suspend fun getAeTemplateDetail(id: String): BaseResponse<AETemplateDetailBean> {
        return mTemplateService.getAETemplateDetail(id)
    }
}
