/*
 * A RelativeLayout overlay with left and right drag handles that trims one clip on a timeline
 * track. Touch-down on a handle records the starting geometry and pulls the main video clip list,
 * playhead position and neighbouring clips from the registered listeners. Each move turns the
 * finger's pixel delta into a time delta, may snap it to the playhead or a main-video clip
 * boundary, then clamps it. It then writes the result into the clip's trim and inPoint and into
 * this view's margin and width. setBaseUIClip must run before any touch, because the handlers,
 * clamps and layout all read mBaseUIClip.
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelnedex.business.utils.PixelPerMicrosecondUtil;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsStreamingContext;
import com.sdk.business.R;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.ScreenUtils;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.bean.UIBean.BaseVideoClipUIBean;

import java.util.List;

public class HandView extends RelativeLayout {
    private static final String TAG = "HandView";
    /**
     * Vibration length in milliseconds, played once each time a snap engages.
     */
    private static final int VIBRATE_MILL = 50;//震动毫秒数
    private static final int MIN_MARGIN_BASE_LINR = 50;//像素
    private Context mContext;

    private ImageView mTrackDragLeftHand;
    private ImageView mTrackDragRightHand;

    private BaseClipUIBean mBaseUIClip;
    private BaseClipUIBean mNextClip = null;//自己右侧的clip
    private BaseClipUIBean mBeforeClip = null;//自己左侧的clip

    /**
     * Half the screen width, added to every left margin so that timeline time 0 is placed half a
     * screen in from the track's left edge.
     */
    private int mStartPadding;
    //手柄的尺寸
    private int mHandWidth;
    private int mHandHeight;
    private OnHandChangeListener mOnHandChangeListener;

    private IOnGetMainVideoData mOnGetMainVideoDataListener;

    //左边手柄按下时，视图的左坐标
    private float mStartMarginLeft;

    //右边手柄按下时，视图的宽度
    private float mStartMarginRight;

    //左边手柄按下时，clip的开始inpoint
    private long mStartInpoint;

    //右边手柄按下时,clip的开始outpoint
    private long mStartOutpoint;

    //可移动的时长
    private long mTimeDuration;
    private float mDownX;

    /**
     * Playhead time fetched at each touch-down, in the same units as the clip's inPoint; stays -1
     * if no IOnGetMainVideoData listener is set.
     */
    private long mCurrTimelinePosition = -1;

    /**
     * Pixels the left edge (left handle) or the width (right handle) has changed since touch-down;
     * handDown resets it to 0, which the snap methods treat as "first move, no snapping".
     */
    private int totalMoveX = -1;

    /**
     * True while the left or right handle is snapped to the playhead, so the vibration fires once
     * and small moves are swallowed until the finger pulls away.
     */
    private boolean hasNearByLeftBaseLine = false;
    private boolean hasNearByRightBaseLine = false;

    private List<BaseVideoClipUIBean> mainVideoClipList;
    //距离手柄最近的视频的index
    private int nearByVideoIndexLeft = -1;
    private int nearByVideoIndexRight = -1;

    /**
     * True while the handle is snapped to the main video clip whose index is held in
     * nearByVideoIndexLeft or nearByVideoIndexRight.
     */
    private boolean hasNearByLeft = false;
    private boolean hasNearByRight = false;

    /**
     * Pixel distance from the clip start (left) or end (right) at touch-down to the playhead; this
     * is the snap target that totalMoveX is compared with.
     */
    private int lengthLeft = -1;
    private int lengthRight = -1;

    private Vibrator mVibrator;
    private IOnDownToGetNextClip mOnDownToGetNextClipListener;

    public HandView(Context context) {
        super(context);
        init(context);
    }

    public HandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {


        mContext = context;
        // mHandWidth is also subtracted from the left margin in getChildTopMarginFromDuration and
        // counted twice in the view width.
        mStartPadding = ScreenUtils.getScreenWidth() / 2;
        mHandWidth = getResources().getDimensionPixelOffset(R.dimen.editor_timeline_view_hand_width);
        mHandHeight = getResources().getDimensionPixelOffset(R.dimen.editor_timeline_view_hand_width);

        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        View parentView = mLayoutInflater.inflate(R.layout.track_hand_view, this);
        mTrackDragLeftHand = parentView.findViewById(R.id.track_drag_left_hand);
        mTrackDragRightHand = parentView.findViewById(R.id.track_drag_right_hand);
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        mTrackDragLeftHand.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        handDown(motionEvent);
                        mStartMarginLeft = getLeft();
                        mStartInpoint = mBaseUIClip.getInPoint();
                        // Example: playhead at 2,000,000 and inPoint at 1,500,000 gives the pixel
                        // length of 500,000, positive because the playhead is right of the clip
                        // start.
                        lengthLeft = PixelPerMicrosecondUtil.durationToLength(mCurrTimelinePosition - mStartInpoint);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        /**
                         * 这里来计算出移动的距离
                         * 当 deltaX 是负的，就是向左移动手柄
                         * 当 deltaX 是正的，就是向右移动手柄
                         */
                        int deltaX = (int) (motionEvent.getRawX() - mDownX);

                        // While snapped, moves under 10 px are rejected and mDownX is not updated,
                        // so the delta keeps growing from the snap point until the finger has
                        // pulled 10 px away.
                        if ((hasNearByLeftBaseLine || hasNearByLeft) && Math.abs(deltaX) < 10)
                            return false;

                        // Measured before this move is applied, so the snap check sees the
                        // position already reached.
                        totalMoveX = (int) (getLeft() - mStartMarginLeft);


                        deltaX = leftViewAdsorb(deltaX);

                        //这里需要重新赋值一次按下的x
                        mDownX = motionEvent.getRawX();

                        // The possibly snapped pixel step becomes a duration; leftHandleMove may
                        // clamp it and recomputes the pixel step from the clamped value.
                        long deltaTime = PixelPerMicrosecondUtil.lengthToDuration(deltaX);
                        leftHandleMove(deltaX, deltaTime);
                        break;
                    case MotionEvent.ACTION_UP:
                        handUp(true);
                        break;
                }
                return true;
            }
        });

        mTrackDragRightHand.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        handDown(motionEvent);
                        mStartMarginRight = getWidth();
                        // Clip end on the timeline at touch-down.
                        mStartOutpoint = getClipOutPoint(mBaseUIClip);
                        // Same idea as lengthLeft, measured from the clip's timeline end instead
                        // of its start.
                        lengthRight = PixelPerMicrosecondUtil.durationToLength(mCurrTimelinePosition - mStartOutpoint);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int deltaX = (int) (motionEvent.getRawX() - mDownX);

                        if ((hasNearByRightBaseLine || hasNearByRight) && Math.abs(deltaX) < 10)
                            return false;

                        // For the right handle, progress is the width change, since the left edge
                        // does not move.
                        totalMoveX = (int) (getWidth() - mStartMarginRight);

                        deltaX = rightViewAdsorb(deltaX);

                        //这里需要重新赋值一次按下的x
                        mDownX = motionEvent.getRawX();

                        long deltaTime = PixelPerMicrosecondUtil.lengthToDuration(deltaX);
                        rightHandleMove(deltaX, deltaTime);
                        break;
                    case MotionEvent.ACTION_UP:
                        handUp(false);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 左手柄吸附特效
     */
    private int leftViewAdsorb(int deltaX) {
        // Leaves deltaX unchanged when there is no movement, no main video clips to snap to, or no
        // movement yet since touch-down.
        if (deltaX == 0) return deltaX;
        if (mainVideoClipList == null || mainVideoClipList.size() == 0) return deltaX;

        if (totalMoveX == 0) return deltaX;

        //左边界吸附
        int leftMoveLeftLength = lengthLeft - totalMoveX;
        // Remaining pixels to the playhead; inside the window (-8, 5) the step is replaced by that
        // distance. Example: lengthLeft 100, totalMoveX 97, deltaX +6 returns 3, landing exactly
        // on 100.
        if (-8 < leftMoveLeftLength && leftMoveLeftLength < 5) {
            //吸附到左边界
            if (!hasNearByLeftBaseLine){
                mVibrator.vibrate(VIBRATE_MILL);
                hasNearByLeftBaseLine = true;

                if (deltaX < 0)
                    return -Math.abs(leftMoveLeftLength);
                return Math.abs(leftMoveLeftLength);
            }
        } else hasNearByLeftBaseLine = false;



        for (int i = 0; i < mainVideoClipList.size(); i++) {
            BaseVideoClipUIBean baseVideoClipBean = mainVideoClipList.get(i);
            long startTime = baseVideoClipBean.getInPoint();
            // Pixel offset of this main clip's start from the clip's start at touch-down, compared
            // with totalMoveX the same way as the playhead target.
            int startTimeLen = PixelPerMicrosecondUtil.durationToLength(startTime - mStartInpoint);
            //只检查尚未吸附的状态或已吸附的那个视频
            if (nearByVideoIndexLeft != -1 && nearByVideoIndexLeft != i) {
                continue;
            }
            int durToLeftMove = startTimeLen - totalMoveX;

            if (-8 < durToLeftMove && durToLeftMove < 5) {
                if (!hasNearByLeft) {
                    nearByVideoIndexLeft = i;
                    hasNearByLeft = true;
                    mVibrator.vibrate(VIBRATE_MILL);
                    if (deltaX < 0)
                        return -Math.abs(durToLeftMove);
                    return Math.abs(durToLeftMove);
                }
            } else {
                // Outside the window the snap state is cleared so another clip, or the same one
                // again, can engage later.
                nearByVideoIndexLeft = -1;
                hasNearByLeft = false;
            }
        }


        return deltaX;
    }


    /**
     * 右手柄吸附特效
     */
    private int rightViewAdsorb(int deltaX) {
        // Mirrors leftViewAdsorb, using lengthRight, the main clips' outPoints measured from
        // mStartOutpoint, and the right-side snap flags.
        if (deltaX == 0) return deltaX;
        if (mainVideoClipList == null || mainVideoClipList.size() == 0) return deltaX;

        if (totalMoveX == 0) return deltaX;

        //右边界吸附
        int rightMoveLeftLength = lengthRight - totalMoveX;
        if (-8 < rightMoveLeftLength && rightMoveLeftLength < 5) {
            //吸附到右边界
            if (!hasNearByRightBaseLine){
                mVibrator.vibrate(VIBRATE_MILL);
                hasNearByRightBaseLine = true;
                if (deltaX < 0)
                    return -Math.abs(rightMoveLeftLength);

                return Math.abs(rightMoveLeftLength);
            }
        } else hasNearByRightBaseLine = false;


        for (int i = 0; i < mainVideoClipList.size(); i++) {
            BaseVideoClipUIBean baseVideoClipBean = mainVideoClipList.get(i);
            long startTime = baseVideoClipBean.getOutPoint();
            int startTimeLen = PixelPerMicrosecondUtil.durationToLength(startTime - mStartOutpoint);
            //只检查尚未吸附的状态或已吸附的那个视频
            if (nearByVideoIndexRight != -1 && nearByVideoIndexRight != i) {
                continue;
            }
            int durToLeftMove = startTimeLen - totalMoveX;

            if (-8 < durToLeftMove && durToLeftMove < 5) {
                if (!hasNearByRight) {
                    nearByVideoIndexRight = i;
                    hasNearByRight = true;
                    mVibrator.vibrate(VIBRATE_MILL);
                    if (deltaX < 0)
                        return -Math.abs(durToLeftMove);

                    return Math.abs(durToLeftMove);

                }
            } else {
                nearByVideoIndexRight = -1;
                hasNearByRight = false;
            }

        }
        return deltaX;
    }


    private void handDown(MotionEvent motionEvent) {
        // Stops the parent from taking over the gesture as a scroll while a handle is dragged;
        // handUp undoes this.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        if (mOnGetMainVideoDataListener != null) {
            // The clip list, playhead and neighbours are all re-read at every touch-down, so the
            // snap targets and clamps reflect the timeline at that moment.
            mainVideoClipList = mOnGetMainVideoDataListener.getMainVideoClipBeans();
        }

        mDownX = (int) motionEvent.getRawX();
        if (mOnGetMainVideoDataListener != null) {
            mCurrTimelinePosition = mOnGetMainVideoDataListener.getCurrentTimelinePosition();
        }
        // Marks the first move, which both snap methods skip.
        totalMoveX = 0;

        if (mOnDownToGetNextClipListener != null) {
            mNextClip = mOnDownToGetNextClipListener.getNextClip(mBaseUIClip);
            mBeforeClip = mOnDownToGetNextClipListener.getBeforeClip(mBaseUIClip);
        }
    }

    private void handUp(boolean isLeft) {
        //允许父视图拦截触摸事件
        this.getParent().requestDisallowInterceptTouchEvent(false);
        mNextClip = null;

        // Reports the clip with its final trim and position once the finger lifts.
        mOnHandChangeListener.handUp(mBaseUIClip, isLeft);
    }


    /**
     * 左手柄移动时，视图改变宽度
     */
    private void leftHandleMove(int deltaX, long duration) {
        // Trim values are in source time, so the timeline delta is scaled by speed. Example: speed
        // 2 and duration -100,000 moves trimIn back by 200,000.
        long trimIn = (long) (mBaseUIClip.getTrimIn() + duration * mBaseUIClip.getSpeed());
        long inPoint = mBaseUIClip.getInPoint() + duration;
        long trimOut = mBaseUIClip.getTrimOut();

        // Clamps run in order and a later one overwrites an earlier one, except that the
        // previous-clip clamp keeps a tighter trimIn clamp. trimIn may not go below 0
        // (for these types, or when inPoint would be negative), at least 300000 µs of source must
        // remain before trimOut, the clip may not start before the previous clip ends, and it may
        // not start before time 0.
        if (trimIn <= 0 && (mBaseUIClip.getType().endsWith("audio") ||
                mBaseUIClip.getType().endsWith("video") ||
                mBaseUIClip.getType().endsWith("image") ||
                inPoint <= 0)) {
            // Chosen so that the recomputed trimIn lands exactly on 0.
            duration = (long) ((0 - mBaseUIClip.getTrimIn()) / mBaseUIClip.getSpeed());
        }
        if (trimIn > trimOut - 300000) {
            // Example at speed 1: trimIn 600,000, trimOut 1,000,000, duration +200,000 gives
            // trimIn 800,000 > 700,000, so duration becomes 100,000 and trimIn ends at 700,000.
            duration = (long) ((trimOut - 300000 - mBaseUIClip.getTrimIn()) / mBaseUIClip.getSpeed());
        }
        else {
            if (mBeforeClip != null && inPoint < getClipOutPoint(mBeforeClip)) {
                // Example: the previous clip ends at 5,000,000, inPoint is 5,200,000, duration is
                // -300,000; max(-300,000, -200,000) makes the start land on 5,000,000.
                duration = Math.max(duration, getClipOutPoint(mBeforeClip) - mBaseUIClip.getInPoint());
            } else {
                if (inPoint < 0) {
                    duration = -mBaseUIClip.getInPoint();
                }
            }
        }

        // Recomputed from the clamped duration so that the view's geometry and the clip's timing
        // move by the same amount.
        deltaX = PixelPerMicrosecondUtil.durationToLength(duration);
        trimIn = (long) (mBaseUIClip.getTrimIn() + duration * mBaseUIClip.getSpeed());
        Log.i(TAG, "leftHandleMove: newTrimIn:" + trimIn + " changeValue:" + duration);
        mBaseUIClip.setTrimIn(trimIn);
        mBaseUIClip.setInPoint(mBaseUIClip.getInPoint() + duration);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
        // The left margin moves by deltaX and the width shrinks by the same amount, keeping the
        // right edge fixed.
        params.leftMargin = params.leftMargin + deltaX;
        params.width = params.width - deltaX;
        this.setLayoutParams(params);
        mOnHandChangeListener.leftHandChange(deltaX, duration, mBaseUIClip);
    }

    private long getClipOutPoint(BaseClipUIBean baseClipUIBean) {
        if (baseClipUIBean == null) return 0;
        // Timeline end is inPoint plus source length divided by speed. Example: inPoint 1,000,000,
        // trimIn 0, trimOut 4,000,000, speed 2 gives 3,000,000. A null clip gives 0.
        long outPoint = (long) (baseClipUIBean.getInPoint() + (baseClipUIBean.getTrimOut() - baseClipUIBean.getTrimIn()) / baseClipUIBean.getSpeed());
        return outPoint;
    }

    /**
     * 右手柄移动时，视图改变宽度
     */
    private void rightHandleMove(int deltaX, long duration) {
        long trimOut = (long) (mBaseUIClip.getTrimOut() + duration * mBaseUIClip.getSpeed());
        long trimIn = mBaseUIClip.getTrimIn();
        // fromTime and toTime are the clip's timeline length before and after this move; toTime is
        // used for the mTimeDuration limit.
        long fromTime = (long) ((mBaseUIClip.getTrimOut() - mBaseUIClip.getTrimIn()) / mBaseUIClip.getSpeed());
        long toTime = (long) ((trimOut - mBaseUIClip.getTrimIn()) / mBaseUIClip.getSpeed());
        // Default upper limit for trimOut; it is kept for types other than exactly "video" or
        // "audio", or when no file info is returned.
        long origineDuration = 7200000000L;
        if (TextUtils.isEmpty(mBaseUIClip.getType())) {
            // A clip with no type is left unchanged and no callback is sent.
            return;
        }
        if (mBaseUIClip.getType().equals("video")
                || mBaseUIClip.getType().equals("audio")) {

            NvsAVFileInfo avFileInfo = NvsStreamingContext.getInstance().getAVFileInfo(mBaseUIClip.getFilePath());
            if (avFileInfo != null) {
                origineDuration = avFileInfo.getDuration();
            } else {
                LogUtils.e("avFileInfo==null");
            }
        }
        // Only the first matching limit applies, because the checks are an else-if chain.
        if (trimOut > origineDuration) {
            duration = (long) ((origineDuration - mBaseUIClip.getTrimOut()) / mBaseUIClip.getSpeed());
        } else if (trimOut - trimIn < 300000) {
            // Keeps at least 300,000 of source. Example at speed 1: trimIn 0, trimOut 500,000,
            // proposed trimOut 250,000 gives duration -200,000, so trimOut ends at 300,000.
            duration = (long) -((mBaseUIClip.getTrimOut() - trimIn - 300000) / mBaseUIClip.getSpeed());
        } else if (mNextClip != null) {
            long timelineDur = (long) ((mBaseUIClip.getTrimOut() - mBaseUIClip.getTrimIn()) / mBaseUIClip.getSpeed());
            long newDur = duration + timelineDur;
            // If the new end would pass the next clip's start, duration is cut so that the end
            // meets it exactly.
            if ((mBaseUIClip.getInPoint() + newDur) > mNextClip.getInPoint()) {
                long timeLineDur = mNextClip.getInPoint() - mBaseUIClip.getInPoint();
                duration = timeLineDur - timelineDur;

            }
        } else if (mTimeDuration < mBaseUIClip.getInPoint() + toTime) {
            long timeLineDur = mTimeDuration - mBaseUIClip.getInPoint();
            duration = timeLineDur - fromTime;
        }

        deltaX = PixelPerMicrosecondUtil.durationToLength(duration);
        trimOut = (long) (mBaseUIClip.getTrimOut() + duration * mBaseUIClip.getSpeed());
        mBaseUIClip.setTrimOut(trimOut);


        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
        // Only the width grows or shrinks; the left margin stays, so the clip start is unchanged.
        params.width = params.width + deltaX;
        this.setLayoutParams(params);

        mOnHandChangeListener.rightHandChange(deltaX, duration, mBaseUIClip);
    }

    public BaseClipUIBean getBaseUIClip() {
        return mBaseUIClip;
    }

    public void setBaseUIClip(BaseClipUIBean baseUIClip) {
        this.mBaseUIClip = baseUIClip;

        // Lays the view out at once from the clip's inPoint, length and track index, replacing any
        // earlier layout params.
        refreshViewPosition();
    }

    public void setTimeDuration(long timeDuration) {
        this.mTimeDuration = timeDuration;
    }

    private void refreshViewPosition() {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.track_view_height));
        params.leftMargin = getChildTopMarginFromDuration(mBaseUIClip.getInPoint());
        long duration = (long) ((mBaseUIClip.getTrimOut() - mBaseUIClip.getTrimIn()) / mBaseUIClip.getSpeed());
        int width = PixelPerMicrosecondUtil.durationToLength(duration);
        // Clip length in pixels plus one handle width on each side.
        params.width = mHandWidth * 2 + width;
        Log.i(TAG, "refreshViewPosition:getTrackIndex: " + mBaseUIClip.getTrackIndex());
        // Rows are stacked by track index: each index adds one track_view_height, plus a fixed top
        // offset.
        params.topMargin = getResources().getDimensionPixelOffset(R.dimen.track_view_height) * mBaseUIClip.getTrackIndex() + getResources().getDimensionPixelOffset(R.dimen.track_view_real_margin_top);

        this.setLayoutParams(params);

    }

    private int getChildTopMarginFromDuration(long inpoint) {
        // Gives the left margin: half-screen padding plus the inPoint in pixels, minus one handle
        // width, so the left handle sits just before the clip start.
        return mStartPadding + PixelPerMicrosecondUtil.durationToLength(inpoint) - getResources().getDimensionPixelOffset(R.dimen.editor_timeline_view_hand_width);
    }

    public void setOnHandChangeListener(OnHandChangeListener onHandChangeListener) {
        this.mOnHandChangeListener = onHandChangeListener;
    }

    public void setOnGetMainVideoDataListener(IOnGetMainVideoData onGetMainVideoDataListener) {
        this.mOnGetMainVideoDataListener = onGetMainVideoDataListener;
    }

    /**
     * x and y are raw screen coordinates; returns true if either handle contains the point.
     */
    public boolean isHandDownOnHandView(float x, float y) {
        boolean leftDown = isTouchPointInView(mTrackDragLeftHand, x, y);
        boolean rightDown = isTouchPointInView(mTrackDragRightHand, x, y);

        return leftDown || rightDown;
    }

    /**
     * Hit-tests against the view's on-screen rectangle using its measured size, with the edges
     * included; a null view never matches.
     */
    public boolean isTouchPointInView(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    public int getHandWidth() {
        return mHandWidth;
    }

    public int getHandHeight() {
        return mHandHeight;
    }

    public void setOnDownToGetNextClipListener(IOnDownToGetNextClip onDownToGetNextClipListener) {
        mOnDownToGetNextClipListener = onDownToGetNextClipListener;
    }

    /**
     * Receives the clamped pixel step and duration after every handle move, and the final clip
     * when the finger lifts; it must be set before any touch.
     */
    public interface OnHandChangeListener {


        void leftHandChange(int dx, long duration, BaseClipUIBean baseClipUIBean);

        void rightHandChange(int dx, long duration, BaseClipUIBean baseClipUIBean);

        /**
         * 手柄手指抬起时
         *
         * @param baseClipUIBean 该Clip
         * @param isLeftHand     是否为左手柄
         */
        void handUp(BaseClipUIBean baseClipUIBean, boolean isLeftHand);

    }

    /**
     * Supplies the snap targets and the playhead, queried at each touch-down.
     */
    public interface IOnGetMainVideoData {
        List<BaseVideoClipUIBean> getMainVideoClipBeans();

        long getCurrentTimelinePosition();
    }

    /**
     * Neighbour lookups made at touch-down; a null result means that side has no neighbour clamp.
     */
    public interface IOnDownToGetNextClip {
        BaseClipUIBean getNextClip(BaseClipUIBean baseUIClip);

        BaseClipUIBean getBeforeClip(BaseClipUIBean baseClipUIBean);
    }
}
