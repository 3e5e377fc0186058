/*
 * Draws a scatter chart of star markers on two axes: the left and bottom axis lines with fixed
 * text labels, then one bitmap per point. Callers pass points through setChatListData, which
 * records the largest x and y and maps each raw pointF into view pixels stored in realPointF. That
 * mapping needs the axis lengths. calculationBound fills them from the view size on the first draw
 * where they are still zero, so draw runs the axis pass before the star pass. setSelectItem
 * changes only marker statuses, and neither setter requests a redraw itself.
 */
package com.garmedex.college.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.garmedex.college.R
import com.garmedex.common.utils.getDp
import kotlin.math.abs

/**
 * 自定义五角星视图
 */
class CustomStartChatView : View {


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    //五角星尺寸
    val starSize = getDp(10)

    /**
     * Marker states held in StarPointBean.starStatus; drawStar draws any other value as the
     * outline star.
     */
    companion object {
        const val STROKE_START = 0x00
        const val GREEN_START = 0x01
        const val RED_START = 0x02
    }


    /**
     * Marks the star at position red and every other non-green star as outline, while green stars
     * keep their status. A position outside the list leaves no star red.
     */
    fun setSelectItem(position: Int) {
        starList.forEachIndexed { index, videoChatData ->
            //绿色的不能被覆盖
            if (videoChatData.starStatus != GREEN_START) {
                videoChatData.starStatus = if (index == position) RED_START else STROKE_START
            }
        }
    }

    /**
     * Decoded once on first use at starSize by starSize. If the drawable is missing this is null,
     * and stars in this state are skipped by drawStar.
     */
    val green: Bitmap? by lazy {
        ContextCompat.getDrawable(context, R.mipmap.star_green)?.toBitmap(starSize, starSize)
    }

    val red: Bitmap? by lazy {
        ContextCompat.getDrawable(context, R.mipmap.star_red)?.toBitmap(starSize, starSize)
    }

    val stroke: Bitmap? by lazy {
        ContextCompat.getDrawable(context, R.mipmap.star_stroke)?.toBitmap(starSize, starSize)
    }

    //网格线
    val linePaint: Paint by lazy {
        Paint().apply {
            strokeWidth = getDp(1).toFloat()
            isAntiAlias = true
            color = Color.parseColor("#E5ffffff")
        }
    }

    //文本Paint
    val textPaint: TextPaint by lazy {
        TextPaint().apply {
            strokeWidth = getDp(1).toFloat()
            textAlignment = TEXT_ALIGNMENT_CENTER
            isAntiAlias = true
            textSize = getDp(12).toFloat()
            color = Color.parseColor("#99ffffff")
        }
    }

    /**
     * Shared by the setters, the remap and drawing. setChatListData copies the caller's elements
     * into it, but the StarPointBean objects are the caller's own, so their status and realPointF
     * are changed in place.
     */
    val starList = mutableListOf<StarPointBean>()

    //X轴最大值
    var maxX = 0f

    var minX = 0f

    //Y轴最大值
    var maxY = 0f

    var minY = 0f

    private fun init() {

    }

    /**
     * pointF holds the raw data values. realPointF holds the pixel position of the star's
     * bottom-left corner, which calculationMaxAndMin rewrites and drawStar clamps.
     */
    class StarPointBean(
        val pointF: PointF,
        val realPointF: PointF,
        var starStatus: Int
    )

    /**
     * Replaces the list and maps it into pixels at once. Before the first draw the axis lengths
     * are zero, so every point lands at (marginStart, marginTop) until calculationBound reruns the
     * mapping.
     */
    fun setChatListData(videoChatData: List<StarPointBean>) {
        starList.clear()
        starList.addAll(videoChatData)
        calculationMaxAndMin()
    }


    /**
     * maxX and maxY are only raised, never reset, so a later data set with smaller values keeps
     * the earlier scale. A raised maximum gets 2% headroom on x and 1% on y, so the largest point
     * sits just inside the axis end.
     */
    fun calculationMaxAndMin() {
        var isChangeMaxX = false
        var isChangeMaxY = false
        starList.forEach {
            if (it.pointF.x > maxX) {
                isChangeMaxX = true
                maxX = it.pointF.x
            }
            if (it.pointF.y > maxY) {
                isChangeMaxY = true
                maxY = it.pointF.y
            }
        }
        if (isChangeMaxX) {
            maxX += (maxX * 0.02f)
        }

        if (isChangeMaxY) {
            maxY += (maxY * 0.01f)
        }

        // Example: maxX 50 becomes 51, and with xLineWidth 204 a point at x 50 maps to 204/51*50 =
        // 200 plus marginStart. Y is flipped so that 0 maps to chatBottom and maxY to chatTop,
        // since yLineWidth plus marginTop equals chatBottom.
        starList.forEach {
            it.realPointF.x = (if (maxX > 0f) xLineWidth / maxX * it.pointF.x else 0f) + marginStart
            it.realPointF.y =
                yLineWidth - (if (maxY > 0f) yLineWidth / maxY * it.pointF.y else 0f) + marginTop
        }
    }


