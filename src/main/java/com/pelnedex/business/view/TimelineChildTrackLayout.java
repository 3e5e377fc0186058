/*
 * Shows clips from several sub-tracks as BaseItemView children placed in a FrameLayout that
 * scrolls both ways, with each clip's in point turned into pixels by PixelPerMicrosecondUtil and
 * offset by half a screen width, plus a row of audio waveforms and an add-audio button.
 * onInterceptTouchEvent notes where a press lands and posts a 500 ms long-press runnable. A tap
 * under 200 ms selects the clip under the finger and attaches a HandView, while the long press
 * switches to DRAGGING so that later events are intercepted and onTouchEvent moves the view,
 * snapping it to neighbouring clips, the playhead or main-track edges. On release the drop is
 * checked against mClipUIBeanHashMap, filled by setData, for a free gap or a swap; the result goes
 * to OnTrackViewDragListener, or else the view is put back. Horizontal scrolling is reported
 * through OnTrackViewScrollListener, with a flag telling whether the main track started it.
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.pelnedex.business.interf.OnScrollViewListener;
import com.pelnedex.business.utils.PixelPerMicrosecondUtil;
import com.sdk.business.R;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.ScreenUtils;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.bean.UIBean.BaseVideoClipUIBean;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 子轨道View 主要负责子轨道和字幕轨道
 */
public class TimelineChildTrackLayout extends RelativeLayout implements HandView.IOnDownToGetNextClip {
    private static final String TAG = "TrackViewLayout";
    //需要画成特效的数据
    private HashMap<Integer, List<BaseClipUIBean>> mClipUIBeanHashMap = new HashMap<>();
    //editType
    private String mType = "";
    //滑动状态
    private enum State {
        /**
         * IDLE is restored on every up or cancel, whether it reaches onInterceptTouchEvent or
         * onTouchEvent; DRAGGING is set only by mLongPressRunnable.
         */
        IDLE,//初始状态
        DRAGGING;//拖动中的状态
    }
    // 拖拽后的回调
    private OnTrackViewDragListener mOnTrackViewDragListener;
    //单击时对主轨道和子轨道联动
    private OnTrackViewScrollListener mOnTrackViewScrollListener;
    /**
     * Supplies the main-track clips and the playhead position; read when a long press starts and
     * passed on to every HandView through an adapter in addSelectHandView.
     */
    private IOnGetMainVideoData onGetMainVideoDataListener;
    //拖动方式
    private State mCurrentState;
    //拖动时纵向累计位移
    private float mDragTotalY;
    // 点击down时
    private float mInterceptDownX, mInterceptDownY;
    // 滚动横向的View
    private FHLHorizontalScrollView mHorizontalScrollView;
    // 滚动纵向的View
    private FHLScrollView mTrackViewVerticalScroll;
    // 装载特效view的View
    private FrameLayout mTrackViewVerticalParent;
    // 滑动至第一帧和最后一帧的时候需要预留区域
    private int mStartPadding;
    // 滑动时拖动的View
    private BaseItemView mDragView;
    // 拖拽view的原始位置
    private float mDragViewOrigX;
    /**
     * Both origin coordinates are taken from getX/getY when isPointOnViews finds a hit, and
     * revertToOriginLocation writes them back as margins after a rejected drop.
     */
    private float mDragViewOrigY;
    // 手触摸的点
    private float mLastPointX, mLastPointY;
    //轨道高度
    private int mTrackHeight = 0;
    //轨道顶部margin
    private int mTrackViewMarginTop = 0;
    // 滑动距离
    private int mSlop;
    // 当前时间线右侧数据
    private int lengthTimelineRight = -1;
    /**
     * Wall-clock milliseconds of the last down; on up, a gap under 200 ms counts as a tap.
     */
    private long mDownTime = 0;
    /**
     * Becomes true only when the long-press runnable fires; together with a non-null mDragView it
     * makes onInterceptTouchEvent return true, and every up or cancel clears it.
     */
    private boolean mLongPressEnd = false;
    // 当前时间线左侧数据
    private int lengthTimelineLeft = -1;
    // 移动过的距离
    private int totalMoveX = -1;
    // 视频拖拽后是否成功
    private boolean mIsDragToVacancySuccess = false;
    //当前位置
    private long mCurrTimelinePosition = -1;
    //拖拽中的效果是否接近同轨道片段的左侧
    private boolean hasNearByLeftChild = false;
    //拖拽中的效果是否接近同轨道片段的右侧
    private boolean hasNearByRightChild = false;
    //长按时拖拽的片段
    private BaseClipUIBean mLongPressBaseUIClip;
    //拖拽中的效果是否接近主轨道的左侧
    private boolean hasNearByLeftMain = false;
    //拖拽中的效果是否接近主轨道的右侧
    private boolean hasNearByRightMain = false;
    //拖拽中的效果是否接近时间线=(当前时间)
    private boolean hasNearByLeftBaseLine = false;
    //拖拽中的效果是否接近时间线=(当前时间)
    private boolean hasNearByRightBaseLine = false;

    //拖拽中的index接近左侧
    private int nearByIndexLeft = -1;
    //拖拽中的index接近右侧
    private int nearByIndexRight = -1;

    //拖拽中的主轨道index接近左侧
    private int nearByVideoIndexLeft = -1;
    //拖拽中的主轨道index接近右侧
    private int nearByVideoIndexRight = -1;

    /**
     * The in point, the speed-adjusted out point and the start left edge are captured once at
     * long-press start, so every snap distance is measured from where the clip was, not from where
     * the view is now.
     */
    private long mLongPressBaseUIClipInpoint;
    private long mLongPressBaseUIClipOutpoint;
    private int mLongPressStartMarginLeft;

    //是否down在某个子view上面
    private boolean isDownOnChild = false;

    /**
     * Fetched at long-press start; while it is null or empty, baseItemAdsorb returns the raw delta
     * and no snapping of any kind happens, not even to clips on the same track.
     */
    private List<BaseVideoClipUIBean> mainVideoClipBeans;
    /**
     * Used for 10 ms pulses when a snap engages and a 50 ms pulse when a drag begins.
     */
    private Vibrator vibrator;
    /**
     * Stored here and handed to each new HandView that addSelectHandView creates.
     */
    private HandView.OnHandChangeListener mOnHandChangeListener;
    //滑动加速度动画
    TranslateAnimation animation = null;

    /**
     * Set true by smoothScrollByMainTrack, false by smoothScrollView and by any touch that reaches
     * onInterceptTouchEvent; sent with every scrollX callback so the listener can tell a scroll
     * driven from the main track from one started here.
     */
    private boolean mScrollFromMainTrack;

    /**
     * Target of the fling-like TranslateAnimation in scrollAnimation.
     */
    private LinearLayout linearScroll;

    /**
     * Hosts the HandView of the selected clip; removeHandView and getHandView look for it here.
     */
    private RelativeLayout track_view_horizontal_layout;
    private RelativeLayout mAudio;
    private Context mContext;
    /**
     * Holds one AftWaveformView per audio clip, rebuilt by generateAudioWaveView.
     */
    private RelativeLayout realAudio;
    private ImageView mImageAudio;
    private TextView mTvMusicDesc;
    /**
     * Timeline length in microseconds; sets the right drag bound, the container width and the
     * clamp applied to the out point on drop.
     */
    private long mTimelineDuration;
    /**
     * The clip view under the latest down; it may differ from mDragView, the current selection,
     * until a tap or a long press promotes it.
     */
    private BaseItemView mNewDragView;

