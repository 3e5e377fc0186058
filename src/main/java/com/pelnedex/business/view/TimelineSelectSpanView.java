package com.pelnedex.business.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.meishesdk.bean.UIBean.BaseVideoClipUIBean;

import java.util.Locale;

/**
 * The selected clip of the main track: a frame with a handle at each end. Dragging a handle
 * trims the clip (within the limits set on the view); the listener hears down, every move (dx in
 * pixels, whether a border or the minimum length is reached) and up. The frame shows the clip's
 * length (or speed) and whether it is muted.
 */
public class TimelineSelectSpanView extends RelativeLayout {
    private final BaseVideoClipUIBean mClipBean;
    private final View mLeftHand;
    private final View mRightHand;
    private final TextView mTvDuration;
    private final TextView mTvMute;
    private int mHandWidth = 40;
    private int mClipIndex;
    private int mClipPosition;
    private int mMaxLeftToLeft = Integer.MAX_VALUE;
    private int mMaxLeftToRight = Integer.MAX_VALUE;
    private int mMaxRightToLeft = Integer.MAX_VALUE;
    private int mMaxRightToRight = Integer.MAX_VALUE;
    private boolean mEnableChange = true;
    private boolean mShowDuration = true;
    private boolean mOnMiddleState = false;
    private float mLastX;
    private int mMovedX;
    private OnHandChangeListener mListener;

    public TimelineSelectSpanView(Context context, BaseVideoClipUIBean clipBean) {
        super(context);
        mClipBean = clipBean;
        mLeftHand = new View(context);
        mLeftHand.setBackgroundColor(Color.WHITE);
        mRightHand = new View(context);
        mRightHand.setBackgroundColor(Color.WHITE);
        mTvDuration = new TextView(context);
        mTvDuration.setTextColor(Color.WHITE);
        mTvDuration.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mTvMute = new TextView(context);
        mTvMute.setTextColor(Color.WHITE);
        mTvMute.setText("静音");
        mTvMute.setVisibility(GONE);
        addView(mLeftHand, handParams(ALIGN_PARENT_START));
        addView(mRightHand, handParams(ALIGN_PARENT_END));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.addRule(CENTER_IN_PARENT);
        addView(mTvDuration, textParams);
        LayoutParams muteParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        muteParams.addRule(ALIGN_PARENT_BOTTOM);
        muteParams.addRule(CENTER_HORIZONTAL);
        addView(mTvMute, muteParams);
        setBackgroundResource(android.R.color.transparent);
        initTouch(mLeftHand, true);
        initTouch(mRightHand, false);
        if (clipBean != null) {
            changeDurationText(clipBean.getOutPoint() - clipBean.getInPoint());
        }
    }

    private LayoutParams handParams(int rule) {
        LayoutParams params = new LayoutParams(mHandWidth, LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        return params;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouch(View hand, boolean isLeft) {
        hand.setOnTouchListener((v, event) -> {
            if (!mEnableChange || mListener == null) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastX = event.getRawX();
                    mMovedX = 0;
                    mOnMiddleState = false;
                    if (isLeft) {
                        mListener.onLeftHandDown(mMaxLeftToLeft == Integer.MAX_VALUE ? 0 : mMaxLeftToLeft);
                    } else {
                        mListener.onRightHandDown();
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) (event.getRawX() - mLastX);
                    int moved = mMovedX + dx;
                    int min = isLeft ? -mMaxLeftToLeft : -mMaxRightToLeft;
                    int max = isLeft ? mMaxLeftToRight : mMaxRightToRight;
                    boolean border = moved <= min || moved >= max;
                    moved = Math.max(min, Math.min(max, moved));
                    dx = moved - mMovedX;
                    mMovedX = moved;
                    mLastX = event.getRawX();
                    boolean inMinDuration = isLeft ? moved >= mMaxLeftToRight : moved <= -mMaxRightToLeft;
                    mOnMiddleState = !border;
                    if (isLeft) {
                        mListener.onLeftHandChange(true, false, dx, border, !border, 0, inMinDuration);
                    } else {
                        mListener.onRightHandChange(true, false, dx, !border, border, inMinDuration);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mOnMiddleState = false;
                    if (isLeft) {
                        mListener.onLeftHandChange(false, true, 0, false, false, 0, false);
                        mListener.onLeftHandUp();
                    } else {
                        mListener.onRightHandChange(false, true, 0, false, false, false);
                        mListener.onRightHandUp();
                    }
                    return true;
                default:
                    return false;
            }
        });
    }

    public BaseVideoClipUIBean getClipBean() {
        return mClipBean;
    }

    public void setHandWidth(int handWidth) {
        mHandWidth = handWidth;
        mLeftHand.getLayoutParams().width = handWidth;
        mRightHand.getLayoutParams().width = handWidth;
        requestLayout();
    }

    public void setClipPosition(int clipIndex, int clipPosition) {
        mClipIndex = clipIndex;
        mClipPosition = clipPosition;
    }

    public int getClipIndex() {
        return mClipIndex;
    }

    public void changeMuteVisible(boolean isMute) {
        mTvMute.setVisibility(isMute ? VISIBLE : GONE);
    }

    /** true: the clip plays at normal speed and its length is shown. */
    public void changeDurationTextState(boolean show) {
        mShowDuration = show;
    }

    public void setSpeedText() {
        if (!mShowDuration && mClipBean != null) {
            mTvDuration.setText(String.format(Locale.US, "%.1fx", mClipBean.getSpeed()));
        }
    }

    public void changeDurationText(long duration) {
        if (mShowDuration) {
            mTvDuration.setText(String.format(Locale.US, "%.1fs", duration / 1000000f));
        }
    }

    public void enableChangeClipPoints(boolean enable) {
        mEnableChange = enable;
        mLeftHand.setVisibility(enable ? VISIBLE : INVISIBLE);
        mRightHand.setVisibility(enable ? VISIBLE : INVISIBLE);
    }

    public void setMaxLeftToLeft(int length) {
        mMaxLeftToLeft = length;
    }

    public void setMaxLeftToRight(int length) {
        mMaxLeftToRight = length;
    }

    public void setMaxRightToLeft(int length) {
        mMaxRightToLeft = length;
    }

    public void setMaxRightToRight(int length) {
        mMaxRightToRight = length;
    }

    public int getRightHandX() {
        int[] location = new int[2];
        mRightHand.getLocationOnScreen(location);
        return location[0] + mRightHand.getWidth();
    }

    public boolean isOnMiddleState() {
        return mOnMiddleState;
    }

    public void setOnHandChangeListener(OnHandChangeListener listener) {
        mListener = listener;
    }

    public interface OnHandChangeListener {
        void onLeftHandDown(int addParentLength);

        void onLeftHandChange(boolean isDown, boolean isDragEnd, int dx, boolean isLeftBorder, boolean center,
                              int addParentLength, boolean inMinDuration);

        void onLeftHandUp();

        void onRightHandDown();

        void onRightHandChange(boolean isDown, boolean isDragEnd, int dx, boolean inMiddle, boolean isRightBorder,
                               boolean inMinDuration);

        void onRightHandUp();

        void onNeedScrollParentLinearLayout(int dx);
    }
}
