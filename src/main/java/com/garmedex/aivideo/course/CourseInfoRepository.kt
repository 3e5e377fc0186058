/*
 * Loads a course's detail and its ordered list of subsections, and uploads the viewer's progress
 * through KtApiService. Progress that fails to upload is kept in the default MMKV store under
 * caller-supplied keys. The next getCourseInfo call reads those same keys back in
 * getCourseSubsection. Once a later upload succeeds, the keys are removed again.
 */
package com.garmedex.aivideo.course

import android.util.Log

import com.garmedex.aivideo.bean.CourseResponse
import com.garmedex.aivideo.bean.UpdateProgressResponse
import com.garmedex.aivideo.bean.rebuild.CourseDetailInfoBean
import com.garmedex.aivideo.bean.rebuild.CourseListData
import com.garmedex.aivideo.http.KtApiService
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.executeReturnCommonBean
import com.tencent.mmkv.MMKV

class CourseInfoRepository {
    // 根据课单Id获取视频详情数据
    suspend fun getCourseInfo(
        mCourseId: String,
        lastProgressKey: String,
        lastWatchCourseClassKey: String,
        cacheCourseDetailInfoBean: CourseDetailInfoBean?
    ): CourseResponse {
        val requestCourseInfoResponse =
            CourseResponse()

        // A non-null cached bean skips the detail request entirely and is reused as it stands.
        var mCourseDetailInfoBean = cacheCourseDetailInfoBean
        if (mCourseDetailInfoBean == null) {
            // 无缓存时请求课程详情数据
            val detailInfoBeanTemp =
                getCourseDetailInfoBean(mCourseId)
            // The method bails out only when the request failed and also returned no data; an
            // error that still carries data goes on with that data.
            if (detailInfoBeanTemp.loadError && detailInfoBeanTemp.data == null) {
                // 请求课程详情失败
                requestCourseInfoResponse.loadError = true
                requestCourseInfoResponse.localizewdMessage =
                    detailInfoBeanTemp.localizewdMessage
                return requestCourseInfoResponse
            }
            // 请求课程详情成功
            mCourseDetailInfoBean =
                detailInfoBeanTemp.data!!
        }

        // 请求视频的分段信息
        val courseSubsectionList =
            getCourseSubsection(
                mCourseId,
                lastProgressKey,
                lastWatchCourseClassKey,
                mCourseDetailInfoBean
            )
        // On a subsection failure the detail bean is not returned, even when it was fetched
        // successfully above.
        if (courseSubsectionList.loadError) {
            requestCourseInfoResponse.loadError = true
            requestCourseInfoResponse.localizewdMessage =
                courseSubsectionList.localizewdMessage
            return requestCourseInfoResponse
        } else {
            // 构建返回对象
            requestCourseInfoResponse.mCourseDetailInfoBean = mCourseDetailInfoBean
            // The list is appended to the response's list. The detail bean placed here is the same
            // object that getCourseSubsection may have updated with restored progress.
            requestCourseInfoResponse.courseSubsectionList += courseSubsectionList.list
            return requestCourseInfoResponse
        }
    }

    // 获取课程详情信息
    private suspend fun getCourseDetailInfoBean(mCourseId: String): CommonPageStatusBean<CourseDetailInfoBean> {
        return executeReturnCommonBean {
            KtApiService.create().getCourseDetail(mCourseId)
        }
    }

    // 上传进度
    suspend fun updateCourseInfo(
        mCourseId: String,
        courseSubsectionId: String,
        lastProgress: Int,
        lastProgressKey: String,
        lastWatchCourseClassKey: String,
        needTip: Boolean
    ): CommonPageStatusBean<UpdateProgressResponse> {
        val requestUploadProgressResponse: CommonPageStatusBean<UpdateProgressResponse> =
            executeReturnCommonBean {
                KtApiService.create()
                    .updateVideoProgressNew(courseSubsectionId, mCourseId, lastProgress)
            }
        // On failure, hasMoreData is reused to carry needTip back to the caller. The position is
        // saved locally so that a later getCourseInfo can restore it.
        if (requestUploadProgressResponse.loadError) {
            requestUploadProgressResponse.hasMoreData = needTip
            // 上传失败，存本地
            MMKV.defaultMMKV()
                ?.encode(lastWatchCourseClassKey, courseSubsectionId)
            MMKV.defaultMMKV()?.encode(lastProgressKey, lastProgress)
        } else {
            // 删除上次看的视频和进度
            MMKV.defaultMMKV()?.remove(lastWatchCourseClassKey)
            MMKV.defaultMMKV()?.remove(lastProgressKey)
        }
        return requestUploadProgressResponse
    }

    // 获取视频的分段信息
    private suspend fun getCourseSubsection(
        mCourseId: String,
        lastProgressKey: String,
        lastWatchCourseClassKey: String,
        courseDetailInfoBean: CourseDetailInfoBean
    ): CommonPageStatusBean<CourseListData> {
        val response: CommonPageStatusBean<CourseListData> =
            executeReturnCommonBean {
                KtApiService.create().getCourseSubsection(mCourseId)
            }
        // An error response is returned unchanged, and none of its items are unlocked.
        if (response.loadError) {
            return response
        }

        // MMKV decodeInt yields 0 for a missing key, so this value is non-null whenever the
        // default store exists; the check below therefore depends mainly on the stored subsection
        // id.
        val lastProgressLocal: Int? = MMKV.defaultMMKV()?.decodeInt(lastProgressKey)
        val lastWatchCourseClassLocal: String? =
            MMKV.defaultMMKV()?.decodeString(lastWatchCourseClassKey)
        // The first item is always playable, and each finished item unlocks the one after it. For
        // example, with [finished, unfinished, unfinished], items 0 and 1 are playable and item 2
        // is not.
        response.list.forEachIndexed { index, item ->
            if (index == 0) {
                item.isCanPlay = true
            }
            // 根据课程分段列表更新视频可播放
            if (item.isFinished == true) {
                // A finished last item has no successor, so nothing further is unlocked.
                if (index + 1 > response.list.size - 1) {
                    return@forEachIndexed
                }
                response.list[index + 1].isCanPlay = true
            }

            Log.e(
                "xx",
                "index==" + index + "============isCanPlay==" + item.isCanPlay
            )
        }
        // 验证是否能更新课程进度
        if (lastProgressLocal != null && lastWatchCourseClassLocal != null) {
            response.list.forEach {
                // The saved position is applied only if its subsection is in the list, unfinished
                // and playable; otherwise the server's values stay. The passed bean is changed in
                // place.
                if (lastWatchCourseClassLocal == it.id && !(it.isFinished == true) && it.isCanPlay) {
                    courseDetailInfoBean.lastWatchCourseClassId = lastWatchCourseClassLocal
                    courseDetailInfoBean.lastProgress = lastProgressLocal
                }
            }
        }
        return response
    }

}
