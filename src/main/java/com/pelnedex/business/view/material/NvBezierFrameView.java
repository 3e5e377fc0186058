/*
 * Draws a framed area with a 4 x 4 grid and a cubic Bézier curve from the area's bottom-left
 * corner to its top-right corner, and lets the user drag the curve's two control points. Each
 * control point is stored twice: as a normalized PointF in 0..1 with y growing upward, and as
 * pixel coordinates used for drawing and hit-testing. onMeasure and updateControlPoint turn
 * normalized values into pixels, and touch moves change only the pixels. On finger-up the dragged
 * point is converted back and reported, together with the other point, through
 * OnTouchPointCallback.
 */
package com.pelnedex.business.view.material;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.sdk.business.R;
import com.sdk.common.utils.LogUtils;

public class NvBezierFrameView extends View {

    private static final int TYPE_CONTROL_FRONT_POINT = 1; // 左下角控制点
    private static final int TYPE_CONTROL_BACK_POINT = 2; // 右上角控制点
    private static final int NUMBER_FOUR = 4; // 横向与纵向分割线数目为表格为 4 X 4
    private static final int TYPE_CONTROL_NONE_POINT = 0; // 不移动点

    /**
     * Reused for the outline, grid lines, curve and tangent lines in onDraw, so it is reset before
     * each new shape.
     */
    private final Path mPath = new Path();
    private Paint mGridPaint; // 网格线画笔
    private Paint mPaint; // 画笔
    private int mWidth; // 控件宽度
    private int mHeight; // 控件高度
    private float mDownX; // 点击时的X坐标
    private float mDownY; // 点击时的Y坐标
    private int mStartX; // 坐标系原点
    private int mStartY; // 同上
    private int mEndX; // 坐标系最大X 值
    private int mEndY; // 坐标系最大Y 值
    private int mFrontX; // 左下角的控制点
    private int mFrontY;
    private int mBackX; // 右上角的控制点
    private int mBackY;
    private PointF mLeftBottomPointF; //左下角点
    private PointF mRightTopPointF; // 右上角点
    /**
     * Margin kept on every side of the grid so handles at the edges stay fully visible; it is also
     * the handle circle radius, drawn 4 px smaller.
     */
    private int mRadius;// 小圆点半径
    /**
     * Half the side of the square hit box around each control point, checked in judgeControlType.
     */
    private int mMaxRadius;
    private int mControlType = TYPE_CONTROL_NONE_POINT; // 选中左下控制点或右上控制点的标识 0未移动点、 1 移动的是左下控制点 2 移动的是右上控制点
    private OnTouchPointCallback mTouchPointCallback; // 点移动回调

    public NvBezierFrameView(Context context) {
        super(context);
        init();
    }

