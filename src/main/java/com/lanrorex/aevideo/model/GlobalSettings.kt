/*
 * Settings object whose fields never change after it is built, made only through its Builder, with
 * the custom progress view off and no global ratio unless set.
 */
package com.lanrorex.aevideo.model

import com.lanrorex.aevideo.enum_.ResolutionRatio

class GlobalSettings private constructor(
    val useCustomProgressView:Boolean,
    val globalRatio: ResolutionRatio?,
){
    class Builder {
        private var useCustomProgressView: Boolean = false
        private var globalRatio: ResolutionRatio? = null

        /**
         * 是否使用自定义进度视图
         */
        fun useCustomProgressView(use: Boolean) = apply { useCustomProgressView = use }

        /**
         * 全局分辨率
         */
        fun setGlobalRatio(ratio: ResolutionRatio) = apply { globalRatio = ratio }

        /**
         * 构造出Settings对象
         */
        fun build() = GlobalSettings(useCustomProgressView, globalRatio)
    }

    companion object {
        /**
         * Runs the block on a new Builder, so build { setGlobalRatio(ResolutionRatio.Ratio50) }
         * gives useCustomProgressView false and globalRatio Ratio50.
         */
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}
