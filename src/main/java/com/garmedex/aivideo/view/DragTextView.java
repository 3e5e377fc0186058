/*
 * A TextView the user drags freely with one finger inside a rectangle set by setMaxXY. On each
 * move it adds the finger's offset from the down point to its current position. It applies the new
 * position only if the resulting top-left corner stays within the allowed area. A pinch detector
 * is also built that scales the view's matrix around the pinch centre.
 */
package com.garmedex.aivideo.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.orhanobut.logger.Logger;

public class DragTextView extends TextView {
    /**
     * Area the top-left corner may occupy. It is rebuilt from the current size on every move, so a
     * size change applies from the next step.
     */
    private RectF rectF;
    //增加一个滑动监听
    private OnScrollLister onScrollLister;
    /**
     * Touch point at ACTION_DOWN in the view's own coordinates. The view follows the finger, so
     * the current local x minus this value is the step since the last applied move.
     */
    private float moveX, moveY;//上一次滑动的位置
    private float move_length;
    /**
     * Size of the area to drag within, from setMaxXY. While both are zero the box has negative
     * extent, so contains rejects every point and the view cannot move.
     */
    private float max_x, max_y;

    public DragTextView(Context context) {
        super(context);
        // Only the code constructor forces white text; the XML constructor keeps whatever colour
        // the layout gives.
        setTextColor(Color.WHITE);
    }

    public DragTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollLister(OnScrollLister onScrollLister) {
        this.onScrollLister = onScrollLister;
    }

    public interface OnScrollLister {
        void onScroll(float present);
    }

    public void setMove_length(float move_length) {
        this.move_length = move_length;
    }

    long time_last = 0;

    @Override
    public boolean performClick() {
        return super.performClick();
    }


    ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            Logger.e(":");
            Matrix matrix = getMatrix();
            // Scales about the pinch centre by this step's factor, then redraws.
            matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            invalidate();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    });

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveX = event.getX();
                moveY = event.getY();


                break;
            case MotionEvent.ACTION_MOVE://滑动，也就是松开前
                // Example: view at x 100, finger down at local 20, move event at local 35, giving
                // a new x of 115.
                float x = getX() + (event.getX() - moveX);
                float y = getY() + (event.getY() - moveY);
                // Example: bounds 1080 by 600 with a 200 by 80 view allow x from 0 up to, but not
                // including, 880, and y from 0 up to 520.
                rectF = new RectF(0, 0, max_x - getWidth(), max_y - getHeight());
                // If either coordinate falls outside, the whole step is dropped, so near an edge
                // the view stops instead of sliding along it.
                if (rectF.contains(x, y)) {
                    setX(x);
                    setY(y);
                }
                break;
            case MotionEvent.ACTION_CANCEL://事件被外部拦截，取消对事件的拦截
                // Routes a cancelled gesture through the click path.
                performClick();
                break;
        }
        // Claiming every action, down included, keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Call before dragging with the parent area's size, in the same pixel units as getX and getY.
     */
    public void setMaxXY(float max_x, float max_y) {
        this.max_x = max_x;
        this.max_y = max_y;
    }
}
