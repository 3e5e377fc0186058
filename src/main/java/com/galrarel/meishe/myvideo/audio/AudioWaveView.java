package com.galrarel.meishe.myvideo.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Waveform of an audio recording, drawn as one bar per sample added with addWaveData. A sample
 * of maxGroupData or more fills the height. setWidth sizes the view from a duration in
 * microseconds times mDTRatio (pixels per microsecond).
 */
public class AudioWaveView extends View {

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float mDTRatio;
    private final List<Float> mWaveData = new ArrayList<>();
    private float mMaxGroupData = 1f;
    private int mWidth = -1;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.WHITE);
    }

    public void setWaveColor(int waveColor) {
        mPaint.setColor(waveColor);
        invalidate();
    }

    public void setMaxGroupData(float maxGroupData) {
        mMaxGroupData = maxGroupData > 0 ? maxGroupData : 1f;
    }

    public void addWaveData(float[] data) {
        if (data == null) return;
        for (float v : data) mWaveData.add(Math.abs(v));
        invalidate();
    }

    public void setWidth(long duration) {
        mWidth = (int) (duration * mDTRatio);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mWidth >= 0) {
            setMeasuredDimension(mWidth, getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = mWaveData.size();
        if (n == 0 || getWidth() == 0) return;
        float step = (float) getWidth() / n;
        float mid = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            float h = Math.min(1f, mWaveData.get(i) / mMaxGroupData) * mid;
            canvas.drawRect(i * step, mid - h, i * step + Math.max(1f, step * 0.6f), mid + h, mPaint);
        }
    }
}
