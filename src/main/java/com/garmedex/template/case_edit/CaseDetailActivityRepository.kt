/*
 * Gathers the case detail screen's network calls as suspend functions. Most go through a fresh
 * TemplateService.create() on each call. The opened-message report uses PushService, and file
 * download uses the injected DownloadService. Two calls go through request objects instead of a
 * service. Results come back unwrapped to the caller, with no error handling here.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.Jpush.PushService
import com.garmedex.common.net.DownloadService
import com.garmedex.network.bean.BaseResponse
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.bean.IsOpenSimpleEditorBean
import com.garmedex.template.bean.TemplateBean
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.template.net.TemplateService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class CaseDetailActivityRepository @Inject constructor(
    private val mDownloadService: DownloadService,
) {
    suspend fun getCaseDetails(moduleId: String?): BaseResponse<CaseDetailBean> {
        // Case details come from the getStoryboard endpoint.
        return TemplateService.create().getStoryboard(moduleId)
    }

    suspend fun getHomeWorkStoryboard(moduleId: String?): BaseResponse<List<CaseDetailBean.Storyboards>> {
        return TemplateService.create().getHomeWorkStoryboard(moduleId,)
    }

    suspend fun uploadThisTime(logId: String): BaseResponse<Boolean> {
        return PushService.create().uploadOpenedMessage(logId)
    }

    suspend fun getIsOpenSimpleEditor(): BaseResponse<IsOpenSimpleEditorBean> {
        return TemplateService.create().getIsOpenSimpleEditor()
    }

    suspend fun downloadFile(url: String): Response<ResponseBody> {
        // Returns the raw Retrofit response, so the caller checks the status and reads the body
        // stream itself.
        return mDownloadService.downloadFile(url)
    }

    suspend fun getShareCode(moduleId: String?): BaseResponse<String> {
        return TemplateService.create().getShareCode(moduleId)
    }

    suspend fun getTemplateList(groupId: String?, current: Int, size: Int, categoryId: String?, carSeriesId: String?, guideShootName: String?): CommonPageBean<TemplateBean> {
        // Builds the request from the paging and filter values and calls it at once; the page
        // comes back directly, not inside a BaseResponse.
        return CaseDetailTemplateListRequest(groupId, current, size, categoryId, carSeriesId, guideShootName)()
    }

    suspend fun checkPhoneIsSupportDaNiu(): BaseResponse<Boolean> {
        // Uses a request call rather than TemplateService.
        return checkPhoneIsSupportDaNiuRequest()
    }
}
