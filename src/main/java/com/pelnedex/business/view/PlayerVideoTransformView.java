/*
 * A custom View that draws a yellow outline through the four corner points of a VideoTransformInfo
 * and turns touches on it into drag, scale and rotate callbacks. Callers store corner data with
 * update, show it with notifyBoxChanged and drop it with clearBox. onTouchEvent sends one-pointer
 * events to oneFingerTouch, which drags the box and snaps its center to the view center. It sends
 * two-pointer events to twoFingerTouch, which derives a scale ratio from the finger spread and a
 * rotation about the box center that snaps to multiples of 90°. Snap flags, accumulated offsets
 * and the last touch point persist across events, and each snap triggers a 50 ms vibration.
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.pelnedex.business.bean.function.VideoTransformInfo;

import java.util.ArrayList;
import java.util.List;

public class PlayerVideoTransformView extends View {
    private static final String TAG = "PipTransformView";
    @SuppressWarnings("unused")
    private static final int ONE_FINGER = 1;
    private static final int TWO_FINGER = 2;
    /**
     * Corner data for the box; null means no box, and both drawing and hit testing require exactly
     * four corners.
     */
    private VideoTransformInfo mBoxInfo;
    /**
     * Set as soon as a second pointer appears and kept true until the final ACTION_UP, so the
     * finger left after a pinch cannot start a drag.
     */
    private boolean mIsTwoFingerEvent = false;
    private OnPipTouchEventListener mOnPipTouchEventListener;
    /**
     * Position of the primary pointer of the current event, written by onTouchEvent before either
     * handler runs.
     */
    private float targetX;
    private float targetY;
    /**
     * Reference point for both drag distances and rotation angles; in drag mode it includes the
     * snap offsets, and it is left unchanged while a snap holds the movement.
     */
    private PointF mLastPointF = new PointF(0, 0);
    /**
     * Whether the outline is painted, independent of the View's own visibility.
     */
    private boolean isRectVisible = false;
    private Paint
            mRectPaint = new Paint();
    /**
     * Decided on ACTION_DOWN; only a drag that starts inside the box moves it.
     */
    private boolean mIsInsideBox = false;
    private OnLockRectVisibilityChangeListener mVisChangeListener;
    // 调整中心偏移量
    private float mNeedTranslateX, mNeedTranslateY;
    // 累计旋转角度
    private double mTotalRotationAngle;
    /**
     * Finger distance at the previous two-finger event, so each scale value is a ratio to the last
     * event rather than to the start of the gesture.
     */
    private double mTwoFingerStartLength;
    // 旋转角度调整标记，初始化调整状态，false 为未进入到调整范围状态，true 为进入到调整范围状态
    private boolean mHadInRotationAdsorbRange, hasInitTotal;
    // x，y 轴平移角度调整标记，初始化调整状态，false 为未进入到调整范围状态，true 为进入到调整范围状态
    private boolean mHadInXAdsorbRange, mHadInYAdsorbRange;
    /**
     * Previous move delta; a move with exactly the same delta is skipped.
     */
    private float mLastChangedX = 0, mLastChangedY = 0;
    /**
     * May be null, so every vibrate call is guarded.
     */
    private Vibrator mVibrator;

    // 平移吸附距离
    private final float TRANSLATE_ADSORB_DISTANCE = 30;
    /**
     * Snap tolerance in degrees: rotation snaps when the total is within 5° of a multiple of 90°.
     */
    private final float ROTATION_ADSORB_DISTANCE = 5;
    private final int RIGHT_ANGLE = 90;
    /**
     * Set while the primary pointer is outside the accepted area; the first move back inside is
     * also dropped, so the angle is measured from the last point accepted before leaving.
     */
    private boolean mMoveOutScreen = false;
    private PointF mLastScalePointF = new PointF();

    /**
     * The other constructors chain here, so every instance gets the vibrator and the outline
     * paint.
     */
    public PlayerVideoTransformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        initRectPaint();
    }

    public PlayerVideoTransformView(Context context) {
        this(context, null);
    }

    public PlayerVideoTransformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        initRectPaint();
    }

    public void setOnPipTouchListener(OnPipTouchEventListener listener) {
        mOnPipTouchEventListener = listener;
    }

    public void setOnVisibilityChangeListener(OnLockRectVisibilityChangeListener listener) {
        mVisChangeListener = listener;
    }

    /**
     * Nothing is drawn unless the View is VISIBLE and the box has four corners. When isRectVisible
     * is false an empty path is drawn, so no outline shows.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (getVisibility() != View.VISIBLE) {
            return;
        }

        Log.i(TAG, " onDraw: mBoxInfo:" + mBoxInfo);

        if (mBoxInfo == null || mBoxInfo.getCornerPointList() == null || mBoxInfo.getCornerPointList().size() != 4) {
            return;
        }
        if (!isRectVisible) {
            Log.i(TAG, "onDraw: rect should gone");
            canvas.drawPath(getRectPath(new ArrayList<>()), mRectPaint);
        } else {
            Log.i(TAG, "onDraw: rect should visible");
            canvas.drawPath(getRectPath(mBoxInfo.getCornerPointList()), mRectPaint);
        }
    }

    /**
     * Stroke style, so only a 4-pixel anti-aliased outline is drawn, never a filled shape.
     */
    private void initRectPaint() {
        mRectPaint.setColor(Color.parseColor("#FED01B"));
        mRectPaint.setAntiAlias(true);
        mRectPaint.setStrokeWidth(4);
        mRectPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Joins the points in list order 0-1-2-3 and closes back to 0, so they must be in perimeter
     * order; any other list size yields an empty path.
     */
    private Path getRectPath(List<PointF> listPointF) {
        Path path = new Path();
        if (listPointF.size() == 4) {
            path.moveTo(listPointF.get(0).x, listPointF.get(0).y);
            path.lineTo(listPointF.get(1).x, listPointF.get(1).y);
            path.lineTo(listPointF.get(2).x, listPointF.get(2).y);
            path.lineTo(listPointF.get(3).x, listPointF.get(3).y);
        }

        path.close();
        return path;
    }

    private RectF getRectF(List<PointF> listPointF) {
        RectF rectF = new RectF();
        // 4 点位置顺序为 P0_|____|_P1
        //              P2  |    |  P3
        rectF.left = listPointF.get(1).x;
        rectF.top = listPointF.get(0).y;
        rectF.right = listPointF.get(3).x;
        rectF.bottom = listPointF.get(1).y;
        return rectF;
    }

    private Rect getRect(List<PointF> listPointF) {
        Rect rect = new Rect();
        // 4 点位置顺序为 P0_|____|_P1
        //              P2  |    |  P3
        rect.left = (int) listPointF.get(1).x;
        rect.top = (int) listPointF.get(0).y;
        rect.right = (int) listPointF.get(3).x;
        rect.bottom = (int) listPointF.get(1).y;
        return rect;
    }

    /**
     * 改变边框可视性
     *
     * @param isBoxVisible visible or invisible
     */
    public void changeBoxVisibility(boolean isBoxVisible) {
        // Ignored while the View is not VISIBLE or when the value is unchanged, so the listener
        // fires only on a real change.
        Log.i(TAG, "" +
                "changeBoxVisibility: isBoxVisible:" + isBoxVisible + " isRectVisible:" + isRectVisible);
        if (getVisibility() != View.VISIBLE) {
            Log.i(TAG, "changeBoxVisibility: view's visibility is gone");
            return;
        }
        if (isRectVisible == isBoxVisible) {
            Log.i(TAG, "changeBoxVisibility: same as last ignore");
            return;
        }
        isRectVisible = isBoxVisible;
        if (mVisChangeListener != null) {
            mVisChangeListener.OnVisibilityChange(isBoxVisible);
        }
        invalidate();
    }

    /**
     * 更新绘制框架的数据，只更新，并不重绘
     *
     * @param info VideoTransformInfo 对象包含控制点的坐标信息
     */
    public void update(VideoTransformInfo info) {
        // Also resets isRectVisible without invalidating, so the next notifyBoxChanged sees a
        // change and reports true to the listener.
        this.mBoxInfo = info;
        isRectVisible = false;
        if (info == null) {
            // With no box, the next pinch must recompute the starting rotation from the corners.
            hasInitTotal = false;
        }
    }

    /**
     * 清空数据，数据置空，并隐藏视图
     */
    public void clearBox() {
        // The listener is told false even if the outline was already hidden.
        this.mBoxInfo = null;
        isRectVisible = false;
        hasInitTotal = false;
        this.setVisibility(GONE);
        if (mVisChangeListener != null) {
            mVisChangeListener.OnVisibilityChange(false);
        }
        invalidate();
    }

    /**
     * 通知盒子通过更新数据来重绘边框
     */
    public void notifyBoxChanged() {
        // Visibility must be set before changeBoxVisibility, which returns early when the View is
        // not VISIBLE.
        setVisibility(VISIBLE);
        changeBoxVisibility(true);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, every event is declined and passes to views below.
        if (mOnPipTouchEventListener == null) {
            return false;
        }
        // 多点触控数目
        int pointerCount = event.getPointerCount();

        // 超过两指不处理
        if (pointerCount > 2) {
            // With three or more pointers the event is declined; returning true otherwise keeps
            // the rest of the gesture coming to this View.
            return false;
        }
        // A fresh single-finger ACTION_DOWN starts a new gesture, clearing any pinch state left
        // from before.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN && pointerCount == 1) {
            mIsTwoFingerEvent = false;
        }
        targetX = event.getX();
        targetY = event.getY();
        switch (pointerCount) {
            case TWO_FINGER:
                mIsTwoFingerEvent = true;
                twoFingerTouch(event);
                break;
            case ONE_FINGER:
            default:
                oneFingerTouch(event);
                break;

        }
        return true;
    }

    /**
     * 这里的逻辑为
     * 如果两点触屏后，进入缩放，旋转状态，该控件只接收抬起事件解锁触屏
     * 如果手指按下时不在盒子内，清除盒子
     * 如果手指在盒子内，可以移动盒子
     */
    private void oneFingerTouch(MotionEvent event) {
        //双指触屏后设置了标记为真
        if (mIsTwoFingerEvent) {
            // After a pinch only the final lift is reported, and the snap offsets are cleared with
            // it.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mIsTwoFingerEvent = false;
                mNeedTranslateX = 0;
                mNeedTranslateY = 0;
                mOnPipTouchEventListener.onTouchUp(new PointF(targetX, targetY));
            }
            return;
        }
        // Unmasked action values are compared, which works for single-pointer events.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastPointF.set(targetX, targetY);
                mOnPipTouchEventListener.onTouchDown(new PointF(targetX, targetY));

                // A touch outside the box hides the View and drops the box data, so later moves in
                // this gesture do nothing.
                mIsInsideBox = insideOperationBox((int) targetX, (int) targetY);
                if (!mIsInsideBox) {
                    clearBox();
                }
                // Axes whose center is already within 30 px of the view center count as snapped.
                // For example, width 1080 and center.x 550 give |550 − 540| = 10, so X does not
                // snap again at the start of the drag.
                if (mBoxInfo != null) {
                    PointF center = mBoxInfo.getCenterPointF();
                    mHadInXAdsorbRange = Math.abs(center.x - getWidth() / 2f) <= TRANSLATE_ADSORB_DISTANCE;
                    mHadInYAdsorbRange = Math.abs(center.y - getHeight() / 2f) <= TRANSLATE_ADSORB_DISTANCE;
                }
                break;
            case MotionEvent.ACTION_UP:
                PointF actionUpPoint = new PointF(targetX, targetY);
                mOnPipTouchEventListener.onTouchUp(actionUpPoint);

                // Offsets cleared so the next drag starts from the raw finger position.
                mNeedTranslateX = 0;
                mNeedTranslateY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (getVisibility() == View.VISIBLE && mBoxInfo != null) {
                    PointF center = mBoxInfo.getCenterPointF();
                    // Adding the accumulated snap offsets keeps the box's snapped alignment
                    // relative to the finger.
                    PointF newPoint = new PointF(targetX + mNeedTranslateX, targetY + mNeedTranslateY);
                    if (mIsInsideBox) {
                        // A held move is reported with isMoved false and returns before
                        // mLastPointF advances, so distance keeps growing from the same point
                        // until it escapes the 30 px hold.
                        if (dealWithTranslateAdsorb(center, newPoint)) {
                            mOnPipTouchEventListener.onDrag(false, mLastPointF, newPoint);
                            return;
                        } else {
                            mOnPipTouchEventListener.onDrag(true, mLastPointF, newPoint);
                        }
                    }
                    // Also advances for drags that began outside the box, although no onDrag is
                    // sent for them.
                    mLastPointF = newPoint;
                }
                break;
            default:
                break;
        }
    }

    private void twoFingerTouch(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // Second finger down: record the starting distance between the two pointers as the
            // scale baseline.
            case MotionEvent.ACTION_POINTER_DOWN:
                mLastScalePointF.set(targetX, targetY);
                float x = event.getX(0) - event.getX(1);
                float y = event.getY(0) - event.getY(1);
                // 记录两手指开始的直线距离
                mTwoFingerStartLength = Math.sqrt(x * x + y * y);
                // 防止角度叠加问题
                if (!hasInitTotal) {
                    hasInitTotal = true;
                    // 初始化选框的旋转角度
                    mTotalRotationAngle = calculateBoxRotationAngle();
                }
                // Java's % keeps the sign of the dividend. For example, a total of 87 gives |87 −
                // 90| = 3 and a total of −3 gives 3, so both count as already snapped.
                mHadInRotationAdsorbRange = Math.abs(mTotalRotationAngle % RIGHT_ANGLE) <= ROTATION_ADSORB_DISTANCE
                        || Math.abs(Math.abs(mTotalRotationAngle % RIGHT_ANGLE) - RIGHT_ANGLE) <= ROTATION_ADSORB_DISTANCE;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves with the primary pointer within 100 px of the left edge, within 20 px of
                // the top, or at or past the right or bottom edge are dropped.
                if (targetX <= 100 || targetX >= getWidth() || targetY >= getHeight() || targetY <= 20) {
                    // 判断是否拖出屏幕区域
                    mMoveOutScreen = true;
                    return;
                } else {
                    if (mMoveOutScreen) {
                        mMoveOutScreen = false;
                        return;
                    }
                }
                if (mBoxInfo == null) {
                    return;
                }
                //防止重复绘制
                float changedY = mLastPointF.y - targetY;
                float changedX = mLastPointF.x - targetX;
                if (changedX == mLastChangedX && changedY == mLastChangedY) {
                    return;
                } else {
                    mLastChangedX = changedX;
                    mLastChangedY = changedY;
                }
                //跟进当前的box位置和移动位置算出旋转角度
                //拿boxInfo里边现在的box中心的坐标点，跟上次保存的down或者move的位置 以及现在move的位置做的角度
                PointF center = mBoxInfo.getCenterPointF();
                PointF newPoint = new PointF(targetX, targetY);
                // 算出当前两手指的直线距离
                float endX = event.getX(0) - event.getX(1);
                float endY = event.getY(0) - event.getY(1);
                double lengthAfter = Math.sqrt(endX * endX + endY * endY);
                // 确定缩放比例
                float scale = (float) (lengthAfter / mTwoFingerStartLength);
                // 算出上次位置和当前位置相对中心点的夹角，即需要旋转的角度
                double rotateAngle = angle(center, mLastPointF, new PointF(targetX, targetY));
                rotateAngle = dealWithRotationAdsorb(rotateAngle);
                // A held rotation sends Float.MAX_VALUE with the scale and keeps mLastPointF, so
                // the angle accumulates until it leaves the 5° hold.
                if (rotateAngle == Double.MAX_VALUE) {
                    mOnPipTouchEventListener.onScaleAndRotate(scale, Float.MAX_VALUE);
                    mLastScalePointF = newPoint;
                    mTwoFingerStartLength = lengthAfter;
                    return;
                } else {
                    if (mOnPipTouchEventListener != null)
                        mOnPipTouchEventListener.onScaleAndRotate(scale, (float) -rotateAngle);
                }
                mTwoFingerStartLength = lengthAfter;
                mLastScalePointF = newPoint;
                mLastPointF = newPoint;
                break;
            case MotionEvent.ACTION_UP:
                mNeedTranslateX = 0;
                mNeedTranslateY = 0;
                break;
        }
    }

    /**
     * 计算两个触点对中心点的旋转角度
     */
    private float angle(PointF center, PointF nextPoint, PointF point) {
        // Uses the law of cosines, cos = (|a|² + |b|² − |a − b|²) / (2|a||b|), with the vectors
        // measured from the center. For center (0,0), last (10,0) and current (0,10), this gives
        // cos 0, or 90°.
        float vx1 = nextPoint.x - center.x;
        float vy1 = nextPoint.y - center.y;
        float vx2 = point.x - center.x;
        float vy2 = point.y - center.y;
        // 算出行程的三角形的边长
        float vSX = (point.x - nextPoint.x) * (point.x - nextPoint.x) + (point.y - nextPoint.y) * (point.y - nextPoint.y);

        float vS1 = vx1 * vx1 + vy1 * vy1;
        float vS2 = vx2 * vx2 + vy2 * vy2;

        // 判断顺时针还是逆时针
        boolean isClockwise;
        // 2D cross product of the two vectors; positive means clockwise on the y-down screen, so
        // the example above returns +90.
        float result = (nextPoint.x - center.x) * (point.y - center.y) - (nextPoint.y - center.y) * (point.x - center.x);
        if (result > 0) {
            isClockwise = true;
        } else {
            isClockwise = false;
        }

        double cosDegree = (vS1 + vS2 - vSX) / (2 * Math.sqrt(vS1) * Math.sqrt(vS2));
        // Clamped because float rounding can push the ratio just outside acos's domain; a point on
        // the center gives a zero denominator and NaN.
        if (cosDegree > 1) {
            cosDegree = 1;
        } else if (cosDegree < -1) {
            cosDegree = -1;
        }
        double rotateAngle = Math.acos(cosDegree);
        rotateAngle = Math.toDegrees(rotateAngle);
        if (!isClockwise) rotateAngle = -rotateAngle;
        return (float) rotateAngle;
    }

    /**
     * 用来调整拖动中心点到中间时的吸附功能
     * 吸附距离30像素
     */
    private boolean dealWithTranslateAdsorb(PointF center, PointF newPoint) {
        // An axis not yet snapped snaps when the center comes within 30 px of the view center. The
        // offset is subtracted from this point and stored in mNeedTranslate so later points keep
        // it.
        if (!mHadInXAdsorbRange) {
            float xOffset = center.x - getWidth() / 2f;
            // 调整与中心点平行的距离
            if (Math.abs(xOffset) <= TRANSLATE_ADSORB_DISTANCE) {
                mHadInXAdsorbRange = true;
                mNeedTranslateX -= xOffset;
                newPoint.set(newPoint.x - xOffset, newPoint.y);
                if (mVibrator != null) {
                    mVibrator.vibrate(50);
                }
            }
        } else {
            // Once snapped, the flag is recomputed from the center, so moving beyond 30 px re-arms
            // the snap.
            mHadInXAdsorbRange = Math.abs(center.x - getWidth() / 2f) <= TRANSLATE_ADSORB_DISTANCE;
        }

        if (!mHadInYAdsorbRange) {
            float yOffset = center.y - getHeight() / 2f;
            // 调整与中心点平行的距离
            if (Math.abs(yOffset) <= TRANSLATE_ADSORB_DISTANCE) {
                mHadInYAdsorbRange = true;
                mNeedTranslateY -= yOffset;
                newPoint.set(newPoint.x, newPoint.y - yOffset);
                if (mVibrator != null) {
                    mVibrator.vibrate(50);
                }
            }
        } else {
            mHadInYAdsorbRange = Math.abs(center.y - getHeight() / 2f) <= TRANSLATE_ADSORB_DISTANCE;
        }

        // X,Y轴移动距离偏移
        float xChangeDistance = Math.abs(newPoint.x - mLastPointF.x);
        float yChangeDistance = Math.abs(newPoint.y - mLastPointF.y);

        boolean uselessTranslateByXOffset = false;
        // x 轴限定移动距离
        if (mHadInXAdsorbRange && mHadInYAdsorbRange) {
            uselessTranslateByXOffset = (xChangeDistance <= TRANSLATE_ADSORB_DISTANCE
                    && yChangeDistance <= TRANSLATE_ADSORB_DISTANCE) ||
                    (xChangeDistance <= TRANSLATE_ADSORB_DISTANCE && xChangeDistance >= yChangeDistance) ||
                    (yChangeDistance <= TRANSLATE_ADSORB_DISTANCE && yChangeDistance >= xChangeDistance);
        } else if (mHadInXAdsorbRange) {
            // When only X is snapped, only small, mainly horizontal moves are held. For example,
            // dx 20 and dy 5 are held, while dx 40 is released.
            uselessTranslateByXOffset = xChangeDistance <= TRANSLATE_ADSORB_DISTANCE && xChangeDistance > yChangeDistance;

        } else if (mHadInYAdsorbRange) {
            uselessTranslateByXOffset = yChangeDistance <= TRANSLATE_ADSORB_DISTANCE && yChangeDistance > xChangeDistance;
        }
        return uselessTranslateByXOffset;
    }

    /**
     * 处理角度调整，接近0°或90°时自动吸附
     */
    private double dealWithRotationAdsorb(double rotateAngle) {
        // Remainder of the new total against 90°, with the sign of the total.
        double offsetAngle = (mTotalRotationAngle + rotateAngle) % RIGHT_ANGLE;

        if (!mHadInRotationAdsorbRange) {
            // Within 5° of 0, the remainder is removed so the total lands exactly on a multiple of
            // 90°.
            if (Math.abs(offsetAngle) <= ROTATION_ADSORB_DISTANCE) {
                mHadInRotationAdsorbRange = true;
                rotateAngle += -offsetAngle;
                if (mVibrator != null) {
                    mVibrator.vibrate(50);
                }
            } else if (Math.abs(Math.abs(offsetAngle) - RIGHT_ANGLE) <= ROTATION_ADSORB_DISTANCE) {
                mHadInRotationAdsorbRange = true;
                // 负偏移调整为 -，正偏移调整为 +
                rotateAngle += offsetAngle < 0 ? -(offsetAngle + RIGHT_ANGLE) : RIGHT_ANGLE - offsetAngle;
                if (mVibrator != null) {
                    mVibrator.vibrate(50);
                }
            }
        } else {
            mHadInRotationAdsorbRange = Math.abs(offsetAngle) <= ROTATION_ADSORB_DISTANCE || Math.abs(Math.abs(offsetAngle) - RIGHT_ANGLE) <= ROTATION_ADSORB_DISTANCE;
            // While still in range, changes under 5° are held and the total is untouched. From 90,
            // a delta of 4 is held and a delta of 6 moves the total to 96.
            if (mHadInRotationAdsorbRange && Math.abs(rotateAngle) < ROTATION_ADSORB_DISTANCE) {
                return Double.MAX_VALUE;
            }
        }
        mTotalRotationAngle += rotateAngle;
        return rotateAngle;
    }

    /**
     * 计算框的旋转角度
     */
    private double calculateBoxRotationAngle() {
        if (mBoxInfo == null) {
            return 0;
        }
        List<PointF> cornerPoints = mBoxInfo.getCornerPointList();
        if (cornerPoints != null && cornerPoints.size() >= 2) {
            PointF startPoint = cornerPoints.get(0);
            PointF endPoint = cornerPoints.get(1);
            // Angle of the edge from corner 0 to corner 1, from atan(|dy/dx|); a vertical edge
            // gives 90° through the infinite ratio.
            float degree = (float) (Math.atan(Math.abs((endPoint.y - startPoint.y) / (endPoint.x - startPoint.x))) * 180 / Math.PI);
            // Each quadrant branch folds the angle by abs(% 90) into [0, 90). For example, corner1
            // − corner0 = (10, 10) or (10, −10) both give 45.
            if (endPoint.x > startPoint.x && endPoint.y > startPoint.y) {
                return Math.abs(-degree % RIGHT_ANGLE);
            } else if (endPoint.x > startPoint.x && endPoint.y < startPoint.y) {
                return Math.abs((RIGHT_ANGLE - degree) % RIGHT_ANGLE);
            } else if (endPoint.x < startPoint.x && endPoint.y > startPoint.y) {
                return Math.abs((degree - 180) % RIGHT_ANGLE);
            } else {
                return Math.abs((180 + degree) % RIGHT_ANGLE);
            }
        }
        return 0;
    }

    /**
     * Returns false with no box; otherwise tests the stored corners.
     */
    public boolean insideOperationBox(int x, int y) {
        if (mBoxInfo == null) {
            return false;
        }
        return insideOperationBox(mBoxInfo.getCornerPointList(), x, y);
    }

    /**
     * 判断输入点是否在框图内
     *
     * @param listPointF 4个顶点的point集合
     * @param x          输入点的坐标
     * @param y          输入点的坐标
     */
    public boolean insideOperationBox(List<PointF> listPointF, int x, int y) {
        if (listPointF == null || listPointF.size() != 4) {
            return false;
        }

        RectF r = new RectF();
        Path path = new Path();
        path.moveTo(listPointF.get(0).x, listPointF.get(0).y);
        path.lineTo(listPointF.get(1).x, listPointF.get(1).y);
        path.lineTo(listPointF.get(2).x, listPointF.get(2).y);
        path.lineTo(listPointF.get(3).x, listPointF.get(3).y);
        path.close();

        // The float bounds, truncated to int, become the clip region, because Region.setPath needs
        // a clip; contains then tests the filled quadrilateral.
        path.computeBounds(r, true);

        Region region = new Region();
        region.setPath(path, new Region((int) r.left, (int) r.top, (int) r.right, (int) r.bottom));

        return region.contains(x, y);
    }

    /**
     * Callbacks for touch results. The scale is a ratio to the previous event, and a rotation of
     * Float.MAX_VALUE means the snap is holding the angle.
     */
    @SuppressWarnings("unused")
    public interface OnPipTouchEventListener {

        void onTouchDown(PointF actionDownPoint);

        /**
         * @param isMoved false if the movement is held by center adsorption, else true
         */
        void onDrag(boolean isMoved, PointF lastPoint, PointF newPoint);

        void onTouchUp(PointF actionUpPoint);

        /**
         * 进行视图的旋转以及缩放
         *
         * @param scale    缩放尺寸
         * @param rotation 旋转角度(逆时针为正数顺时针为负数)
         */
        void onScaleAndRotate(float scale, float rotation);

    }

    /**
     * Called with true or false by changeBoxVisibility on a real change, and with false by every
     * clearBox.
     */
    public interface OnLockRectVisibilityChangeListener {

        void OnVisibilityChange(boolean isVisible);
    }

}
