/*
 * A ViewGroup that places children from start to end and wraps to a new row when the next child
 * would cross the end padding, unless isSingleLine is set. onMeasure and onLayout walk the
 * children by the same rules: GONE children are skipped, margins and itemSpacing separate items,
 * and lineSpacing separates rows. onLayout also counts rows and tags each child with its
 * zero-based row, which getRowIndex reads back. With no children at all, onDraw paints a
 * vertically centred hint text.
 */
package com.garmedex.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import com.garmedex.common.R
import kotlin.math.abs
import kotlin.math.min

open class CustomFlowLayout : ViewGroup {
    /**
     * When true, neither pass ever wraps, so all children share one row however wide they are.
     */
    open var isSingleLine = false

    /**
     * Row count from the last onLayout; 0 when there are no children.
     */
    protected var rowCount = 0
        private set
    private var textPaint: TextPaint? = null
    protected var lineSpacing = 0

    @Px
    protected var itemSpacing = 0

    private var hintText: CharSequence = ""

    @ColorInt
    private var hintTextColor = 0

    @Px
    private var hintTextSize = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        isSingleLine = false
        loadFromAttributes(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        isSingleLine = false
        loadFromAttributes(context, attrs)
    }

    private fun loadFromAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomFlowLayout, 0, 0
        )
        lineSpacing = array.getDimensionPixelSize(
            R.styleable.CustomFlowLayout_itemSpacing, 0
        )
        itemSpacing = array.getDimensionPixelSize(
            R.styleable.CustomFlowLayout_itemSpacing, 0
        )
        hintText = array.getText(R.styleable.CustomFlowLayout_hintText) ?: ""
        hintTextColor = array.getColor(R.styleable.CustomFlowLayout_hintTextColor, 0)
        hintTextSize = array.getDimensionPixelSize(R.styleable.CustomFlowLayout_hintTextSize, 0)
        array.recycle()
        // A ViewGroup skips onDraw unless told otherwise, and the hint is drawn there.
        setWillNotDraw(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Under UNSPECIFIED there is no width limit, so nothing wraps while measuring.
        val maxWidth = if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            widthSize
        } else {
            Int.MAX_VALUE
        }
        var width = 0
        var height = 0
        var childTop = paddingTop
        var childLeft = paddingLeft
        // Bottom of the most recently placed child; a new row starts lineSpacing below it, so row
        // position follows the last child's height rather than the tallest in the row.
        var childBottom = childTop
        var childRight = 0
        val maxChildRight = maxWidth - paddingRight
        var i = 0
        val count = childCount
        if (count > 0) {
            do {
                val child = getChildAt(i)

                if (child.visibility == GONE) {
                    i++
                    continue
                }
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                val lp = child.layoutParams

                var rightLp = 0
                var leftLp = 0
                if (lp is MarginLayoutParams) {
                    leftLp += lp.leftMargin
                    rightLp += lp.rightMargin
                }
                childRight = childLeft + leftLp + child.measuredWidth
                // With width 300, no padding or margins, itemSpacing 10 and children 120 wide, the
                // right edges are 120 and 250; the third would end at 380 > 300, so it restarts at
                // the left on a new row. A first child wider than the limit also takes this
                // branch.
                if (childRight > maxChildRight && !isSingleLine) {
                    childLeft = paddingLeft
                    childTop = childBottom + lineSpacing
                }

                childRight = childLeft + leftLp + child.measuredWidth
                childBottom = childTop + child.measuredHeight

                if (childRight > width) {
                    width = childRight
                }

                // 不断累积最长宽度
                childLeft += leftLp + rightLp + child.measuredWidth + itemSpacing
                // The right margin counts only when the last child is visible, because the widest
                // edge recorded above excludes margins.
                if (i == childCount - 1) {
                    width += rightLp
                }

                i++
            } while (i < count)
        }
        width += paddingRight
        childBottom += paddingBottom
        height = childBottom

        // getMeasuredDimension turns the content size into the final size for each mode; only the
        // height is then raised to minimumHeight.
        val outWidth = Companion.getMeasuredDimension(
            widthSize,
            widthMode,
            width
        )
        var outHeight = Companion.getMeasuredDimension(
            heightSize,
            heightMode,
            height
        )
        outHeight = outHeight.coerceAtLeast(minimumHeight)
        setMeasuredDimension(outWidth, outHeight)
    }

    override fun onLayout(sizeChanged: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount == 0) {
            rowCount = 0
            return
        }
        rowCount = 1
        val isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        val preferredPaddingStart = if (isRtl) paddingRight else paddingLeft
        val preferredPaddingEnd = if (isRtl) paddingLeft else paddingRight
        // The end limit in start-relative coordinates: the width minus the end padding. Inside
        // this method it hides the paddingEnd property.
        val paddingEnd = right - left - preferredPaddingEnd
        var childStart = preferredPaddingStart
        var childTop = paddingTop
        var childBottom = childTop
        var i = 0
        val count = childCount
        if (count > 0) {
            do {
                val child = getChildAt(i)
                if (child.visibility == GONE) {
                    // GONE children get row -1, so getRowIndex never reports a stale row from an
                    // earlier pass.
                    child.setTag(R.id.row_index_key, -1)
                    i++
                    continue
                }
                val lp = child.layoutParams
                var startLp = 0
                var endLp = 0
                if (lp is MarginLayoutParams) {
                    startLp = MarginLayoutParamsCompat.getMarginStart(lp)
                    endLp = MarginLayoutParamsCompat.getMarginEnd(lp)
                }
                var childEnd = childStart + startLp + child.measuredWidth
                if (childEnd > paddingEnd && !isSingleLine) {
                    childStart = preferredPaddingStart
                    childTop = childBottom + lineSpacing
                    rowCount++
                }
                // The tag is set after any wrap, so it holds the child's final zero-based row.
                child.setTag(R.id.row_index_key, rowCount - 1)
                childEnd = childStart + startLp + child.measuredWidth
                childBottom = childTop + child.measuredHeight
                // childStart and childEnd are distances from the start edge; in RTL they become
                // left and right coordinates by being subtracted from the end limit.
                if (isRtl) {
                    child.layout(
                        paddingEnd - childEnd,
                        childTop,
                        paddingEnd - childStart - startLp,
                        childBottom
                    )
                } else {
                    child.layout(childStart + startLp, childTop, childEnd, childBottom)
                }
                childStart += startLp + endLp + child.measuredWidth + itemSpacing

                i++
            } while (i < count)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The hint shows only when there are no children at all; GONE children still count, so
        // they hide it.
        if (childCount == 0) {
            // The paint is built once from the attribute values and then reused on every later
            // draw.
            if (textPaint == null) {
                textPaint = TextPaint()
                textPaint?.textAlign = Paint.Align.LEFT
                textPaint?.color = hintTextColor
                textPaint?.textSize = hintTextSize.toFloat()
            }

            canvas?.drawText(hintText.toString(), paddingStart.toFloat(), getTextBaseline(textPaint!!), textPaint!!)
        }
    }

    fun getTextBaseline(textPaint: Paint): Float {
        // The baseline is half the height plus half of (ascent size minus descent): for height
        // 100, ascent -30 and descent 8 that gives 50 + 11 = 61, so the glyphs span 31 to 69
        // around the middle.
        val height = height / 2
        return height.toFloat() + (abs(textPaint.ascent()) - textPaint.descent()) / 2
    }

    /**
     * 获取某个子 View 处于第几行
     */
    fun getRowIndex(child: View): Int {
        // Returns -1 when the child has no Int tag, for example before the first layout pass.
        val rowIndex = child.getTag(R.id.row_index_key)
        return if (rowIndex is Int) {
            rowIndex
        } else {
            -1
        }
    }

    companion object {
        /**
         * EXACTLY takes the given size, AT_MOST caps the content at it (content 420 under AT_MOST
         * 300 gives 300), and UNSPECIFIED returns the content size unchanged.
         */
        private fun getMeasuredDimension(size: Int, mode: Int, childrenEdge: Int): Int {
            var childrenEdge = childrenEdge
            when (mode) {
                MeasureSpec.EXACTLY -> {
                    childrenEdge = size
                }

                MeasureSpec.AT_MOST -> {
                    childrenEdge = min(childrenEdge, size)
                }
            }
            return childrenEdge
        }
    }
}
