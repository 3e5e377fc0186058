/*
 * ReplacementSpan that draws its text as a tag: a rounded rectangle, filled or outlined, sized to
 * the text at its own font size plus padding and margins. getSize reserves the width, and draw
 * paints the background and then the text inside it. Both methods change the shared paint's size,
 * and draw also changes its color, style and stroke width.
 */
package com.bytedance.live.sdk.player.view.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import com.bytedance.live.common.utils.SizeUtils;

public class TagSpan extends ReplacementSpan {
    /**
     * 背景色
     */
    private int mBackgroundColor;
    /**
     * 字体颜色
     */
    private int mForegroundColor;
    /**
     * 背景色 圆角弧度
     */
    private int mRadius;
    /**
     * False by default, so the background is filled until setStroke(true).
     */
    private boolean isStroke;
    private final float mFontSize;
    private final float mTextViewFontSize;
    private final int mLeftMargin;
    private final int mRightMargin;
    /**
     * span水平padding
     */
    private final int mHorizontalPadding;
    /**
     * span 垂直padding
     */
    private final int mVerticalPadding;

    private int strokeWidth;
    /**
     * Reused on every draw to avoid allocating a rectangle per frame.
     */
    private final RectF mRect = new RectF();

    public TagSpan(int backgroundColor,
                   int foregroundColor,
                   int horizontalPadding,
                   int verticalPadding,
                   int leftMargin,
                   int rightMargin,
                   int radius,
                   float textSize,
                   float textViewFontSize) {
        //设置背景色
        mBackgroundColor = backgroundColor;
        //字体颜色
        mForegroundColor = foregroundColor;
        //水平padding
        mHorizontalPadding = horizontalPadding;
        //垂直padding
        mVerticalPadding = verticalPadding;
        mRightMargin = rightMargin;
        mLeftMargin = leftMargin;
        mRadius = radius;
        mFontSize = textSize;
        mTextViewFontSize = textViewFontSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        paint.setTextSize(mFontSize);
        // Gap between the host text size and the tag's size; with a 42px host and a 30px tag it is
        // 12, pushing the tag's top down.
        float textHeight = (mTextViewFontSize - mFontSize);
        // Despite its name, this is the rectangle's top edge: line top plus the size gap, minus
        // vertical padding and 4px. With top 0, gap 12 and padding 4 it is 4.
        float borderLeft = top + textHeight - mVerticalPadding - 4;
        // Despite its name, this is the rectangle's bottom edge. Ascent is negative, so with
        // ascent -28, descent 8, baseline 40 and padding 4 it is 40 + 10 + 4 - 3 = 51.
        float borderRight = y - (paint.descent() + paint.ascent()) / 2f + mVerticalPadding-3;

        // One color serves both fill and border. The rectangle spans from x + leftMargin + 1 to x
        // + text width + 2 × padding + leftMargin.
        paint.setColor(mBackgroundColor);
        //设置边框
        if (isStroke) {
            paint.setStyle(Paint.Style.STROKE);
            // The 1dp border is pulled 2px inside the top and bottom edges.
            paint.setStrokeWidth(SizeUtils.dp2px(1));
            borderLeft += 2;
            borderRight -= 2;
        }
        //背景区域位置
        mRect.set(x + mLeftMargin + 1,
                borderLeft,
                x + paint.measureText(text, start, end) + mHorizontalPadding * 2 + mLeftMargin,
                borderRight);
        //绘制背景
        canvas.drawRoundRect(mRect, mRadius, mRadius, paint);
        //设置文字颜色
        paint.setStyle(Paint.Style.FILL);
        // Reset after drawing the background so the text is drawn as plain filled glyphs.
        paint.setStrokeWidth(0);
        paint.setColor(mForegroundColor);
        //文字绘制位置
        int pos = Math.round(x) + mHorizontalPadding + mLeftMargin;
        // The text sits 3px above the line baseline, matching the 3px lift of the bottom edge.
        int lPos = y - 3;
        //绘制文字
        canvas.drawText(text, start, end, pos, lPos, paint);

    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        //设置字体大小
        paint.setTextSize(mFontSize);
        // Reserved width is the text width plus both paddings, both margins and 2px, rounded: text
        // 50, padding 8, margins 4 and 6 give 78. fm is left unchanged, so line height follows the
        // host font.
        return Math.round(paint.measureText(text, start, end) + mHorizontalPadding * 2 + mLeftMargin + mRightMargin) +2;
    }

    /**
     * 修改文字颜色
     */
    public void setForegroundColor(int foregroundColor) {
        // Used on the next draw; the span does not trigger a redraw itself.
        mForegroundColor = foregroundColor;
    }

    /**
     * 修改背景色
     */
    public void setBackgroundColor(int backgroundColor) {
        // Used on the next draw for the fill or the border.
        mBackgroundColor = backgroundColor;
    }

    /**
     * 设置文字背景的圆角弧度
     */
    public void setRadius(int radius) {
        mRadius = radius;
    }

    /**
     * 设置背景是否只绘制边框
     */
    public void setStroke(boolean isStroke) {
        // True switches the background to a 1dp outline drawn slightly inset.
        this.isStroke = isStroke;
    }
}
