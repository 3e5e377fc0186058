/*
 * Holds the string keys that tag events on the app's RxBus. A sender wraps a key and its payload
 * in an RxBean and posts it; for example, NetSpeedTimerTask posts net_speed with the download
 * speed. Each value is spelled the same as its constant name, so the keys stay distinct only while
 * the names do. Because these are const vals, the compiler inlines the strings at each use site.
 * Changing a value therefore changes what every sender and receiver built against it matches on.
 */
package com.garmedex.common.rx_bus

/**
 * 事件KEY - 可以避免硬编码导致的错误
 */
object RxBusEvent {
    /****************************** 回看视频管理 ******************************/
    //跳转到直播在线排名
    const  val RankFragment_to_LiveMyRankFragment = "RankFragment_to_LiveMyRankFragment"

    //跳转到直播积分在线排名
    const  val  RankFragment_to_MyRankFragment = "RankFragment_to_MyRankFragment"

    //跳转到运营积分在线排名
    const   val RankFragment_to_OperationMyRankFragment ="RankFragment_to_OperationMyRankFragment"

    //运营奖励积分排行榜-直播奖积分榜返回刷新
    const val    MyRankFragment_to_RankFragment="MyRankFragment_to_RankFragment"

    //回看视频活动-刷新视频列表
    const  val  Refresh_ExamsVideoActivity = "Refresh_ExamsVideoActivity"

    //桌面视频回看-刷新消息小红点数量
    const val Notify_ExamsVideoActivity ="Notify_ExamsVideoActivity"

    //会议视频回看-刷新消息小红点数量
    const  val Notify_MessageFragment = "Notify_MessageFragment"


    /******************************会议红包-刷新评论******************************/
    const  val Refresh_Comment="Refresh_Comment"

    //复选框未授权toast弹窗
    const val  College_no_auth_toast="College_no_auth_toast"





    /************************************************۩۞۩=====底部 TAB======۩۞۩*******************************************/
    const val chat_mqtt_message: String = "chat_mqtt_message" //mqtt消息

    /**
     * The value matches the name exactly. Renaming the constant alone keeps the old string, so
     * existing posts and listeners still line up.
     */
    const val fans_to_shop_mqtt_message: String = "fans_to_shop_mqtt_message" //mqtt消息(处理粉聊客户在商品库发消息，粉聊列表能自动排序)

    const val template_download: String = "template_download" //模板下载

    const val choose_media_file: String = "choose_media_file" //选择媒体文件

    /**
     * The name reads like a flag, but this is still only an event key. Any yes/no answer travels
     * as the payload of the RxBean, not in this string.
     */
    const val is_call_to_fans: String = "is_call_to_fans" //是否是呼叫客户

    const val plan_item_open_lock: String = "plan_item_open_lock" //智能拓客打开锁

    const val plan_complete: String = "plan_complete" //拓客完成刷新

    /**
     * Keys in the bottom-tab group and the redesign group below are independent. Nothing here ties
     * a key to the section it is listed under.
     */
    const val check_mqtt_connect: String = "check_mqtt_connect" //在线时长页检查mqtt


    /************************************************۩۞۩=====改版 TAB======۩۞۩*******************************************/
    const val reload_main_page: String = "reload_main_page" // 改版，切换tab，恢复主页

    /**
     * The key only identifies the event. The filter data itself has to ride along as the RxBean
     * payload.
     */
    const val screen_dialog_data_get: String = "screen_dialog_data_get"// 改版，筛选数据

    const val crm_dialogue_filter_car: String = "crm_dialogue_filter_car"// 改版，对话列表，车型过滤

    const val crm_dialogue_filter_city: String = "crm_dialogue_filter_city"// 改版，对话列表，城市过滤
    /************************************************۩۞۩=====apk更新事件======۩۞۩*******************************************/

    const val broadcast_to_service_apk_retry: String = "broadcast_to_service_apk_retry" //重置apk重新下载

    /**
     * This key is paired with broadcast_to_service_apk_retry above, covering the two directions of
     * the apk update flow.
     */
    const val service_to_activity_apk_success: String = "service_to_activity_apk_success" //apk更新下载成功

    /**
     * The declaration is split over two lines, but the value is still the same as the name.
     */
    const val mqtt_connect_lost: String =
        "mqtt_connect_lost" //mqtt 连接出错
    /****************************** 实时数据 ******************************/

    const val net_speed: String = "net_speed" //当前网络下载速度
    /************************************************۩۞۩==========智能剪辑============۩۞۩*******************************************/

    const val finish_compile_success_activity: String = "finish_compile_success_activity" //结束上传成功页面

    const val douyin_app_share_success: String = "douyin_app_share_success" //分享到抖音账号成功

    /**
     * 案例案例库
     */

    const val case_normal_back: String = "case_normal_back"  //案例案例库

    /**
     * Two keys must never share a value. If they did, a listener for one would also receive the
     * other's events.
     */
    const val storyboard_path_return: String = "storyboard_path_return" //选择分镜模板成功

    /**
     * app内部网页跳转升级版
     */

    const val to_newer_h5_page: String = "to_newer_h5_page" //app内部网页跳转升级版

}
