/*
 * Constant strings for analytics event names and the keys of their parameters. Most names carry an
 * "sdk_" prefix and cover page load and close, player lifecycle, UI actions and popups. Co-hosting
 * RTC room flows use a "link_" prefix, split into request and response pairs. Watch-duration
 * events are kept apart for trailer, live stream and playback. Key groups the JSON parameter names
 * that accompany these events.
 */
package com.bytedance.live.sdk.log;

/**
 * 事件
 */
public class Events {


    /**
     * Page-open event; PAGE_CLOSE below is its counterpart.
     */
    public static final String PAGE_LOAD = "sdk_page_load";

    /**
     *
     * 关闭页面动作
     */
    public static final String PAGE_CLOSE ="sdk_page_close";

    /**
     * Player readiness, followed by manual play; automatic playback has its own name below.
     */
    public static final String PLAYER_READY ="sdk_player_ready";

    /**
     * Manual play event, distinct from PLAYER_AUTO_PLAY.
     */
    public static final String PLAYER_PLAY="sdk_player_play";

    /**
     *
     * 自动播放
     */
    public static final String PLAYER_AUTO_PLAY="sdk_player_auto_play";

    /**
     *
     *播放报错文案提示事件
     */
    public static final String PLAYER_ERROR="sdk_player_error";

    /**
     *
     * tab页切换事件
     */
    public static final String MENUTAB_CHANGE="sdk_menutab_change";

    /**
     *
     * 清晰度切换
     */
    public static final String DEFINITION_CLICK="sdk_definition_click";

    /**
     *
     * 播放速度切换
     */
    public static final String SPEEDPLAY_CLICK="sdk_speedplay_click";

    /**
     *
     * 蜂窝网络播放提示
     */
    public static final String CELLULARNET_POPUP = "sdk_cellularnet_popup";

    /**
     *
     * 点击切换语言
     */
    public static final String SDK_CHANGE_LANGUAGE ="sdk_change_language";

    /**
     * Click on an input field.
     */
    public static final String INPUT_CLICK ="sdk_input_click";

    /**
     *
     * 停播之后的回看区域展示
     */
    public static final String OFFLINE_POPUP = "sdk_offline_popup";

    /**
     * Click on an advertising banner.
     */
    public static final String ADSBANNER_CLICK = "sdk_adsbanner_click";

    /**
     *
     * 弱网提示
     */
    public static final String WEAKNET_POPUP = "sdk_weaknet_popup";

    /**
     *
     * 创建不同类型 player 实例
     */
    public static final String SDK_PLAYER_CREATE_PORTRAIT = "sdk_player_create_portrait"; //竖屏
    /**
     * Player creation is reported under a separate name for each layout (portrait, landscape,
     * floating window), so counts can be split by mode.
     */
    public static final String SDK_PLAYER_CREATE_LANDSCAPE = "sdk_player_create_landscape"; //横屏
    /**
     * Creation of the floating small-window player; closing it and reopening the page have their
     * own names below.
     */
    public static final String SDK_PLAYER_CREATE_FLOATVIEW = "sdk_player_create_floatview"; //小窗模式

    /**
     *
     * 小窗模式退出
     */
    public static final String SDK_PLAYER_FLOATVIEW_CLOSE = "sdk_player_floatview_close";

    /**
     *
     * 小窗模式打开入口
     */
    public static final String SDK_PLAYER_FLOATVIEW_OPENPAGE = "sdk_player_floatview_openpage";

    /**
     *
     *  WebSocket 连接失败
     */
    public static final String SDK_WS_CONNECTION_FAIL = "sdk_ws_connection_fail";


    /**
     *
     * 请求连麦
     */
    public static final String LINK_APPLY_REQUEST = "link_apply_request";

    /**
     *
     * 返回连麦
     */
    public static final String LINK_APPLY_RESPONSE = "link_apply_response";

    /**
     *
     * 加入连麦请求
     */
    public static final String LINK_JOIN_RTC_ROOM_REQUEST = "link_join_rtc_room_request";

    /**
     *
     * 加入连麦返回
     */
    public static final String LINK_JOIN_RTC_ROOM_RESPONSE = "link_join_rtc_room_response";

    /**
     *
     * 本地摄像机
     */
    public static final String LINK_LOCAL_CAMERA = "link_local_camera";

    /**
     *
     * 本地麦克风
     */
    public static final String LINK_LOCAL_MICROPHONE = "link_local_microphone";

    /**
     *
     * 切换摄像机
     */
    public static final String LINK_SWITCH_CAMERA = "link_switch_camera";

    /**
     *
     * 取消连麦
     */
    public static final String LINK_LEAVE_ROOM_REQUEST = "link_leave_room_request";

    /**
     *
     * 取消连麦返回
     */
    public static final String LINK_LEAVE_ROOM_RESPONSE = "link_leave_room_response";

    /**
     *
     * 用户加入rtc房间
     */
    public static final String LINK_JOIN_ROOM_REQUEST = "link_join_room_request";

    /**
     *
     * 用户加入rtc房间结果返回
     */
    public static final String LINK_JOIN_ROOM_RESPONSE = "link_join_room_response";

    /**
     *
     * 用户离开rtc房间
     */
    public static final String LINK_LEAVE_RTC_ROOM = "link_leave_rtc_room";

    /**
     *
     * 试看播放时长
     */
    public static final String TRAILER_WATCH_DURATION = "sdk_trailer_watch_duration";

    /**
     *
     * 观看正片时长
     */
    public static final String STREAM_WATCH_DURATION = "sdk_stream_watch_duration";


    /**
     * 观看回放时长
     */
    public static final String PLAYBACK_WATCH_DURATION = "sdk_playback_watch_duration";


    /**
     * Non-static inner class, but its fields are compile-time constants, so code reads them as
     * Events.Key.ERROR_CODE without any Events instance.
     */
    public class Key {
        /**
         * ERROR_CODE and ERROR_MSG describe a failure together; SUB_CODE below adds a finer code
         * to it.
         */
        public static final String ERROR_CODE = "error_code";
        public static final String ERROR_MSG = "error_msg";
        public static final String ACTIVITY_ID = "activity_id";
        /**
         * FROM and TO hold the values before and after a switch.
         */
        public static final String FROM = "from";
        public static final String TO = "to";
        public static final String SUB_CODE = "sub_code";
    }


}
