/*
 * Turns resource route strings of the form "tag?key=value&..." into page navigation through the
 * route service held by CommonAutoServiceLoader, and sends http links to an H5 page instead.
 * openPage is the entry point: it screens the url with checkUrl, splits the query into a map,
 * reports a tracking event, strips a leading BOM and passes the tag to turnToPage, which matches
 * it exactly against known tags. The other public helpers only parse or classify the same strings:
 * getParams returns the parameter map, getUrlDetailsName and getUrlDetailsId pull single values,
 * and getUrlTypeName maps a url to a display label. The object keeps no state between calls.
 */
package com.garmedex.common.utils

import android.content.Context
import android.util.Log

import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.IRouteService

/**
 * 资源路由跳转管理类
 */
object SourceRouter {

    /**
     * Serves as the exact route tag in turnToPage and as a substring test in checkUrl;
     * getUrlTypeName tests the same text as a literal.
     */
    const val PPLK = "pipilake"
    /**
     * A single character, so removing it from the front takes substring(1).
     */
    const val UTF8_BOM = "\uFEFF"

    /**
     * pageTag 路由跳转标识
     * id 资源id
     * from 区分跳转来源
     * @param url 路由跳转链接
     * @param customMsg 自定义提示信息
     * @param from 区分跳转来源
     */
    fun openPage(context: Context, url: String?, customMsg: String? = null, from: Int = 0, fromExams: Int = 0, logId: String? = null) {
        //http协议的跳转让h5打开
        if (url!!.startsWith("http")) {
            // An http link skips checkUrl, parameter parsing and tracking; if route is null,
            // nothing opens and no toast shows.
            CommonAutoServiceLoader.route?.toH5Page(context, url)
            return
        }
        // A url that fails checkUrl stops here, before any tracking event is sent.
        if (!checkUrl(url)) {
            ToastUtils.showShort(customMsg ?: "正在维护中")
            return
        }

        // Only the parts before the first and second "?" are used: "a?b=1?c" gives tag "a" and
        // parses only "b=1".
        val array = url.split("?")
        val pageTag = array[0]
        val params: HashMap<String, String> = HashMap<String, String>()

        if (array.size > 1) {
            val paramStr = array[1]
            val paramsArray = paramStr.split("&")

            paramsArray.forEach { item ->
                try {
                    // An item without "=" throws on index 1 and is skipped by the empty catch;
                    // "k=v=w" keeps "v", and a repeated key keeps its last value.
                    val key = item.split("=")[0]
                    val value = item.split("=")[1]
                    params[key] = value
                } catch (e: Exception) {
                }
            }
        }
        //region common公共添加参数
        val commonTrackMap = TrackUtil.getCommonTrackMap()
        // The query values are copied in after this, so a query key named page_router replaces the
        // tag in the event.
        commonTrackMap.put("page_router", pageTag.trim())
        params.forEach {
            commonTrackMap[it.key] = it.value
        }
        // Tracking gets the tag before the BOM is removed below.
        TrackUtil.umTrack(context, "UM_Event_Resource", commonTrackMap)
        //endregion
        var value = pageTag.trim()
        Log.e("xx", "pageTag.trim()==" + value);
        //参数前可能带有utf-8的BOM前缀字节，需去掉后再匹配
        if (value.startsWith(UTF8_BOM)) {
            value = value.substring(1)
            Log.e("xx", "value==" + value);
        }
        // The tag must match a turnToPage branch exactly, so stray characters such as the BOM
        // would send it to the maintenance toast.
        turnToPage(value.toString(), context, params, from, customMsg, fromExams, logLinkId = logId)
    }

    fun getParams(url: String?): HashMap<String, String> {
        val params: HashMap<String, String> = HashMap<String, String>()
        // Null, empty and http urls give an empty map. An "&" item without "=" is skipped, as in
        // openPage.
        if (url.isNullOrEmpty() || url.startsWith("http")) {
            return params
        }

        val array = url.split("?")
        // Stored untrimmed and before the query values, so a query key named page_router
        // overwrites it.
        params["page_router"] = array[0]

        if (array.size > 1) {
            val paramStr = array[1]
            val paramsArray = paramStr.split("&")

            paramsArray.forEach { item ->
                val key = item.split("=")[0]
                val value = item.split("=").getOrNull(1) ?: return@forEach
                params[key] = value
            }
        }
        return params
    }

