package com.pelnedex.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.pelnedex.business.bean.function.ThumbnailSequenceDescBean;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;

import java.util.ArrayList;

/**
 * The main track: the clips (ThumbnailSequenceDescBean, in timeline order) laid out side by side
 * at the current zoom (pixels per microsecond) between a start and an end padding, scrolling
 * sideways. The listener hears every scroll, the touches and a long press (500 ms without
 * moving). While a clip is trimmed its description is updated here and the clips after it move.
 */
public class MultiThumbnailSequenceView extends HorizontalScrollView {
    public static final int THUMBNAIL_SEQUENCE_MODE_NONE = 0;
    private static final long LONG_PRESS_TIME = 500;
    private final ContentView mContentView;
    private ArrayList<ThumbnailSequenceDescBean> mDescArray = new ArrayList<>();
    private double mPixelPerMicrosecond = 0.0001;
    private int mStartPadding;
    private int mEndPadding;
    private int mThumbnailSequenceMode = THUMBNAIL_SEQUENCE_MODE_NONE;
    private boolean mScrollEnabled = true;
    private boolean mScaling = false;
    private boolean mIsTriming = false;
    private long mClickDownTime = 0;
    private float mDownX;
    public int mTotalScrollDxWhenTriming = 0;
    private OnOperatorListener mListener;
    private final Runnable mLongRunnable = new Runnable() {
        @Override
        public void run() {
            if (mClickDownTime > 0 && mListener != null && !mScaling && !mIsTriming) {
                mListener.onLongClick();
            }
        }
    };

    public MultiThumbnailSequenceView(Context context) {
        this(context, null);
    }

    public MultiThumbnailSequenceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiThumbnailSequenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mContentView = new ContentView(context);
        addView(mContentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnOperatorListenser(OnOperatorListener listener) {
        mListener = listener;
    }

    public void setThumbnailSequenceDescArray(ArrayList<ThumbnailSequenceDescBean> descArray) {
        mDescArray = descArray == null ? new ArrayList<>() : descArray;
        updateContent();
    }

    public ArrayList<ThumbnailSequenceDescBean> getThumbnailSequenceDescArray() {
        return mDescArray;
    }

    public void setPixelPerMicrosecond(double pixelPerMicrosecond) {
        mPixelPerMicrosecond = pixelPerMicrosecond;
        updateContent();
    }

    public double getPixelPerMicrosecond() {
        return mPixelPerMicrosecond;
    }

    public void setStartPadding(int startPadding) {
        mStartPadding = startPadding;
        updateContent();
    }

    public int getStartPadding() {
        return mStartPadding;
    }

    public void setEndPadding(int endPadding) {
        mEndPadding = endPadding;
        updateContent();
    }

    public int getEndPadding() {
        return mEndPadding;
    }

    public void setThumbnailSequenceMode(int mode) {
        mThumbnailSequenceMode = mode;
    }

    public int getThumbnailSequenceMode() {
        return mThumbnailSequenceMode;
    }

    public void setScrollEnabled(boolean enabled) {
        mScrollEnabled = enabled;
    }

    public boolean isScaling() {
        return mScaling;
    }

    public void setScaling(boolean scaling) {
        mScaling = scaling;
    }

    public void setIsTriming(boolean isTriming) {
        mIsTriming = isTriming;
        if (!isTriming) {
            mTotalScrollDxWhenTriming = 0;
        }
    }

    public void setTotalScrollDxWhenTriming(int totalScrollDx) {
        mTotalScrollDxWhenTriming = totalScrollDx;
    }

    public void setClickDownTime(long time) {
        mClickDownTime = time;
    }

    public void resetClickDownTime() {
        mClickDownTime = 0;
    }

    public void removeLongRunnable() {
        removeCallbacks(mLongRunnable);
    }

    /**
     * Trims the clip at index by duration (microseconds on the timeline, positive = longer):
     * from the left (isLeft) its start in the file moves, from the right its end; the clips after
     * it move along. Images have no file length, only their timeline span changes.
     */
    public void updateNewThumbnailArray(BaseClipUIBean clipBean, long duration, int index, boolean isLeft,
                                        boolean isImageType) {
        if (index < 0 || index >= mDescArray.size()) {
            return;
        }
        double speed = clipBean == null || clipBean.getSpeed() <= 0 ? 1 : clipBean.getSpeed();
        ThumbnailSequenceDescBean desc = mDescArray.get(index);
        long fileDuration = (long) (duration * speed);
        if (isLeft) {
            desc.trimIn -= fileDuration;
        } else {
            desc.trimOut += fileDuration;
        }
        if (isImageType) {
            desc.trimIn = 0;
            desc.trimOut = desc.outPoint + duration - desc.inPoint;
        }
        desc.outPoint += duration;
        for (int i = index + 1; i < mDescArray.size(); i++) {
            mDescArray.get(i).inPoint += duration;
            mDescArray.get(i).outPoint += duration;
        }
        updateContent();
    }

    private void updateContent() {
        mContentView.requestLayout();
        mContentView.invalidate();
    }

    private long getSequenceDuration() {
        return mDescArray.isEmpty() ? 0 : mDescArray.get(mDescArray.size() - 1).outPoint;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(this, l, oldl);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mScrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                removeLongRunnable();
                postDelayed(mLongRunnable, LONG_PRESS_TIME);
                if (mListener != null) {
                    mListener.onTouchDown(this, ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > getResources().getDisplayMetrics().density * 8) {
                    removeLongRunnable();
                }
                if (mListener != null) {
                    mListener.onTouchMove(this, ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeLongRunnable();
                if (mListener != null) {
                    mListener.onTouchUp(this, ev);
                }
                break;
            default:
                break;
        }
        return !mScrollEnabled || super.onTouchEvent(ev);
    }

    private class ContentView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ContentView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = mStartPadding + (int) Math.floor(getSequenceDuration() * mPixelPerMicrosecond + 0.5) + mEndPadding;
            setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            for (int i = 0; i < mDescArray.size(); i++) {
                ThumbnailSequenceDescBean desc = mDescArray.get(i);
                mPaint.setColor(i % 2 == 0 ? Color.parseColor("#3A3A4A") : Color.parseColor("#4A4A5A"));
                float left = mStartPadding + (float) (desc.inPoint * mPixelPerMicrosecond);
                float right = mStartPadding + (float) (desc.outPoint * mPixelPerMicrosecond);
                canvas.drawRect(left, 0, right, getHeight(), mPaint);
            }
        }
    }

    public interface OnOperatorListener {
        void onScrollChanged(MultiThumbnailSequenceView view, int newDx, int oldDx);

        void onTouchDown(View v, MotionEvent event);

        void onTouchMove(View v, MotionEvent event);

        void onTouchUp(View v, MotionEvent event);

        void onLongClick();
    }
}
