/*
 * Shows one of two animated introduction banners, chosen by the type argument that newInstance
 * stores. Type 0 uses the active-marketing banner URL and any other value uses the
 * message-intelligence one. Each case falls back to a bundled asset if loading fails. The host
 * passes account data through setPPLKAccountInfoData before initData calls setUi, and setUi also
 * sizes the view's height to the screen width.
 */
package com.garmedex.aivideo.pplk.ui

import com.garmedex.aivideo.base.BaseVBFragment as BaseFragment
import android.os.Bundle
import android.widget.LinearLayout
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.FragmentPplkIntroduceBinding
import com.garmedex.common.bean.dto.PPLKAccountInfo
import com.garmedex.common.utils.getDp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PPlkIntroduceFragment : Hilt_PPlkIntroduceFragment<FragmentPplkIntroduceBinding>(R.layout.fragment_pplk_introduce) {

    /**
     * This is read once, on first use. Missing arguments give 0, which selects the
     * active-marketing branch.
     */
    private val type: Int by lazy {
        arguments?.getInt(TYPE) ?: 0
    }

    private var pplkAccountInfo: PPLKAccountInfo? = null

    override fun initView() {
    }

    override fun initData() {
        setUi()
    }

    fun setUi() {
        if (type == 0) {
            // setPPLKAccountInfoData must run before initData, otherwise the banner URL passed
            // here is null. If the URL fails to load, the bundled asset is shown instead: the
            // listener is set first, as a load can fail before the next line runs.
            mBinding.ivIntroduce.setFailureListener {
                mBinding.ivIntroduce.setAnimation("pplk_active_marketing.json")
            }
            mBinding.ivIntroduce.setAnimationFromUrl(pplkAccountInfo?.activeMarketing?.banner)
            mBinding.ivIntroduce.playAnimation()
        } else {
            mBinding.ivIntroduce.setFailureListener {
                mBinding.ivIntroduce.setAnimation("pplk_msg_intelligent.json")
            }
            mBinding.ivIntroduce.setAnimationFromUrl(pplkAccountInfo?.msgIntelligenceResp?.banner)
            mBinding.ivIntroduce.playAnimation()
        }
        setIntroduceHeight()
    }

    /**
     * Scales the 686×476 reference size to the screen width minus getDp(32). For example, an
     * available width of 1029 gives a percentage of 343/686 = 0.5 and a height of 476+238 = 714. A
     * width of 343 gives 476−238 = 238.
     */
    private fun setIntroduceHeight() {
        val dp = 32
        val screenWidth = requireActivity().resources.displayMetrics.widthPixels - getDp(dp)
        val w = 686
        val h = 476
        val percentage: Double
        val viewHeight = if (screenWidth > w) {
            percentage = (screenWidth - w) / (w * 1.0)
            h + (h * percentage).toInt()
        } else if (screenWidth == w) {
            h
        } else {
            percentage = (w - screenWidth) / (w * 1.0)
            h - (h * percentage).toInt()
        }

        // The cast throws if the view's parent is not a LinearLayout. Assigning the params back
        // makes the new height take effect.
        val lp = mBinding.ivIntroduce.layoutParams as LinearLayout.LayoutParams
        lp.height = viewHeight
        mBinding.ivIntroduce.layoutParams = lp
    }

    /**
     * This only stores the data and does not redraw the banner, so setUi must run afterwards for
     * it to show.
     */
    fun setPPLKAccountInfoData(pplkAccountInfo: PPLKAccountInfo?) {
        this.pplkAccountInfo = pplkAccountInfo
    }

    companion object {
        private const val TYPE = "type"

        /**
         * 0: 主动营销产品介绍
         * 1: 消息智能介绍
         */
        fun newInstance(type: Int) = PPlkIntroduceFragment().apply {
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            arguments = bundle
        }
    }

}
