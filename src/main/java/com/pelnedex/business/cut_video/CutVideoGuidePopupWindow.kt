/*
 * Shows a full-screen, non-focusable, transparent popup that hosts a guide view built from the
 * given list. The layout is inflated and the list is handed to the view during construction, so
 * the list must be complete when the window is created. A listener set later is forwarded to the
 * view and cleared on dismiss.
 */
package com.pelnedex.business.cut_video

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.sdk.business.R

class CutVideoGuidePopupWindow(
    //需要展示的上下文
    private val context: Activity,

    private val guideList: List<CutVideoGuideBean>,
) : PopupWindow() {

    /**
     * 泡泡引导图
     */
    private val guideView: CutVideoGuideView by lazy {
        // This is resolved on first access, which happens in initPopupWindow after contentView is
        // assigned. Reading it before that would find no content view.
        contentView.findViewById<CutVideoGuideView>(R.id.guide_view)
    }

    init {
        initPopupWindow()
    }

    private fun initPopupWindow() {
        contentView = LayoutInflater.from(context).inflate(
            R.layout.cut_video_guide_popup_layout, null, false
        )
        //适应屏幕,所有尺寸都以屏幕尺寸为基准
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.isFocusable = false
        this.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        guideView.setGuideList(guideList)

        // Lets the window extend past the screen edges instead of being clipped to them.
        isClippingEnabled = false
    }

    /**
     * 设置引导监听
     */
    fun setGuideListener(listener: CutVideoGuideView.GuideListener) {
        guideView.setGuideListener(listener)
    }
    override fun dismiss() {
        // The listener is cleared before dismissing, so the view keeps no reference to it
        // afterwards.
        guideView.setGuideListener(null)
        super.dismiss()
    }

}
