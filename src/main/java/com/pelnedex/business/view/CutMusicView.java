package com.pelnedex.business.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.sdk.business.databinding.CutMusicViewBinding;

import java.util.Locale;

/**
 * Trims a piece of music: a bar over its whole length (maxDuration, microseconds) with a left
 * and a right handle for the part kept [inPoint, outPoint] (at least minDuration long) and an
 * indicator at the play position. The listener hears each handle move and when a handle is let go.
 */
public class CutMusicView extends RelativeLayout {
    private final CutMusicViewBinding mBinding;
    private long mMaxDuration = 1;
    private long mMinDuration = 0;
    private long mInPoint = 0;
    private long mOutPoint = 1;
    private int mCutLayoutWidth;
    private boolean mCanTouchCenterMove = true;
    private OnSeekBarChanged mListener;

    public CutMusicView(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public CutMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = CutMusicViewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.leftHandle.setOnTouchListener((v, event) -> onHandleTouch(event, true));
        mBinding.rightHandle.setOnTouchListener((v, event) -> onHandleTouch(event, false));
    }

    private boolean onHandleTouch(MotionEvent event, boolean isLeft) {
        if (mCutLayoutWidth <= 0 || mMaxDuration <= 0) {
            return false;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        long time = (long) ((event.getRawX() - location[0]) / mCutLayoutWidth * mMaxDuration);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (isLeft) {
                    setInPoint(Math.max(0, Math.min(time, mOutPoint - mMinDuration)));
                    if (mListener != null) {
                        mListener.onLeftValueChange(mInPoint);
                    }
                } else {
                    setOutPoint(Math.min(mMaxDuration, Math.max(time, mInPoint + mMinDuration)));
                    if (mListener != null) {
                        mListener.onRightValueChange(mOutPoint);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mListener != null) {
                    mListener.onUpTouched(isLeft, mInPoint, mOutPoint);
                }
                return true;
            default:
                return true;
        }
    }

    public void setOnSeekBarChangedListener(OnSeekBarChanged listener) {
        mListener = listener;
    }

    public void setMaxDuration(long maxDuration) {
        mMaxDuration = Math.max(1, maxDuration);
    }

    public void setMinDuration(long minDuration) {
        mMinDuration = minDuration;
    }

    public void setCanTouchCenterMove(boolean canTouchCenterMove) {
        mCanTouchCenterMove = canTouchCenterMove;
    }

    public void setCutLayoutWidth(int width) {
        mCutLayoutWidth = width;
    }

    public void setInPoint(long inPoint) {
        mInPoint = inPoint;
        mBinding.leftTime.setText(format(inPoint));
        reLayout();
    }

    public void setOutPoint(long outPoint) {
        mOutPoint = outPoint;
        mBinding.rightTime.setText(format(outPoint));
        reLayout();
    }

    /** Puts the play indicator at the given time. */
    public void setIndicator(long time) {
        if (mCutLayoutWidth > 0) {
            mBinding.indicatorView.setTranslationX((float) time / mMaxDuration * mCutLayoutWidth);
        }
    }

    /** Places the handles for the current in and out points. */
    public void reLayout() {
        if (mCutLayoutWidth <= 0) {
            return;
        }
        mBinding.leftHandle.setTranslationX((float) mInPoint / mMaxDuration * mCutLayoutWidth);
        mBinding.rightHandle.setTranslationX((float) mOutPoint / mMaxDuration * mCutLayoutWidth - mBinding.rightHandle.getWidth());
        mBinding.selectMusicTime.setText(format(mOutPoint - mInPoint));
    }

    private static String format(long microseconds) {
        long seconds = microseconds / 1000000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public interface OnSeekBarChanged {
        void onLeftValueChange(long leftValue);

        void onRightValueChange(long rightValue);

        void onCenterTouched(long in, long out);

        void onUpTouched(boolean isTouchLeft, long in, long out);
    }
}
