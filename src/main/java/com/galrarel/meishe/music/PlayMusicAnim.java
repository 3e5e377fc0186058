package com.galrarel.meishe.music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** "Now playing" marker: three bars that rise and fall while started. */
public class PlayMusicAnim extends AppCompatImageView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mRunning;
    private int mFrame;

    public PlayMusicAnim(Context context) {
        this(context, null);
    }

    public PlayMusicAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    public void start() {
        mRunning = true;
        invalidate();
    }

    public void stop() {
        mRunning = false;
        mFrame = 0;
        invalidate();
    }

    public boolean isRunning() {
        return mRunning;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) return;
        float barW = w / 7f;
        for (int i = 0; i < 3; i++) {
            float level = mRunning ? 0.3f + 0.7f * Math.abs(((mFrame + i * 3) % 10) - 5) / 5f : 0.3f;
            float left = barW * (1 + i * 2);
            canvas.drawRect(left, h * (1 - level), left + barW, h, mPaint);
        }
        if (mRunning) {
            mFrame++;
            postInvalidateDelayed(100);
        }
    }
}
