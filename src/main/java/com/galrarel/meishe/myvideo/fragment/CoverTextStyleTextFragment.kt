/*
 * Text-style page with a color picker and an opacity bar. Each color the user picks has its
 * commonInfo logged and then forwarded to the FragmentColorCallback set through setCallback, if
 * one is set. The opacity bar starts at 100 and has no listener in this code.
 */
package com.galrarel.meishe.myvideo.fragment

import android.view.View
import com.galrarel.meishe.base.model.BaseFragment
import com.galrarel.meishe.base.utils.LogUtils
import com.galrarel.meishe.myvideo.activity.iview.FragmentColorCallback
import com.pelnedex.business.bean.function.ColorInfo
import com.pelnedex.business.view.MYMultiColorView
import com.pelnedex.business.view.SeekBarTextView
import com.sdk.business.R

class CoverTextStyleTextFragment : BaseFragment() {
    private lateinit var mMultiColorView: MYMultiColorView
    private lateinit var mSbOpacity: SeekBarTextView
    private var colorCallback: FragmentColorCallback? = null

    override fun bindLayout(): Int {
        return R.layout.fragment_cover_text_style_text
    }

    override fun onLazyLoad() {
    }

    override fun initView(rootView: View?) {
        rootView?.run {
            mMultiColorView = findViewById(R.id.multi_color_view)
            mSbOpacity = findViewById(R.id.sb_opacity)
            // Resets the opacity bar to 100 each time the view is created.
            mSbOpacity.setProgress(100)
            initListener()
        }

    }

    private fun initListener() {
        mMultiColorView.setColorClickListener(object : MYMultiColorView.OnColorClickListener {
            override fun onClick(it: ColorInfo) {
                LogUtils.e("color->${it.commonInfo}")
                colorCallback?.color(it.commonInfo)
            }
        })
    }

    override fun initData() {
    }

    /**
     * Accepts null; in that case picked colors are only logged.
     */
    fun setCallback(colorCallback: FragmentColorCallback?) {
        this.colorCallback = colorCallback
    }
}
