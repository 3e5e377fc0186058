/*
 * Turns two-finger pinches into a zoom level for the timeline, kept in mScale and passed to
 * PixelPerMicrosecondUtil. Single-finger touches go through to the children. Once a second pointer
 * goes down, the layout takes over the touch stream, and onTouchEvent feeds it to a
 * ScaleGestureDetector. The nested listener wraps each pinch in scaleBegin and scaleEnd calls. In
 * between, it multiplies mScale by each step's factor and publishes the value only while it lies
 * between MIN_SCALE and MAX_SCALE.
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.RelativeLayout;

import com.pelnedex.business.utils.PixelPerMicrosecondUtil;

public class TimeLineParentLayout extends RelativeLayout {
    private static final String TAG = "MYEditorParentLayout";
    private ScaleGestureDetector mScaleDetector; //用于监听缩放手势的事件
    /**
     * Cumulative zoom that survives between gestures, so each pinch continues from the last value;
     * after an overshooting step it can sit briefly outside the allowed range.
     */
    private float mScale = 1f; //画布的缩放系数

    //取值可大于1.0f
    private final static float MIN_SCALE = 0.1f;
    private final static float MAX_SCALE = 15.0f;

    public TimeLineParentLayout(Context context) {
        super(context);
        init(context);
    }

    public TimeLineParentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeLineParentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    /**
     * True while a second pointer is down; onInterceptTouchEvent returns it, so children keep
     * single-finger events but lose the rest of a pinch.
     */
    boolean isTWO = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        event.getPointerCount(); // 获取触摸点的数量

        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {//两根手指
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                getChildAt(i);
            }
            // From here the parent intercepts: children receive ACTION_CANCEL, and later events of
            // the gesture come to onTouchEvent.
            isTWO = true;
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {//抬起
            isTWO = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {//抬起
            isTWO = false;
        }
        return isTWO;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // After interception onInterceptTouchEvent is not called again for this gesture, so the
        // final up or cancel must clear isTWO here, or children would miss the next gesture.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {//抬起
            isTWO = false;
        }
        mScaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    //缩放事件监听
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        //有多指参与，手势缩放事件开始
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            Log.e(TAG, "onScaleBegin: ");
            PixelPerMicrosecondUtil.scaleBegin();
            return true;
        }

        //多指离开屏幕，手势缩放事件结束
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            PixelPerMicrosecondUtil.scaleEnd();
            super.onScaleEnd(detector);
        }

        //处理缩放业务的关键代码，手势发生变化会通过该方法通知
        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            float mScaleFactor = detector.getScaleFactor();
            // An out-of-range scale only accepts factors that move it back toward the range, e.g.
            // at 16.8 a factor of 1.1 is ignored, while 0.85 gives 14.28.
            if (mScale > MAX_SCALE) {
                if (mScaleFactor < 1.0f) {
                    mScale *= mScaleFactor;
                }
            } else if (mScale < MIN_SCALE) {
                if (mScaleFactor > 1.0f) {
                    mScale *= mScaleFactor;
                }
            } else {
                mScale *= mScaleFactor;
            }

            // An in-range step can overshoot, e.g. 14 × 1.2 = 16.8; that value is kept but not
            // published, and returning false tells the detector the step was not consumed.
            if (mScale > MAX_SCALE || mScale < MIN_SCALE) {
                return false;
            } else {
                PixelPerMicrosecondUtil.setScale(mScale);
            }

            return true;
        }
    }


}
