/*
 * Draws a white stroked arc that starts at twelve o'clock and runs clockwise in proportion to
 * progress out of 100. setProgress stores the sweep in degrees and invalidates the view, and
 * onDraw draws that stored angle.
 */
package com.garmedex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garmedex.common.R;

public class RingProgressView extends View
{
    /**
     * 圆环颜色
     */
    private int bgColor;
    private int maxProgress = 100;
    /**
     * 圆环的宽度
     */
    private int roundWidth;
    /**
     * 圆弧大小
     */
    private int mAngle;
    private RectF rectF;
    private final Paint mPaint = new Paint();

    public RingProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        roundWidth = (int) (context.getResources().getDimension(R.dimen.rating_roundWidth));
        bgColor = Color.parseColor("#FFFFFF");
        mPaint.setColor(bgColor);
        mPaint.setStrokeWidth(roundWidth);
        //空心圆
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (rectF == null)
        {
            //确定外切矩形范围
            int center = getMeasuredWidth() / 2;
            // Insetting by half the stroke keeps the ring inside the view: a width of 200 with a
            // 10 px ring gives radius 95 and bounds from 5 to 195. Only the width is used, and the
            // rectangle is built once and reused.
            int radius = center - roundWidth / 2;
            rectF = new RectF(center - radius, center - radius, center + radius, center + radius);
        }
        canvas.drawArc(rectF, -90, mAngle, false, mPaint);
    }

    //当前进度
    public void setProgress(int progress)
    {
        if (progress > maxProgress)
        {
            mAngle = 360;
        } else
        {

            // Truncates to whole degrees, so 25 gives 90 and 33 gives 118.
            mAngle = (int) (360 * progress * 1.0f / maxProgress);

        }

        invalidate();
    }

}