    /**
     * Axes go first because drawLine may compute the bounds and remap the stars before drawStar
     * reads realPointF.
     */
    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        drawLine(canvas)
        drawStar(canvas)
    }

    private fun drawStar(canvas: Canvas?) {
        canvas?.apply {
            //红色的最后绘制，避免被其他五角星覆盖
            var starRed: StarPointBean? = null

            // Only the last red star found is kept. If several are red, the earlier ones are not
            // drawn at all.
            starList.forEach { data ->
                val star: Bitmap?
                val realPoint = data.realPointF
                when (data.starStatus) {
                    STROKE_START -> star = stroke
                    GREEN_START -> star = green
                    RED_START -> {
                        star = null
                        starRed = data
                    }
                    else -> {
                        star = stroke
                    }
                }
                if (star != null) {
                    val bitmap: Bitmap = star
                    // Negative coordinates are clamped to zero and written back into realPointF,
                    // so the clamp persists until the next remap.
                    if (realPoint.y < 0) {
                        realPoint.y = 0f
                    }
                    if (realPoint.x < 0) {
                        realPoint.x = 0f
                    }
                    // The point is the star's bottom-left corner: the bitmap spans its width to
                    // the right and its height upward from it.
                    drawBitmapPointRect.set(
                        realPoint.x,
                        realPoint.y - bitmap.height,
                        realPoint.x + bitmap.width,
                        realPoint.y
                    )
                    drawBitmap(
                        bitmap,
                        null,
                        drawBitmapPointRect,
                        textPaint
                    )
                }
            }
            starRed?.apply {
                red?.let {
                    val starData: StarPointBean = this
                    val bitmap: Bitmap = it
                    val realPoint = starData.realPointF
                    if (realPoint.y < 0) {
                        realPoint.y = 0f
                    }
                    if (realPoint.x < 0) {
                        realPoint.x = 0f
                    }
                    drawBitmapPointRect.set(
                        realPoint.x,
                        realPoint.y - bitmap.height,
                        realPoint.x + bitmap.width,
                        realPoint.y
                    )
                    drawBitmap(
                        bitmap,
                        null,
                        drawBitmapPointRect,
                        textPaint
                    )
                }
            }
        }
    }

    var mCharHeight: Float = 0f

    /**
     * 获取文本的高度
     */
    private val charHeight: Float
        get() {
            // Zero means not yet measured. The label paint's ascent is measured once and reused
            // for every label offset.
            if (mCharHeight == 0f) {
                mCharHeight = abs(textPaint.ascent())
            }
            return mCharHeight
        }


    //绘制边界
    private fun drawLine(canvas: Canvas?) {
        canvas?.apply {
            // Bounds are computed only while an axis length is zero, so a later size change does
            // not update them.
            if (xLineWidth == 0f || yLineWidth == 0f) {
                calculationBound()
            }
            drawLine(chatStart, chatBottom, chatStart, chatTop, linePaint)
            drawLine(chatStart, chatBottom, chatEnd, chatBottom, linePaint)
            textPaint.textAlign = Paint.Align.RIGHT
            // The y-axis label is drawn one character per line, right-aligned getDp(6) left of the
            // axis. Each line drops one text height plus getDp(5) more spacing per step.
            drawText("点", chatStart - getDp(6), chatTop + charHeight, textPaint)
            drawText(
                "击",
                chatStart - getDp(6),
                chatTop + charHeight * 2 + getDp(5),
                textPaint
            )
            drawText(
                "率",
                chatStart - getDp(6),
                chatTop + charHeight * 3 + getDp(10),
                textPaint
            )
            textPaint.textAlign = Paint.Align.RIGHT
            // The x-axis label is right-aligned to the axis end, just below the bottom axis line.
            drawText("转化率", chatEnd, chatBottom + charHeight + getDp(6), textPaint)
        }
    }

    //外边距
    val marginStart = getDp(51)

    val marginBottom = getDp(40)

    val marginEnd = getDp(34)

    val marginTop = getDp(11)

    //X轴开始坐标
    var chatStart = 0f

    //Y轴开始坐标
    var chatBottom = 0f

    //Y轴结束坐标
    var chatTop = 0f

    //X轴结束坐标
    var chatEnd = 0f

    //X轴总长度
    var xLineWidth = 0f

    //Y轴总长度
    var yLineWidth = 0f

    val drawBitmapRect = Rect()

    val drawBitmapPointRect = RectF()

    /**
     * The chart area is the view size minus the fixed margins. Because chatStart equals
     * marginStart and chatTop equals marginTop, calculationMaxAndMin can add those margins
     * directly. The method ends by remapping the stars with the new lengths.
     */
    private fun calculationBound() {
        chatStart = marginStart.toFloat()
        chatBottom = height - marginBottom.toFloat()
        chatTop = marginTop.toFloat()
        chatEnd = (width - marginEnd).toFloat()
        Log.e("xx", "width==" + width)
        Log.e("xx", "height==" + height)
        xLineWidth = chatEnd - chatStart
        yLineWidth = chatBottom - chatTop
        calculationMaxAndMin()
    }

}
