/*
 * Draws a movable four-cornered frame and turns touches on it into translate, scale, rotate and
 * click callbacks. update() stores an OperationBoxInfo; its four corner points, centre, inner
 * rectangles and icon resources drive both drawing and hit testing. onDraw paints the white
 * outline, an inside cover bitmap, one icon per corner and dashed inner rectangles, and while
 * doing so rebuilds the corner hit rectangles that later touches are tested against. onTouchEvent
 * sends one-pointer streams to oneFingerTouch and two-pointer streams to twoFingerTouch. The view
 * never changes the box itself: it only reports deltas to an OperationListener, so the frame moves
 * only when the box info changes and the view is redrawn. Rotation snaps within one degree of 0,
 * 90, 180 and 270, and the centre snaps to the view's midlines within 30 pixels; each snap
 * vibrates for 50 ms.
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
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

import com.pelnedex.business.bean.function.OperationBoxInfo;
import com.sdk.common.utils.ImageConverter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * @Description 操作框控件
 */
public class OperationBox extends View {
    /**
     * Quadrant ids returned by getQuadrantIndex and passed to onClickCorner. FIRST sits on corner
     * 3, SECOND on corner 0, THIRD on corner 1 and FOURTH on corner 2 of the box's corner list, as
     * chosen in the get...QuadrantBitmap methods.
     */
    public static final int NONE_QUADRANT = 0;
    /**
     * 一个手指触摸事件
     */
    private static final int ONE_FINGER = 1;
    /**
     * 两个手指触摸事件
     */
    private static final int TWO_FINGER = 2;
    /**
     * 第一象限
     */
    public static final int FIRST_QUADRANT = 1;
    /**
     * 第二象限
     */
    public static final int SECOND_QUADRANT = 2;
    /**
     * 第三象限
     */
    public static final int THIRD_QUADRANT = 3;
    /**
     * 第4象限
     */
    public static final int FOURTH_QUADRANT = 4;
    private static final String TAG = "OperationBox";
    /**
     * Used only to turn radians into degrees, as theta * 2 * 90 / PI, which is theta * 180 / PI.
     */
    private final int RIGHT_ANGLE = 90;
    /**
     * Pixel window used twice: how close the box centre must be to the view's midline to snap, and
     * how far a drag may go from the last point while a snap still holds it.
     */
    private final float TRANSLATE_ADSORB_DISTANCE = 30;
    private final float ROTATION_ADSORB_DISTANCE = 1f;
    /**
     * Last accepted touch position, including any snap offset. It is the reference point for the
     * next move's rotation angle, scale ratio and translation delta.
     */
    private PointF mLastPointF = new PointF(0, 0);
    private Path mRectPath = new Path();
    /**
     * 是否在当前操作框内部点击
     */
    private boolean mIsInsideBox = false;
    /**
     * When null, one-finger events are ignored completely, so no down, move or up state is
     * recorded either.
     */
    private OperationListener mOperationListener;
    private OperationBoxInfo mBoxInfo;
    /**
     * 操作框的轮廓画笔
     */
    private Paint mRectPaint = new Paint();
    /**
     * Gray dashed stroke for the inner rectangles: 4 px dashes with 2 px gaps, stroke width 4.
     */
    private Paint mInsideRectPaint = new Paint();
    /**
     * Set while a move lands in the edge band; the first move back inside is then dropped, so the
     * box does not jump across the gap.
     */
    private boolean mMoveOutScreen = false;
    /**
     * box是否可见
     */
    private boolean mIsVisible = true;
    /**
     * 是否在两个手指触摸结束后，还有手指在屏幕上
     */
    private boolean mIsTwoFingerEvent = false;
    /**
     * Hit rectangles centred on each corner icon. They are rebuilt only in onDraw and emptied when
     * a corner has no icon, so touch tests use the geometry of the last draw.
     */
    private RectF mFirstQuadrant = new RectF(); //第一象限
    private RectF mSecondQuadrant = new RectF(); //第二象限
    private RectF mThirdQuadrant = new RectF(); //第三象限
    private RectF mFourthQuadrant = new RectF(); //第四象限
    /**
     * Destination and source rectangles for the inside cover bitmap. Both are filled by
     * getInsideBitmap just before onDraw uses them.
     */
    RectF mInsideBitmapDesRect = new RectF();
    Rect mInsideBitmapRect = new Rect();
    /**
     * Second reference point for scaling. While a rotation snap is active, the one-finger scale
     * ratio is measured from this point instead of mLastPointF.
     */
    private PointF mLastScalePointF = new PointF();//上一次缩放的点坐标
    //双指旋转
    private double mTwoFingerStartLength;
    //双指旋转吸附相关变量
    private double mTotalRotationAngle;
    /**
     * True for one second after a rotation snap. During that time dealWithRotationAdsorb keeps
     * returning the snapped angle unchanged.
     */
    private boolean mHadInRotationAdsorbRange;
    //需要转化的x,y坐标
    private float mNeedTranslateX;
    /**
     * Snap offsets for X and Y, added to every raw touch coordinate in the same gesture so later
     * moves continue from the snapped position. Both are reset to 0 on release.
     */
    private float mNeedTranslateY;
    /**
     * Whether the box centre is within 30 px of the view's vertical midline (X) or horizontal
     * midline (Y). Seeded on finger down and updated by dealWithTranslateAdsorb.
     */
    private boolean mHadInXAdsorbRange;
    private boolean mHadInYAdsorbRange;
    /**
     * Gives the 50 ms pulse on each rotation or translation snap.
     */
    private Vibrator mVibrator;
    /**
     * 用于双击判断
     */
    private long lastClickTime;
    /**
     * Angle the rotation is currently snapped to (0, 90, 180 or 270), or -1 for none. Any value of
     * 0 or more makes the rotate handlers send -absorbSide instead of the accumulated angle.
     */
    private int absorbSide = -1;//吸附的方向
    /**
     * 触摸时，点击的是哪个象限
     */
    private  @Quadrant int mQuadrantIndex;

