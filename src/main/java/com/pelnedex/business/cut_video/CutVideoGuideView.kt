/*
 * Shows a full-screen coach-mark overlay that dims the screen, cuts out one highlighted rectangle
 * per step and places a tip card and an optional Lottie animation over it. setGuideList starts at
 * step 0 and lays that step out, and each click on the OK card moves to the next step or tells the
 * listener the guide is over. updateGuide and onDraw both read the shared highLights list and
 * currentIndex, so the child layout and the drawn hole always follow the same step. The view draws
 * on a software layer so the CLEAR paint can erase the dim colour and leave a transparent hole.
 */
package com.pelnedex.business.cut_video

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.airbnb.lottie.LottieAnimationView
import com.garmedex.smootcore.dp2px
import com.sdk.business.R

class CutVideoGuideView : FrameLayout {
    // 绘制画笔
    private val mPaint: Paint by lazy {
        // CLEAR mode erases pixels instead of painting colour, and the SOLID blur of 10 softens
        // the edge of the hole.
        Paint().apply {
            this.isAntiAlias = true
            //擦除效果
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            //设置一个maskFilter使空心效果的边缘模糊
            maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.SOLID)
        }
    }

    // 矩形画笔
    private val boardPaint: Paint by lazy {
        Paint().apply {
            this.isAntiAlias = true
            // Draws a 4dp yellow outline, used only when a step sets isNeedBoard.
            this.color = Color.parseColor("#FFE332")
            this.strokeWidth = dp2px(4f).toFloat()
            this.style = Paint.Style.STROKE
        }
    }

    // 卡片布局
    private val card_content: CardView? by lazy { findViewById<CardView>(R.id.card_content) }

    // tips
    private val tv_guide_tips: TextView? by lazy { findViewById<TextView>(R.id.tv_guide_tips) }

    // 提示序号
    private val tv_guide_num: TextView? by lazy { findViewById<TextView>(R.id.tv_guide_num) }

    // 点击
    private val card_guide_ok: CardView by lazy { findViewById(R.id.card_guide_ok) }

    // 动画
    private val lottie_guide: LottieAnimationView by lazy { findViewById(R.id.lottie_guide) }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating must happen before init, because init resolves card_guide_ok through
        // findViewById on these children.
        View.inflate(context, R.layout.cut_video_guide_content_layout, this)
        init()
    }

    interface GuideListener {
        fun onGuideEnd()
    }

    private fun init() {
        // The click moves to the next step. With 3 steps, the third click sets the index to 3,
        // which calls onGuideEnd and changes no layout.
        card_guide_ok.setOnClickListener {
            currentIndex++
            if (currentIndex >= highLights!!.size) {
                listener?.onGuideEnd()
            } else {
                updateGuide()
            }
        }
        // 设置为LAYER_TYPE_SOFTWARE，也就是关闭硬件加速。
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // 严格控制是否需要调用自己的onDraw函数刷新界面
        setWillNotDraw(false)
    }

    var listener: GuideListener? = null
    var highLights: List<CutVideoGuideBean>? = null

    /**
     * Holds the step shown now. The click handler, updateGuide and drawHighlights all share it.
     */
    var currentIndex = 0

    fun setGuideListener(listener: GuideListener?) {
        this.listener = listener
    }

    fun setGuideList(list: List<CutVideoGuideBean>?) {
        highLights = list
        // Starts again from the first step each time a list is set.
        currentIndex = 0
        updateGuide()
    }

    // 刷新当前item
    private fun updateGuide() {
        // Needs a non-null list and an index inside it.
        val guideBean = highLights!![currentIndex]
        // An empty or null animation name hides the Lottie view. Otherwise the animation is placed
        // and sized to match guideRect exactly.
        if (TextUtils.isEmpty(guideBean.animationName)) {
            lottie_guide.visibility = GONE
        } else {
            lottie_guide.setAnimation(guideBean.animationName)
            lottie_guide.playAnimation()
            val lottieLp = lottie_guide.layoutParams as MarginLayoutParams
            lottieLp.marginStart = guideBean.guideRect.left.toInt()
            lottieLp.topMargin = guideBean.guideRect.top.toInt()
            lottieLp.width = guideBean.guideRect.width().toInt()
            lottieLp.height = guideBean.guideRect.height().toInt()
            lottie_guide.layoutParams = lottieLp
            lottie_guide.visibility = VISIBLE
        }
        // The tip card is placed by the bean's own margins and size, not by guideRect.
        val lp = card_content!!.layoutParams as MarginLayoutParams
        lp.topMargin = guideBean.marginTop
        lp.leftMargin = guideBean.marginLeft
        lp.width = guideBean.guideSize.width
        lp.height = guideBean.guideSize.height
        card_content!!.layoutParams = lp
        tv_guide_tips?.setText(guideBean.guideText, TextView.BufferType.SPANNABLE)
        // The counter starts at 1, so index 0 of 3 shows "1/3".
        tv_guide_num!!.text = "${currentIndex + 1}/${highLights!!.size}"
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 绘制背景
        canvas?.drawColor(Color.parseColor("#9E000000"))
        // 绘制高亮区域
        drawHighlights(canvas)
    }

    private fun drawHighlights(canvas: Canvas?) {
        // With no list, or after the last step, only the dim background is drawn.
        highLights ?: return
        if (currentIndex >= highLights!!.size) {
            return
        }
        val highlight: CutVideoGuideBean = highLights!![currentIndex]
        // Uses rectRadius as both corner radii of the erased hole.
        canvas?.drawRoundRect(
            highlight.guideRect,
            highlight.rectRadius.toFloat(),
            highlight.rectRadius.toFloat(),
            mPaint
        )
        if (highlight.isNeedBoard) {
            // The border has square corners even when the hole has rounded ones.
            val path = Path()
            path.moveTo(highlight.guideRect.left, highlight.guideRect.top)
            path.lineTo(highlight.guideRect.right, highlight.guideRect.top)
            path.lineTo(highlight.guideRect.right, highlight.guideRect.bottom)
            path.lineTo(highlight.guideRect.left, highlight.guideRect.bottom)
            path.close()
            canvas?.drawPath(path, boardPaint)
        }
    }
}
