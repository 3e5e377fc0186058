/*
 * Shows one page of a device guide from an AftDeviceGuideBean passed in the fragment arguments.
 * createInstance packs the bean into the arguments, onCreate reads it back, and onViewCreated
 * applies it to the inflated layout: a bottom margin on the text view, the text itself and the
 * Lottie animation. Views are looked up from the current view on each access, so guide content can
 * only be applied once a view exists.
 */
package com.garmedex.smootcore.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garmedex.smootcore.R
import com.garmedex.smootcore.dp2px
import com.garmedex.smootcore.bean.AftDeviceGuideBean
import com.garmedex.smootcore.bean.GuideTextBean
import com.airbnb.lottie.LottieAnimationView

class AftGuideContentFragment: Fragment() {

    private var guideBean: AftDeviceGuideBean? = null
    /**
     * Looked up in the current view each time, so a recreated view gets its own; null without a
     * view.
     */
    private val lottieGuide: LottieAnimationView? get() = view?.findViewById(R.id.lottie_guide)
    private val tvGuide: TextView? get() = view?.findViewById(R.id.tv_guide)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the fragment is built without createInstance; the margin step is then
        // skipped and the text falls back to guideBean?.guideText, which is also null.
        guideBean = arguments?.getParcelable(GUIDE_BEAN_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.aft_guide_fragment_content, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // imageBottom is in dp and is converted to pixels before it is used as the margin.
        guideBean?.let {
            (tvGuide?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = dp2px(it.imageBottom).toInt()
        }
        val textList: List<GuideTextBean>? = guideBean?.textList
        // A non-empty textList takes precedence over guideText: each entry becomes one segment
        // coloured across its whole length, e.g. ("Hold ", "#FF0000") and ("power", "#0000FF")
        // give "Hold power" in red, then blue.
        if (!textList.isNullOrEmpty()) {
            val stringBuild = SpannableStringBuilder()
            for (guideText in textList) {
                val spannableString = SpannableString(guideText.text)
                //设置颜色
                spannableString.setSpan(ForegroundColorSpan(Color.parseColor(guideText.color)), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                stringBuild.append(spannableString)
            }
            tvGuide?.setText(stringBuild, TextView.BufferType.SPANNABLE)
        } else {
            tvGuide?.text = guideBean?.guideText
        }
        lottieGuide?.setAnimation(guideBean?.lottieName)
    }

    companion object {
        private const val GUIDE_BEAN_NAME = "aft_guide_bean"

        @JvmStatic
        fun createInstance(guideBean: AftDeviceGuideBean) = AftGuideContentFragment().apply {
            arguments = bundleOf(GUIDE_BEAN_NAME to guideBean)
        }
    }
}
