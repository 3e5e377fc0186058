/*
 * Draws a ring arc clockwise from 12 o'clock whose length is progress over maxProgress, and can
 * animate itself by stepping progress on the main thread. startAnim needs a nonzero max, and
 * hiding the view stops the animation.
 */
package lanrorex.fhl_library.camera_cv.view;

import lanrorex.fhl_library.camera_cv.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class CameraCircularProgressView extends View {
    private final Paint mPaint;
    private int mAngle;
    private int maxProgress;
    private int mProgress = 0;
    /**
     * This value is used both as the progress increment per tick and as the delay in milliseconds
     * between ticks.
     */
    private final int step = 100;
    private final int roundWidth;
    private final Handler mHandler;
    private RectF rectF;
    private final Thread thread;

    public CameraCircularProgressView(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mPaint = new Paint();
        roundWidth = (int) context.getResources().getDimension(R.dimen.cv_rating_roundWidth);
        int progressBarColor = Color.parseColor("#FFFFFF");
        mPaint.setColor(progressBarColor);
        mPaint.setStrokeWidth(roundWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mHandler = new Handler(Looper.getMainLooper());
        // This is only posted as a Runnable to the main handler and never started as a thread.
        // Each run adds step and reposts itself until mProgress reaches maxProgress, so a max of
        // 3000 fills in 30 ticks, about 3 seconds.
        thread = new Thread() {
            @Override
            public void run() {
                if (mProgress < maxProgress) {
                    mProgress += step;
                    setProgress(mProgress);
                    mHandler.postDelayed(this, step);
                }
            }
        };
    }

    public void setPaintColor(int color) {
        mPaint.setColor(color);
    }

    public void setStrokeWidth(int width) {
        mPaint.setStrokeWidth(width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds are computed once from the measured width and kept after later size changes.
        // They are inset by half the stroke, so a width of 200 and a stroke of 10 give a radius of
        // 95.
        if (rectF == null) {
            int center = getMeasuredWidth() / 2;
            int radius = center - roundWidth / 2;
            rectF = new RectF(center - radius, center - radius, center + radius, center + radius);
        }
        canvas.drawArc(rectF, -90, mAngle, false, mPaint);
    }

    public void setMaxProgress(int max) {
        maxProgress = max;
    }

    public void setProgress(int progress) {
        // Values past the max are clamped to a full circle, while below the max 100 of 3000 maps
        // to 12 degrees.
        if (progress > maxProgress) {
            mProgress = maxProgress;
            mAngle = 360;
        } else {
            mProgress = progress;
            mAngle = (int) (progress * 360 * 1.0f / maxProgress * 1.0f);
        }
        invalidate();
    }

    public void startAnim() {
        if (maxProgress == 0) {
            return;
        }
        mProgress = 0;
        // Removing any pending tick first stops a restart from running two chains at once.
        mHandler.removeCallbacks(thread);
        mHandler.post(thread);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE) {
            mHandler.removeCallbacks(thread);
        }
    }
}
