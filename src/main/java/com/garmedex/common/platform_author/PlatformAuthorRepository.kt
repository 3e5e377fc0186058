/*
 * Fetches platform-authorization data through CommonService, wrapping each call in
 * executeReturnCommonBean so callers always get a CommonPageStatusBean. The business and Douyin
 * methods both load the full auth list, and both write a list to CommonApplication.sAuthList as a
 * side effect. The review list is the only paged call.
 */
package com.garmedex.common.platform_author

import com.garmedex.common.CommonApplication
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.bean.AuthTaskBean
import com.garmedex.common.bean.CookieBean
import com.garmedex.common.bean.JsBean
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.CommonService
import com.garmedex.common.net.executeReturnCommonBean

class PlatformAuthorRepository {

    /**
     * 获取平台授权列表
     */
    suspend fun getPlatformAuthorListData(): CommonPageStatusBean<AuthBean> {
        return executeReturnCommonBean {
            CommonService.create().getAuthList()
        }
    }

    /**
     * 获取平台所有商业授权列表
     */
    suspend fun getAllBusinessPlatformAuthorListData(): CommonPageStatusBean<AuthBean> {
        val result = executeReturnCommonBean<AuthBean> {
            val data = CommonService.create().getAuthList()
            val businessList = ArrayList<AuthBean>()
            // A null data payload skips the loop, so the bean ends up carrying an empty list
            // rather than null.
            data.data?.forEach {
                if (it.isBusiness == true) {
                    businessList.add(it)
                }
            }
            data.data = businessList
            data
        }
        // Here sAuthList receives only the business-filtered entries, unlike
        // getDouyinBusinessPlatformAuthorData, which stores the unfiltered list.
        CommonApplication.sAuthList.value = result.list
        return result
    }

    /**
     * 获取h5 js
     */
    suspend fun getH5Js(): CommonPageStatusBean<JsBean> {
        return executeReturnCommonBean {
            CommonService.create().getH5Js()
        }
    }

    /**
     * 获取平台授权任务
     */
    suspend fun getPlatformAuthorTask(
        level: String?,
        origin: String?,
        authorId: String?,
        source: String?
    ): CommonPageStatusBean<AuthTaskBean> {
        return executeReturnCommonBean {
            CommonService.create().getPlatformAuthorTask(level, origin, authorId, source)
        }
    }

    /**
     * 获取平台授权cookie
     */
    suspend fun getPlatformAuthorCookie(): CommonPageStatusBean<CookieBean> {
        return executeReturnCommonBean {
            CommonService.create().getPlatformAuthorCookie("android")
        }
    }

    /**
     * 获取平台授权js
     */
    suspend fun getPlatformAuthorJs(): CommonPageStatusBean<JsBean> {
        return executeReturnCommonBean {
            CommonService.create().getPlatformAuthorJs()
        }
    }

    /**
     * 获取抖音商业授权信息
     */
    suspend fun getDouyinBusinessPlatformAuthorData(): CommonPageStatusBean<AuthBean> {
        val listData = executeReturnCommonBean<AuthBean> {
            CommonService.create().getAuthList()
        }
        // The full list is cached before the Douyin lookup, so sAuthList is updated even when no
        // Douyin business entry exists.
        CommonApplication.sAuthList.value = listData.list
        // The loop never breaks, so if two entries are both business and Douyin, the later one
        // ends up in data. If none match, data keeps whatever executeReturnCommonBean set.
        listData.list.forEach {
            if (it.isBusiness == true && it.isDouyin) {
                listData.data = it
            }
        }
        return listData
    }

    /**
     * 按状态分页获取授权审核列表
     */
    suspend fun getReviewPlatformAuthorListData(
        loadStatus: LoadStatusBean,
        status: String?
    ): CommonPageStatusBean<AuthBean> {
        return executeReturnCommonBean(loadStatus) {
            // The page number and size come from the lambda's it.current and it.pageSize. The
            // status value is forwarded unchanged, including null.
            CommonService.create().getReviewPlatformAuthorListData(it.current, it.pageSize, status)
        }
    }
}
