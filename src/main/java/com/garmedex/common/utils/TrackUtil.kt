/*
 * Sends analytics events through MobclickAgent and holds the event ids used with it. A caller
 * passes one of the constants as eventId to umTrack, with or without attributes. getCommonTrackMap
 * builds a map of the current user's fields that the caller can extend before sending. The object
 * keeps no state of its own, so calls need no set order.
 */
package com.garmedex.common.utils

import android.content.Context

import com.garmedex.common.global.Global
import com.umeng.analytics.MobclickAgent

import java.util.HashMap

object TrackUtil {
    /**
     * Sends the id together with the map's key-value pairs as event attributes.
     */
    fun umTrack(context: Context, eventId: String, map: HashMap<String, String>) {
        MobclickAgent.onEvent(context, eventId, map)
    }

    /**
     * Sends the event with its id alone and no attributes.
     */
    fun umTrack(context: Context, eventId: String) {
        MobclickAgent.onEvent(context, eventId)
    }

    /**
     * A new map is built on each call, so keys added for one event never show up in another.
     */
    fun getCommonTrackMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        // Null fields on Global become empty strings, so all three keys are present and no value
        // is null.
        map["um_key_UserID"] = Global.user_id ?: ""
        map["um_key_UserName"] = Global.username ?: ""
        map["um_key_UserDealer"] = Global.dealer ?: ""
        return map
    }

    /**
     * umEvent id
     */
    const val UM_Event_CircleBanner = "UM_Event_CircleBanner"

    /**
     * Each constant's value equals its own name, so the id reported is the identifier itself.
     * Changing a value without renaming its constant changes the id received on the analytics
     * side.
     */
    const val UM_Event_HPBanner = "UM_Event_HPBanner" // 首页轮播

    const val UM_Event_Message = "UM_Event_Message"

    const val UM_Event_MessageLive = "UM_Event_MessageLive"

    const val UM_Event_MeClick = "UM_Event_MeClick" // 我的按钮点击

    const val UM_Event_List = "UM_Event_List"

    const val UM_Event_ExperiencezoneLocation = "UM_Event_ExperiencezoneLocation"

    const val UM_Event_StudyPlanLocation = "UM_Event_StudyPlanLocation"

    const val UM_Event_StudyPlanLocationMore = "UM_Event_StudyPlanLocationMore"

    const val UM_Event_MeStudyPlan = "UM_Event_MeStudyPlan"

    const val UM_Event_Homepagecircle = "UM_Event_Homepagecircle" // 首页圈

    const val UM_Event_ShootingcourseClick = "UM_Event_ShootingcourseClick"

    const val UM_Event_CourseClick = "UM_Event_CourseClick"

    const val UM_Event_PlanClick = "UM_Event_PlanClick"

    const val UM_Event_ShootingfollowingClick = "UM_Event_ShootingfollowingClick"

    const val UM_Event_ShootingfollowingProduction =
        "UM_Event_ShootingfollowingProduction" //作品专区
    const val UM_Event_Resource = "UM_Event_Resource" //资料
    const val UM_Event_CourseFavorites = "UM_Event_CourseFavorites"

    // 新手任务------------------------------------
    const val UM_Event_BeginnersMission = "UM_Event_BeginnersMission" // 新手任务分类
    const val UM_Event_BeginnersMissionCourse = "UM_Event_BeginnersMissionCourse" // 新手任务课程学习
    const val UM_Event_BeginnersMissionTemplate =
        "UM_Event_BeginnersMissionTemplate" // 新手任务模板下载
    const val UM_Event_BeginnersMissionLiveTool = "UM_Event_BeginnersMissionLiveTool" // 新手任务直播工具
    const val UM_Event_BeginnersMissionShootingcourse =
        "UM_Event_BeginnersMissionShootingcourse" // 新手任务拍摄课程
    const val UM_Event_BeginnersMissionDM = "UM_Event_BeginnersMissionDM" // 新手任务DM

    /**
     * These ids are plain strings that nothing checks, so a typo in a value is reported as a
     * separate event id.
     */
    const val UM_Event_CustomizePlanAdding =
        "UM_Event_CustomizePlanAdding" // 自定义计划-添加事件（个人中心）
    const val UM_Event_CustomizePlanTestClick =
        "UM_Event_CustomizePlanTestClick" // 自定义计划-测评点击
    const val UM_Event_CustomizePlanGenerating =
        "UM_Event_CustomizePlanGenerating" // 自定义计划-生成计划

    const val UM_Event_Creation = "UM_Event_Creation" //创作区点击
    const val UM_Event_Creationtemplates = "UM_Event_Creationtemplates" //模板点击
    const val UM_Event_CreationtemplatesStart =
        "UM_Event_CreationtemplatesStart" //脚本创建
    const val UM_Event_CreationtemplatesSave =
        "UM_Event_CreationtemplatesSave" //脚本保存
    const val UM_Event_CreationtemplatesPublish =
        "UM_Event_CreationtemplatesPublish" //脚本发布
    const val UM_Event_CreationtemplatesExport =
        "UM_Event_CreationtemplatesExport" //脚本导出

    const val UM_Event_Plannavigation = "UM_Event_Plannavigation" //计划导览点击
    const val UM_Event_Planaccomplishment = "UM_Event_Planaccomplishment" //计划完成点击
    const val UM_Event_Courseaccomplishment = "UM_Event_Courseaccomplishment" //课程完成点击
    const val UM_Event_Shootingscriptaccomplishment =
        "UM_Event_Shootingscriptaccomplishment" //剧本完成点击

    const val UM_Event_MessageDMRemind = "UM_Event_MessageDMRemind"
}
