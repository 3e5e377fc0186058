/*
 * Collects optional lambdas for the show, page-change and dismiss events into internal fields,
 * which stay null until their setter is called.
 */
package com.pelrevia.guide.listener

import com.pelrevia.guide.core.Controller
import com.pelrevia.guide.core.GuideLayout

/** 引导事件监听构造*/
class GuideChangedListenerBuilder {
    internal var show: ((Controller) -> Unit)? = null

    internal var pageChanged: ((Int, GuideLayout, Controller) -> Unit)? = null

    internal var dismiss: ((Controller) -> Unit)? = null

    /** 引导开始显示时触发*/
    fun onShow(show: (Controller) -> Unit) {
        // A later onShow call overwrites this lambda, because callbacks are not chained. The same
        // holds for the other two setters.
        this.show = show
    }

    /**
     * 引导页变化时触发
     *
     * @param index 引导页索引
     * @param guideLayout 引导页
     * @param controller 控制器
     * */
    fun onPageChanged(pageChanged: (Int, GuideLayout, Controller) -> Unit) {
        this.pageChanged = pageChanged
    }

    /** 引导隐藏时触发*/
    fun onDismiss(dismiss: (Controller) -> Unit) {
        this.dismiss = dismiss
    }
}
