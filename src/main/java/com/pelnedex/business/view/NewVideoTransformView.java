/*
 * Draws a four-corner outline over a transform box and turns one- and two-finger touches into
 * drag, scale and rotate callbacks for a listener. Box data passed to update supplies the corner
 * list and center that drive drawing, hit testing and snapping, while notifyBoxChanged and
 * changeBoxVisibility control whether the outline shows. One-finger moves that start inside the
 * box report drags, and the box center snaps to the view's center within 30 px through offsets
 * that last until the finger lifts. Two-finger moves report a per-step scale ratio and rotation
 * step, and the running total angle snaps to multiples of 90 within 5 degrees, with a short
 * vibration on each snap. Without a listener no touch is consumed, and events with more than two
 * pointers are ignored.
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

/**
 * The outline appears only when the view is VISIBLE, the box has exactly four corners and
 * isRectVisible is set; the view does not change mBoxInfo from touches, so the box follows only
 * through new data passed to update.
 */
public class NewVideoTransformView extends View {
    private static final String TAG = "PipTransformView";
    /**
     * Compared against MotionEvent.getPointerCount to choose the one- or two-finger handler.
     */
    private static final int ONE_FINGER = 1;
    private static final int TWO_FINGER = 2;

    public interface OnPipTouchEventListener {
        void onTouchDown(PointF downPointF);

        void onTouchUp(PointF actionUpPointF);

        /**
         * needMove is false when dealWithTranslateAdsorb returned true for this step and true
         * otherwise.
         */
        void onDrag(boolean needMove, PointF lastPointF, PointF targetPointF);

        /**
         * scale is the ratio of the finger distance to the distance at the previous step, not to
         * the gesture start; angle is the negated rotation step in degrees, or Float.MAX_VALUE
         * when the step is held by the rotation snap.
         */
        void onScaleAndRotate(float scale, float angle);

        void onAbsoluteRotate(float angle);
    }

    /**
     * Fired by changeBoxVisibility on a real change and by clearBox with false.
     */
    public interface OnLockRectVisibilityChangeListener {
        void OnVisibilityChange(boolean visibility);
    }

    private VideoTransformInfo mBoxInfo;

    private OnPipTouchEventListener mOnPipTouchEventListener;
    /**
     * Set once two pointers are seen and kept until a one-finger ACTION_UP, so single-finger moves
     * left after lifting one finger are not treated as drags.
     */
    private boolean mIsTwoFingerEvent = false;
    /**
     * Last point used as the drag origin and as the starting point of the rotation angle; it is
     * not updated while a drag or rotation step is held by a snap.
     */
    private PointF mLastPointF = new PointF(0, 0);
    private boolean isRectVisible = false;
    private OnLockRectVisibilityChangeListener mVisChangeListener;
    private Paint mRectPaint = new Paint();
    /**
     * Captured on ACTION_DOWN, so a drag that starts outside the box never reports onDrag.
     */
    private boolean mIsInsideBox = false;

    // set to true to ensure mTotalRotationAngle has valuable init value
    private boolean hasInitTotal = false;
    // memory total rotation angle to calculate whether it can absorb to 90` multiples
    private double mTotalRotationAngle;
    // x and y translate adsorb box
    private final float TRANSLATE_ADSORB_DISTANCE = 30f;
    // rotation adsorb threshold in degrees around 90 multiples
    private final float ROTATION_ADSORB_DISTANCE = 5f;
    // set when a two finger move leaves the allowed area; the next move inside it is skipped
    private boolean mMoveOutScreen = false;
    // two finger distance at the last scale step
    private double mTwoFingerStartLength;
    private PointF mLastScalePointF = new PointF();
    private float mOriginalAngle = 0f;
    /**
     * Whether the box center was already within snap range; while true no new snap fires, which
     * keeps the offset and vibration from repeating on every move inside the range.
     */
    private boolean mHadInXAdsorbRange;
    private boolean mHadInYAdsorbRange;
    private boolean mHadInRotationAdsorbRange;
    /**
     * Snap offsets added to every raw finger position after a snap so the box keeps its snapped
     * place as the finger moves; cleared on finger up.
     */
    private float mNeedTranslateX;
    private float mNeedTranslateY;
    /**
     * Coordinates of the first pointer of the current event, set in onTouchEvent and read by both
     * handlers.
     */
    private float targetX;
    private float targetY;
    private final int RIGHT_ANGLE = 90;
    /**
     * Id of the last box passed to update; a different id clears hasInitTotal so the total angle
     * is recomputed from the corners on the next two-finger down.
     */
    private String lastClipId;
    /**
     * May be null if the service is unavailable, so each snap checks it before vibrating.
     */
    private Vibrator mVibrator;

