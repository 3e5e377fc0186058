/*
 * Draws per-tab images in a horizontal scroll strip that tracks a CustomTabLayout, placing each
 * image at its tab's top end. Assigning mCustomTabLayout installs a re-measure listener: after the
 * tab strip lays out, it widens a 1dp spacer so this strip's content is as wide as the tab strip,
 * hooks scroll syncing, then positions each tab's image. All views live in one RelativeLayout;
 * images are tagged with their tab position and the spacer with "margin". The strip follows the
 * tab layout's scroll offset through smoothScrollTo.
 */
package com.garmedex.common.utils.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.forEach
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.common.widget.CustomHorizontalScrollView

open class CustomTabLayoutCompanion : CustomHorizontalScrollView {

    private val slidingTabIndicator: RelativeLayout by lazy {
        RelativeLayout(context)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    var mCustomTabLayout: CustomTabLayout? = null
        set(value) {
            field = value
            if (field != null) {
                // The listener's argument is ignored; every call re-syncs the spacer and re-places
                // the image for each tab.
                field?.reMeasureTabWidthListener = { _ ->
                    try {
                        mCustomTabLayout?.let { tabLayout ->
                            tabLayout.getChildAt(0)?.post {
                                slidingTabIndicator.forEach {
                                    if (it.tag == "margin") {
                                        if (it.layoutParams is ViewGroup.MarginLayoutParams) {
                                            // The start margin is the strip width minus the
                                            // spacer's own 1dp, so the spacer ends at the strip's
                                            // width; e.g. width 1200px with 1dp = 3px gives 1197.
                                            // The margin is only ever raised, never lowered.
                                            val margin = mCustomTabLayout!!.getChildAt(0).width - getDp(1)
                                            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                                            if (layoutParams.marginStart < margin) {
                                                layoutParams.marginStart = margin
                                                it.layoutParams = layoutParams
                                                it.post {
                                                    // The scroll hook is added only after the spacer's
                                                    // new margin has been applied.
                                                    addScrollListener()
                                                }
                                            }
                                        }
                                        // Leaves the posted block once a spacer is found, so a new
                                        // spacer is created only when none exists yet.
                                        return@post
                                    }
                                }
                                val tempMargin = View(context).apply {
                                    tag = "margin"
                                }
                                slidingTabIndicator.addView(tempMargin, LayoutParams(getDp(1), getDp(1)))
                                if (tempMargin.layoutParams is ViewGroup.MarginLayoutParams) {
                                    val margin = mCustomTabLayout!!.getChildAt(0).width - getDp(1)
                                    val layoutParams = tempMargin.layoutParams as ViewGroup.MarginLayoutParams
                                    if (layoutParams.marginStart < margin) {
                                        layoutParams.marginStart = margin
                                        tempMargin.layoutParams = layoutParams
                                        tempMargin.post {
                                            addScrollListener()
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {

                    }

                    field?.tabBeanList?.let { tabBeanList ->
                        if (tabBeanList.isNotEmpty()) {
                            // This loop runs even if the spacer step threw; positions come from
                            // tabBeanList.
                            for (it in tabBeanList.indices) {
                                prepareTab(it)
                            }
                        }
                    }
                }
            }
        }

    private fun init() {
        scrollEnable = false
        // Added through super at index 0, so the indicator layout becomes the scroll view's single
        // child.
        super.addView(slidingTabIndicator, 0, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * 准备tab
     */
    private fun prepareTab(position: Int) {

        // A bean without tabImg removes any image tagged with this position and stops there.
        val tabImgBean = mCustomTabLayout?.tabBeanList?.get(position)?.tabImg ?: run {
            var addImg: ImageView? = null
            slidingTabIndicator.forEach {
                if (it.tag == position) {
                    addImg = it as ImageView
                }
            }
            slidingTabIndicator.removeView(addImg)
            return
        }
        // An existing image for the position is reused, so its size and source are set only on
        // first creation; later calls just move it.
        var addImg:ImageView? = null
        slidingTabIndicator.forEach {
            if (it.tag == position) {
                addImg = it as ImageView
            }
        }
        if (addImg == null) {
            addImg = ImageView(context)
            // Width and height come straight from the bean in pixels; these params are margin
            // params, which the positioning step below relies on.
            addImg?.layoutParams = LinearLayout.LayoutParams(tabImgBean.width, tabImgBean.height)
            // 设置缩放方式
            addImg?.scaleType =  ImageView.ScaleType.FIT_XY
            addImg?.tag = position
            // When imgIsDrawableResourceId is set, tabEndTopImg is used only if it is an Int
            // resource id; any other value goes to GlideUtils.loadImage.
            if (tabImgBean.imgIsDrawableResourceId) {
                val resourceId = tabImgBean.tabEndTopImg
                if (resourceId is Int) {
                    addImg?.setBackgroundResource(resourceId)
                }
            } else {
                addImg?.let {
                    GlideUtils.loadImage(tabImgBean.tabEndTopImg, it)
                }
            }
            addImg?.let {
                slidingTabIndicator.addView(it)
            }
        }

        mCustomTabLayout?.let {
            val tabAt = mCustomTabLayout?.getTabAt(position)
            if (tabAt != null) {
                var left = 0
                var top = 0
                val paddingEnd = tabAt.view.paddingRight
                // Only EndTop computes a position; any other location leaves the image at left 0,
                // top 0.
                when (tabImgBean.mLocation) {
                    CustomTabLayout.Location.EndTop -> {
                        // Left edge is the tab's right minus its right padding plus marginLeft;
                        // e.g. right 400, padding 20, marginLeft 4 gives 384.
                        left = tabAt.view.right - paddingEnd + tabImgBean.marginLeft
                        top = tabImgBean.marginTop
                    }
                    else -> {
                    }
                }

                val layoutParams = addImg?.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.marginStart = left
                    layoutParams.topMargin = top
                }
                // Reassigning the params makes the view pick up the new margins on the next
                // layout.
                addImg?.layoutParams = layoutParams
            }
        }
    }

    fun addScrollListener() {
        // The listener is installed at most once; an existing onScrollChangedListener is kept, so
        // repeated calls do not replace it. Its Int argument is used as the x offset.
        if (mCustomTabLayout?.onScrollChangedListener == null) {
            mCustomTabLayout?.onScrollChangedListener = {
                this.smoothScrollTo(it, 0)
            }
            // Catches up to a scroll offset the tab layout reached before the listener was set.
            if (this.scrollX != mCustomTabLayout?.scrollX) {
                this.smoothScrollTo(mCustomTabLayout?.scrollX ?: 0, 0)
            }
        }
    }

}
