package com.galrarel.meishe.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame drawn over the live window around the selected caption or sticker: the outline of its
 * corner points (and of the sub-captions of a compound caption). Touches are reported to the
 * OnTouchListener: a drag inside the frame, two-finger scale and rotate, a tap outside it; taps
 * inside go to the onDrawRectClickListener with the index of the sub-caption hit (-1 for none).
 */
public class DrawRect extends View {

    public interface onDrawRectClickListener {
        void onDrawRectClick(int captionIndex);

        void onDrawRectDoubleClick(int captionIndex);
    }

    public interface OnTouchListener {
        void onDrag(PointF prePointF, PointF nowPointF);

        void onScaleAndRotate(float scaleFactor, PointF anchor, float rotation);

        void onScaleXandY(float xScaleFactor, float yScaleFactor, PointF anchor);

        void onDel();

        void onTouchDown(PointF curPoint);

        void onAlignClick();

        void onHorizFlipClick();

        void onBeyondDrawRectClick();

        void onTouchUp();
    }

    private static final long DOUBLE_CLICK_MS = 300;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSubPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<PointF> mPoints = new ArrayList<>();
    private List<List<PointF>> mSubPoints = new ArrayList<>();
    private int mMode;
    private boolean mFlipHorizontal;
    private boolean mShowDelButton = true;
    private float mTotalRotateDegree;
    private onDrawRectClickListener mClickListener;
    private OnTouchListener mTouchListener;

    private final PointF mPrePoint = new PointF();
    private final PointF mDownPoint = new PointF();
    private boolean mInside;
    private boolean mMoved;
    private float mPreSpan;
    private float mPreAngle;
    private long mLastClickTime;

    public DrawRect(Context context) {
        this(context, null);
    }

    public DrawRect(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mSubPaint.setColor(Color.argb(160, 255, 255, 255));
        mSubPaint.setStyle(Paint.Style.STROKE);
        mSubPaint.setStrokeWidth(2);
    }

    public void setDrawRect(List<PointF> points, int mode) {
        mPoints = points == null ? new ArrayList<PointF>() : points;
        mSubPoints = new ArrayList<>();
        mMode = mode;
        invalidate();
    }

    public void setCompoundDrawRect(List<PointF> points, List<List<PointF>> subPoints, int mode) {
        mPoints = points == null ? new ArrayList<PointF>() : points;
        mSubPoints = subPoints == null ? new ArrayList<List<PointF>>() : subPoints;
        mMode = mode;
        invalidate();
    }

    public List<PointF> getDrawRect() {
        return mPoints;
    }

    public int getMode() {
        return mMode;
    }

    public void setDrawRectVisible(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public void setFlipHorizontal(boolean flipHorizontal) {
        mFlipHorizontal = flipHorizontal;
        invalidate();
    }

    public boolean isFlipHorizontal() {
        return mFlipHorizontal;
    }

    public void setShowDelButton(boolean show) {
        mShowDelButton = show;
        invalidate();
    }

    public void setTotalRotateDegree(float degree) {
        mTotalRotateDegree = degree;
    }

    public float getTotalRotateDegree() {
        return mTotalRotateDegree;
    }

    public void resetTotalRotateDegree() {
        mTotalRotateDegree = 0;
    }

    public void setDrawRectClickListener(onDrawRectClickListener listener) {
        mClickListener = listener;
    }

    public void setOnTouchListener(OnTouchListener listener) {
        mTouchListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPolygon(canvas, mPoints, mPaint);
        for (List<PointF> sub : mSubPoints) {
            drawPolygon(canvas, sub, mSubPaint);
        }
    }

    private static void drawPolygon(Canvas canvas, List<PointF> points, Paint paint) {
        if (points == null || points.size() < 2) return;
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) path.lineTo(points.get(i).x, points.get(i).y);
        path.close();
        canvas.drawPath(path, paint);
    }

    private static boolean contains(List<PointF> points, float x, float y) {
        if (points == null || points.size() < 3) return false;
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) path.lineTo(points.get(i).x, points.get(i).y);
        path.close();
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        Region region = new Region();
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        return region.contains((int) x, (int) y);
    }

    private int subCaptionAt(float x, float y) {
        for (int i = 0; i < mSubPoints.size(); i++) {
            if (contains(mSubPoints.get(i), x, y)) return i;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInside = contains(mPoints, x, y);
                mMoved = false;
                mPrePoint.set(x, y);
                mDownPoint.set(x, y);
                if (mTouchListener != null) mTouchListener.onTouchDown(new PointF(x, y));
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    mPreSpan = span(event);
                    mPreAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP: {
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mPrePoint.set(event.getX(remaining), event.getY(remaining));
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2 && mInside) {
                    float span = span(event);
                    float angle = angle(event);
                    if (mPreSpan > 0 && mTouchListener != null) {
                        PointF anchor = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        mTouchListener.onScaleAndRotate(span / mPreSpan, anchor, angle - mPreAngle);
                    }
                    mPreSpan = span;
                    mPreAngle = angle;
                    mMoved = true;
                } else if (mInside) {
                    if (Math.abs(x - mDownPoint.x) > 8 || Math.abs(y - mDownPoint.y) > 8) mMoved = true;
                    if (mMoved && mTouchListener != null) {
                        mTouchListener.onDrag(new PointF(mPrePoint.x, mPrePoint.y), new PointF(x, y));
                    }
                    mPrePoint.set(x, y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    if (!mInside) {
                        if (mTouchListener != null) mTouchListener.onBeyondDrawRectClick();
                    } else if (mClickListener != null) {
                        long now = System.currentTimeMillis();
                        int index = subCaptionAt(x, y);
                        if (now - mLastClickTime < DOUBLE_CLICK_MS) {
                            mClickListener.onDrawRectDoubleClick(index);
                        } else {
                            mClickListener.onDrawRectClick(index);
                        }
                        mLastClickTime = now;
                    }
                }
                if (mTouchListener != null) mTouchListener.onTouchUp();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static float span(MotionEvent e) {
        float dx = e.getX(0) - e.getX(1);
        float dy = e.getY(0) - e.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
