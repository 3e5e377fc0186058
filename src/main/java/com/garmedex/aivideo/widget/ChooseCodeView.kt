/*
 * Shows a vertical A–Z letter index. The letters sit in a column to the right of a left strip that
 * is showSelectCodeWidth wide, and touching or dragging in that column picks a letter from the
 * touch y. The picked letter goes to selectListener and is drawn enlarged inside a circle on the
 * left. Each pick also pushes to dismissEvent, and while the view is attached a one-second
 * debounce on that stream clears the pick and redraws. Measuring, hit testing and drawing all use
 * the row height textHeight and a top margin of showSelectCodeCircleRadius, so rows line up across
 * all three.
 */
package com.garmedex.aivideo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.garmedex.common.utils.dp
import com.qmuiteam.qmui.kotlin.sp
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

class ChooseCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * 1秒后隐藏选择器
     */
    val dismissEvent = PublishSubject.create<Boolean>()

    /**
     * 展示提示文案的宽度
     */
    val showSelectCodeWidth = 125.dp

    /**
     * 展示选择cod的圆圈半径
     */
    val showSelectCodeCircleRadius = 24.dp

    /**
     * Created in onAttachedToWindow and disposed in onDetachedFromWindow.
     */
    private var dismissEventDispose: Disposable? = null

    var selectListener: ((String) -> Unit)? = null

    val mTextPaint by lazy {
        val textPaint = TextPaint()
        textPaint.color = Color.parseColor("#66ffffff")
        textPaint.textSize = sp(10).toFloat()
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
        textPaint
    }

    val mSelectTextPaint by lazy {
        val textPaint = TextPaint()
        textPaint.color = Color.parseColor("#ffffff")
        textPaint.textSize = sp(18).toFloat()
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isAntiAlias = true
        textPaint
    }

    val mSelectCirclePaint by lazy {
        val paint = Paint()
        paint.color = Color.parseColor("#1e1e2c")
        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER
        paint
    }

    private var selectIndex = -1

    private var selectCode: String? = null

    val codeList = mutableListOf<String>(
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z"
    )
    /**
     * Full line height of the small letters; each letter row is exactly this tall.
     */
    var textHeight = mTextPaint.fontMetrics.let { it.descent - it.ascent }
    /**
     * Added to a row's vertical centre, this gives the baseline that centres the glyph box there.
     * Example: with ascent -10 and descent 3, the height is 13 and distance is 6.5-3=3.5, so a
     * centre of 20 gets baseline 23.5 and the glyph spans 13.5..26.5.
     */
    var distance =
        mTextPaint.fontMetrics.let { (it.descent - it.ascent) / 2 - it.descent }

    var mSelectTextHeight = mSelectTextPaint.fontMetrics.let { it.descent - it.ascent }
    var mSelectDistance =
        mSelectTextPaint.fontMetrics.let { (it.descent - it.ascent) / 2 - it.descent }

    /**
     * DOWN returns true only inside the letter column below the top margin, which claims the
     * gesture so MOVE events follow. A MOVE outside that area changes nothing and leaves the
     * current pick in place.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        Log.e("xx", "event==${event.actionMasked}")
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                if (x >= showSelectCodeWidth && y > showSelectCodeCircleRadius) {
                    getSelectCode(y)
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                if (x >= showSelectCodeWidth && y > showSelectCodeCircleRadius) {
                    getSelectCode(y)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    private fun getSelectCode(y: Int) {
        // Integer row index. Example: a margin of 48px, textHeight 30 and y=140 give 92/30=3.06,
        // which truncates to index 3, "D".
        selectIndex = ((y - showSelectCodeCircleRadius) / textHeight).toInt()
        Log.e("xx", "selectIndex==$selectIndex")
        // Positions below the last letter fall outside the list and select nothing
        val click = try {
            codeList[selectIndex]
        } catch (e: Exception) {
            null
        }
        // Stored even when null, so a touch past the last row hides the circle instead of keeping
        // the old letter.
        selectCode = click
        click?.let {
            selectListener?.invoke(it)
        }
        postOnAnimation {
            invalidate()
        }
        Log.e("xx", "click==${click}")
        // Every pick, including an out-of-range one, restarts the one-second dismiss countdown.
        dismissEvent.onNext(true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = Layout.getDesiredWidth("A", mTextPaint)
        // Width is one measured letter plus 16dp padding plus the left strip. Height is 26 rows
        // plus the margin above and below.
        setMeasuredDimension(ceil(width).toInt() + 16.dp + showSelectCodeWidth, (textHeight * 26).toInt() + showSelectCodeCircleRadius * 2)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.run {
            drawCode(this)
            drawSelectCode(this)
        }
    }

    private fun drawSelectCode(canvas: Canvas) {
        if (selectIndex != -1 && selectCode != null) {
            // Vertical centre of the picked row. The circle is centred at x=radius so it touches
            // the left edge, and the letter's baseline is this centre moved by mSelectDistance.
            val drawTextHeightTemp = textHeight * selectIndex + textHeight / 2 + showSelectCodeCircleRadius
            val drawTextHeight = mSelectDistance + drawTextHeightTemp
            canvas.drawCircle(showSelectCodeCircleRadius.toFloat(), drawTextHeightTemp, showSelectCodeCircleRadius.toFloat(), mSelectCirclePaint)
            canvas.drawText(selectCode!!, showSelectCodeCircleRadius.toFloat(), drawTextHeight, mSelectTextPaint)
        }
    }


    private fun drawCode(canvas: Canvas) {
        // This local shadows the field: it starts at the first row's centre and grows by one row
        // (this.textHeight) per letter. Each letter is centred horizontally in the space right of
        // the strip.
        var textHeight = textHeight / 2 + showSelectCodeCircleRadius
        codeList.forEach { text ->
            canvas.drawText(
                text, showSelectCodeWidth + (width - showSelectCodeWidth) / 2f, textHeight + distance, mTextPaint
            )
            textHeight += this.textHeight
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Debounce fires one second after the last selection and clears it. RxJava's debounce runs
        // on its own scheduler, so the clearing and the redraw are posted back to the view rather
        // than done here.
        dismissEventDispose = dismissEvent.debounce(1, TimeUnit.SECONDS).subscribe {
            postOnAnimation {
                selectIndex = -1
                selectCode = null
                invalidate()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the debounce callback from touching the view after detach.
        dismissEventDispose?.dispose()
    }
}