    /**
     * Every constructor funnels into init, so the layout is inflated and the listeners are wired
     * whichever way the view is created.
     */
    public TimelineChildTrackLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TimelineChildTrackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TimelineChildTrackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the child layout into this view, caches its parts and sets sizes that later
     * placement depends on: mStartPadding, the track height and the top margin of the first track.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mContext = context;
        // Half the screen width is added before time zero, so at scrollX 0 a clip starting at 0
        // begins at the screen centre; the same value is the left drag bound.
        mStartPadding = ScreenUtils.getScreenWidth() / 2;
        mTrackHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.track_view_height);
        mTrackViewMarginTop = mContext.getResources().getDimensionPixelOffset(R.dimen.track_view_real_margin_top);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing this as the root attaches the inflated children to this view, so parentView is
        // this view and the lookups below search its own subtree.
        View parentView = inflater.inflate(R.layout.aft_child_track_view_layout, this);
        mHorizontalScrollView = (FHLHorizontalScrollView) parentView.findViewById(R.id.track_view_horizontal_scroll);
        mTrackViewVerticalScroll = (FHLScrollView) parentView.findViewById(R.id.track_view_vertical_scroll);
        mTrackViewVerticalParent = (FrameLayout) parentView.findViewById(R.id.track_view_vertical_parent);
        linearScroll = (LinearLayout) parentView.findViewById(R.id.linear_scroll);
        track_view_horizontal_layout = (RelativeLayout) parentView.findViewById(R.id.track_view_horizontal_layout);
        mImageAudio = (ImageView) parentView.findViewById(R.id.tv_add);
        mTvMusicDesc = (TextView) parentView.findViewById(R.id.tv_music_desc);
        mAudio = (RelativeLayout) parentView.findViewById(R.id.ll_add_audio);
        realAudio = (RelativeLayout) parentView.findViewById(R.id.real_audio);
        //水平滚动事件监听，使用 TrackView 和 主轨道联动
        mHorizontalScrollView.setOnScrollViewListener(new OnScrollViewListener() {
            // Forwards every horizontal scroll change together with the current source flag, which
            // the other track uses to follow this one.
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (null != mOnTrackViewScrollListener) {
                    mOnTrackViewScrollListener.scrollX(l, oldl, isScrollFromMainTrack());
                }
            }

            // The end of a scroll is reported as onTouchUp, so the listener may get that call both
            // here and from the touch handlers for one gesture.
            @Override
            public void onScrollEnd() {
                if (null != mOnTrackViewScrollListener) {
                    mOnTrackViewScrollListener.onTouchUp();
                }
            }
        });
        // The add-audio button only asks the listener to open the music menu.
        mAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTrackViewScrollListener != null) {
                    mOnTrackViewScrollListener.clickToMusicMenu();
                }
            }
        });
    }

    /**
     * True shows the waveform row with the music icon and the compilation label; false hides the
     * row and shows the add icon and the add-voice text.
     */
    public void setAudioContent(boolean visible) {
        if (visible) {
            realAudio.setVisibility(VISIBLE);
            mImageAudio.setImageResource(R.mipmap.main_menu_ic_music_flag);
            mTvMusicDesc.setText(R.string.audio_compilation);
        } else {
            realAudio.setVisibility(GONE);
            mImageAudio.setImageResource(R.mipmap.main_menu_ic_add);
            mTvMusicDesc.setText(getResources().getString(R.string.add_voice));
        }
    }

    /**
     * Rebuilds every waveform from the given list, dropping the previous ones first; an empty list
     * leaves the row empty.
     */
    public void generateAudioWaveView(List<BaseClipUIBean> baseClipUIBeans) {
        realAudio.removeAllViews();
        for (int j = 0; j < baseClipUIBeans.size(); j++) {
            BaseClipUIBean baseClipUIBean = baseClipUIBeans.get(j);
            long audioTrimIn = baseClipUIBean.getTrimIn();
            long audioTrimOut = baseClipUIBean.getTrimOut();
            //音频片段的开始时间线
            long inPoint = baseClipUIBean.getInPoint();
            //音频片段的速度
            double speedPoint = baseClipUIBean.getSpeed();
            AftWaveformView waveformView = new AftWaveformView(mContext);
            waveformView.setSingleChannelMode(true);
            // Alpha 0 makes the waveform view's own background fully transparent.
            waveformView.getBackground().setAlpha(0);
            waveformView.setAudioFilePath(baseClipUIBean.getFilePath());
            waveformView.setWaveformColor(getResources().getColor(R.color.audio_music));
            waveformView.setTrimIn(audioTrimIn);
            waveformView.setTrimOut(audioTrimOut);
            // The view is added first so that the parent gives it RelativeLayout.LayoutParams,
            // which makes the cast on the next line hold.
            realAudio.addView(waveformView);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) waveformView.getLayoutParams();
            // Unlike the clip views, no mStartPadding is added to this margin; the waveform is
            // offset only by its in point in pixels.
            layoutParams.leftMargin = PixelPerMicrosecondUtil.durationToLength(inPoint);
            // The width is the trimmed length divided by speed, for example trim 0 to 4,000,000 µs
            // at speed 2 gives the pixel length of 2,000,000 µs.
            layoutParams.width = PixelPerMicrosecondUtil.durationToLength((long) ((audioTrimOut - audioTrimIn) / speedPoint));
            layoutParams.height = LayoutParams.WRAP_CONTENT;
            waveformView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Redraws from the stored map, type and duration; the stored type maps to itself in setData,
     * so the vertical scroll stays where it is.
     */
    public void resetData() {
        setData(mType, mClipUIBeanHashMap, mTimelineDuration);
    }

    /**
     * 首先需要初始化总时间轴长度，然后需要加入不同数据的Horizentalview
     */
    public void initWidth(long durationUS) {
        // Treats the video track as ending at 0, so the add-audio button starts at mStartPadding.
        initWidth(durationUS, 0);
    }

    /**
     * Sizes the scrolling container to the timeline length plus one screen width, giving half a
     * screen of room at each end, then places the add-audio button after the video track end and
     * stretches it to the end of the timeline.
     */
    public void initWidth(long durationUS, int videoTrackEnd) {
        mTimelineDuration = durationUS;
        RelativeLayout.LayoutParams LayoutRel = (RelativeLayout.LayoutParams) mTrackViewVerticalParent.getLayoutParams();
        //初始化总的时间线，根据当前总时间线
        LayoutRel.width = PixelPerMicrosecondUtil.durationToLength(durationUS) + ScreenUtils.getScreenWidth();
        mTrackViewVerticalParent.setLayoutParams(LayoutRel);
        //初始化添加音频时间线
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) mAudio.getLayoutParams();
        // The button starts where the video track ends, shifted by the same half-screen padding as
        // the clips.
        int addLeftMargin = mStartPadding + videoTrackEnd;
        layoutParams.leftMargin = addLeftMargin;
        int trackviewLength = PixelPerMicrosecondUtil.durationToLength(durationUS);
        // The button never shrinks below add_voice_width: with a 1000 px timeline and a video end
        // of 400 it is 600 px wide, but with a video end of 950 only 50 px would remain, so the
        // minimum width is used.
        if (trackviewLength - videoTrackEnd < getResources().getDimension(R.dimen.add_voice_width)) {
            layoutParams.width = (int) getResources().getDimension(R.dimen.add_voice_width);
        } else {
            layoutParams.width = trackviewLength - videoTrackEnd;
        }
        mAudio.setLayoutParams(layoutParams);
        Log.e(TAG, "  initWidth  height = " + mTrackViewVerticalParent.getHeight());
    }

    /**
     * Only logs the new and old heights; the layout is left unchanged.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e(TAG, "  onSizeChanged  height = " + h + "  oldH = " + oldh);
        Log.e(TAG, " getHeight()  = " + this.getHeight());
    }

    /**
     * view被吸附在窗口上的时候回调
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Gets the rest of a gesture once onInterceptTouchEvent has taken it, or whenever no child
     * consumes it; it returns true in every case except the snap hold, so the gesture keeps coming
     * here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // A down that reaches this handler sets isDownOnChild; up or cancel clears it.
            case MotionEvent.ACTION_DOWN:
                //onInterceptTouchEvent拦截成功后，如果点击在子view上，
                isDownOnChild = true;
                break;
            case MotionEvent.ACTION_MOVE:
                //获取手指移动距离：当前值减去上次及记录值
                int dragX = (int) (event.getX() - mLastPointX);
                int dragY = (int) (event.getY() - mLastPointY);

                //如果当前是拖动状态并且拖动的view不为空
                if (mCurrentState == State.DRAGGING) {
                    // Horizontal and vertical moves are applied only while a drag is active and a
                    // dragged view exists.
                    if (null != mDragView && (Math.abs(dragX) > mSlop || Math.abs(dragY) > mSlop)) {

                        // Pins the view's left edge to the padding, which is time zero.
                        if (mDragView.getLeft() < mStartPadding) {
                            mDragView.setLeft(mStartPadding);
                        }
                        Log.i(TAG, "baseItemAdsorb nnnn: onTouchEvent: Math.abs(deltaX):" + Math.abs(dragX));
                        // While any snap is engaged, moves under 10 px are dropped without
                        // updating the last point, so the finger has to build up more than 10 px
                        // of delta before the snapped view moves away.
                        if (hasNearByRightChild || hasNearByLeftChild || hasNearByRightMain || hasNearByLeftMain ||
                                hasNearByLeftBaseLine || hasNearByRightBaseLine) {
                            if (Math.abs(dragX) < 10) {
                                return false;
                            }
                        }
                        // Vertical moves add up in mDragTotalY and the view jumps one whole track
                        // whenever the integer quotient by mTrackHeight changes; with a height of
                        // 100, a total of 90 plus a move of 20 gives 110, so the quotient goes
                        // from 0 to 1 and the view moves down 100 px.
                        int beforeDragTotalY = (int) (mDragTotalY / mTrackHeight);

                        mDragTotalY += dragY;
                        int afterDragTotalY = (int) (mDragTotalY / mTrackHeight);
                        if (beforeDragTotalY != afterDragTotalY) {
                            // A jump is allowed only if the new top stays at or above 0 and at or
                            // below the map's entry count plus one, times the track height, so the
                            // clip can go at most one track below that many tracks.
                            boolean canMoveY = ((mDragView.getTop() + (afterDragTotalY - beforeDragTotalY) * mTrackHeight >= 0
                                    && ((mClipUIBeanHashMap.size() + 1) * mTrackHeight) >= (mDragView.getTop() + (afterDragTotalY - beforeDragTotalY) * mTrackHeight)));
                            // When the track changes, the same-track and main-track snap flags and
                            // locked indices are reset because they referred to the old row; the
                            // playhead flags are kept.
                            if (canMoveY) {
                                Log.i(TAG, "baseItemAdsorb nnnn onTouchEvent: hasNearByLeft");
                                hasNearByLeftChild = false;
                                hasNearByRightChild = false;
                                hasNearByLeftMain = false;
                                hasNearByRightMain = false;
                                nearByIndexLeft = -1;
                                nearByIndexRight = -1;
                                nearByVideoIndexLeft = -1;
                                nearByVideoIndexRight = -1;
                                ViewCompat.offsetTopAndBottom(mDragView, (afterDragTotalY - beforeDragTotalY) * mTrackHeight);
                            }
                        }

                        // The distance moved so far is taken from the view's real left edge, so
                        // snap corrections and clamps are included in the next comparison.
                        totalMoveX = mDragView.getLeft() - mLongPressStartMarginLeft;
                        // May replace the finger delta with the exact distance to a snap target.
                        dragX = baseItemAdsorb(dragX);


                        // Keeps the view inside the timeline: with padding 540, a timeline of 2000
                        // px, a right edge at 2530 and a delta of 20, 2550 would pass 2540, so the
                        // delta becomes 10.
                        if (mDragView.getLeft() + dragX < mStartPadding) {
                            dragX = mStartPadding - mDragView.getLeft();
                        } else if (mDragView.getRight() + dragX > (mStartPadding + PixelPerMicrosecondUtil.durationToLength(mTimelineDuration))) {
                            dragX = mStartPadding + PixelPerMicrosecondUtil.durationToLength(mTimelineDuration) - mDragView.getRight();
                        }
                        // Moves the view by offsetting its frame only; its layout margins still
                        // hold the start position until it is re-laid out.
                        ViewCompat.offsetLeftAndRight(mDragView, dragX);
                        mLastPointX = event.getX();
                        mLastPointY = event.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Every gesture end clears the vertical sum and the long-press and down flags and
                // reports touch-up, even when no drag took place.
                mDragTotalY = 0;
                mLongPressEnd = false;
                isDownOnChild = false;
                if (mOnTrackViewScrollListener != null) {
                    mOnTrackViewScrollListener.onTouchUp();
                }
                // The drop is evaluated only if a long press started a drag and the view still
                // exists.
                if (mCurrentState == State.DRAGGING && mDragView != null) {
                    //拖拽结束：计算新的轨道和入点
                    int newTrackIndex = mDragView.getTop() / mTrackHeight;
                    // The new in point is the left edge minus the half-screen padding, turned back
                    // into microseconds.
                    long newDragInPoint = PixelPerMicrosecondUtil.lengthToDuration((mDragView.getLeft() - mStartPadding));
                    BaseClipUIBean draggedClipUIClip = mDragView.getBaseUIClip();
                    long durationUIBean = draggedClipUIClip.getOutPoint() - draggedClipUIClip.getInPoint();
                    // A drop past the end is shifted back by the overshoot: on a 10 s timeline, an
                    // in point of 8 s with a 3 s length gives an out point of 11 s, so the in
                    // point becomes 7 s and the out point 10 s.
                    long mOutPoint = newDragInPoint + durationUIBean;
                    //超出总时长时向前移回
                    if (mOutPoint > mTimelineDuration) {
                        newDragInPoint = newDragInPoint - (mOutPoint - mTimelineDuration);
                        mOutPoint = newDragInPoint + durationUIBean;
                    }

                    //判断是否交换了数据
                    mDragView.setAlpha(1.0f);
                    // Placing the clip in a free gap is tried first; the alpha set at long-press
                    // start has just been reset to 1.
                    mIsDragToVacancySuccess = checkCanDragToVacancy(draggedClipUIClip, newTrackIndex, newDragInPoint, mOutPoint);
                    // On success a clone goes to the listener with the new track and in point; the
                    // view stays where it was dropped and mDragView is cleared.
                    if (mIsDragToVacancySuccess) {
                        BaseClipUIBean baseUIClip = (BaseClipUIBean) draggedClipUIClip.clone();
                        mDragView = null;
                        if (mOnTrackViewDragListener != null) {
                            mOnTrackViewDragListener.dragEnd(baseUIClip, newTrackIndex, newDragInPoint);
                        }
                    } else {
                        // The default for the other clip is the dragged clip's original in point,
                        // which is what a swap across tracks uses.
                        long newExchangeInPoint = draggedClipUIClip.getInPoint();

                        // Otherwise a swap partner is sought: a clip on the target track whose
                        // first half holds the new in point.
                        BaseClipUIBean exchangeClipUIBean = getExchangeClipUIBean(newTrackIndex, newDragInPoint);
                        Log.i(TAG, "onTouchEvent: exchangeClipUIBean:" + exchangeClipUIBean);
                        if (exchangeClipUIBean != null) {
                            //同一轨道内交换位置
                            if (newTrackIndex == draggedClipUIClip.getTrackIndex()) {
                                // On the same track, if the partner lies earlier, the dragged clip
                                // takes the partner's in point and the partner moves so its out
                                // point meets the dragged clip's old out point: partner 0–2 s and
                                // dragged 5–6 s give dragged 0–1 s and partner 4–6 s.
                                if (exchangeClipUIBean.getInPoint() < draggedClipUIClip.getInPoint()) {
                                    newDragInPoint = exchangeClipUIBean.getInPoint();
                                    //这个需要区特效与交换item的长度
                                    newExchangeInPoint = draggedClipUIClip.getOutPoint() - (exchangeClipUIBean.getOutPoint() - exchangeClipUIBean.getInPoint());

                                } else {
                                    //这个需要区特效与交换item的长度
                                    newDragInPoint = exchangeClipUIBean.getOutPoint() - (draggedClipUIClip.getOutPoint() - draggedClipUIClip.getInPoint());
                                    // If the partner lies later, the dragged clip moves so its out
                                    // point meets the partner's out point and the partner takes
                                    // the dragged clip's old in point: dragged 0–1 s and partner
                                    // 3–5 s give dragged 4–5 s and partner 0–2 s.
                                    newExchangeInPoint = draggedClipUIClip.getInPoint();
                                }


                            }

                            // Both new placements must be free of overlap; on success the listener
                            // gets a clone of the dragged clip, the partner bean itself, then the
                            // dragged clip's new in point followed by the partner's new in point.
                            boolean canDragToExchange = checkCanDragToExchange(draggedClipUIClip, exchangeClipUIBean, newTrackIndex, newDragInPoint, newExchangeInPoint);
                            if (canDragToExchange) {
                                BaseClipUIBean baseUIClip = (BaseClipUIBean) draggedClipUIClip.clone();
                                mDragView = null;
                                if (mOnTrackViewDragListener != null) {
                                    mOnTrackViewDragListener.dragExchanged(baseUIClip, exchangeClipUIBean, newDragInPoint, newExchangeInPoint);
                                }
                            } else {
                                // A swap whose placements overlap other clips puts the view back
                                // where it started.
                                revertToOriginLocation();
                            }
                        } else {
                            // No swap partner either, so the view goes back.
                            revertToOriginLocation();
                        }
                    }

                }
                // The state returns to IDLE after any up or cancel, whether or not a drop was
                // handled.
                mCurrentState = State.IDLE;
                break;
        }
        // Consuming every event keeps the whole gesture in this handler.
        return true;
    }

    /**
     * Needs a non-null mDragView; writing the recorded position back into the margins and
     * re-laying out undoes the frame offsets applied during the drag, and the selection reference
     * is then dropped.
     */
    private void revertToOriginLocation() {
        FrameLayout.LayoutParams mDragViewLayoutParams = (FrameLayout.LayoutParams) mDragView.getLayoutParams();
        mDragViewLayoutParams.topMargin = (int) mDragViewOrigY;
        mDragViewLayoutParams.leftMargin = (int) mDragViewOrigX;
        mDragView.setLayoutParams(mDragViewLayoutParams);
        mDragView = null;
    }

    /**
     * Highlights a key frame on the selected view: null passes -1 to clear the highlight,
     * otherwise the frame's time must exactly match one of the clip's key-frame points or nothing
     * changes.
     */
    public void updateKeyFrame(MeicamKeyFrame meicamKeyFrame) {
        long keyPoint = -1;
        // With no key frame, -1 is sent to the selected view if there is one.
        if (null == meicamKeyFrame) {
            if (mDragView != null) {
                mDragView.updateKeyFrame(keyPoint);
            }
        } else {
            if (mDragView != null) {
                BaseClipUIBean newClipBean = mDragView.getBaseUIClip();
                boolean found = false;
                // Matching is by exact microsecond equality with getAtTime.
                for (Long aLong : newClipBean.getKeyFramePoints()) {
                    if (aLong.longValue() == meicamKeyFrame.getAtTime()) {
                        keyPoint = aLong;
                        found = true;
                        break;
                    }
                }
                //没有匹配的关键帧时不刷新
                if (!found) {
                    return;
                }
                if (mDragView != null) {
                    mDragView.updateKeyFrame(keyPoint);
                }
                Log.i(TAG, "updateKeyFrame: :" + keyPoint);
            }
        }
    }


    private void setScrollFromMainTrack(boolean scrollFromMainTrack) {
        this.mScrollFromMainTrack = scrollFromMainTrack;
    }

    private boolean isScrollFromMainTrack() {
        return this.mScrollFromMainTrack;
    }

    /**
     * 拖动时吸附到同轨道片段、当前时间线或主轨道片段，返回修正后的横向位移
     */
    private int baseItemAdsorb(int dragX) {
        // Snap targets are tried in a fixed order: clips on the same track first, then the
        // playhead, then main-track clip edges only while the view is still on its original track;
        // the first non-null result wins and the raw delta is returned when none applies.
        if (null == mDragView) return dragX;
        if (dragX == 0) return dragX;
        if (totalMoveX == 0) return dragX;
        if (mainVideoClipBeans == null || mainVideoClipBeans.size() == 0) {
            return dragX;
        }
        // A non-null result here, including the raw delta returned when the track list is empty,
        // ends the search before the playhead is checked.
        Integer childMove = caculateLeftMoveByChildClip(dragX);
        if (null != childMove) return childMove;
        Integer currentTimeMove = caculateByCurrentTime(dragX);
        if (null != currentTimeMove) return currentTimeMove;
        Log.i(TAG, "baseItemAdsorb: mDragView.getBaseUIClip().getTrackIndex():" + mDragView.getBaseUIClip().getTrackIndex());
        // The current row comes from the view's top, while the original row comes from the bean,
        // which is not updated during a drag.
        int newTrackIndex = mDragView.getTop() / mTrackHeight;
        Log.i(TAG, "baseItemAdsorb: newTrackIndex:" + newTrackIndex);
        int currentIndex = mDragView.getBaseUIClip() != null ? mDragView.getBaseUIClip().getTrackIndex() : -1;
        // Main-track snapping returns null straight away once the clip has been dragged to another
        // row.
        Integer leftMoveLeft = caculateMoveByMainClips(dragX, newTrackIndex, currentIndex);
        if (null != leftMoveLeft) return leftMoveLeft;
        return dragX;
    }

    /**
     * 当前轨道拖动的片段时吸附时间线
     */
    private Integer caculateByCurrentTime(int dragX) {
        // lengthTimelineLeft is the pixel distance from the clip's start in point to the playhead,
        // so the gap left by the moves so far tells how far the left edge is from the playhead;
        // with a target of 200 and 197 px moved, the gap is 3.
        int leftMoveLeftLength = lengthTimelineLeft - totalMoveX;
        // The window is -8 < gap < 5, so a snap engages slightly earlier from one side than from
        // the other.
        if (leftMoveLeftLength > -8 && leftMoveLeftLength < 5) {
            // A snap fires only once while inside the window; after that, null is returned and the
            // flag stays set until the gap leaves the window.
            if (!hasNearByLeftBaseLine) {
                Log.i(TAG, "baseItemAdsorb nnnn: leftMoveLeftLength 3 ok");
                vibrator.vibrate(10);
                hasNearByLeftBaseLine = true;
                // The returned delta has the size of the gap and the sign of the finger's
                // direction, so moving right with a gap of 3 returns exactly 3 and lands the edge
                // on the playhead.
                if (dragX < 0) {
                    return -Math.abs(leftMoveLeftLength);
                } else {
                    return Math.abs(leftMoveLeftLength);
                }
            }
        } else {
            Log.i(TAG, "baseItemAdsorb nnnn: leftMoveLeftLength 3 cancel");
            hasNearByLeftBaseLine = false;
        }
        // Same test for the right edge, since lengthTimelineRight is measured from the clip's
        // speed-adjusted out point to the playhead.
        int rightMoveLeftLength = lengthTimelineRight - totalMoveX;
        if (rightMoveLeftLength > -8 && rightMoveLeftLength < 5) {
            if (!hasNearByRightBaseLine) {
                vibrator.vibrate(10);
                Log.i(TAG, "baseItemAdsorb nnnn: rightMoveLeftLength 4 ok");
                hasNearByRightBaseLine = true;
                if (dragX < 0) {
                    return -Math.abs(rightMoveLeftLength);
                } else {
                    return Math.abs(rightMoveLeftLength);
                }
            }
        } else {
            Log.i(TAG, "baseItemAdsorb nnnn: rightMoveLeftLength 4 cancel");
            hasNearByRightBaseLine = false;
        }
        return null;
    }

    /**
     * 当前轨道片段拖动时吸附轨道上的片段
     */
    private Integer caculateLeftMoveByChildClip(int dragX) {
        // Only the list of the track the clip was on at long-press start is examined, even if the
        // view has since moved to another row.
        Set<Integer> integers = mClipUIBeanHashMap.keySet();
        for (int trackIndex : integers) {
            // mLongPressBaseUIClip is set only in the long-press runnable, so this relies on that
            // runnable having run with a data listener.
            if (trackIndex != mLongPressBaseUIClip.getTrackIndex()) continue;
            List<BaseClipUIBean> baseUIClips = mClipUIBeanHashMap.get(trackIndex);
            // An empty or missing list returns the raw delta rather than null, which stops
            // baseItemAdsorb from checking the playhead or the main track.
            if (baseUIClips == null || baseUIClips.size() == 0)
                return dragX;
            for (int i = 0; i < baseUIClips.size(); i++) {
                BaseClipUIBean baseUIClip = baseUIClips.get(i);
                long inPoint = baseUIClip.getInPoint();
                // The dragged clip is recognised by its original in point and skipped.
                if (inPoint == mLongPressBaseUIClipInpoint && trackIndex == mLongPressBaseUIClip.getTrackIndex()) {
                    continue;
                }
                Log.i(TAG, "baseItemAdsorb nnnn caculateLeftMoveByChildClip: nearByIndexLeft:" + nearByIndexLeft);
                // Once a neighbour is snapped on either side, its index locks the scan to that
                // clip, so another clip's out-of-window result cannot clear the flag.
                if (nearByIndexLeft == -1 || nearByIndexLeft == i) {
                    Log.i(TAG, "baseItemAdsorb nnnn caculateLeftMoveByChildClip: nearByIndexRight:" + nearByIndexRight);
                    if (nearByIndexRight == -1 || nearByIndexRight == i) {
                        long outPoint = baseUIClip.getOutPoint();
                        // The left target is the neighbour's out point measured from the dragged
                        // clip's in point; for example, if the neighbour ends 2 s before the
                        // dragged clip starts and that maps to -200 px, a snap engages once the
                        // moves reach about -197 px.
                        int marginLeft = PixelPerMicrosecondUtil.durationToLength(outPoint - mLongPressBaseUIClipInpoint);
                        int leftMoveLeft = marginLeft - totalMoveX;
                        // The window, the one-shot flag and the direction rule are the same as for
                        // the playhead.
                        if (leftMoveLeft > -8 && leftMoveLeft < 5) {
                            if (!hasNearByLeftChild) {
                                Log.i(TAG, "baseItemAdsorb nnnn: hasNearByLeft 1 ok");
                                nearByIndexLeft = i;
                                hasNearByLeftChild = true;
                                vibrator.vibrate(10);
                                if (dragX < 0) {
                                    return -(Math.abs(leftMoveLeft));
                                } else {
                                    return (Math.abs(leftMoveLeft));
                                }
                            }
                        } else {
                            Log.i(TAG, "baseItemAdsorb nnnn: hasNearByLeft 1 cancel");
                            nearByIndexLeft = -1;
                            hasNearByLeftChild = false;
                        }
                        // The right target is the neighbour's in point measured from the dragged
                        // clip's speed-adjusted out point, so the dragged right edge meets the
                        // neighbour's left edge.
                        int marginRight = PixelPerMicrosecondUtil.durationToLength(inPoint - mLongPressBaseUIClipOutpoint);
                        int leftMoveRight = marginRight - totalMoveX;
                        if (leftMoveRight > -8 && leftMoveRight < 5) {
                            if (!hasNearByRightChild) {
                                Log.i(TAG, "baseItemAdsorb nnnn: leftMoveRight 2 ok");
                                nearByIndexRight = i;
                                hasNearByRightChild = true;
                                vibrator.vibrate(10);
                                // This snap is offset by 3 px: moving left returns -(|gap| + 3),
                                // moving right returns |gap| - 3.
                                if (dragX < 0) {
                                    return -Math.abs(leftMoveRight) - 3;
                                } else {
                                    return (Math.abs(leftMoveRight) - 3);
                                }
                            }
                        } else {
                            Log.i(TAG, "baseItemAdsorb nnnn: hasNearByLeft 2 cancel");
                            nearByIndexRight = -1;
                            hasNearByRightChild = false;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 拖动片段未换轨时吸附主轨道片段的边缘
     */
    private Integer caculateMoveByMainClips(int dragX, int newTrackIndex, int currentIndex) {
        // Null unless the view is still on the row its bean records.
        if (currentIndex != newTrackIndex) return null;
        for (int i = 0; i < mainVideoClipBeans.size(); i++) {
            BaseClipUIBean baseClipUIBean = mainVideoClipBeans.get(i);
            long inPoint = baseClipUIBean.getInPoint();
            long outPoint = baseClipUIBean.getOutPoint();
            Log.i(TAG, "baseItemAdsorb nnnn caculateMoveByMainClips: nearByVideoIndexLeft:" + nearByVideoIndexLeft);
            // Locked indices restrict the loop to the main clip already snapped, as with
            // same-track clips.
            if (nearByVideoIndexLeft != -1 && nearByVideoIndexLeft != i) continue;
            Log.i(TAG, "baseItemAdsorb nnnn caculateMoveByMainClips: nearByVideoIndexRight:" + nearByVideoIndexRight);
            if (nearByVideoIndexRight != -1 && nearByVideoIndexRight != i) continue;
            // The left edge of the dragged clip snaps to a main clip's in point, measured from the
            // dragged clip's original in point.
            int marginLeft = PixelPerMicrosecondUtil.durationToLength(inPoint - mLongPressBaseUIClipInpoint);
            int leftMoveLeft = marginLeft - totalMoveX;
            if (leftMoveLeft > -8 && leftMoveLeft < 5) {
                if (!hasNearByLeftMain) {
                    nearByVideoIndexLeft = i;
                    hasNearByLeftMain = true;
                    Log.i(TAG, "baseItemAdsorb nnnn: leftMoveLeft 5 ok：" + dragX);
                    vibrator.vibrate(10);
                    if (dragX < 0) {
                        return -(Math.abs(leftMoveLeft));
                    } else {
                        return (Math.abs(leftMoveLeft));
                    }
                }
            } else {
                Log.i(TAG, "baseItemAdsorb nnnn: leftMoveLeft 5 cancel：");
                nearByVideoIndexLeft = -1;
                hasNearByLeftMain = false;
            }
            // The right edge snaps to a main clip's out point, measured from the dragged clip's
            // speed-adjusted out point.
            int marginRight = PixelPerMicrosecondUtil.durationToLength(outPoint - mLongPressBaseUIClipOutpoint);
            int leftMoveRight = marginRight - totalMoveX;
            Log.i(TAG, "baseItemAdsorb: leftMoveRight:" + leftMoveRight);
            if (leftMoveRight > -8 && leftMoveRight < 5) {
                if (!hasNearByRightMain) {
                    nearByVideoIndexRight = i;
                    hasNearByRightMain = true;
                    Log.i(TAG, "baseItemAdsorb nnnn: leftMoveLeftLength 6 ok：" + dragX);
                    vibrator.vibrate(10);
                    if (dragX < 0) {
                        return -(Math.abs(leftMoveRight));
                    } else {
                        return (Math.abs(leftMoveRight));
                    }
                }
            } else {
                Log.i(TAG, "baseItemAdsorb nnnn: leftMoveLeftLength 6 cancel：");
                nearByVideoIndexRight = -1;
                hasNearByRightMain = false;
            }
        }
        return null;
    }

    /**
     * Logs position and size of every clip view in the container, one line each.
     */
    private void logAllChildView() {
        int childCount = mTrackViewVerticalParent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = mTrackViewVerticalParent.getChildAt(i);
            Log.e(TAG, "logAllChildView: " + childAt.getLeft() + " " + childAt.getTop() + "  " + childAt.getWidth() + "  " + childAt.getHeight() + "  " + childAt);
        }
    }

    // 判断是否能够交换
    private boolean checkCanDragToExchange(BaseClipUIBean draggedUIBean, BaseClipUIBean exchangeUIBean,
                                           int newTrackIndex, long newDragInPoint, long newExchangeInPoint) {
        // A swap is never allowed onto an empty or missing track, nor without a partner.
        List<BaseClipUIBean> baseUIClipList = mClipUIBeanHashMap.get(newTrackIndex);
        int newExchangeTrackIndex = draggedUIBean.getTrackIndex();

        if (baseUIClipList == null || baseUIClipList.isEmpty()) {
            Log.i(TAG, "checkCanDragToExchange: null");
            return false;
        } else {
            Log.i(TAG, "checkCanDragToExchange: newDragInPoint:" + newDragInPoint);
            Log.i(TAG, "checkCanDragToExchange: newExchangeInPoint:" + newExchangeInPoint);
            Log.i(TAG, "checkCanDragToExchange: getDraggedUiBean：" + draggedUIBean);
            Log.i(TAG, "checkCanDragToExchange: getExchangeClipUIBean：" + exchangeUIBean);
            if (exchangeUIBean == null) {
                return false;
            }
            // The dragged clip is tested on the target track with the partner's slot ignored,
            // since the partner is moving away.
            boolean draggedUIBeanSuccess = checkCanDragToNewPlaceWithIngnoreSomeUIBean(draggedUIBean,
                    newTrackIndex, exchangeUIBean.getInPoint(), newDragInPoint);
            Log.i(TAG, "checkCanDragToExchange: next");
            // The partner is tested on the dragged clip's original track with the dragged clip's
            // slot ignored; both tests must pass.
            boolean exchangedUIBeanSuccess = checkCanDragToNewPlaceWithIngnoreSomeUIBean(exchangeUIBean,
                    newExchangeTrackIndex, draggedUIBean.getInPoint(), newExchangeInPoint);
            Log.i(TAG, "checkCanDragToExchange: draggedUIBeanSuccess：" + draggedUIBeanSuccess);
            Log.i(TAG, "checkCanDragToExchange: exchangedUIBeanSuccess：" + exchangedUIBeanSuccess);
            return draggedUIBeanSuccess && exchangedUIBeanSuccess;
        }
    }

    /**
     * Returns the first clip in list order whose first half strictly holds the given in point, or
     * null.
     */
    private BaseClipUIBean getExchangeClipUIBean(int newTrackIndex, long newDragInPoint) {
        List<BaseClipUIBean> baseUIClipList = mClipUIBeanHashMap.get(newTrackIndex);
        if (baseUIClipList == null || baseUIClipList.isEmpty()) {
            return null;
        } else {
            for (BaseClipUIBean baseUIClip : baseUIClipList) {
                long inPoint = baseUIClip.getInPoint();
                long outpoint = baseUIClip.getOutPoint();
                // Half the span: for a clip at 2–6 s the half is 2 s, so in points strictly
                // between 2 s and 4 s match; exactly 2 s or any point in the second half does not.
                long durationAdd = (outpoint - inPoint) / 2;
                if (inPoint < newDragInPoint && (newDragInPoint < inPoint + durationAdd)) {
                    return baseUIClip;
                }
            }
            return null;
        }
    }

    /**
     * Reports whether the clip, moved to newInPoint with its current length, would overlap any
     * clip on the target track other than the ignored one and, on its own track, itself; an empty
     * or missing track always passes.
     */
    private boolean checkCanDragToNewPlaceWithIngnoreSomeUIBean(BaseClipUIBean baseUIClip, int newTrackIndex, long ingoredInPoint, long newInPoint) {
        List<BaseClipUIBean> baseUIClipList = mClipUIBeanHashMap.get(newTrackIndex);
        if (baseUIClipList == null || baseUIClipList.isEmpty()) {
            return true;
        } else {
            // The clip's own slot is skipped only when it is on the target track and its in point
            // is above 0, because -1 marks "none".
            long ingoredInPoint2 = -1;
            if (baseUIClip.getTrackIndex() == newTrackIndex) {
                ingoredInPoint2 = baseUIClip.getInPoint();
            }
            for (BaseClipUIBean baseUIClip1 : baseUIClipList) {
                long inPoint = baseUIClip1.getInPoint();
                long outPoint = baseUIClip1.getOutPoint();
                Log.i(TAG, "checkCanDragToExchange checkCanDragToNewPlaceWithIngnoreSomeUIBean: inPoint:" + inPoint);
                Log.i(TAG, "checkCanDragToExchange checkCanDragToNewPlaceWithIngnoreSomeUIBean: outPoint:" + outPoint);
                // Clips are identified by in point alone, so any clip sharing the ignored in point
                // on this track is skipped too.
                if (inPoint == ingoredInPoint) {
                    continue;
                }
                Log.i(TAG, "checkCanDragToExchange checkCanDragToNewPlaceWithIngnoreSomeUIBean: ingoredInPoint2:" + ingoredInPoint2);
                if (ingoredInPoint2 > 0 && inPoint == ingoredInPoint2) {
                    continue;
                }
                // The new out point keeps the clip's current in-to-out length.
                long newOutPoint = (baseUIClip.getOutPoint() - baseUIClip.getInPoint()) + newInPoint;
                Log.i(TAG, "checkCanDragToExchange checkCanDragToNewPlaceWithIngnoreSomeUIBean: ingoredInPoint:" + ingoredInPoint);
                Log.i(TAG, "checkCanDragToExchange checkCanDragToNewPlaceWithIngnoreSomeUIBean: newInPoint:" + newInPoint);
                Log.i(TAG, "checkCanDragToExchange checkCanDragToNewPlaceWithIngnoreSomeUIBean: newOutPoint:" + newOutPoint);
                // A clash is starting before another clip and ending after its start, ending after
                // its end and starting before it, or lying strictly inside it; touching edges
                // pass.
                if (((newInPoint < inPoint) && (newOutPoint > inPoint)) ||
                        ((newOutPoint > outPoint) && newInPoint < outPoint) ||
                        ((newInPoint > inPoint) && newOutPoint < outPoint)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * True when the clip, placed at the given in and out points on the target track, overlaps no
     * other clip there; a missing or empty track always passes.
     */
    private boolean checkCanDragToVacancy(BaseClipUIBean baseUIClip, int newTrackIndex, long newInpoint, long newOutPoint) {
        List<BaseClipUIBean> baseUIClipList = mClipUIBeanHashMap.get(newTrackIndex);
        if (baseUIClipList == null || baseUIClipList.isEmpty()) {
            return true;
        }
        //循环遍历所有记录，时间线取向
        for (BaseClipUIBean baseUIClip1 : baseUIClipList) {
            // Tested against an existing clip at 2–4 s, a new span of 4–5 s passes because it only
            // touches, while 3–5 s fails on the second test since 5 > 4 and 3 < 4.
            long inPoint = baseUIClip1.getInPoint();
            long outPoint = baseUIClip1.getOutPoint();
            // The clip's own slot on its own track is skipped, identified by track and in point.
            if (newTrackIndex == baseUIClip.getTrackIndex() && inPoint == baseUIClip.getInPoint()) {
                continue;
            }
            //新时间线==当前时间线相等 则不能放置
            if (newInpoint == inPoint) {
                // A shared in point is always a clash.
                return false;
            } else {
                /* ##################################  下面的几张图，只要有相交的地方，就不可以放 ################################## */
                //--------------------------  下面的图 inPoint刚好被 新的 outPoint 和 inPoint 夹住 ----------------
                //                ------------------
                // -----------------------
                if (((newInpoint <= inPoint) && (newOutPoint > inPoint)) ||
                        //-----------------------
                        //              ------------------
                        ((newOutPoint > outPoint) && newInpoint < outPoint) ||
                        //-----------------------------------
                        //    ----------------------
                        ((newInpoint > inPoint) && newOutPoint < outPoint)) {
                    return false;
                }
            }
        }
        return true;
    }

    //获取片段按速度换算后的时长
    private long getClipDuration(BaseClipUIBean baseUIClip) {
        // The trimmed length divided by speed: trim 1 s to 5 s at speed 2 gives 2 s; the result is
        // cut to a whole number of microseconds.
        return (long) ((baseUIClip.getTrimOut() - baseUIClip.getTrimIn()) / baseUIClip.getSpeed());
    }

    /**
     * Lets the host supply the main-track clips and the current playhead time, in the same
     * microsecond units as clip in points.
     */
    public interface IOnGetMainVideoData {
        List<BaseVideoClipUIBean> getMainVideoClipBeans();

        long getCurrentTimelinePosition();
    }

    //滚动到给定的x上
    public void smoothScrollView(int x) {
        // Marks the scroll as not driven by the main track before starting it, so every scrollX
        // callback it causes carries false.
        setScrollFromMainTrack(false);
        mHorizontalScrollView.smoothScrollTo(x, 0);
    }

    public void hideAudioClick() {
        mAudio.setVisibility(GONE);
    }

    public void showAudioClick() {
        mAudio.setVisibility(VISIBLE);
    }

    /**
     * Makes sure a selected view exists for the given clip: when nothing is selected it builds a
     * new clip view at the clip's in point and track and adds it, then refreshes it with isLeft
     * true; null input does nothing.
     */
    public void refreshAudioSelectView(BaseClipUIBean baseClipUIBean) {
        if (baseClipUIBean == null) return;
        Log.i(TAG, "refreshAudioSelectView: mDragView:" + mDragView);
        if (mDragView == null) {
            mDragView = new BaseItemView(mContext);
            FrameLayout.LayoutParams layoutParamsTwo = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            int leftMarginInTimeline = getChildTopMarginFromDuration(baseClipUIBean.getInPoint());
            layoutParamsTwo.leftMargin = leftMarginInTimeline;
            Log.i(TAG, "refreshAudioSelectView: baseClipUIBean.getInPoint():" + baseClipUIBean.getInPoint());
            Log.i(TAG, "refreshAudioSelectView: baseClipUIBean.getTrackIndex():" + baseClipUIBean.getTrackIndex());
            Log.i(TAG, "refreshAudioSelectView: mTrackHeight:" + mTrackHeight);
            Log.i(TAG, "refreshAudioSelectView: subType:" + baseClipUIBean.getSubType());
            // The row top is the track index times the track height plus the first-track margin,
            // as in setData.
            layoutParamsTwo.topMargin = mTrackHeight * baseClipUIBean.getTrackIndex() + mTrackViewMarginTop;
            mDragView.setLayoutParams(layoutParamsTwo);
            mTrackViewVerticalParent.addView(mDragView);
            mDragView.setData(baseClipUIBean);
        }
        refreshSelectView(baseClipUIBean,true);
    }

    //由主轨道带动滚动到给定的x上
    public void smoothScrollByMainTrack(int x) {
        // Marks the scroll as driven by the main track, so scrollX callbacks carry true until the
        // next touch here clears the flag.
        setScrollFromMainTrack(true);
        mHorizontalScrollView.smoothScrollTo(x, 0);
    }

    /**
     * Jumps without animation and leaves the source flag as it was, so callbacks report its last
     * value.
     */
    public void scrollToXView(int x) {
        mHorizontalScrollView.scrollTo(x, 0);
    }

    //获取水平方向View的滚动数据
    public int getHorizontalScrollX() {
        return mHorizontalScrollView.getScrollX();
    }

    //滚动到指定的Y高度
    public void smoothScrollToY(int y) {
        // Moves the vertical scroll at once with scrollTo, without animation.
        Log.i(TAG, "smoothScrollToY: scrollTo:" + y);
        mTrackViewVerticalScroll.scrollTo(0, y);
    }

    //滑动给定的距离
    public void smoothScrollByY(int dy) {
        // Relative vertical scroll; onInterceptTouchEvent uses it to follow the finger when no
        // clip was pressed.
        mTrackViewVerticalScroll.scrollBy(0, dy);
    }

    //滑动加速度的动画
    public void scrollAnimation(int dy) {
        // Any running animation is cleared first, so a new fling replaces the old one.
        linearScroll.clearAnimation();
        // Moves the row content up by dy pixels over 100 ms; TranslateAnimation changes only where
        // it is drawn, not its layout.
        animation = new TranslateAnimation(0, 0, 0, -dy);
        // Fill-after keeps the moved drawing after the animation ends until cancleAnimation clears
        // it, which happens on the next down.
        animation.setFillAfter(true);
        animation.setDuration(100);
        linearScroll.setAnimation(animation);
        animation.startNow();
    }

    public void cancleAnimation() {
        linearScroll.clearAnimation();
    }

    //判定Point是否落在指定的View范围内
    private BaseItemView isPointOnViews(MotionEvent event) {
        // Hit-tests a touch against the clip views and records the hit view's position as the
        // origin for a later revert.
        BaseItemView dragView = null;
        Rect rect = new Rect();
        int childCount = mTrackViewVerticalParent.getChildCount();
        // Walks children from last to first, so the view drawn on top, such as one raised by
        // bringToFront, wins where clips overlap.
        for (int i = childCount - 1; i >= 0; i--) {
            View childAt = mTrackViewVerticalParent.getChildAt(i);
            // Each child's bounds use getX/getY, so translation is included.
            rect.set((int) childAt.getX(), (int) childAt.getY(), (int) childAt.getX() + childAt.getWidth(), (int) childAt.getY() + childAt.getHeight());
            Log.i(TAG, "isPointOnViews: mHorizontalScrollView:" + mHorizontalScrollView);
            Log.i(TAG, "isPointOnViews: mTrackViewVerticalScroll:" + mTrackViewVerticalScroll);
            if (mHorizontalScrollView != null && mTrackViewVerticalScroll != null) {
                Log.e(TAG, "isPointOnViews: 检测中： " + childAt.getX() + " " + childAt.getWidth() + " " + event.getX() + "  " + mHorizontalScrollView.getScrollX());
                // The touch is moved into content coordinates by adding both scroll offsets: a
                // touch at x 100 with scrollX 900 tests x 1000.
                if (rect.contains((int) (event.getX() + mHorizontalScrollView.getScrollX()), (int) (event.getY() + mTrackViewVerticalScroll.getScrollY()))) {
                    dragView = (BaseItemView) childAt;
                    mDragViewOrigX = dragView.getX();
                    mDragViewOrigY = dragView.getY();
                    break;
                }
            }
        }
        return dragView;
    }

    /**
     * 选中与给定片段对应的子轨道View
     */
    public void setSelect(BaseClipUIBean baseUIClip) {
        // Setting the duration to its own value leaves it unchanged; selection itself is done by
        // setSelectDragView.
        setTimelineDuration(mTimelineDuration);
        Log.i(TAG, "setSelect: baseUIClip:" + baseUIClip.getTrimIn() + " " + baseUIClip.getTrackIndex());
        setSelectDragView(baseUIClip);
    }

    /**
     * 设置选中状态 同时设置拖拽中的View
     */
    public void setSelectDragView(BaseClipUIBean baseUIClip) {
        // Finds the clip view whose bean has the same track and in point, clears the old selection
        // and selects it with a HandView, without calling onSelectClip.
        for (int i = mTrackViewVerticalParent.getChildCount() - 1; i >= 0; i--) {
            BaseItemView view = (BaseItemView) mTrackViewVerticalParent.getChildAt(i);
            BaseClipUIBean baseUIClip1 = view.getBaseUIClip();
            int trackIndex = baseUIClip1.getTrackIndex();
            long inPoint = baseUIClip1.getInPoint();
            // Matching is by track and in point only, so the bean passed in need not be the same
            // object as the view's.
            if (trackIndex == baseUIClip.getTrackIndex() && baseUIClip.getInPoint() == inPoint) {
                setPipDuringVisiableStatus(false);
                unSelectClip();
                mDragView = view;
                addSelectHandView(view, false);
                // Posted so the view's height and y are known after layout.
                view.post(() -> {
                    // Scrolls so the clip sits about three rows below the top: y 500 with height
                    // 100 gives 200; a zero or negative result leaves the scroll as it is.
                    int scaleY = view.getHeight() * 3;
                    int ty = (int) (view.getY() - scaleY);
                    if (ty > 0) {
                        smoothScrollToY(ty);
                    }
                });
                break;
            }
        }
    }

    public BaseItemView getDragView() {
        return mDragView;
    }

    //根据轨道序号得到当前轨道的高度
    public int getTopHeightByTrackIndex(int trackIndex) {
        // Excludes mTrackViewMarginTop, which the clip views add to their own top margins.
        return mTrackHeight * trackIndex;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Runs before interception: a horizontal drift over 15 px from the down point, or an
            // up or cancel, removes the pending long press; vertical drift alone does not.
            if (Math.abs(mInterceptDownX - event.getX()) > 15) {
                removeCallbacks(mLongPressRunnable);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(mLongPressRunnable);
        }

        return super.dispatchTouchEvent(event);
    }

    //事件拦截
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any touch here ends main-track-driven scrolling, so scrolls caused by this gesture
        // report false.
        if (isScrollFromMainTrack()) {
            setScrollFromMainTrack(false);
        }
        boolean isIntercept = false;

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //按住时滚动的是当前轨道（不会引起 联动主轨道）
            mInterceptDownX = ev.getX();
            mInterceptDownY = ev.getY();
            mDownTime = System.currentTimeMillis();
            boolean isDownOnHandView = false;
            HandView handView = getHandView();
            // Stops any fling drawn by scrollAnimation at the moment of the press.
            cancleAnimation();
            if (mOnTrackViewScrollListener != null) {
                mOnTrackViewScrollListener.onTouchDown();
            }
            //按在HandView上时不拦截
            if (handView != null) {
                // HandView checks raw screen coordinates; a press on it returns false at once, so
                // the handle gets the gesture and no long press is posted.
                isDownOnHandView = handView.isHandDownOnHandView(ev.getRawX(), ev.getRawY());
            }
            if (isDownOnHandView) {
                return false;
            }
            // Only a press on a clip records the start point and arms the 500 ms long press,
            // replacing any earlier one.
            mNewDragView = isPointOnViews(ev);
            if (mNewDragView != null) {
                mLastPointX = ev.getX();
                mLastPointY = ev.getY();
                removeCallbacks(mLongPressRunnable);
                postDelayed(mLongPressRunnable, 500);
            }
            if (mOnTrackViewScrollListener != null) {
                mOnTrackViewScrollListener.startScroll();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            //不为空:不执行:为空:执行滑动
            if (mNewDragView == null) {
                // With no clip under the finger, vertical moves scroll the track list by the
                // finger delta; updating the stored y makes each step relative, while the stored x
                // stays fixed for the drift check in dispatchTouchEvent.
                float moveY = ev.getY() - mInterceptDownY;
                smoothScrollByY(-(int) moveY);
                mInterceptDownY = ev.getY();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // These resets run only when the up reaches this method, which means no long-press
            // drag has intercepted the gesture.
            mCurrentState = State.IDLE;
            mLongPressEnd = false;
            if (mOnTrackViewScrollListener != null) {
                mOnTrackViewScrollListener.onTouchUp();
            }
            //长短单击事件的分界线
            if (System.currentTimeMillis() - mDownTime < 200) {
                // A tap under 200 ms replaces the selection with the pressed clip, or reports
                // clickOutSide when it hit no clip.
                setPipDuringVisiableStatus(false);
                unSelectClip();
                //添加选中ui
                mDragView = mNewDragView;
                if (mDragView != null) {
                    addSelectHandView(mDragView, true);
                } else {
                    //点击在空白的地方 判断是否选中
                    if (mOnTrackViewScrollListener != null) {
                        unSelectClip();
                        mOnTrackViewScrollListener.clickOutSide();
                        mDragView = null;
                    }
                }
            } else {
                // Presses of 200 ms or more that did not lead to a drag clear the selection.
                unSelectClip();
                mDragView = null;
            }
        }
        // Intercepts only after a long press has set a drag view; the first event after the
        // runnable fires is taken and the rest of the gesture goes to onTouchEvent.
        isIntercept = !(mDragView == null) && mLongPressEnd;
        return isIntercept;
    }

    /**
     * 判端长按和短按的View是不是同一个
     */
    private boolean isSameView() {

        // Compares the selected view with the last pressed view by clip in point and track; any
        // missing view or bean gives false.
        if (mDragView == null || mNewDragView == null) {
            return false;
        }
        BaseClipUIBean dragBaseUIClip = mDragView.getBaseUIClip();
        BaseClipUIBean dragNewBaseUIClip = mNewDragView.getBaseUIClip();
        if (dragBaseUIClip == null || dragNewBaseUIClip == null) {
            return false;
        }
        return dragBaseUIClip.getInPoint() == dragNewBaseUIClip.getInPoint()
                && dragBaseUIClip.getTrackIndex() == dragNewBaseUIClip.getTrackIndex();
    }

    /**
     * @param isUser   true：用户点击，false 代码设置
     */
    private void addSelectHandView(BaseItemView dragView, boolean isUser) {
        // A new HandView is built for every selection and wired to the clip, the timeline length,
        // the hand listener, the main-video data and this view for finding neighbouring clips.
        HandView handView = new HandView(getContext());
        dragView.setHandView(handView);
        dragView.showKeyFrameView();
        dragView.setPipDuringVisiableStatus(true);
        BaseClipUIBean uiClip = dragView.getBaseUIClip();
        handView.setBaseUIClip(uiClip);
        handView.setTimeDuration(mTimelineDuration);
        handView.setOnHandChangeListener(mOnHandChangeListener);
        // This adapter returns null clips and a position of 0 while no data listener is set.
        handView.setOnGetMainVideoDataListener(new HandView.IOnGetMainVideoData() {
            @Override
            public List<BaseVideoClipUIBean> getMainVideoClipBeans() {
                if (onGetMainVideoDataListener != null) {
                    return onGetMainVideoDataListener.getMainVideoClipBeans();
                }
                return null;
            }

            @Override
            public long getCurrentTimelinePosition() {
                if (onGetMainVideoDataListener != null) {
                    return onGetMainVideoDataListener.getCurrentTimelinePosition();
                }
                return 0;
            }
        });
        // The handle asks this view for the clips before and after the selected one.
        handView.setOnDownToGetNextClipListener(this);
        track_view_horizontal_layout.addView(handView);
        // Only selections made by a user tap are reported through onSelectClip.
        if (isUser && mOnTrackViewDragListener != null) {
            mOnTrackViewDragListener.onSelectClip(dragView.getBaseUIClip());
        }
    }


    public void setTimelineDuration(long timelineDuration) {
        this.mTimelineDuration = timelineDuration;
    }

    /**
     * Removes the handle, hides the key-frame marks of the selected view and clears the selection.
     */
    public void unSelectClip() {
        removeHandView();
        Log.i(TAG, "unSelectClip: ");
        if (mDragView != null) {
            mDragView.hideKeyFrameView();
        }
        mDragView = null;
    }

    /**
     * The selected view's status is hidden first, then every HandView child of the horizontal
     * layout is removed.
     */
    private void removeHandView() {
        setPipDuringVisiableStatus(false);
        int childCount = track_view_horizontal_layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = track_view_horizontal_layout.getChildAt(i);
            if (childAt instanceof HandView) {
                track_view_horizontal_layout.removeView(childAt);
            }
        }
    }

    /**
     * Returns the first HandView in the horizontal layout, or null when nothing is selected.
     */
    private HandView getHandView() {
        int childCount = track_view_horizontal_layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = track_view_horizontal_layout.getChildAt(i);
            if (childAt instanceof HandView) {
                return (HandView) childAt;
            }
        }
        return null;
    }

    /**
     * Rebuilds all clip views from the map: it clears the old views and the handle, sizes the
     * container, keeps the map, adds one view per clip, then resets the vertical scroll if the
     * kind of edit changed.
     */
    public void setData(String editType,
                        HashMap<Integer, List<BaseClipUIBean>> integerListHashMap,
                        long durationUS) {
        mTrackViewVerticalParent.removeAllViews();
        removeHandView();
        this.mTimelineDuration = durationUS;
        RelativeLayout.LayoutParams LayoutRel = (RelativeLayout.LayoutParams) mTrackViewVerticalParent.getLayoutParams();
        //初始化总的时间轴长度
        LayoutRel.width = PixelPerMicrosecondUtil.durationToLength(durationUS) + ScreenUtils.getScreenWidth();
        // The height allows the highest track index plus five rows: a top index of 2 gives 7 track
        // heights.
        int maxTrackIndex = 0;
        Set<Integer> integers = integerListHashMap.keySet();
        for (Integer index : integers) {
            if (index > maxTrackIndex) {
                maxTrackIndex = index;
            }
        }
        LayoutRel.height = (maxTrackIndex + 5) * mTrackHeight;
        mTrackViewVerticalParent.setLayoutParams(LayoutRel);
        //储存到全局整体数据
        mClipUIBeanHashMap = integerListHashMap;
        //循环遍历显示clickView
        Set<Map.Entry<Integer, List<BaseClipUIBean>>> entries = integerListHashMap.entrySet();
        // With an empty map the method returns here, so mType is left as it was and the scroll is
        // not reset.
        if (entries == null || entries.size() == 0) {
            return;
        }
        for (Map.Entry<Integer, List<BaseClipUIBean>> entry : entries) {
            List<BaseClipUIBean> clipList = entry.getValue();
            if (clipList == null || clipList.isEmpty()) {
                continue;
            }
            int trackIndex = entry.getKey();
            for (BaseClipUIBean baseUIClip : clipList) {
                BaseItemView itemView = new BaseItemView(mContext);


                FrameLayout.LayoutParams layoutParamsTwo =
                        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);

                // The returned value is the horizontal offset: padding plus the in point in
                // pixels.
                int leftMarginInTimeline = getChildTopMarginFromDuration(baseUIClip.getInPoint());
                layoutParamsTwo.leftMargin = leftMarginInTimeline;
                // Rows are stacked by track index under the first-track margin.
                layoutParamsTwo.topMargin = mTrackHeight * trackIndex + mTrackViewMarginTop;
                itemView.setLayoutParams(layoutParamsTwo);
                mTrackViewVerticalParent.addView(itemView);
                itemView.setData(baseUIClip);

            }
        }

        // Folds the types into two groups: "video" and "image" become "video"; "sticker",
        // "caption" and "compound_caption" become "caption"; any other string is kept as it is.
        int messageType;
        switch (editType) {
            case "video":
                messageType = 0;
                break;
            case "image":
                messageType = 1;
                break;
            case "sticker":
                messageType = 2;
                break;
            case "caption":
                messageType = 3;
                break;
            case "compound_caption":
                messageType = 4;
                break;
            default:
                messageType = -1;
        }
        switch (messageType) {
            case 0:
            case 1:
                editType = "video";
                break;
            case 2:
            case 3:
            case 4:
                editType = "caption";
                break;
        }
        Log.i(TAG, "setData1: mType:" + mType);
        Log.i(TAG, "setData1: type:" + editType);
        // The list returns to the top only when the grouped type differs from the last one, so
        // switching between stickers and captions keeps the position.
        if (!mType.equals(editType)) {
            mType = editType;
            Log.i(TAG, "setData1: smoothScrollToY");
            smoothScrollToY(0);
        }
    }

    /**
     * Updates the selected view with the new bean, passing isLeft through to refresh, and moves it
     * to the bean's in point and track; it does nothing when nothing is selected.
     */
    public void refreshSelectView(BaseClipUIBean baseUIClip, boolean isLeft) {
        if (mDragView != null) {
            setPipDuringVisiableStatus(false);
            mDragView.refresh(baseUIClip, isLeft);
            FrameLayout.LayoutParams layoutParamsTwo = (FrameLayout.LayoutParams) mDragView.getLayoutParams();
            int leftMarginInTimeline = getChildTopMarginFromDuration(baseUIClip.getInPoint());
            layoutParamsTwo.leftMargin = leftMarginInTimeline;
            layoutParamsTwo.topMargin = mTrackHeight * baseUIClip.getTrackIndex() + mTrackViewMarginTop;
            mDragView.setLayoutParams(layoutParamsTwo);
        }
    }

    //获得是否显示轨道信息。
    public boolean isShowingTrack() {
        // True when the map has any track entry, even one whose list is empty.
        return mClipUIBeanHashMap != null && mClipUIBeanHashMap.size() > 0;
    }

    public void clear() {
        if (mClipUIBeanHashMap != null) {
            // The map is the one passed to setData, so clearing it also empties the caller's map.
            mClipUIBeanHashMap.clear();
        }
        mTrackViewVerticalParent.removeAllViews();
        removeHandView();
    }

    //根据时间线的 获取位移
    private int getChildTopMarginFromDuration(long startPoint) {
        // For example padding 540 and an in point worth 300 px give 840.
        int pixelWidth = PixelPerMicrosecondUtil.durationToLength(startPoint);
        //默认开头从中间开始添加视频模式
        return mStartPadding + pixelWidth;
    }


    //根据时间线上的点获取下一个clip 视图数据
    @Override
    public BaseClipUIBean getNextClip(final BaseClipUIBean baseUIClip) {
        // Sorts the stored track list in place by in point, which also changes the list order
        // getExchangeClipUIBean scans, then returns the first clip starting strictly later, or
        // null for the last clip or a missing track.
        int trackIndex = baseUIClip.getTrackIndex();
        List<BaseClipUIBean> baseUIClipList = mClipUIBeanHashMap.get(trackIndex);
        if (null != baseUIClipList) {
            // Ties in in point keep their relative order, since Collections.sort is stable.
            Collections.sort(baseUIClipList, new Comparator<BaseClipUIBean>() {
                @Override
                public int compare(BaseClipUIBean o1, BaseClipUIBean o2) {
                    return Long.compare(o1.getInPoint(), o2.getInPoint());
                }
            });
            for (int i = 0; i < baseUIClipList.size(); i++) {
                BaseClipUIBean baseUIClip1 = baseUIClipList.get(i);
                if (baseUIClip1.getInPoint() > baseUIClip.getInPoint()) {
                    return baseUIClip1;
                }
            }
        } else {
            Log.e(TAG, "getNextClip: list is null! key is " + trackIndex);
        }
        return null;
    }

    /**
     * 取到前一个
     */
    @Override
    public BaseClipUIBean getBeforeClip(BaseClipUIBean baseUIClip) {
        // Sorts the same way, then scans from the end for the nearest clip starting strictly
        // earlier; null for the first clip or a missing track.
        int trackIndex = baseUIClip.getTrackIndex();
        List<BaseClipUIBean> baseUIClipList = mClipUIBeanHashMap.get(trackIndex);
        if (null != baseUIClipList) {
            Collections.sort(baseUIClipList, (o1, o2) -> Long.compare(o1.getInPoint(), o2.getInPoint()));
            for (int i = baseUIClipList.size() - 1; i >= 0; i--) {
                BaseClipUIBean beforeClip = baseUIClipList.get(i);
                if (beforeClip.getInPoint() < baseUIClip.getInPoint()) {
                    return beforeClip;
                }
            }
        } else {
            Log.e(TAG, "getNextClip: list is null! key is " + trackIndex);
        }
        return null;
    }

    //设置释放后的监听
    public void setOnTrackViewScrollListener(OnTrackViewScrollListener mOnTrackViewScrollListener) {
        this.mOnTrackViewScrollListener = mOnTrackViewScrollListener;
    }

    public void setOnGetMainVideoDataListener(IOnGetMainVideoData mOnGetMainVideoDataListener) {
        this.onGetMainVideoDataListener = mOnGetMainVideoDataListener;
    }

    //拖拽的一些设置
    public void setOnTrackViewDragListener(OnTrackViewDragListener rackViewDragListener) {
        mOnTrackViewDragListener = rackViewDragListener;
    }

    public void setOnHandChangeListener(HandView.OnHandChangeListener onHandChangeListener) {
        mOnHandChangeListener = onHandChangeListener;
    }

    /**
     * onTouchDown and startScroll fire on each down that misses the handle, scrollX on every
     * horizontal change, and onTouchUp at up, cancel and scroll end, so one gesture can produce
     * several onTouchUp calls.
     */
    public interface OnTrackViewScrollListener {
        void scrollX(int scrollX, int oldX, boolean scrollFromMainTrack);

        void startScroll();

        void onTouchDown();

        void onTouchUp();

        void onTrackViewLongClick(BaseClipUIBean baseClipUIBean);

        void clickToMusicMenu();

        void clickOutSide();
    }

    /**
     * dragEnd reports a drop into a free gap, dragExchanged a swap, and onSelectClip a clip picked
     * by tap.
     */
    public interface OnTrackViewDragListener {
        void dragEnd(BaseClipUIBean draggedUiBean, int newTrackIndex, long newDragInPoint);

        void dragExchanged(BaseClipUIBean draggedUiBean, BaseClipUIBean swapUIBeanp, long swapInPoint, long newInPoint);

        void onSelectClip(BaseClipUIBean baseUIClip);
    }

    // 拖拽的一些设置
    public boolean hasDragView() {
        // mDragView holds the selected clip as well as the one being dragged.
        return mDragView != null;
    }

    public String getDragViewType() {
        // Empty string when nothing is selected or the view has no bean.
        if (mDragView != null && mDragView.getBaseUIClip() != null) {
            return mDragView.getBaseUIClip().getType();
        }
        return "";
    }

    /**
     * 设置画中画时间线 是否隐藏
     */
    public void setPipDuringVisiableStatus(boolean show) {
        // Only the selected view is affected; with no selection this does nothing.
        if (mDragView != null) {
            mDragView.setPipDuringVisiableStatus(show);
        }
    }

    /**
     * 向左移动
     */
    public void leftBatchUpdateChildView(Map<Integer, BaseClipUIBean> data) {
        // For each bean, every clip view with the same track and in point is refreshed with isLeft
        // true and moved; a bean whose in point no longer matches its view's current bean finds no
        // view.
        Collection<BaseClipUIBean> values = data.values();
        for (BaseClipUIBean value : values) {
            for (int i = 0; i < mTrackViewVerticalParent.getChildCount(); i++) {
                BaseItemView itemView = (BaseItemView) mTrackViewVerticalParent.getChildAt(i);
                if (itemView.getBaseUIClip() == null) {
                    continue;
                }
                // Each bean is checked against every child view, so the cost is beans times views.
                if (value.getTrackIndex() == itemView.getBaseUIClip().getTrackIndex() &&
                        value.getInPoint() == itemView.getBaseUIClip().getInPoint()) {
                    setPipDuringVisiableStatus(false);
                    itemView.refresh(value, true);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemView.getLayoutParams();
                    int leftMarginInTimeline = getChildTopMarginFromDuration(value.getInPoint());
                    layoutParams.leftMargin = leftMarginInTimeline;
                    layoutParams.topMargin = mTrackHeight * value.getTrackIndex() + mTrackViewMarginTop;
                    itemView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * 向右移动
     */
    public void rightBatchUpdateChildView(Map<Integer, BaseClipUIBean> data) {
        // Same as leftBatchUpdateChildView except that refresh gets false.
        Collection<BaseClipUIBean> values = data.values();
        for (BaseClipUIBean value : values) {
            for (int i = 0; i < mTrackViewVerticalParent.getChildCount(); i++) {
                BaseItemView itemView = (BaseItemView) mTrackViewVerticalParent.getChildAt(i);
                if (itemView.getBaseUIClip() == null) {
                    continue;
                }
                // Matching again uses the view's current bean, by track and in point.
                if (value.getTrackIndex() == itemView.getBaseUIClip().getTrackIndex() &&
                        value.getInPoint() == itemView.getBaseUIClip().getInPoint()) {
                    setPipDuringVisiableStatus(false);
                    itemView.refresh(value, false);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) itemView.getLayoutParams();
                    int leftMarginInTimeline = getChildTopMarginFromDuration(value.getInPoint());
                    layoutParams.leftMargin = leftMarginInTimeline;
                    layoutParams.topMargin = mTrackHeight * value.getTrackIndex() + mTrackViewMarginTop;
                    itemView.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * True between a down that reached onTouchEvent and the next up or cancel.
     */
    public boolean isDownOnChild() {
        return isDownOnChild;
    }

    /**
     * True from the long press until the next up or cancel.
     */
    public boolean isDraging() {
        return mCurrentState == State.DRAGGING;
    }
    //长按操作
    private Runnable mLongPressRunnable = new Runnable() {
        // Runs 500 ms after a press on a clip unless dispatchTouchEvent removed it; it clears the
        // selection, reports the long click, then turns the pressed view into the dragged view.
        @Override
        public void run() {
            // The selection is cleared and the long click reported only when a scroll listener is
            // set.
            if (null != mOnTrackViewScrollListener) {
                unSelectClip();
                if (mNewDragView != null) {
                    BaseClipUIBean baseUIClip = mNewDragView.getBaseUIClip();
                    mOnTrackViewScrollListener.onTrackViewLongClick(baseUIClip);
                }
            }
            // Without a pressed view there is nothing to drag and the state stays IDLE.
            if (null == mNewDragView) {
                LogUtils.e("mNewDragView==null");
                return;
            }
            Log.i(TAG, "baseItemAdsorb nnnn run: mLongPressRunnable");
            // From here onInterceptTouchEvent returns true at the next event, because
            // mLongPressEnd and mDragView are both set below.
            mCurrentState = State.DRAGGING;
            // The same-track and main-track snap state is reset for the new drag; the playhead
            // flags keep their previous values.
            hasNearByLeftChild = false;
            hasNearByRightChild = false;
            hasNearByLeftMain = false;
            hasNearByRightMain = false;
            nearByIndexLeft = -1;
            nearByIndexRight = -1;
            mLongPressEnd = true;
            mDragView = mNewDragView;
            // Raised so it draws above other clips and is found first by isPointOnViews.
            mDragView.bringToFront();
            // The lowered alpha marks the drag and is reset to 1 on drop.
            mDragView.setAlpha(0.8f);
            // Without a data listener the main clips stay as they were, and baseItemAdsorb does no
            // snapping while they are null or empty.
            if (null != onGetMainVideoDataListener) {
                mainVideoClipBeans = onGetMainVideoDataListener.getMainVideoClipBeans();
            }
            // totalMoveX is measured from this left edge for the whole drag.
            mLongPressStartMarginLeft = mDragView.getLeft();
            // The snap data below is filled only when a data listener exists; otherwise a drag can
            // still start but without it.
            if (null != onGetMainVideoDataListener) {
                //长按后刷新当期时间线位置
                mCurrTimelinePosition = onGetMainVideoDataListener.getCurrentTimelinePosition();
                // Stored separately from mDragView because same-track snapping needs the original
                // track and in point after the view moves.
                mLongPressBaseUIClip = mDragView.getBaseUIClip();
                mLongPressBaseUIClipInpoint = mLongPressBaseUIClip.getInPoint();
                // The out point is the in point plus the trim span divided by speed, as in
                // getClipDuration.
                mLongPressBaseUIClipOutpoint = mLongPressBaseUIClip.getInPoint() + getClipDuration(mLongPressBaseUIClip);
                // The pixel distance from the clip's speed-adjusted out point to the playhead;
                // when totalMoveX reaches it, the right edge sits on the playhead.
                lengthTimelineRight = PixelPerMicrosecondUtil.durationToLength(mCurrTimelinePosition - mLongPressBaseUIClipOutpoint);
                // For example, with the playhead at 6 s and the clip starting at 4 s, this is the
                // pixel length of 2 s, and moving left by the same amount backwards works with a
                // negative value.
                lengthTimelineLeft = PixelPerMicrosecondUtil.durationToLength(mCurrTimelinePosition - mLongPressBaseUIClipInpoint);
                // A longer pulse than the 10 ms snap pulses marks the start of dragging.
                vibrator.vibrate(50);
            } else {
                LogUtils.d("暂时不能拖动，没有查到当前时刻");
            }
        }
    };

}
