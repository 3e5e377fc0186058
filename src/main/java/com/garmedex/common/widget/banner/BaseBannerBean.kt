package com.garmedex.common.widget.banner

/**
 * banner 基本bean
 */
open class BaseBannerBean {
    //跳转url
    var jumpUrl: String? = null
    //图片url
    open var banner_url: String? = null
}
