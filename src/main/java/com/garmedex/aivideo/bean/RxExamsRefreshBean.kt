package com.garmedex.aivideo.bean

/**
 * 刷新加载 通知
 */
class RxExamsRefreshBean {
}
