package com.pelnedex.business.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelnedex.business.utils.PixelPerMicrosecondUtil;
import com.sdk.business.R;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One clip on a child track: a block as wide as the clip's time on the timeline, with its key
 * frames marked (the selected one stands out), the drag handles while it is selected and a label
 * for the picture-in-picture clip being edited.
 */
public class BaseItemView extends FrameLayout {
    private static final int KEY_FRAME_SIZE = 12;
    private BaseClipUIBean mBaseUIClip;
    private HandView mHandView;
    private final TextView mTvDuring;
    private final List<View> mKeyFrameViews = new ArrayList<>();
    private long mSelectedKeyPoint = -1;
    private boolean mKeyFrameShown = false;
    private View mAnimationView;

    public BaseItemView(Context context) {
        this(context, null);
    }

    public BaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#3872FF"));
        // One track row high (the track adds it with WRAP_CONTENT height and its label is mostly gone).
        setMinimumHeight(getResources().getDimensionPixelOffset(R.dimen.track_view_height));
        mTvDuring = new TextView(context);
        mTvDuring.setTextColor(Color.WHITE);
        mTvDuring.setVisibility(GONE);
        addView(mTvDuring, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    public void setData(BaseClipUIBean baseUIClip) {
        mBaseUIClip = baseUIClip;
        if (baseUIClip != null) {
            mTvDuring.setText(String.valueOf((baseUIClip.getOutPoint() - baseUIClip.getInPoint()) / 1000000f) + "s");
            if (getLayoutParams() != null) {
                getLayoutParams().width = PixelPerMicrosecondUtil.durationToLength(baseUIClip.getOutPoint() - baseUIClip.getInPoint());
                requestLayout();
            }
        }
        if (mKeyFrameShown) {
            showKeyFrameView();
        }
    }

    public void refresh(BaseClipUIBean baseUIClip, boolean isLeft) {
        setData(baseUIClip);
    }

    public BaseClipUIBean getBaseUIClip() {
        return mBaseUIClip;
    }

    public void setHandView(HandView handView) {
        if (mHandView != null) {
            removeView(mHandView);
        }
        mHandView = handView;
    }

    public HandView getHandView() {
        return mHandView;
    }

    public void showKeyFrameView() {
        hideKeyFrameView();
        mKeyFrameShown = true;
        if (mBaseUIClip == null || mBaseUIClip.getKeyFramePoints() == null) {
            return;
        }
        for (Long point : mBaseUIClip.getKeyFramePoints()) {
            View mark = new View(getContext());
            mark.setTag(point);
            mark.setBackgroundColor(point == mSelectedKeyPoint ? Color.YELLOW : Color.WHITE);
            LayoutParams params = new LayoutParams(KEY_FRAME_SIZE, KEY_FRAME_SIZE, Gravity.CENTER_VERTICAL);
            params.leftMargin = PixelPerMicrosecondUtil.durationToLength(point);
            addView(mark, params);
            mKeyFrameViews.add(mark);
        }
    }

    public void hideKeyFrameView() {
        mKeyFrameShown = false;
        for (View view : mKeyFrameViews) {
            removeView(view);
        }
        mKeyFrameViews.clear();
    }

    /** keyPoint -1: no key frame is selected. */
    public void updateKeyFrame(long keyPoint) {
        mSelectedKeyPoint = keyPoint;
        for (View view : mKeyFrameViews) {
            view.setBackgroundColor(((Long) view.getTag()) == keyPoint ? Color.YELLOW : Color.WHITE);
        }
    }

    public void setPipDuringVisiableStatus(boolean show) {
        mTvDuring.setVisibility(show ? VISIBLE : GONE);
    }

    /** Marks the clip's animation, from inPoint to outPoint (µs from the clip's start). */
    public void addAnimationView(Long inPoint, Long outPoint) {
        hideAnimationView();
        mAnimationView = new View(getContext());
        mAnimationView.setBackgroundColor(Color.parseColor("#80FFFFFF"));
        LayoutParams params = new LayoutParams(PixelPerMicrosecondUtil.durationToLength(outPoint - inPoint), LayoutParams.MATCH_PARENT);
        params.leftMargin = PixelPerMicrosecondUtil.durationToLength(inPoint);
        addView(mAnimationView, params);
    }

    public void hideAnimationView() {
        if (mAnimationView != null) {
            removeView(mAnimationView);
            mAnimationView = null;
        }
    }
}
