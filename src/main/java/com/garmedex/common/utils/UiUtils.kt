package com.garmedex.common.utils

import android.content.Context
import android.content.res.Resources
import com.garmedex.common.R
import com.garmedex.common.bean.ImgSizeBean
import kotlin.math.abs

object UiUtils {

    @JvmStatic
    fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun sp2px(sp: Float): Float = sp * Resources.getSystem().displayMetrics.scaledDensity

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * The cover placeholder whose aspect ratio is nearest to width:height; null while the view has
     * no size yet.
     */
    @JvmStatic
    fun getDefaultImg(width: Int, height: Int): ImgSizeBean? {
        if (width <= 0 || height <= 0) return null
        val ratio = width.toFloat() / height
        val choices = listOf(
            16f / 9 to R.mipmap.placeholder_cover_16v9,
            4f / 3 to R.mipmap.placeholder_cover_4v3,
            1f to R.mipmap.placeholder_cover_1v1,
            3f / 4 to R.mipmap.placeholder_cover_3v4,
            9f / 16 to R.mipmap.placeholder_video_9v16
        )
        val best = choices.minByOrNull { abs(it.first - ratio) }!!
        return ImgSizeBean(best.second, width, height)
    }
}
