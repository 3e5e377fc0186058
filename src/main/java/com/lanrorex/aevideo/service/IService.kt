/*
 * Contract for loading a video template from a zip file for an activity, with a callback for the
 * result, then previewing or composing it from storyboard lists keyed by string at a chosen ratio,
 * or cancelling the render.
 */
package com.lanrorex.aevideo.service

import androidx.appcompat.app.AppCompatActivity
import com.lanrorex.aevideo.enum_.ResolutionRatio
import com.lanrorex.aevideo.model.StoryboardData

interface IService {
    /**
     * 初始化 加载视频模板
     */
    fun initTemplate(context:AppCompatActivity,tempId:String,zipFilePath:String,callback:(Any)->Unit)

    /**
     * 跳转预览页面
     */
    fun navToPreview( map: Map<String, List<StoryboardData?>>,autoPlay:Boolean,ratio: ResolutionRatio,allClipFilled:Boolean)

    /**
     * 开始生成视频
     */
    fun composeVideo(map: Map<String, List<StoryboardData?>>,ratio: ResolutionRatio)

    fun cancelRender()
}
