package com.pelrevia.guide.listener

import com.pelrevia.guide.core.Controller
import com.pelrevia.guide.core.GuideLayout

/** 引导事件监听*/
interface OnGuideChangedListener {
    /** 引导显示时触发*/
    fun onShow(controller: Controller)
    /**
     * 引导页变化时触发
     *
     * @param index 引导页索引
     * @param guideLayout 引导页
     * @param controller 控制器
     * */
    fun onGuidePageChanged(index: Int, guideLayout: GuideLayout, controller: Controller)
    /** 引导隐藏时触发*/
    fun onDismiss(controller: Controller)
}