    /**
     * 资源名称 如 id=9472-960-24352&name=home_config
     * 返回  home_config
     */
    fun getUrlDetailsName(url: String): String {
        // Takes the text after the first "name=" up to the next "&";
        // "id=9472-960-24352&name=home_config" gives "home_config", and a trailing "name=" gives
        // "".
        return if (url.contains("name=")) {
            try {
                val cacheName = url.split("name=")[1]
                if (cacheName.contains("&")) {
                    cacheName.split("&")[0]
                } else {
                    return cacheName
                }
            } catch (e: Exception) {
                return ""
            }
        } else {
            return ""
        }
    }

    /**
     * 资源id 如 id=9472-960-24352&name=home_config
     * 返回  9472-960-24352
     */
    fun getUrlDetailsId(url: String): String {
        // Same rule as getUrlDetailsName with "id=": "id=9472-960-24352&name=home_config" gives
        // "9472-960-24352".
        return if (url.contains("id=")) {
            try {
                val cacheId = url.split("id=")[1]
                if (cacheId.contains("&")) {
                    cacheId.split("&")[0]
                } else {
                    return cacheId
                }
            } catch (e: Exception) {
                return ""
            }
        } else {
            return ""
        }
    }

    /**
     * @param from:区分跳转来源
     */
    private fun turnToPage(pageTag: String, context: Context, params: HashMap<String, String>, from: Int, customMsg: String?, fromExams: Int, logLinkId: String? = null) {
        // Exact match, unlike checkUrl's substring test: "courses?id=1" passes checkUrl because it
        // contains "course", but lands in the else toast here. A missing parameter is passed as
        // "". When route is null the branch returns with no page and no toast.
        when (pageTag) {
            "study" -> {/*学习计划*/
                CommonAutoServiceLoader.route?.toPlanDetailPage(context, params["id"] ?: "", from) ?: return
            }
            "product_list" -> {/*我的视频*/
                CommonAutoServiceLoader.route?.toNewMyVideoActivity(context) ?: return
            }
            "media_list" -> {/*平台作者列表*/
                CommonAutoServiceLoader.route?.toPlatformAuthorListPageActivity(context, params["tag"] ?: "", from) ?: return
            }
            "activity" -> {/*短视频大赛 赛事详情页*/
                CommonAutoServiceLoader.route?.toActivityDetailsPage(context, params["id"] ?: "", params["name"] ?: "", from) ?: return
            }
            "course" -> {/*课程*/
                CommonAutoServiceLoader.route?.toCourseDetailsPage(context, params["id"] ?: "", params["name"] ?: "", from) ?: return
            }
            "skill" -> {/*教拍视频*/
                CommonAutoServiceLoader.route?.toStudyPreviewSinglePage(context, params["id"] ?: "", from) ?: return
            }
            "module" -> {/*拍摄指南 自定义拍摄模版*/
                // Opens the same page as private_effect, but only this tag passes logLinkId.
                CommonAutoServiceLoader.route?.toCaseDetailPage(context, params["id"] ?: "", from, fromExams, logLinkId) ?: return
            }
            "private_effect" -> { //私有特效-专属功能/专属视频
                CommonAutoServiceLoader.route?.toCaseDetailPage(context, params["id"] ?: "", from, fromExams) ?: return
            }
            "train" -> { //在线培训
                CommonAutoServiceLoader.route?.toTrainMainPage(context, params["id"] ?: "", params["name"] ?: "", from) ?: return
            }
            "skill_teaching" -> { //教拍100招
                CommonAutoServiceLoader.route?.toShootingTeachingPage(context) ?: return
            }
            "course_list" -> { //课程列表页
                CommonAutoServiceLoader.route?.toCourseListActivity(context, params["type_id"] ?: "", from) ?: return
            }
            "credential" -> { /** 跳转到资质认证流程 */
                CommonAutoServiceLoader.route?.toMedalCertificationProcessPage(context, params["id"] ?: "", params["name"] ?: "", from)
                    ?: return
            }
            "course_rank" -> { /** 跳转到学习领先榜页面 */
                CommonAutoServiceLoader.route?.toLearnRankPage(context) ?: return
            }
            "medal" -> { /** 跳转到勋章详情页面 */
                CommonAutoServiceLoader.route?.toMedalInfo(context, params["id"] ?: "") ?: return
            }

            PPLK -> {
                CommonAutoServiceLoader.route?.toPPLKPage(context, params["id"] ?: "") ?: return
            }
            "veGuideshoot" -> {
                CommonAutoServiceLoader.route?.toAETemplateDetailPage(context, params["id"] ?: "", from) ?: return
            }
            "ac_list" -> {/*大赛视频列表页面*/
                CommonAutoServiceLoader.route?.toContestTabPage(context) ?: return
            }
            "ac_detail" -> {/*大赛详情页面*/
                CommonAutoServiceLoader.route?.toContestDetailsPage(context, params["id"] ?: "") ?: return
            }
            "circle" -> { /** 跳转到圈子页面*/
                CommonAutoServiceLoader.route?.toGroupPage(context) ?: return
            }
            else -> {
                // Shows the caller's message when one is given, matching the text openPage shows
                // when checkUrl fails.
                ToastUtils.showShort(customMsg ?: "正在维护中")
            }
        }
    }