    public NvBezierFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mLeftBottomPointF = new PointF(0.333333f, 0.333333f);
        mRightTopPointF = new PointF(0.666667f, 0.666667f);
        mGridPaint = new Paint();
        mGridPaint.setColor(getContext().getResources().getColor(R.color.bezier_keyframe_curve_rect));
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(1);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mRadius = (int) getResources().getDimension(R.dimen.dp_px_30);
        mMaxRadius = (int) getResources().getDimension(R.dimen.dp_px_30);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // The curve starts at the bottom-left grid corner and ends at the top-right one, both
        // inset by mRadius; screen y grows downward, so the start has the larger y.
        mStartX = mRadius;
        mStartY = mHeight - mRadius;
        mEndX = mWidth - mRadius;
        mEndY = mRadius;
        // Example for a 360 x 360 view with mRadius 30: the usable side is 300, so the default
        // front point 0.333333 maps to x = 99.9999 + 30 → 129 and y = 360 - 30 - 99.9999 → 230,
        // and the back point 0.666667 maps to 230, 129.
        mFrontX = (int) (mLeftBottomPointF.x * (mWidth - 2 * mRadius) + mRadius);
        mFrontY = (int) (mHeight - mRadius - mLeftBottomPointF.y * (mHeight - 2 * mRadius));
        mBackX = (int) (mRightTopPointF.x * (mWidth - 2 * mRadius) + mRadius);
        mBackY = (int) (mHeight - mRadius - mRightTopPointF.y * (mHeight - 2 * mRadius));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d("TAG", "onDraw: ===============" + mFrontX + " " + mFrontY + "  " + mBackX + "  " + mBackY);
        // 画属性区域
        mPaint.setColor(getContext().getResources().getColor(R.color.bezier_keyframe_curve_baseline));
        mPaint.setStyle(Paint.Style.FILL);
        // Fills the area inside the margins, bounded by mRadius, mEndX and mStartY.
        canvas.drawRect(mRadius, mRadius, mEndX, mStartY, mPaint);
        mPath.reset();
        mPath.moveTo(mRadius, mRadius);
        mPath.lineTo(mEndX, mRadius);
        mPath.lineTo(mEndX, mStartY);
        mPath.lineTo(mRadius, mStartY);
        mPath.lineTo(mRadius, mRadius);
        canvas.drawPath(mPath, mGridPaint);
        // With a usable width of 300, each cell is 75 px wide, so the loop places inner lines at
        // 105, 180 and 255.
        float deltaWidth = (mWidth - mRadius * 2) * 1.0f / NUMBER_FOUR;
        float deltaHeight = (mHeight - mRadius * 2) * 1.0f / NUMBER_FOUR;
        // 画表格
        for (int i = 1; i < NUMBER_FOUR; i++) {
            // 纵向网格线
            float startX = i * deltaWidth + mRadius;
            mPath.moveTo(startX, mRadius);
            mPath.lineTo(startX, mStartY);
            canvas.drawPath(mPath, mGridPaint);
            // 横向网格线
            float startY = i * deltaHeight + mRadius;
            mPath.moveTo(mRadius, startY);
            mPath.lineTo(mEndX, startY);
            canvas.drawPath(mPath, mGridPaint);
        }
        // 画贝塞尔曲线
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(8);
        mPaint.setStyle(Paint.Style.STROKE);
        mPath.reset();
        mPath.moveTo(mStartX, mStartY);
        // The control points are the current pixel positions, so the curve follows a drag on every
        // invalidate.
        mPath.cubicTo(mFrontX, mFrontY, mBackX, mBackY, mEndX, mEndY);
        canvas.drawPath(mPath, mPaint);
        // 画关键点与控制点的连线
        mPaint.setColor(getContext().getResources().getColor(R.color.bezier_keyframe_curve_circle_dot));
        mPaint.setStrokeWidth(6);
        mPaint.setStyle(Paint.Style.FILL);
        // Filled discs under the control points; the white outlines drawn at the end go over them.
        canvas.drawCircle(mFrontX, mFrontY, mRadius - 4, mPaint);
        canvas.drawCircle(mBackX, mBackY, mRadius - 4, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPath.reset();
        // Tangent lines join the start to the front control point and the end to the back control
        // point.
        mPath.moveTo(mStartX, mStartY);
        mPath.lineTo(mFrontX, mFrontY);
        canvas.drawPath(mPath, mPaint);
        mPath.reset();
        mPath.moveTo(mEndX, mEndY);
        mPath.lineTo(mBackX, mBackY);
        canvas.drawPath(mPath, mPaint);
        // 画关键点与控制点
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(16);
        mPaint.setStyle(Paint.Style.FILL);
        // The endpoints are fixed 16 px dots; touch never moves them.
        canvas.drawCircle(mStartX, mStartY, 16, mPaint);
        canvas.drawCircle(mEndX, mEndY, 16, mPaint);
        mPaint.setStrokeWidth(2);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(mFrontX, mFrontY, mRadius - 4, mPaint);
        canvas.drawCircle(mBackX, mBackY, mRadius - 4, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true in every case keeps this view receiving the whole gesture, even when the
        // down event hit neither point.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // 松手时对应回调点坐标
                if (mTouchPointCallback != null) {
                    // Only the point chosen at ACTION_DOWN is converted back to 0..1; the other
                    // PointF is passed on unchanged.
                    if (mControlType == TYPE_CONTROL_FRONT_POINT) {
                        // 触摸的是左下角点，回调对应的坐标值
                        mLeftBottomPointF = getNormalizedCoordinates(mFrontX, mFrontY);
                        mTouchPointCallback.onPointsChanged(mLeftBottomPointF, mRightTopPointF);
                    } else if (mControlType == TYPE_CONTROL_BACK_POINT) {
                        // 触摸的是右上角点，回调对应的坐标值
                        mRightTopPointF = getNormalizedCoordinates(mBackX, mBackY);
                        mTouchPointCallback.onPointsChanged(mLeftBottomPointF, mRightTopPointF);
                    }
                }
                Log.d("TAG", "onTouchEvent=======:  event.getX()：" + event.getX() + "  event.getY():" + event.getY() + "  mRadius:" + mRadius + "  mControlType:" + mControlType);
                Log.d("TAG", "onTouchEvent=======:  leftPoint：" + getNormalizedCoordinates(mFrontX, mFrontY) + "  rightPoint:" + getNormalizedCoordinates(mBackX, mBackY));
                break;
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // The hit test runs only on down, so a drag keeps the same point even if the
                // finger crosses the other one.
                mControlType = judgeControlType();
                // 按下时也将选中的控制点移到触摸位置
            case MotionEvent.ACTION_MOVE:
                float tempEventX = event.getX();
                float tempEventY = event.getY();
                // Clamps the finger to the grid rectangle so later normalized values stay within
                // 0..1; for example, a touch at x = -20 becomes mRadius.
                if (tempEventX < mRadius) {
                    tempEventX = mRadius;
                }
                if (tempEventX > mEndX) {
                    tempEventX = mEndX;
                }
                if (tempEventY < mRadius) {
                    tempEventY = mRadius;
                }
                if (tempEventY > mStartY) {
                    tempEventY = mStartY;
                }
                // With TYPE_CONTROL_NONE_POINT nothing changes and no redraw is requested.
                if (mControlType == TYPE_CONTROL_FRONT_POINT) {
                    mFrontX = (int) tempEventX;
                    mFrontY = (int) tempEventY;
                    invalidate();
                } else if (mControlType == TYPE_CONTROL_BACK_POINT) {
                    mBackX = (int) tempEventX;
                    mBackY = (int) tempEventY;
                    invalidate();
                }
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * 判断触摸点在左下角点还是右上角点
     *
     * @return 0点的不是左下角与也不是右上角点、1是左下角点、2是右上角
     */
    private int judgeControlType() {
        // The front point is tested first, so it wins when both boxes contain the touch. The box
        // is a square with half-side mMaxRadius, not a circle: with 30 px, a touch 25 px right and
        // 25 px down still selects the point.
        if (Math.abs(mFrontX - mDownX) <= mMaxRadius && Math.abs(mFrontY - mDownY) <= mMaxRadius) {
            // 触摸点为左下角点
            return TYPE_CONTROL_FRONT_POINT;
        } else if (Math.abs(mBackX - mDownX) <= mMaxRadius && Math.abs(mBackY - mDownY) <= mMaxRadius) {
            // 触摸点为右上角点
            return TYPE_CONTROL_BACK_POINT;
        } else {
            // 触摸点不在左下角与右上角
            return TYPE_CONTROL_NONE_POINT;
        }
    }

    /**
     * 左下角与右上角关键点的坐标转换，坐标是0-1的坐标系
     */
    private PointF getNormalizedCoordinates(int eventPosX, int eventPosY) {
        PointF pointF = new PointF();
        // Inverse of the mapping in onMeasure: x counts from the left margin and y upward from the
        // bottom margin, each divided by the usable size. Pixel 129 with a 30 px margin and a 300
        // px area gives (129 - 30) / 300 = 0.33. A view only 2 * mRadius wide or tall makes the
        // divisor zero, and the float result becomes infinite or NaN.
        pointF.x = ((eventPosX - mRadius) * 1.0f) / (mWidth - 2 * mRadius);
        pointF.y = ((mHeight - mRadius - eventPosY) * 1.0f) / (mHeight - 2 * mRadius);
        return pointF;
    }

    /**
     * 更新控件x、y值
     *
     * @param leftPintF 左下角控制点
     * @param rightPointF 右上角控制点
     */
    public void updateControlPoint(PointF leftPintF, PointF rightPointF) {
        // Null arguments fall back to the same one-third and two-thirds defaults used in init.
        if (leftPintF == null) {
            leftPintF = new PointF(0.333333f, 0.333333f);
        }
        if (rightPointF == null) {
            rightPointF = new PointF(0.666667f, 0.666667f);
        }
        mLeftBottomPointF = leftPintF;
        mRightTopPointF = rightPointF;
        LogUtils.d("updateControlPoint: =====================" + leftPintF + "  right:" + rightPointF);
        // Uses the current measured size. Before the first measure that size is zero, but
        // onMeasure later recomputes the pixels from the stored PointF values.
        mFrontX = (int) (leftPintF.x * (mWidth - 2 * mRadius) + mRadius);
        mFrontY = (int) (mHeight - mRadius - leftPintF.y * (mHeight - 2 * mRadius));
        mBackX = (int) (rightPointF.x * (mWidth - 2 * mRadius) + mRadius);
        mBackY = (int) (mHeight - mRadius - rightPointF.y * (mHeight - 2 * mRadius));
        LogUtils.d("updateControlPoint: ===============" + mFrontX + " " + mFrontY + "  " + mBackX + "  " + mBackY);
        invalidate();
    }

    public void setTouchPointCallback(OnTouchPointCallback touchPointCallback) {
        mTouchPointCallback = touchPointCallback;
    }

    /**
     * 关键点变化回调
     */
    public interface OnTouchPointCallback {
        /**
         * Receives both control points in 0..1 after a drag ends.
         */
        void onPointsChanged(PointF leftPoint, PointF rightPoint);
    }
}