    public NewVideoTransformView(Context context) {
        this(context, null);
    }

    public NewVideoTransformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        initRectPaint();
    }

    public NewVideoTransformView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        initRectPaint();
    }

    public void setOnPipTouchListener(OnPipTouchEventListener l) {
        mOnPipTouchEventListener = l;
    }

    public void setOnVisibilityChangeListener(OnLockRectVisibilityChangeListener listener) {
        mVisChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing when the view is not VISIBLE.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        Log.i(TAG, " onDraw: mBoxInfo:" + mBoxInfo);
        if (mBoxInfo == null || mBoxInfo.getCornerPointList() == null || mBoxInfo.getCornerPointList().size() != 4) {
            return;
        }

        // An empty list yields an empty closed path, so nothing is drawn while the outline is
        // hidden.
        if (!isRectVisible) {
            Log.i(TAG, "onDraw: rect should gone");
            canvas.drawPath(getRectPath(new ArrayList<PointF>()), mRectPaint);
        } else {
            Log.i(TAG, "onDraw: rect should visible");
            canvas.drawPath(getRectPath(mBoxInfo.getCornerPointList()), mRectPaint);
        }
    }

    /**
     * Red anti-aliased 4 px stroke with no fill.
     */
    private void initRectPaint() {
        mRectPaint.setColor(Color.parseColor("#FE2B54"));
        mRectPaint.setAntiAlias(true);
        mRectPaint.setStrokeWidth(4);
        mRectPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Joins the corners in list order 0-1-2-3 and closes back to 0; any list not holding exactly
     * four points gives an empty path.
     */
    private Path getRectPath(List<PointF> listPointF) {
        Path path = new Path();
        if(listPointF.size()==4){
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
        rectF.left = listPointF.get(1).x;
        rectF.top = listPointF.get(0).y;
        rectF.right = listPointF.get(3).x;
        rectF.bottom = listPointF.get(1).y;
        return rectF;
    }

    private Rect getRect(List<PointF> listPointF) {
        Rect rect = new Rect();
        rect.left = (int) listPointF.get(1).x;
        rect.top = (int) listPointF.get(0).y;
        rect.right = (int) listPointF.get(3).x;
        rect.bottom = (int) listPointF.get(1).y;
        return rect;
    }

    /**
     * Ignored while the view is not VISIBLE or when the state is unchanged, so the listener fires
     * only on an actual change.
     */
    public void changeBoxVisibility(boolean isBoxVisible) {
        Log.i(TAG, "changeBoxVisibility: isBoxVisible:" + isBoxVisible+" isRectVisible:"+isRectVisible);
        if (getVisibility() != VISIBLE) {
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


    // update Rect position or data
    public void update(final VideoTransformInfo info) {
        // Replacing the data hides the outline without invalidating or notifying the listener; a
        // later notifyBoxChanged shows it again.
        mBoxInfo = info;
        isRectVisible = false;
        if (info == null) {
            hasInitTotal = false;
            lastClipId = "";
        } else {
            // While lastClipId is still null, before any update has run, the angle state is kept.
            if (lastClipId != null && !lastClipId.equals(info.id)) {
                hasInitTotal = false;
            }
            lastClipId = info.id;
        }

    }

    /**
     * Drops the box data and hides the whole view; called on a touch down outside the box.
     */
    public void clearBox() {
        mBoxInfo = null;
        isRectVisible = false;
        hasInitTotal = false;
        setVisibility(GONE);
        if (mVisChangeListener != null) {
            mVisChangeListener.OnVisibilityChange(false);
        }
        invalidate();
    }

    public void resetAngle() {
        mOriginalAngle = 0;
    }

    /**
     * The view is made VISIBLE first because changeBoxVisibility does nothing while it is not.
     */
    public void notifyBoxChanged() {
        setVisibility(VISIBLE);
        changeBoxVisibility(true);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mOnPipTouchEventListener == null) {
            return false;
        }
        int pointerCount = event.getPointerCount();
        if (pointerCount > 2) {
            return false;
        }

        // A one-pointer down starts a fresh gesture and clears the two-finger flag.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN && (pointerCount == ONE_FINGER)) {
            mIsTwoFingerEvent = false;
        }

        targetX = event.getX();
        targetY = event.getY();

        // Every event carrying two pointers, including a pointer going up, goes to twoFingerTouch.
        if (pointerCount == TWO_FINGER) {
            mIsTwoFingerEvent = true;
            twoFingerTouch(event);
        } else {
            oneFingerTouch(event);
        }

        return true;
    }


    private void oneFingerTouch(MotionEvent event) {
        // After a two-finger phase, moves are ignored until the last finger lifts; that up still
        // reports onTouchUp and clears the snap offsets.
        if (mIsTwoFingerEvent) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mIsTwoFingerEvent = false;
                mNeedTranslateX = 0f;
                mNeedTranslateY = 0f;
                mOnPipTouchEventListener.onTouchUp(new PointF(targetX, targetY));
            }
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastPointF.set(targetX, targetY);
                mOnPipTouchEventListener.onTouchDown(new PointF(targetX, targetY));
                // Coordinates are truncated to int for the hit test; a miss calls clearBox, which
                // sets the view GONE, so later moves in this gesture stop at the visibility check.
                mIsInsideBox = insideOperationBox((int) targetX, (int) targetY);
                if (!mIsInsideBox) {
                    clearBox();
                }

                if (mBoxInfo != null) {
                    final PointF originalCenterPointF = mBoxInfo.getCenterPointF();
                    // Example: width 1080 and center x 550 give |550 - 540| = 10, within 30, so
                    // the gesture starts in range and no X snap fires until the center leaves it.
                    mHadInXAdsorbRange = Math.abs(originalCenterPointF.x - getWidth() / 2f) <= TRANSLATE_ADSORB_DISTANCE;
                    mHadInYAdsorbRange = Math.abs(originalCenterPointF.y - getHeight() / 2f) <= TRANSLATE_ADSORB_DISTANCE;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (getVisibility() != View.VISIBLE) {
                    break;
                }
                if (mBoxInfo == null) {
                    break;
                }
                final PointF originalCenterPointF = mBoxInfo.getCenterPointF();

                // Adds any snap offset already applied in this gesture to the raw finger position.
                PointF targetPointF = new PointF(targetX + mNeedTranslateX, targetY + mNeedTranslateY);
                if (mIsInsideBox) {

                    // The call may shift targetPointF in place; when it returns true the break
                    // skips updating mLastPointF, so the next step is measured from the last point
                    // that moved.
                    if (dealWithTranslateAdsorb(originalCenterPointF, targetPointF)) {
                        mOnPipTouchEventListener.onDrag(false, mLastPointF, targetPointF);
                        break;
                    }

                    mOnPipTouchEventListener.onDrag(true, mLastPointF, targetPointF);
                }
                mLastPointF = targetPointF;
                break;
            case MotionEvent.ACTION_UP:
                PointF actionUpPointF = new PointF(targetX, targetY);
                mOnPipTouchEventListener.onTouchUp(actionUpPointF);
                mNeedTranslateX = 0f;
                mNeedTranslateY = 0f;
                break;
            default:
                break;
        }
    }

    private void twoFingerTouch(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // The start distance and the total angle are taken when the second finger goes
                // down; the total is computed from the corners only once per clip.
                mLastScalePointF.set(targetX, targetY);
                float x = event.getX(0) - event.getX(1);
                float y = event.getY(0) - event.getY(1);

                mTwoFingerStartLength = Math.sqrt(x * x + y * y);

                if (!hasInitTotal) {
                    hasInitTotal = true;
                    mTotalRotationAngle = calculateBoxRotationAngle();
                }

                // Java's % keeps the sign of the dividend. Example: total 93 gives r 3 and total
                // -88 gives r -88, whose distance from 90 is 2; both count as already in snap
                // range.
                final double r = mTotalRotationAngle % 90;
                mHadInRotationAdsorbRange = (Math.abs(r) <= ROTATION_ADSORB_DISTANCE ||
                        Math.abs(Math.abs(r) - RIGHT_ANGLE) <= ROTATION_ADSORB_DISTANCE);

                break;

            case MotionEvent.ACTION_MOVE:
                // A move with the first pointer outside this band marks the gesture as out; the
                // first move back inside is also dropped, and only later moves are handled.
                if (targetX > 100 && targetX < getWidth() && targetY < getHeight() && targetY > 20) {
                    if (mMoveOutScreen) {
                        mMoveOutScreen = false;
                        break;
                    }
                } else {
                    mMoveOutScreen = true;
                    break;
                }

                if (mBoxInfo == null) {
                    break;
                }

                final PointF originalCenterPointF = mBoxInfo.getCenterPointF();

                PointF targetPointF = new PointF(targetX + mNeedTranslateX, targetY + mNeedTranslateY);
                float scale;
                double nowLength;

                x = event.getX(0) - event.getX(1);
                y = event.getY(0) - event.getY(1);
                nowLength = Math.sqrt(x * x + y * y);

                // Because mTwoFingerStartLength is replaced after each step, this is a step ratio;
                // a distance growing from 200 to 220 gives 1.1.
                scale = (float) (nowLength / mTwoFingerStartLength);

                // Rotation of the first pointer around the box center, from the last point to the
                // current one.
                double angle = angle(originalCenterPointF, mLastPointF, targetPointF);

                angle = dealWithRotationAdsorb(angle);

                // Double.MAX_VALUE signals a held rotation step; scale is still reported but
                // mLastPointF stays, so the held angle builds from the earlier point until it
                // reaches 5 degrees or leaves range.
                if (Math.abs(angle) == Double.MAX_VALUE) {
                    mOnPipTouchEventListener.onScaleAndRotate(scale, Float.MAX_VALUE);
                    mLastScalePointF = targetPointF;
                    mTwoFingerStartLength = nowLength;
                    break;
                }

                if (mOnPipTouchEventListener != null) {
                    // The step is negated before it is reported.
                    mOnPipTouchEventListener.onScaleAndRotate(scale, (float) -angle);
                }
                mTwoFingerStartLength = nowLength;
                mLastScalePointF = targetPointF;
                mLastPointF = targetPointF;
                break;
            case MotionEvent.ACTION_UP:
                mNeedTranslateX = 0f;
                mNeedTranslateY = 0f;
                break;
            default:
                break;
        }
    }


    /**
     * Angle between the vectors center->point1 and center->point2.
     *
     * @param center
     * @param point1
     * @param point2
     * @return angle in degrees, positive when clockwise, negative otherwise
     */
    private float angle(PointF center, PointF point1, PointF point2) {
        // Law of cosines on squared side lengths: side2 and side3 are the squared distances from
        // the center to each point, side1 the squared distance between the points.
        final float x1 = point1.x - center.x;
        final float y1 = point1.y - center.y;
        final float x2 = point2.x - center.x;
        final float y2 = point2.y - center.y;
        float side1 = ((point2.x - point1.x) * (point2.x - point1.x) + (point2.y - point1.y) * (point2.y - point1.y));
        float side2 = ((x1) * (x1) + (y1) * (y1));
        float side3 = ((x2) * (x2) + (y2) * (y2));

        // Sign of the 2D cross product; with screen y growing downward a positive value is a
        // clockwise turn.
        boolean isClockWise = ((point1.x - center.x) * (point2.y - center.y) - (point1.y - center.y) * (point2.x - center.x)) > 0;

        // Example: center (0,0), point1 (10,0), point2 (0,10) give side2 100, side3 100, side1
        // 200, cos 0 and so 90 degrees; the cross product is 100, so +90.
        double cosAngle3 = (side2 + side3 - side1) / (2 * Math.sqrt(side2) * Math.sqrt(side3));
        // Clamped so float rounding cannot push acos outside its domain and return NaN.
        cosAngle3 = (cosAngle3 > 1) ? 1 : ((cosAngle3 < -1) ? -1 : cosAngle3);
        double angle3 = Math.acos(cosAngle3);
        double angle3Degree = Math.toDegrees(angle3);

        return isClockWise ? (float) angle3Degree : (float) -angle3Degree;
    }

    /**
     * Applies a rotation step to the running total and snaps the total to a multiple of 90.
     * Example of the first branch: total 84 and step 8 give r 2, so the step becomes 6 and the
     * total 90.
     */
    private double dealWithRotationAdsorb(double angle) {
        final double r = (mTotalRotationAngle + angle) % 90;
        Log.i(TAG, "dealWithRotationAdsorb: total " + mTotalRotationAngle + " theta " + angle + " r " + r);
        if (!mHadInRotationAdsorbRange) {
            if (Math.abs(r) <= ROTATION_ADSORB_DISTANCE) {
                angle += -r;
                mHadInRotationAdsorbRange = true;
                if(mVibrator != null){
                    mVibrator.vibrate(50);
                }
            } else if (Math.abs(Math.abs(r) - RIGHT_ANGLE) <= ROTATION_ADSORB_DISTANCE) {
                // Snaps to the nearest multiple of 90 on the side given by the sign of r. Example: total
                // 0, step 87 gives r 87 and a correction of 3, so the step becomes 90. With step
                // -87, r is -87 and the correction is -3, giving -90.
                angle += ((r < 0) ? -(RIGHT_ANGLE + r) : (RIGHT_ANGLE - r));
                mHadInRotationAdsorbRange = true;
                if(mVibrator != null){
                    mVibrator.vibrate(50);
                }
            }
        } else {
            // While already snapped, the range is rechecked with the new total; a step under 5
            // degrees that stays in range is held by returning Double.MAX_VALUE without changing
            // the total.
            mHadInRotationAdsorbRange = (Math.abs(r) <= ROTATION_ADSORB_DISTANCE ||
                    Math.abs(Math.abs(r) - RIGHT_ANGLE) <= ROTATION_ADSORB_DISTANCE);
            if (mHadInRotationAdsorbRange && Math.abs(angle) < ROTATION_ADSORB_DISTANCE) {
                return Double.MAX_VALUE;
            }
        }
        // The total changes only when a step is actually applied, so it tracks the sum of reported
        // steps.
        mTotalRotationAngle = mTotalRotationAngle + angle;
        return angle;
    }

    /**
     * Snaps each axis of the box center to the view's center and reports whether the step counts
     * as small on a snapped axis. Example: width 1080 and a center x of 560 entering range give
     * distance 20, so mNeedTranslateX drops by 20 and the target shifts 20 px left.
     */
    private boolean dealWithTranslateAdsorb(PointF originalCenterPointF, PointF targetPointF) {
        if (!mHadInXAdsorbRange) {
            // Uses the center stored in mBoxInfo, not the target point, so a snap fires once the
            // box data itself has come within range.
            float translateDistance = originalCenterPointF.x - getWidth() / 2f;
            if (Math.abs(translateDistance) <= TRANSLATE_ADSORB_DISTANCE) {
                mHadInXAdsorbRange = true;
                mNeedTranslateX -= translateDistance;
                targetPointF.set(targetPointF.x - translateDistance, targetPointF.y);
                if(mVibrator != null){
                    mVibrator.vibrate(50);
                }
            }
        } else {
            mHadInXAdsorbRange = Math.abs(originalCenterPointF.x - getWidth() / 2f) <= TRANSLATE_ADSORB_DISTANCE;
        }

        if (!mHadInYAdsorbRange) {
            float translateDistance = originalCenterPointF.y - getHeight() / 2f;
            if (Math.abs(translateDistance) <= TRANSLATE_ADSORB_DISTANCE) {
                mHadInYAdsorbRange = true;
                mNeedTranslateY -= translateDistance;
                targetPointF.set(targetPointF.x, targetPointF.y - translateDistance);
                if(mVibrator != null){
                    mVibrator.vibrate(50);
                }
            }
        } else {
            mHadInYAdsorbRange = Math.abs(originalCenterPointF.y - getHeight() / 2f) <= TRANSLATE_ADSORB_DISTANCE;
        }

        // Example with only X snapped: dx 12 and dy 4 give true; dx 10 and dy 25 give false
        // because the step is mostly vertical.
        boolean needMove = false;
        final float dx = Math.abs(targetPointF.x - mLastPointF.x);
        final float dy = Math.abs(targetPointF.y - mLastPointF.y);
        if (mHadInXAdsorbRange && mHadInYAdsorbRange) {
            needMove =
                    (dx <= TRANSLATE_ADSORB_DISTANCE && dy <= TRANSLATE_ADSORB_DISTANCE)
                            || ((dx <= TRANSLATE_ADSORB_DISTANCE) && (dx >= dy))
                            || ((dy <= TRANSLATE_ADSORB_DISTANCE) && (dy >= dx));
        } else if (mHadInXAdsorbRange) {
            needMove = dx <= TRANSLATE_ADSORB_DISTANCE && (dx > dy);
        } else if (mHadInYAdsorbRange) {
            needMove = dy <= TRANSLATE_ADSORB_DISTANCE && (dy > dx);
        }
        return needMove;
    }


    /**
     * @return angle relative to horizontal
     */
    private double calculateBoxRotationAngle() {
        if (mBoxInfo == null) {
            return 0;
        }

        List<PointF> listPointF = mBoxInfo.getCornerPointList();
        if (listPointF == null || listPointF.size() < 2) {
            return 0;
        }
        PointF pointTopLeft = listPointF.get(0);
        PointF pointTopRight = listPointF.get(1);
        float angle = (float) (Math.atan(Math.abs((pointTopRight.y - pointTopLeft.y) / (pointTopRight.x - pointTopLeft.x))) * 180 / Math.PI);
        if (pointTopRight.x > pointTopLeft.x && pointTopRight.y > pointTopLeft.y) {
            return Math.abs((-angle) % 90);
        } else if (pointTopRight.x > pointTopLeft.x && pointTopRight.y < pointTopLeft.y) {
            return Math.abs((90 - angle) % 90);
        } else if (pointTopRight.x < pointTopLeft.x && pointTopRight.y > pointTopLeft.y) {
            return Math.abs(((angle - 180)) % 90);
        } else {
            return Math.abs((180 + angle) % 90);
        }
    }

    /**
     * Tests a view-space point against the current box corners; false when there is no box.
     */
    public boolean insideOperationBox(int x, int y) {
        if (mBoxInfo == null) {
            return false;
        }
        return insideOperationBox(mBoxInfo.getCornerPointList(), x, y);
    }

    /**
     * Builds the same closed quadrilateral as getRectPath, so rotated boxes are tested by their
     * real outline rather than an axis-aligned rectangle.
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
        // The path's bounds serve as the clip region, and Region.setPath turns the path's interior
        // within it into pixel areas that contains can test.
        path.computeBounds(r, true);
        Region region = new Region();
        region.setPath(path, new Region((int) r.left, (int) r.top, (int) r.right, (int) r.bottom));
        return region.contains(x, y);
    }
}