    /**
     * 检测 是否为支持跳转的路由
     */
    fun checkUrl(url: String?): Boolean {
        // Tests substrings of the whole url, query included, so "x?name=study" passes. A url with
        // no "?" fails even for tags such as circle that read no parameters.
        return if (url.isNullOrEmpty()) {
            false
        } else if (!url.contains("?")) {
            false
        } else if (url.contains("train")//在线培训
            || url.contains("course") //课程
            || url.contains("product_list") //我的视频
            || url.contains("skill") //教拍
            || url.contains("module") //拍摄指南 自定义拍摄模版
            || url.contains("private_effect") //私有特效
            || url.contains("activity") //短视频大赛
            || url.contains("study") //学习计划
            || url.contains("course_rank") //学习领先榜
            || url.contains("credential") //证书认证
            || url.contains("circle")//圈子
            || url.contains("ac_list")//大赛视频列表
            || url.contains("ac_detail")//大赛详情
            || url.contains("skill_teaching") //教拍100招
            || url.contains("media_list") //平台作者列表
            || url.contains("course_list") //课程列表页
            || url.contains(PPLK) // 皮皮拉客
            || url.contains("medal") // 勋章-详情
            || url.contains("veGuideshoot")// ae模板
        ) {
            true
        } else {
            false
        }
    }

    fun getUrlTypeName(url: String): String {
        // The first matching branch wins, so order decides the label: "train" is tested first, and
        // the course_rank and skill_teaching exclusions let those urls reach their own branches
        // further down.
        return when  {
            url.contains("train") -> {//在线培训
                "在线培训"
            }

            // course_list also contains "course" and so gets this label.
            url.contains("course") && !url.contains("course_rank") -> { //课程
                "课程"
            }

            url.contains("skill") && !url.contains("skill_teaching") -> { //教拍
                "教拍"
            }

            // These three tags share one label.
            url.contains("module") || url.contains("private_effect") || url.contains("veGuideshoot") -> {
                "导拍模板"
            }

            url.contains("activity") -> {//短视频大赛
                "短视频大赛"
            }

            url.contains("study") -> {//学习计划
                "学习计划"
            }

            url.contains("course_rank") -> {//学习领先榜
                "学习领先榜"
            }

            url.contains("credential") -> {//证书认证
                "证书认证"
            }

            url.contains("skill_teaching") -> {//教拍100招
                "教拍100招"
            }

            url.contains("circle") -> {//圈子
                "圈子"
            }

            url.contains("media_list") -> {//平台作者列表
                "媒体号列表"
            }
            // Same text as PPLK.
            url.contains("pipilake") -> {//皮皮拉客
                "皮皮拉客"
            }
            // Urls that match no branch above, such as ac_list or product_list, fall through to
            // the unknown label.
            url.contains("medal") -> {//勋章详情
                "勋章详情"
            }
            else -> {
                "未知"
            }
        }
    }

}
