package lanrorex.fhl_library.camera_cv;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Turns touch events into one summed scroll per gesture, taps, long presses and scale factors, all
 * forwarded to one callback.
 */
public class GestureDetectorHelper extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;

    private GestureCallback scrollChangeCallback;

    private int totalScrollX;
    private int totalScrollY;


    public GestureDetectorHelper(Context context, GestureCallback scrollChangeCallback) {
        // A null handler makes GestureDetector use the current thread's Looper, so construct this
        // on a thread that has one.
        this.gestureDetector = new GestureDetector(context, this, null);
        scaleGestureDetector = new ScaleGestureDetector(context, this);
        this.scrollChangeCallback = scrollChangeCallback;
    }

    public boolean onTouchEvent(MotionEvent event) {

        // Both detectors see every event, but only the gesture detector's result is returned.
        scaleGestureDetector.onTouchEvent(event);
        boolean result = gestureDetector.onTouchEvent(event);

        // The summed scroll is reported once on release and then cleared; a cancel clears it
        // without reporting.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (scrollChangeCallback != null) {
                scrollChangeCallback.onScrollCallback(totalScrollX, totalScrollY);
            }

            totalScrollX = 0;
            totalScrollY = 0;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            totalScrollX = 0;
            totalScrollY = 0;
        }

        return result;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX/Y are previous minus current position, so the totals are start minus end and
        // positive for a leftward or upward drag. Each step is truncated to int, dropping its
        // fraction.
        totalScrollX = (int) (totalScrollX + distanceX);
        totalScrollY = (int) (totalScrollY + distanceY);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (scrollChangeCallback != null) {
            scrollChangeCallback.onSingleTapUpCallback(e);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (scrollChangeCallback != null) {
            scrollChangeCallback.onLongPressCallback(e);
        }
        super.onLongPress(e);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (scrollChangeCallback != null) {
            scrollChangeCallback.onScaleCallback(detector.getScaleFactor());
        }
        // Returning false leaves the event unhandled, so the detector keeps its previous span and
        // each reported factor is relative to the start of the pinch.
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to report onScale.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    public interface GestureCallback {
        void onScrollCallback(int distanceX, int distanceY);

        void onSingleTapUpCallback(MotionEvent e);

        void onLongPressCallback(MotionEvent e);

        void onScaleCallback(float scale);
    }
}
