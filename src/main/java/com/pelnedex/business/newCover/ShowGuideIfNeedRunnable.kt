/*
 * Shows a one-page guide overlay on the cover edit screen that highlights the subtitles control
 * and points users to the cover template feature. run() measures the control, widens and shifts
 * that rect, then builds a Controller holding one GuidePage. The page's inflate hook styles the
 * tip text, wires a dismiss button and places the content card above the highlight. The hook, the
 * highlight and the change listener all share the same RectF. The listener hands that rect to the
 * activity once no pages follow, and run() reads activity.mBinding, so the binding must already be
 * set.
 */
package com.pelnedex.business.newCover

import android.graphics.Color
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.pelrevia.guide.core.Controller
import com.pelrevia.guide.highlight.IHighlight
import com.pelrevia.guide.listener.OnGuideChangedListener
import com.pelrevia.guide.model.GuidePage
import com.galrarel.meishe.base.utils.BarUtils
import com.pelnedex.business.utils.Utils
import com.pelnedex.business.utils.getViewLocation
import com.sdk.business.R

internal class ShowGuideIfNeedRunnable(private val activity: NewVideoCoverEditActivity) : Runnable {
    override fun run() {
        // Padding added on every side of the highlight; for example, at density 3, 10dp gives
        // 30px.
        val padding = Utils.dp2px(10f).toInt()
        val statusBarHeight = BarUtils.getStatusBarHeight()
        val binding = activity.mBinding
        // Highlight area around the subtitles entry, shifted up by the status bar height
        val location: RectF = binding.combinedSubtitles.getViewLocation()
        // Worked example: view rect (100,500,400,600) with padding 30 and a 75px status bar
        // becomes (70,395,430,555).
        location.left -= padding
        location.top -= padding
        location.top -= statusBarHeight
        location.right += padding
        location.bottom += padding
        location.bottom -= statusBarHeight
        Controller.Builder(activity).apply {
            setLabel("aft_cover_guide_key")//设置引导页标识
            setSelfControl(true)//设置自控模式
            setAlwaysShow(false)
            setShowDelayed(60L)
            setGuideChangedListener(OnGuideChangedListener {
                // Only one page is added, so this fires at that page and passes the adjusted rect
                // to the activity.
                if (it.nextGuideSize == 0) {
                    activity.notifyRectLocationChanged(location)
                }
            })
            addGuidePage(
                GuidePage().apply {
                    layoutId = R.layout.cut_cover_guide_content_layout
                    cancelable = false
                    // Runs against the inflated guide view, so each id looked up here must exist
                    // in cut_cover_guide_content_layout.
                    layoutInflaterObserver = { guideView, controller ->
                        guideView.findViewById<TextView>(R.id.tv_guide_tips).apply {
                            // Text is a plain prefix, then a bracketed segment with a yellow span
                            // over its full length, then a plain suffix.
                            val builder = SpannableStringBuilder("配合使用")
                            SpannableString("【封面模板】").apply {
                                val fcs = ForegroundColorSpan(Color.parseColor("#FFE52A"))
                                setSpan(
                                    fcs,
                                    0,
                                    this.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                builder.append(this)
                            }
                            builder.append("，效果更佳哦")
                            setText(
                                builder,
                                TextView.BufferType.SPANNABLE
                            )
                        }
                        guideView.findViewById<CardView>(R.id.card_guide_ok)
                            .setOnClickListener {
                                // Because cancelable is off, this button is the only dismissal
                                // path wired here.
                                controller.removeAllGuide()
                            }

                        //调整下card_content的位置
                        guideView.findViewById<View>(R.id.card_content).let {
                            val guideContentLp = it.layoutParams as ViewGroup.MarginLayoutParams
                            // Places the card 20dp above the highlight: top 395, height 300px and
                            // 20dp as 60px give a margin of 35. This needs MarginLayoutParams and
                            // a fixed height.
                            guideContentLp.topMargin =
                                (location.top - guideContentLp.height - Utils.dp2px(20f)).toInt()
                            it.layoutParams = guideContentLp
                        }

                    }
                    // Translucent black scrim with alpha 0xCC.
                    backgroundColor = Color.parseColor("#CC000000")
                }.addHighlight(
                    location,
                    IHighlight.Shape.ROUND_RECTANGLE,
                    Utils.dp2px(20f).toInt()
                )
            )
            // Builds and displays the guide after the 60ms delay set above.
            show()
        }
    }

}