    public OperationBox(Context context) {
        this(context, null);
    }

    public OperationBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both paints are set up before any draw. The vibrator is fetched once here and used by both
     * snap handlers.
     */
    public OperationBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRectPaint();
        initInsideRectPaint();
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 初始化边缘画笔
     */
    private void initRectPaint() {
        mRectPaint.setColor(Color.WHITE);
        mRectPaint.setAntiAlias(true);
        mRectPaint.setStrokeWidth(8);
        mRectPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 初始化 box内部的画笔(虚线)
     */
    private void initInsideRectPaint() {
        // The same value serves as the stroke width and the dash length of the dotted inner
        // rectangles.
        int dashWidth = 4;
        int dashGap = 2;
        mInsideRectPaint.setColor(Color.parseColor("#9B9B9B"));
        mInsideRectPaint.setAntiAlias(true);
        mInsideRectPaint.setStrokeWidth(dashWidth);
        mInsideRectPaint.setStyle(Paint.Style.STROKE);
        mInsideRectPaint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
    }

    /**
     * 更新box
     *
     * @param pOperationBoxInfo box
     */
    public void update(OperationBoxInfo pOperationBoxInfo) {
        // Replaces the box info and forces the frame visible and redrawn, even if it was hidden
        // before.
        mBoxInfo = pOperationBoxInfo;
        notifyBoxChanged();
    }

    /**
     * box变化后更新下ui
     */
    public void notifyBoxChanged() {
        // changeBoxVisibility invalidates only when the flag changes, so the explicit invalidate
        // here makes sure a redraw also happens when the box was already visible.
        changeBoxVisibility(true);
        setVisibility(View.VISIBLE);
        invalidate();
    }

    /**
     * 修改box是否可见
     *
     * @param pIsVisble 是否可见
     */
    public void changeBoxVisibility(boolean pIsVisble) {
        // An unchanged flag skips the redraw.
        if (mIsVisible == pIsVisble) {
            return;
        }
        mIsVisible = pIsVisble;
        invalidate();
    }

    /**
     * 当前box是否可见
     *
     * @return true:可见
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * 设置操作监听
     *
     * @param pOperationListener 操作监听
     */
    public void setOperationListener(OperationListener pOperationListener) {
        mOperationListener = pOperationListener;
    }

    /**
     * 获取当前box的实体
     *
     * @return box实体
     */
    public OperationBoxInfo getBoxInfo() {
        return mBoxInfo;
    }

    /**
     * get inside pointF 's index.
     *
     * @param pointF point pointF
     * @return result
     */
    public int getInsideIndex(PointF pointF) {
        // Returns the index of the first inner rectangle that contains the point, or -1 for a null
        // point, no box info or no hit. Coordinates are truncated to int before testing.
        if (pointF == null) {
            return -1;
        }
        return getInsideIndex((int) pointF.x, (int) pointF.y);
    }

    /**
     * Inner rectangles are tested in list order, so where they overlap the lower index wins. A
     * rectangle whose point list is not exactly four points never matches.
     */
    private int getInsideIndex(int x, int y) {
        if (mBoxInfo == null) {
            return -1;
        }
        List<List<PointF>> insidePoints = mBoxInfo.getInsidePointList();
        if (insidePoints != null) {
            int subCount = insidePoints.size();
            for (int idx = 0; idx < subCount; ++idx) {
                List<PointF> rectPointF = insidePoints.get(idx);
                if (insideOperationBox(rectPointF, x, y)) {
                    return idx;
                }
            }

        }
        return -1;
    }

    /**
     * Builds a closed outline through the first four points in list order, so the points must go
     * around the shape rather than across it. The caller must supply at least four points.
     */
    private Path getRectPath(List<PointF> listPointF) {
        Path path = new Path();
        path.moveTo(listPointF.get(0).x, listPointF.get(0).y);
        path.lineTo(listPointF.get(1).x, listPointF.get(1).y);
        path.lineTo(listPointF.get(2).x, listPointF.get(2).y);
        path.lineTo(listPointF.get(3).x, listPointF.get(3).y);
        path.close();
        return path;
    }

    /**
     * 获取第一象限的图片
     *
     * @return bitmap
     */
    private Bitmap getFirstQuadrantBitmap() {
        if (mBoxInfo == null) {
            return null;
        }
        // Corner 3 carries the first-quadrant icon. The icon is decoded from resources on every
        // call, and a resource id of 0 or less means no icon.
        PointF cornerPointF = mBoxInfo.getCornerPointF(3);
        Bitmap firstQuadrantBitmap = null;
        if (mBoxInfo.getFirstQuadrantIcon() > 0) {
            firstQuadrantBitmap = BitmapFactory.decodeResource(
                    getContext().getResources(),
                    mBoxInfo.getFirstQuadrantIcon()
            );
        }
        // Emptying first means a corner without an icon keeps no stale hit area, because an empty
        // RectF never contains a point.
        mFirstQuadrant.setEmpty();
        if (firstQuadrantBitmap != null) {
            // Centres the icon on the corner, e.g. a 40x40 icon at corner (200,100) gives the
            // rectangle 180,80 to 220,120.
            mFirstQuadrant.set(
                    cornerPointF.x - firstQuadrantBitmap.getWidth() / 2f,
                    cornerPointF.y - firstQuadrantBitmap.getHeight() / 2f,
                    cornerPointF.x + firstQuadrantBitmap.getWidth() / 2f,
                    cornerPointF.y + firstQuadrantBitmap.getHeight() / 2f
            );
        }
        return firstQuadrantBitmap;
    }

    /**
     * 获取第二象限的图片
     *
     * @return bitmap
     */
    private Bitmap getSecondQuadrantBitmap() {
        if (mBoxInfo == null) {
            return null;
        }
        // Same steps as the first quadrant, using corner 0.
        PointF cornerPointF = mBoxInfo.getCornerPointF(0);
        Bitmap secondQuadrantBitmap = null;
        if (mBoxInfo.getSecondQuadrantIcon() > 0) {
            secondQuadrantBitmap = BitmapFactory.decodeResource(
                    getContext().getResources(),
                    mBoxInfo.getSecondQuadrantIcon()
            );
        }
        mSecondQuadrant.setEmpty();
        if (secondQuadrantBitmap != null) {
            mSecondQuadrant.set(
                    cornerPointF.x - secondQuadrantBitmap.getWidth() / 2f,
                    cornerPointF.y - secondQuadrantBitmap.getHeight() / 2f,
                    cornerPointF.x + secondQuadrantBitmap.getWidth() / 2f,
                    cornerPointF.y + secondQuadrantBitmap.getHeight() / 2f
            );
        }
        return secondQuadrantBitmap;
    }

    /**
     * 获取第三象限的图片
     *
     * @return bitmap
     */
    private Bitmap getThirdQuadrantBitmap() {
        if (mBoxInfo == null) {
            return null;
        }
        // Same steps as the first quadrant, using corner 1.
        PointF cornerPointF = mBoxInfo.getCornerPointF(1);
        Bitmap thirdQuadrantBitmap = null;
        if (mBoxInfo.getThirdQuadrantIcon() > 0) {
            thirdQuadrantBitmap = BitmapFactory.decodeResource(
                    getContext().getResources(),
                    mBoxInfo.getThirdQuadrantIcon()
            );
        }
        mThirdQuadrant.setEmpty();
        if (thirdQuadrantBitmap != null) {
            mThirdQuadrant.set(
                    cornerPointF.x - thirdQuadrantBitmap.getWidth() / 2f,
                    cornerPointF.y - thirdQuadrantBitmap.getHeight() / 2f,
                    cornerPointF.x + thirdQuadrantBitmap.getWidth() / 2f,
                    cornerPointF.y + thirdQuadrantBitmap.getHeight() / 2f
            );
        }
        return thirdQuadrantBitmap;
    }

    /**
     * 获取第四象限的图片
     *
     * @return bitmap
     */
    private Bitmap getFourthQuadrantBitmap() {
        if (mBoxInfo == null) {
            return null;
        }
        // Same steps as the first quadrant, using corner 2.
        PointF cornerPointF = mBoxInfo.getCornerPointF(2);
        Bitmap fourthQuadrantBitmap = null;
        if (mBoxInfo.getFourthQuadrantIcon() > 0) {
            fourthQuadrantBitmap = BitmapFactory.decodeResource(
                    getContext().getResources(),
                    mBoxInfo.getFourthQuadrantIcon()
            );
        }
        mFourthQuadrant.setEmpty();
        if (fourthQuadrantBitmap != null) {
            mFourthQuadrant.set(
                    cornerPointF.x - fourthQuadrantBitmap.getWidth() / 2f,
                    cornerPointF.y - fourthQuadrantBitmap.getHeight() / 2f,
                    cornerPointF.x + fourthQuadrantBitmap.getWidth() / 2f,
                    cornerPointF.y + fourthQuadrantBitmap.getHeight() / 2f
            );
        }
        return fourthQuadrantBitmap;
    }

    /**
     * 获取内部box的图标
     */
    private Bitmap getInsideBitmap() {
        if (mBoxInfo == null) {
            return null;
        }
        PointF startPointF = mBoxInfo.getCornerPointF(0);
        PointF cornerPointF = mBoxInfo.getCornerPointF(1);
        PointF endPonitF = mBoxInfo.getCornerPointF(2);
        // The cover is scaled to the horizontal distance from corner 1 to corner 2. Only x
        // coordinates are used, so the rotation of the box is not taken into account.
        Bitmap insideCoverBitMap = ImageConverter.convertImageScaleByWidth(getContext(), mBoxInfo.getInsideCover(), (int) (endPonitF.x - cornerPointF.x));
        if (insideCoverBitMap != null) {
            mInsideBitmapRect.set(0, 0, insideCoverBitMap.getWidth(), insideCoverBitMap.getHeight());
            // The bitmap is stretched into the axis-aligned rectangle from corner 0 to corner 2,
            // with the full bitmap as the source.
            mInsideBitmapDesRect.set(
                    startPointF.x,
                    startPointF.y,
                    endPonitF.x,
                    endPonitF.y
            );
        } else {
            mInsideBitmapDesRect.setEmpty();
        }

        return insideCoverBitMap;
    }

    private void drawInsidePath(Canvas canvas) {
        if (mBoxInfo == null) {
            return;
        }
        List<List<PointF>> insidePoints = mBoxInfo.getInsidePointList();
        if (insidePoints != null) {
            int subCount = insidePoints.size();
            for (int idx = 0; idx < subCount; ++idx) {
                List<PointF> rectPointF = insidePoints.get(idx);
                // Entries that are null or do not have exactly four points are skipped instead of
                // failing the whole draw.
                if (rectPointF == null || rectPointF.size() != 4) {
                    continue;
                }
                Path path = getRectPath(rectPointF);
                canvas.drawPath(path, mInsideRectPaint);
            }
        }
    }

    /**
     * 绘制操作框
     *
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A hidden box draws nothing and leaves the corner hit rectangles as they were at the last
        // visible draw.
        if (!mIsVisible) {
            return;
        }
        // Without exactly four corners nothing is drawn, and the quadrant rectangles are not
        // refreshed.
        if (mBoxInfo == null || mBoxInfo.getCornerPointList() == null || mBoxInfo.getCornerPointList().size() != 4) {
            return;
        }
        // Draw order is outline, cover, corner icons, then dashed inner rectangles, so the dashes
        // end up on top of the cover.
        canvas.drawPath(getRectPath(mBoxInfo.getCornerPointList()), mRectPaint);
        Bitmap insideCoverBitMap = getInsideBitmap();
        if (insideCoverBitMap != null) {
            canvas.drawBitmap(insideCoverBitMap, mInsideBitmapRect, mInsideBitmapDesRect, null);
        }
        // Each get...QuadrantBitmap call also refreshes that corner's hit rectangle, which later
        // touch tests depend on.
        Bitmap firstQuadrantBitmap = getFirstQuadrantBitmap();
        if (firstQuadrantBitmap != null) {
            canvas.drawBitmap(firstQuadrantBitmap, mFirstQuadrant.left, mFirstQuadrant.top, mRectPaint);
        }
        Bitmap secondQuadrantBitmap = getSecondQuadrantBitmap();
        if (secondQuadrantBitmap != null) {
            canvas.drawBitmap(secondQuadrantBitmap, mSecondQuadrant.left, mSecondQuadrant.top, mRectPaint);
        }
        Bitmap thirdQuadrantBitmap = getThirdQuadrantBitmap();
        if (thirdQuadrantBitmap != null) {
            canvas.drawBitmap(thirdQuadrantBitmap, mThirdQuadrant.left, mThirdQuadrant.top, mRectPaint);
        }
        Bitmap fourthQuadrantBitmap = getFourthQuadrantBitmap();
        if (fourthQuadrantBitmap != null) {
            canvas.drawBitmap(fourthQuadrantBitmap, mFourthQuadrant.left, mFourthQuadrant.top, mRectPaint);
        }
        drawInsidePath(canvas);
    }

    /**
     * 判断touch是否在当前操作框内部
     *
     * @param x x坐标
     * @param y y坐标
     * @return true:在操作框内部
     */
    public boolean insideOperationBox(int x, int y) {
        if (mBoxInfo == null) {
            return false;
        }
        return insideOperationBox(mBoxInfo.getCornerPointList(), x, y);
    }

    /**
     * touch是否在当前操作框内部
     *
     * @param listPointF 区域坐标集合
     * @param x          x坐标
     * @param y          y坐标
     * @return true: 内部
     */
    public boolean insideOperationBox(List<PointF> listPointF, int x, int y) {
        // Corner lists that are null or do not have exactly four points count as outside.
        if (listPointF == null || listPointF.size() != 4) {
            return false;
        }
        RectF rectF = new RectF();
        Path path = new Path();
        path.moveTo(listPointF.get(0).x, listPointF.get(0).y);
        path.lineTo(listPointF.get(1).x, listPointF.get(1).y);
        path.lineTo(listPointF.get(2).x, listPointF.get(2).y);
        path.lineTo(listPointF.get(3).x, listPointF.get(3).y);
        path.close();
        // The path's bounds are used as the clip region, so the Region covers exactly the filled
        // quadrilateral. The bounds are truncated to int, which can trim a fraction of a pixel at
        // the edges.
        path.computeBounds(rectF, true);
        Region region = new Region();
        region.setPath(path, new Region((int) (rectF.left), (int) (rectF.top), (int) (rectF.right),
                (int) (rectF.bottom)));
        return region.contains(x, y);
    }

    /**
     * 触摸到的区域在哪个象限
     * @param upX X坐标
     * @param upY Y坐标
     * @return 区域下标
     */
    private int getQuadrantIndex(float upX, float upY) {
        // Checked in the order first, second, third, fourth, so when icons overlap the lower
        // quadrant wins. The down handler then lets the scale quadrant override this result.
        if (mFirstQuadrant.contains(upX, upY)) {
            return FIRST_QUADRANT;
        }
        if (mSecondQuadrant.contains(upX, upY)) {
            return SECOND_QUADRANT;
        }
        if (mThirdQuadrant.contains(upX, upY)) {
            return THIRD_QUADRANT;
        }
        if (mFourthQuadrant.contains(upX, upY)) {
            return FOURTH_QUADRANT;
        }
        return NONE_QUADRANT;
    }

    /**
     * 获取指定象限的视图，查询不到，返回一个空的
     * @param quadrantIndex 象限
     * @return 视图
     */
    private RectF getQuadrantRect(int quadrantIndex){
        if (quadrantIndex == FIRST_QUADRANT){
            return mFirstQuadrant;
        } else if (quadrantIndex == SECOND_QUADRANT){
            return mSecondQuadrant;
        } else if (quadrantIndex == THIRD_QUADRANT){
            return mThirdQuadrant;
        } else if (quadrantIndex == FOURTH_QUADRANT){
            return mFourthQuadrant;
        }
        // A new empty rectangle contains no point, so an unknown quadrant id never matches.
        return new RectF();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        Log.i(TAG, "onTouchEvent: pointerCount:" + pointerCount);
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        // Three or more pointers are left unconsumed and none of the state is updated.
        if (pointerCount > TWO_FINGER) {
            return false;
        }
        // A fresh single-finger press clears the flag left over from an earlier two-finger
        // gesture.
        if (action == MotionEvent.ACTION_DOWN && pointerCount == ONE_FINGER) {
            mIsTwoFingerEvent = false;
        }
        if (pointerCount == ONE_FINGER) {
            oneFingerTouch(event);

        } else {
            // Once two pointers are seen, the flag stays set until the final ACTION_UP arrives in
            // oneFingerTouch, so a finger left on screen cannot start a drag.
            mIsTwoFingerEvent = true;
            twoFingerTouch(event);
        }
        return true;
    }

    /**
     * Maps an angle in degrees to the right angle it lies within one degree of, or -1. For example
     * 89.5 gives 90, 270.7 gives 270, 359.2 gives 0 and 45 gives -1. Input is expected in the
     * range 0 to 360.
     */
    private int caculateSide(double nowSide) {

        if (nowSide < 1 && nowSide >= 0) {
            return 0;
        } else if (nowSide >= 359 && nowSide < 360) {
            return 0;
        } else if (nowSide >= 89 && nowSide < 90) {
            return 90;
        } else if (nowSide >= 90 && nowSide < 90 + 1) {
            return 90;
        } else if (nowSide >= 179 && nowSide < 180) {
            return 180;
        } else if (nowSide >= 180 && nowSide < 180 + 1) {
            return 180;
        } else if (nowSide >= 269 && nowSide < 270) {
            return 270;
        } else if (nowSide >= 270 && nowSide < 270 + 1) {
            return 270;
        }
        return -1;
    }

    /**
     * 两个手指触摸
     *
     * @param event 事件
     */
    private void twoFingerTouch(MotionEvent event) {
        float mTouchX = event.getX();
        float mTouchY = event.getY();
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        // A second finger coming down starts a pinch: it records the finger spacing and seeds the
        // accumulated angle and the snap side from the box's current angle.
        if (action == MotionEvent.ACTION_POINTER_DOWN) { //旋转按下
            //记录按下的点
            mLastScalePointF.set(mTouchX, mTouchY);
            //在变化之前记录两指初始距离
            float deltaX = event.getX(0) - event.getX(1);
            float deltaY = event.getY(0) - event.getY(1);
            mTwoFingerStartLength = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
            //计算当前所在角度
            double nowAngle = calculateBoxRotationAngle();
            mTotalRotationAngle = nowAngle;
            //计算吸附的方向
            double nowSide = caculateSide(nowAngle);
            absorbSide = (int) nowSide;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (!mIsVisible || mBoxInfo == null) {
                return;
            }
            // Moves with pointer 0 within 100 px of the left edge or 20 px of the top, or at or
            // beyond the right or bottom edge, are ignored and only mark the out-of-screen flag.
            if (mTouchX <= 100 || mTouchX >= getWidth() || mTouchY >= getHeight() || mTouchY <= 20) {
                mMoveOutScreen = true;
                return;
            } else {
                if (mMoveOutScreen) {
                    mMoveOutScreen = false;
                    return;
                }
            }
            PointF centerPointF = mBoxInfo.getCenterPointF();
            // Adds the snap offsets to the raw position so rotation is measured from the same
            // reference as mLastPointF.
            PointF newPointF = new PointF(mNeedTranslateX + mTouchX, mNeedTranslateY + mTouchY);
            //计算缩放比率
            float deltaX = event.getX(0) - event.getX(1);
            float deltaY = event.getY(0) - event.getY(1);
            double newLength = Math.sqrt(deltaX * deltaX + deltaY * deltaY); //缩放后的长度
            // The ratio is incremental, because the start length is replaced by the new length
            // after every move. E.g. fingers 200 px apart and then 220 px apart give 1.1.
            float scaleFactor = (float) (newLength / mTwoFingerStartLength);
            //计算旋转角度
            double theta = Math.atan2((mTouchY - centerPointF.y), (mTouchX - centerPointF.x)) - Math.atan2((mLastPointF.y - centerPointF.y), (mLastPointF.x - centerPointF.x));
            // theta is the change in direction, as seen from the box centre, of pointer 0 between
            // the last point and now, converted to degrees.
            double angle = theta * 2 * RIGHT_ANGLE / Math.PI;
            double rotate = dealWithRotationAdsorb(angle);
            Log.i(TAG, "twoFingerTouch : theta:" + angle);
            // absorbSide may have just been changed by dealWithRotationAdsorb. When no snap is
            // active the negated accumulated angle is sent; otherwise the negated snap angle is
            // sent.
            if (absorbSide < 0) {
                if (mOperationListener != null) {
                    Log.i(TAG, "twoFingerTouch: rotate 1");
                    mOperationListener.onRotationAndScale(scaleFactor, (float) -rotate, centerPointF);

                }
            } else { //如果有吸附，就不用再算角度了,不然更新位置不对
                Log.i(TAG, "twoFingerTouch: rotate 2");
                if (mOperationListener != null) {
                    mOperationListener.onRotationAndScale(scaleFactor, -absorbSide, centerPointF);
                }
                mLastScalePointF = newPointF;
                mTwoFingerStartLength = newLength;
            }
            mTwoFingerStartLength = newLength;
            mLastScalePointF = newPointF;
            mLastPointF = newPointF;
        } else if (action == MotionEvent.ACTION_UP) { //记录角度清空
            // Clears the per-gesture rotation and snap-offset state so the next gesture starts
            // from the box's measured angle.
            mTotalRotationAngle = 0; //用于下一次计算
            mNeedTranslateX = 0;
            mNeedTranslateY = 0;
            mHadInRotationAdsorbRange = false;
        }
    }

    /**
     * 一个手指触摸事件
     *
     * @param event 事件
     */
    private void oneFingerTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // While a two-finger gesture is still ending, single-pointer events are swallowed; only
        // the final ACTION_UP is reported through onTouchUp.
        if (mIsTwoFingerEvent) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mIsTwoFingerEvent = false;
                if (mOperationListener != null) {
                    mOperationListener.onTouchUp(new PointF(x, y));
                }
            }
            return;
        }
        if (mOperationListener != null) {

            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                mOperationListener.onTouchDown(new PointF(x, y));
                // Records whether the press started inside the frame. This decides later whether a
                // move translates the box.
                mIsInsideBox = insideOperationBox((int) x, (int) y);
                mQuadrantIndex = getQuadrantIndex(x, y);
                //记录屏幕点击位置
                mLastPointF.set(x, y);
                mLastScalePointF.set(x,y);

                if (mBoxInfo != null) {
                    // If the press hits the scale quadrant's icon, that quadrant wins over the
                    // first-match order of getQuadrantIndex, so overlapping icons still allow
                    // scaling.
                    if (getQuadrantRect(mBoxInfo.getScaleQuadrant()).contains(x,y)) {
                        mQuadrantIndex = mBoxInfo.getScaleQuadrant();
                    }

                    PointF centerPointF = mBoxInfo.getCenterPointF();

                    // Seeds the snap flags from the current centre, e.g. width 1080 and centre x
                    // 525 gives 15 px from the midline, so X starts as snapped.
                    mHadInXAdsorbRange = Math.abs(centerPointF.x - getWidth() / 2f) <= TRANSLATE_ADSORB_DISTANCE;
                    mHadInYAdsorbRange = Math.abs(centerPointF.y - getHeight() / 2f) <= TRANSLATE_ADSORB_DISTANCE;

                    // Seeds the accumulated angle and the snap side so a single-finger rotation
                    // continues from the box's real orientation.
                    double nowAngle = calculateBoxRotationAngle();
                    mTotalRotationAngle = nowAngle;
                    double nowSide = caculateSide(nowAngle);
                    absorbSide = (int) nowSide;
                    Log.i(TAG, "oneFingerTouch: down : absorbSide:" + absorbSide + " mTotalRotationAngle:" + mTotalRotationAngle);
                }

            } else if (action == MotionEvent.ACTION_UP) {

                 PointF pointF = new PointF(x, y);
                // 判断是否点击了四个角中的某一个
                int quadrantIndex = getQuadrantIndex(x, y);
                // Taps on a corner icon report onClickCorner and skip the inside and outside
                // checks.
                if (quadrantIndex != NONE_QUADRANT) { //如果点击了边角的点
                    mOperationListener.onClickCorner(quadrantIndex, pointF);
                } else { //里面区域的事件
                    if (insideOperationBox((int) x, (int) y)) {
                        // Only a second tap inside the frame, within 500 ms, reports a double
                        // click. The index passed on is -1 when the tap hits no inner rectangle.
                        if (isFastDoubleClick()) {
                            mOperationListener.onDoubleClickBox(getInsideIndex(pointF));
                        }

                    } else {
                        mOperationListener.onClickBoxOutside();
                    }
                }
                // onTouchUp is reported for every release, whatever the click outcome, and its
                // return value is ignored.
                mOperationListener.onTouchUp(pointF);
                mNeedTranslateX = 0;
                mNeedTranslateY = 0;
                mTotalRotationAngle = 0; //用于下一次计算
                mHadInRotationAdsorbRange = false;
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Moves do nothing while the box is hidden or missing. The edge band below works
                // the same way as in twoFingerTouch.
                if (!mIsVisible || mBoxInfo == null) {
                    return;
                }
                if (x <= 100 || x >= getWidth() || y >= getHeight() || y <= 20) {
                    mMoveOutScreen = true;
                    return;
                } else {
                    if (mMoveOutScreen) {
                        mMoveOutScreen = false;
                        return;
                    }
                }
                PointF centerPointF = mBoxInfo.getCenterPointF();
                PointF newPointF = new PointF(mNeedTranslateX + x, mNeedTranslateY + y);
                // Dragging that started on the scale icon resizes. Otherwise, if the press started
                // inside the frame, it translates; in any other case the move only updates
                // mLastPointF.
                if (mQuadrantIndex == mBoxInfo.getScaleQuadrant()) {
                    //先交给监听处理缩放，未处理时旋转并缩放
                    if (!mOperationListener.onScale(
                            (x - centerPointF.x) / (mLastPointF.x - centerPointF.x),
                            (y - centerPointF.y) / (mLastPointF.y - centerPointF.y),
                            centerPointF)) {
                        double theta = Math.atan2((y - centerPointF.y),
                                (x - centerPointF.x)) - Math.atan2((mLastPointF.y - centerPointF.y),
                                (mLastPointF.x - centerPointF.x));
                        double angle = theta * 2 * RIGHT_ANGLE / Math.PI; //得到旋转的角度

                        double rotate = dealWithRotationAdsorb(angle);

                        Log.i(TAG, "onTouchEvent: theta:" + angle + " " + rotate);
                        if (absorbSide < 0) {
                            // Uniform scale is the ratio of distances from the centre, e.g. last
                            // 50 px and now 60 px gives 1.2.
                            float scaleFactor =
                                    (float) (Math.sqrt(Math.pow(x - centerPointF.x, 2) + Math.pow(y - centerPointF.y, 2)) / Math.sqrt(Math.pow((mLastPointF.x - centerPointF.x), 2)
                                            + Math.pow((mLastPointF.y - centerPointF.y), 2))); //扩大多少倍
                            Log.i(TAG, "oneFingerTouch: rotate 1");
                            mOperationListener.onRotationAndScale(scaleFactor, (float) (-rotate), centerPointF);
                            mLastScalePointF = newPointF;
                        } else { //如果有吸附，就不用再算角度了,不然更新位置不对
                            // During a snap the distance is measured from mLastScalePointF. The
                            // angle sent is fixed to the snap side, so only the scale changes.
                            float scaleFactor =
                                    (float) (Math.sqrt(Math.pow(x - centerPointF.x, 2) + Math.pow(y - centerPointF.y, 2)) / Math.sqrt(Math.pow((mLastScalePointF.x - centerPointF.x), 2)
                                            + Math.pow((mLastScalePointF.y - centerPointF.y), 2))); //扩大多少倍
                            Log.i(TAG, "oneFingerTouch: rotate 2");
                            mOperationListener.onRotationAndScale(scaleFactor, -absorbSide, centerPointF);
                            mLastScalePointF = newPointF;
                        }
                    }
                } else if (mIsInsideBox) {
                    // A true result means the snap is holding the box: the move is reported with
                    // enable false and the method returns before mLastPointF is updated. Further
                    // moves therefore build up against the same reference until they leave the 30
                    // px hold.
                    if (dealWithTranslateAdsorb(centerPointF, newPointF)) { //处理吸附后
                        mOperationListener.onTranslate(false,  mLastPointF,newPointF,centerPointF);
                        // The Y flag is passed as the first argument and the X flag as the second.
                        mOperationListener.onShowRefer(mHadInYAdsorbRange,mHadInXAdsorbRange);
                        return;
                    }
                    mOperationListener.onTranslate(true,  mLastPointF,newPointF,centerPointF);
                    mOperationListener.onShowRefer(mHadInYAdsorbRange,mHadInXAdsorbRange);
                }
                // Reached after a scale move or an unheld translation, so the next delta starts
                // from here.
                mLastPointF = newPointF;
            }
        }

    }

    /**
     * 判断快速双击
     *
     * @return true:快速双击
     */
    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeNew = time - lastClickTime;
        // Positive gaps under 500 ms count as a double tap. A match does not update lastClickTime,
        // so further taps within 500 ms of the first one also match.
        if (0 < timeNew && timeNew < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Returns the direction, in degrees from 0 to under 360, of the edge from corner 0 to corner
     * 3, measured clockwise on screen because y grows downward. Examples: corner 0 at (0,0) and
     * corner 3 at (10,10) gives 45, (10,-10) gives 315, (-10,10) gives 135 and (-10,-10) gives
     * 225.
     */
    private double calculateBoxRotationAngle() {
        if (mBoxInfo == null) {
            return 0;
        }
        List<PointF> pointFS = mBoxInfo.getCornerPointList();
        if (pointFS == null || pointFS.size() < 2) {
            return 0;
        }
        PointF pointF0 = pointFS.get(0);
        PointF pointF1 = pointFS.get(3);
        Log.i(TAG, "calculateBoxRotationAngle: pointF0 x:" + pointF0.x);
        Log.i(TAG, "calculateBoxRotationAngle: pointF0 y:" + pointF0.y);
        Log.i(TAG, "calculateBoxRotationAngle: pointF1 x:" + pointF1.x);
        Log.i(TAG, "calculateBoxRotationAngle: pointF1 y:" + pointF1.y);
        float tanNumber = (pointF1.y - pointF0.y) / (pointF1.x - pointF0.x);
        float result = (float) (Math.atan(tanNumber) * 180 / Math.PI);
        Log.i(TAG, "calculateBoxRotationAngle: tan:" + result);
        // Vertical and horizontal edges are handled first because the tangent above divides by a
        // zero x difference for them.
        if (pointF1.x == pointF0.x && pointF1.y > pointF0.y) {
            return 90;
        } else if (pointF1.x == pointF0.x && pointF1.y < pointF0.y) {
            return 270;
        } else if (pointF1.x > pointF0.x && pointF1.y == pointF0.y) {
            return 0;
        } else if (pointF1.x < pointF0.x && pointF1.y == pointF0.y) {
            return 180;
        } else if (pointF1.x > pointF0.x && pointF1.y > pointF0.y) {
            Log.i(TAG, "calculateBoxRotationAngle: 1");
            return Math.abs(result % 90);
        } else if (pointF1.x > pointF0.x && pointF1.y < pointF0.y) {
            Log.i(TAG, "calculateBoxRotationAngle: 4");
            return Math.abs(result % 90 + 360);
        } else if (pointF1.x < pointF0.x && pointF1.y > pointF0.y) {
            Log.i(TAG, "calculateBoxRotationAngle: 2");
            return Math.abs(result % 90 + 180);
        } else {
            Log.i(TAG, "calculateBoxRotationAngle: 3");
            return Math.abs(result % 90) + 180;
        }


    }

    /**
     * Takes a per-move angle change and returns the accumulated total angle, not the delta. When
     * the total newly enters a one-degree window around a right angle that is not already the snap
     * side, it snaps to that angle, vibrates, and freezes the total for one second.
     */
    private double dealWithRotationAdsorb(double rotate) {

        Log.i(TAG, "dealWithRotationAdsorb: : mTotalRotationAngle:" + mTotalRotationAngle);
        double nowAngle = mTotalRotationAngle + rotate; //当前角度

        // Brings the sum into 0 to 360, e.g. -2 becomes 358, so caculateSide can test it. This
        // works only for sums above -360.
        nowAngle = (nowAngle + 360) % 360;
        int nowSide = caculateSide(nowAngle);
        Log.i(TAG, "dealWithRotationAdsorb: nowSide:" + nowSide);
        if (!mHadInRotationAdsorbRange) {
            boolean needToVirable = false;
            if (nowSide >= 0) {
                needToVirable = nowSide != absorbSide;
            }
            Log.i(TAG, "dealWithRotationAdsorb isNeedToVirable: : nowSide:" + nowSide +
                    " absorbSide:" + absorbSide);

            // Example: total 88 and a change of 1.5 give 89.5, which is side 90. If absorbSide was
            // -1, the total becomes exactly 90 and further moves return 90 until the one-second
            // lock ends.
            if (needToVirable) {
                absorbSide = nowSide;
                mHadInRotationAdsorbRange = true;

                mTotalRotationAngle = nowSide; //吸附后总旋转角度等于吸附值
                mVibrator.vibrate(50);
                // Ends the lock after one second. Until then the total stays frozen whatever the
                // fingers do.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHadInRotationAdsorbRange = false;
                        Log.i(TAG, "dealWithRotationAdsorb: run: absorbSide:");
                    }
                }, 1000);
            } else {
                // Leaving every window clears the snap side, so the rotate handlers go back to
                // sending the accumulated angle. Staying in the same window keeps adding the
                // change, e.g. 90 and 0.3 give 90.3.
                if (nowSide == -1) {
                    absorbSide = -1;
                    mTotalRotationAngle += rotate; //否则继续添加
                    Log.i(TAG, "dealWithRotationAdsorb continue: mTotalRotationAngle :" + mTotalRotationAngle);
                } else {
                    Log.i(TAG, "dealWithRotationAdsorb:  not excute");
                    mTotalRotationAngle += rotate; //在吸附位置内转动，一直叠加
                }

            }
        }
        return mTotalRotationAngle;
    }

    /**
     * 处理移动的吸附功能
     *
     * @param centerPointF 中心点
     * @param newPointF    新的点
     * @return true: 需要处理
     */
    private boolean dealWithTranslateAdsorb(PointF centerPointF, PointF newPointF) {
        if (!mHadInXAdsorbRange) { //如果之前没有进入吸附区域内
            Log.i(TAG, "dealWithTranslateAdsorb: getWidth():" + getWidth());
            Log.i(TAG, "dealWithTranslateAdsorb: getHeight():" + getHeight());
            // Example: width 1080 puts the midline at 540. A centre x of 525 gives -15, so
            // newPointF.x and the X offset each grow by 15, which puts the centre on the midline.
            float distance = centerPointF.x - getWidth() / 2f;
            if (Math.abs(distance) <= TRANSLATE_ADSORB_DISTANCE) { //x 方向基本在中线上 那么把x值换为中值
                mHadInXAdsorbRange = true;
                mNeedTranslateX -= distance;
                newPointF.set(newPointF.x - distance, newPointF.y);
                mVibrator.vibrate(50);
            }
        } else { //如果之前已经进入过吸附区域内
            // Once snapped, the flag is only re-evaluated here and no further offset is applied.
            // It clears when the centre moves more than 30 px from the midline.
            mHadInXAdsorbRange = Math.abs(centerPointF.x - getWidth() / 2f) <= TRANSLATE_ADSORB_DISTANCE;
        }

        if (!mHadInYAdsorbRange) {  //如果之前没有判断是否进入吸附区域
            float distance = centerPointF.y - getHeight() / 2f;
            if (Math.abs(distance) <= TRANSLATE_ADSORB_DISTANCE) {
                mHadInYAdsorbRange = true;//已经在吸附区域内
                mNeedTranslateY -= distance;
                newPointF.set(newPointF.x, newPointF.y - distance);
                mVibrator.vibrate(50);
            }
        } else {
            mHadInYAdsorbRange = Math.abs(centerPointF.y - getHeight() / 2f) <= TRANSLATE_ADSORB_DISTANCE;
        }
        boolean result = false;
        float deltaX = Math.abs(newPointF.x - mLastPointF.x);
        float deltaY = Math.abs(newPointF.y - mLastPointF.y);
        // When both axes are snapped the three alternatives all reduce to both deltas being at
        // most 30 px. E.g. a move of (20,25) is held, while a move of (40,5) is let through.
        if (mHadInXAdsorbRange && mHadInYAdsorbRange) { //如果在两个吸附范围内 只能左右，或者上下移动
            if ((deltaX <= TRANSLATE_ADSORB_DISTANCE && deltaY <= TRANSLATE_ADSORB_DISTANCE) || (deltaX <= TRANSLATE_ADSORB_DISTANCE && deltaX >= deltaY) || (deltaY <= TRANSLATE_ADSORB_DISTANCE
                    && deltaY >= deltaX)) {
                result = true; //处理
            }
            Log.i(TAG, "dealWithTranslateAdsorb: both");
        } else if (mHadInXAdsorbRange) { //在x吸附范围内 只能上下移动
            // With only X snapped, a move is held when it is mostly horizontal and at most 30 px,
            // e.g. a move of (10,4) is held.
            if (deltaX <= TRANSLATE_ADSORB_DISTANCE && deltaX > deltaY) {
                result = true;
            }
            Log.i(TAG, "dealWithTranslateAdsorb: x");
        } else if (mHadInYAdsorbRange) {  //在y吸附范围内 只能左右移动
            // With only Y snapped, a move is held when it is mostly vertical and at most 30 px.
            if (deltaY <= TRANSLATE_ADSORB_DISTANCE && deltaY > deltaX) {
                result = true;
            }
            Log.i(TAG, "dealWithTranslateAdsorb: y");
        }
        Log.i(TAG, "dealWithTranslateAdsorb mHadInXAdsorbRange && mHadInYAdsorbRange: " + mHadInXAdsorbRange + " " + mHadInYAdsorbRange);
        Log.i(TAG, "dealWithTranslateAdsorb: hold:" + result);
        return result;
    }

     /**
      * Marker annotation for int values that hold one of the quadrant constants. It is kept only
      * in source and is applied to mQuadrantIndex.
      */
     @Retention(RetentionPolicy.SOURCE)
     public @interface Quadrant{

     }

    /**
     * 操作监听
     */
    @SuppressWarnings("unused")
    public abstract static class OperationListener {
        /**
         * 点击四个角落的圈
         *
         * @param quadrant 象限
         * @param pointF   坐标
         */
        public void onClickCorner(int quadrant, PointF pointF) {
        }

        /**
         * 点击其他
         *
         * @param insideBox 是否在操作框内
         * @param pointF    坐标
         */

        public void onClickOther(boolean insideBox, PointF pointF) {
        }

        /**
         * 平移
         *
         * @param enable       是否需要重新绘制
         * @param lastPointF   上一次的坐标
         * @param newPointF    新的坐标
         * @param centerPointF 当前中心点
         */
        public void onTranslate(boolean enable, PointF lastPointF, PointF newPointF, PointF centerPointF) {
        }

        /**
         * 更新对齐辅助线
         * @param hadInXAdsorbRange 绘制x辅助线
         * @param hadInYAdsorbRange 绘制y辅助线
         */
        public void onShowRefer(boolean hadInXAdsorbRange, boolean hadInYAdsorbRange) {

        }
        /**
         * 缩放
         *
         * @param xFactor      缩放因子
         * @param yFactor      缩放因子
         * @param centerPointF 中心点
         * @return 是否响应缩放事件
         */
        public boolean onScale(float xFactor, float yFactor, PointF centerPointF) {
            // The default false makes the view fall back to rotate-and-scale for drags on the
            // scale icon. An override that returns true takes over resizing completely.
            return false;
        }

        /**
         * 旋转并缩放
         *
         * @param scaleFactor  缩放因子
         * @param rotate       选择角度
         * @param centerPointF 中心点
         */
        public void onRotationAndScale(float scaleFactor, float rotate, PointF centerPointF) {
        }

        /**
         * 双击
         *
         * @param insideIndex 双击资源的下标
         */
        public void onDoubleClickBox(int insideIndex) {

        }

        /**
         * 点击区域外部
         */
        public void onClickBoxOutside() {

        }

        /**
         * 触屏按下
         *
         * @param pointF 坐标
         * @return 是否已处理
         */
        public boolean onTouchDown(PointF pointF) {
            // The result is ignored by this view, so returning true does not stop the down
            // handling.
            return false;
        }

        /**
         * 触屏抬起
         *
         * @param pointF 坐标
         * @return true: 不再传递
         */
        public boolean onTouchUp(PointF pointF) {
            return false;
        }

    }
}
