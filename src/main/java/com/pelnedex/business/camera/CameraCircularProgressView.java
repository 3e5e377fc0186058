/*
 * Draws a white stroked arc that grows clockwise from the top as progress rises toward
 * maxProgress, as a progress ring for the capture screen. setMaxProgress must be given a nonzero
 * value first, or startAnim returns without doing anything. startAnim resets progress to zero and
 * posts the thread field to a main-looper Handler as a plain Runnable. Each run adds step and
 * calls setProgress, which clamps the value, turns it into a sweep angle and invalidates so onDraw
 * repaints. Making the view not visible removes the pending run, which stops the chain.
 */
package com.pelnedex.business.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.sdk.business.R;

/**
 *
 * 圆形进度条，用于拍摄页面
 *
 */

public class CameraCircularProgressView extends View {

    // 进度
    private int mProgress = 0;
    // 每次递增的进度及间隔时间
    private final int step = 100;
    // 当前绘制的弧度角
    private int mAngle;
    // 设置进度的颜色
    private final Paint mPaint;
    // 设置进度条的宽度
    private final int roundWidth;
    // 设置最大进度
    private int maxProgress;
    /**
     * Only ever posted to mHandler, never started, so run executes on the main thread; with
     * maxProgress 3000 it ticks 30 times, 100 ms apart, taking about 3 s.
     */
    private final Thread thread;
    private final Handler mHandler;

    private RectF rectF;

    public CameraCircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint = new Paint();
        roundWidth = (int) context.getResources().getDimension(R.dimen.cut_rating_roundWidth);
        int progressBarColor = Color.parseColor("#FFFFFF");
        mPaint.setColor(progressBarColor);
        mPaint.setStrokeWidth(roundWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);

        mHandler = new Handler(Looper.getMainLooper());
        thread = new Thread() {
            @Override
            public void run() {
                // Once progress reaches maxProgress the run does not repost, so the chain ends by
                // itself.
                if (CameraCircularProgressView.this.mProgress < maxProgress) {
                    CameraCircularProgressView.this.mProgress += step;
                    CameraCircularProgressView.this.setProgress(mProgress);
                    mHandler.postDelayed(this, step);
                }
            }
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Built once from the measured width only, so later size changes keep the old bounds;
        // width 200 and roundWidth 10 give center 100, radius 95 and bounds 5..195, keeping the
        // stroke inside the view.
        if (rectF == null) {
            int center = getMeasuredWidth() / 2;
            int radius = center - roundWidth / 2;
            rectF = new RectF(center - radius, center - radius, center + radius, center + radius);
        }
        //-90f从上方开始画
        canvas.drawArc(rectF, -90f, mAngle, false, mPaint);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int mProgress) {
        // Values above the maximum are clamped to a full circle, for example 3100 of 3000 draws
        // 360 degrees.
        if (mProgress > maxProgress) {
            this.mProgress = maxProgress;
            mAngle = 360;
        } else {
            this.mProgress = mProgress;
            // Proportional sweep: 1500 of 3000 gives 1500*360/3000 = 180 degrees, a half ring.
            mAngle = (int) (mProgress * 360 * 1.0f / (maxProgress) * 1f);
        }
        invalidate();
    }

    public void startAnim() {
        if (this.maxProgress == 0) {
            return;
        } else {
            this.mProgress = 0;
        }
        // Clears any chain that is still running, so a restart never runs two chains at double
        // speed.
        mHandler.removeCallbacks(this.thread);
        mHandler.post(this.thread);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Covers both INVISIBLE and GONE; becoming visible again does not resume, and startAnim
        // must be called again.
        if (visibility != VISIBLE) {
            mHandler.removeCallbacks(this.thread);
        }
    }
}
