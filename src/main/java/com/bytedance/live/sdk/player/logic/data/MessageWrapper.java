package com.bytedance.live.sdk.player.logic.data;

/**
 * 定义消息的数据结构
 */
public class MessageWrapper {

    /**
     * Identifies what kind of message this is. mData is untyped, so the payload type for each code
     * is only an agreement between sender and receiver, and a mismatch shows up as a
     * ClassCastException where it is cast.
     */
    public enum Code {
        POLLING_DATA, POLLING_COMMENT, SEARCH_COMMENT, SEARCHED_COMMENT, VIDEO_STATUS_EXCEPTION,
        //评论点赞
        ON_THUMB_COMMENT,
        // 点赞热门评论
        ON_THUMB_HOT_COMMENT,
        // 展开置顶评论列表
        SHOW_EXPENDED_TOP_COMMENT,
        // 显示注册对话框
        SHOW_REGISTER_DIALOG,
        // 点击广告
        CLICK_AD,
        SENT_COMMENT, FULL_SCREEN, BUFFER_END, BUFFER_BEGIN, SHOW_SPEED_DIALOG, USER_REPLAY,
        // 评论消息
        COMMENT_SEND,
        //获取本地的旧的评论数据
        GET_OLD_COMMENT,
        // 获取新的评论数据
        SEND_NEW_COMMENT,
        // 请求评论数据
        REQUEST_COMMENT,
        // 清除评论数据
        CLEAR_COMMENT,
        // 隐藏评论列表
        HIDE_COMMENT_LIST,
        // 显示评论列表
        SHOW_COMMENT_LIST,
        // 显示 非wifi 提示
        SHOW_NON_WIFI_TOAST,
        // 设置全屏 card 按钮的可见性
        SET_CARD_MENU_BUTTON_VISIBILITY,
        // 选择语言
        SELECT_LANGUAGE,
        // 显示图片查看器
        IMAGE_VIEWER,
        // 隐藏图片
        DISMISS_IMAGE_VIEWER,
        // 图文展示 全屏时的card按钮
        SET_IMAGE_TEXT_CARD_BUTTON_VISIBILITY,
        // 图文展示 全屏时的菜单按钮
        SET_IMAGE_TEXT_MENU_BUTTON_VISIBILITY,
        // 清除缓存
        CLEAR_CACHE,
        // 输入框高度变化
        INPUT_HEIGHT_CHANGED,
        // 显示输入评论对话框
        SHOW_INPUT_COMMENT_DIALOG,
        // 用户完成注册
        USER_REGISTERED,
        // 播放页水印开关变化
        PLAY_PAGE_WATERMARK_ENABLE_CHANGED,
    }

    /**
     * Both fields are final and set only in the constructor, so a message never changes after
     * creation; mData may be null.
     */
    public final Code mCode;
    public final Object mData;

    public MessageWrapper(Code code, Object data) {
        mCode = code;
        mData = data;
    }

}
