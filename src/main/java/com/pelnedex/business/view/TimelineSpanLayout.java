/*
 * Sizes and hosts the draggable trim span for one selected clip on the editing timeline. setLayout
 * must run first: it stores the left padding and sizes the inner container and this view from the
 * timeline duration, converted to pixels by PixelPerMicrosecondUtil. addTimeSpan then puts a
 * TimelineSelectSpanView in the container and listens to its two handles. On a handle press the
 * container grows by the source file length so the handle can travel. Drag deltas go to a
 * TimelineSpanLayoutCallback whose returned in/out points drive the duration label, and the setMax
 * methods turn trim points into pixel limits for each handle.
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelnedex.business.bean.function.ThumbnailSequenceDescBean;
import com.pelnedex.business.utils.PixelPerMicrosecondUtil;
import com.sdk.business.R;
import com.sdk.meishesdk.bean.ClipInfo;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.bean.UIBean.BaseVideoClipUIBean;

public class TimelineSpanLayout extends RelativeLayout {
    private static final String TAG = "TimelineSpanLayout";

    private Context mContext;

    private RelativeLayout mEditorContainer;

    private TimelineSelectSpanView mSelectSpanView;

    /**
     * Pixel width of one trim handle, read from a dimension resource in init; the container is two
     * of these wider than the clip span.
     */
    private int mHandWidth;

    private boolean mIsHandTriming = false;

    /**
     * Kept by setLayout so handle presses can rebuild this view's outer width as the container
     * width plus this padding.
     */
    private int mSequenceLeftPadding; // 开始视频剪辑的起点

    /**
     * Extra width reported by the span view on a left-handle press; onLeftHandUp takes it back off
     * the container width when it is positive.
     */
    private int mAddParentLengthWhenLeftHandTriming = 0;

    /**
     * Remembered so a span view created later by addTimeSpan gets the same setting.
     */
    private boolean enableChangeClipPoints = true;

    private TimelineSpanLayoutCallback timelineSpanLayoutCallback;

    public TimelineSpanLayout(Context context) {
        super(context);
        init(context);
    }

    public TimelineSpanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimelineSpanLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TimelineSpanLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's children here, so findViewById on
        // the result finds the container.
        View view = layoutInflater.inflate(R.layout.editor_timeline_span_layout, this);

        mEditorContainer = view.findViewById(R.id.rl_container);
        mHandWidth = getResources().getDimensionPixelSize(R.dimen.editor_timeline_view_hand_width);

    }

    public int getHandWidth() {
        return mHandWidth;
    }

    public void setLayout(int sequenceLeftPadding, long timelineDuration) {
        mSequenceLeftPadding = sequenceLeftPadding;
        //容器的父布局减去手柄的宽度
        int marginViewWidth = sequenceLeftPadding - mHandWidth;
        // Example: padding 200 px, hand width 20 px and a duration mapping to 1000 px give a
        // container 1040 px wide at left margin 180, so the left handle ends exactly at the
        // sequence start, and an outer width of 1240.
        int totalWidth = getSpanParentLayoutWidth(timelineDuration);
        RelativeLayout.LayoutParams timelineSpanLayoutParam = new RelativeLayout.LayoutParams(totalWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        //整个item的左边距等于发送起点减去一个手柄宽度,left——margin
        timelineSpanLayoutParam.leftMargin = marginViewWidth;
        mEditorContainer.setLayoutParams(timelineSpanLayoutParam);

        // The outer view gets LinearLayout parameters at a fixed 52 dp height, so it expects a
        // LinearLayout parent; the padding is added so the container's left margin fits inside.
        LinearLayout.LayoutParams timelineSpanLayoutParam2 = new LinearLayout.LayoutParams(totalWidth + sequenceLeftPadding, TimelineSpanLayout.dip2px(getContext(), 52));
        setLayoutParams(timelineSpanLayoutParam2);
    }

    // 根据手机的分辨率从 dp 的单位 转成为 px(像素)
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 52 dp at density 2.625 is 136.5, plus
        // 0.5 gives 137.
        return (int) (dpValue * scale + 0.5f);
    }

    private int getSpanParentLayoutWidth(long timelineDuration) {
        // Clip span in pixels plus room for one handle on each side.
        return PixelPerMicrosecondUtil.durationToLength(timelineDuration) + mHandWidth * 2;
    }

    public void clearSelectSpan() {
        if (mEditorContainer != null) {
            // After this, refreshSelectSpanView and the setMax methods need a new addTimeSpan
            // first; the setters that check for null just skip.
            mEditorContainer.removeAllViews();
            mSelectSpanView = null;
        }
    }

    /**
     * Each call adds one more span view without removing earlier ones, which is left to
     * clearSelectSpan, and makes it the span the other methods act on. selectFileInfoDuration is
     * the full source length used to widen the container on handle presses, and handle events go
     * to the callback passed here.
     */
    public void addTimeSpan(final BaseVideoClipUIBean clipBean,
                            final ThumbnailSequenceDescBean thumbnailSequenceDesc,
                            final long selectFileInfoDuration,
                            final Pair<Integer, Integer> clipPoint,
                            final TimelineSpanLayoutCallback timelineSpanLayoutCallback) {
        TimelineSelectSpanView selectSpanView = new TimelineSelectSpanView(getContext(), clipBean);//新加一个选择vide片段view
        selectSpanView.setHandWidth(mHandWidth);
        ClipInfo clip = clipBean.getObject();//获取片段的ClipInfo信息
        // The mute icon state is set only for MeicamVideoClip objects; other clip types keep the
        // span view's default.
        if (clip instanceof MeicamVideoClip) {
            selectSpanView.changeMuteVisible(((MeicamVideoClip) clip).showMuteIcon());
        }

        selectSpanView.setClipPosition(clipPoint.first, clipPoint.second);//设置片段位置（开始index，在时间线上的位置）

        //判断是否是变速视频
        selectSpanView.changeDurationTextState(clipBean.getSpeed() == 1);
        // The duration text state set just above is true only when speed is exactly 1, so a rate
        // such as 0.5 or 2 selects the other state.
        selectSpanView.setSpeedText();

        selectSpanView.setOnHandChangeListener(new TimelineSelectSpanView.OnHandChangeListener() {
            @Override
            public void onLeftHandDown(int addParentLength) {
                // The container grows by the whole source file length in pixels, so the handle can
                // be dragged out toward the file's start; the outer view is rebuilt from the new
                // width to keep it equal to container plus padding.
                RelativeLayout.LayoutParams timelineSpanLayoutParams = (LayoutParams) mEditorContainer.getLayoutParams();
                int addContainerLength = PixelPerMicrosecondUtil.durationToLength(selectFileInfoDuration);
                timelineSpanLayoutParams.width += addContainerLength;
                mEditorContainer.setLayoutParams(timelineSpanLayoutParams);

                LinearLayout.LayoutParams timelineSpanLayoutParam = new LinearLayout.LayoutParams(timelineSpanLayoutParams.width + mSequenceLeftPadding, TimelineSpanLayout.dip2px(getContext(), 52));
                TimelineSpanLayout.this.setLayoutParams(timelineSpanLayoutParam);
                mIsHandTriming = true;
                // Remembered for onLeftHandUp, which shrinks the container by this amount; both
                // handle limits are recomputed after the callback.
                mAddParentLengthWhenLeftHandTriming = addParentLength;
                if (timelineSpanLayoutCallback != null) {
                    timelineSpanLayoutCallback.onLeftHandDown();
                }
                refreshMaxLengthForTwoHand(clipBean, thumbnailSequenceDesc, selectFileInfoDuration);
            }

            @Override
            public void onLeftHandChange(boolean isDown, boolean isDragEnd, int dx, boolean isLeftBorder, boolean center, int addParentLength, boolean inMinDuration) {
                if (timelineSpanLayoutCallback != null) {
                    // The callback turns the pixel delta into new in/out points and must return
                    // non-null here; the label shows outPoint minus inPoint.
                    ThumbnailSequenceDescBean newThumbnailSequenceDesc = timelineSpanLayoutCallback.onLeftHandMove(dx, center, isLeftBorder);

                    long currentDuration = newThumbnailSequenceDesc.outPoint - newThumbnailSequenceDesc.inPoint;
                    mSelectSpanView.changeDurationText(currentDuration);
                }
            }

            @Override
            public void onLeftHandUp() {
                // Only the amount recorded at the press is removed, not the file length added
                // then, and this view's outer width is left as it is.
                if (mAddParentLengthWhenLeftHandTriming > 0) {
                    RelativeLayout.LayoutParams timelineSpanRelativeParams = (RelativeLayout.LayoutParams) mEditorContainer.getLayoutParams();
                    timelineSpanRelativeParams.width -= mAddParentLengthWhenLeftHandTriming;
                    mEditorContainer.setLayoutParams(timelineSpanRelativeParams);
                }
                if (timelineSpanLayoutCallback != null) {
                    timelineSpanLayoutCallback.onLeftHandUp();
                }
            }

            @Override
            public void onRightHandDown() {
                // Unlike the left press, the callback runs before the container is widened, and
                // only the right handle's limits are refreshed.
                if (timelineSpanLayoutCallback != null) {
                    timelineSpanLayoutCallback.onRightHandDown();
                }
                RelativeLayout.LayoutParams timelineSpanRelativeParams = (RelativeLayout.LayoutParams) mEditorContainer.getLayoutParams();
                int addContainerLength = PixelPerMicrosecondUtil.durationToLength(selectFileInfoDuration);
                timelineSpanRelativeParams.width += addContainerLength;
                mEditorContainer.setLayoutParams(timelineSpanRelativeParams);

                LinearLayout.LayoutParams timelineSpanLayoutParam = new LinearLayout.LayoutParams(timelineSpanRelativeParams.width + mSequenceLeftPadding, TimelineSpanLayout.dip2px(getContext(), 52));
                TimelineSpanLayout.this.setLayoutParams(timelineSpanLayoutParam);
                setMaxRightValue(clipBean, thumbnailSequenceDesc, selectFileInfoDuration);
            }

            @Override
            public void onRightHandChange(boolean isDown, boolean isDragEnd, int dx, boolean inMiddle, boolean isRightBorder, boolean inMinDuration) {
                long currentDuration = 0;
                if (timelineSpanLayoutCallback != null) {
                    ThumbnailSequenceDescBean newThumbnailSequenceDesc = timelineSpanLayoutCallback.onRightHandMove(dx, inMiddle, isRightBorder,
                            inMinDuration);
                    // A null result from the callback leaves the label unchanged.
                    if (newThumbnailSequenceDesc != null) {
                        currentDuration = newThumbnailSequenceDesc.outPoint - newThumbnailSequenceDesc.inPoint;
                        mSelectSpanView.changeDurationText(currentDuration);
                    }
                }
            }

            @Override
            public void onRightHandUp() {
                if (timelineSpanLayoutCallback != null) {
                    timelineSpanLayoutCallback.onRightHandUp();
                }
            }

            // Scroll requests from the span view are ignored here.
            @Override
            public void onNeedScrollParentLinearLayout(int dx) {
            }
        });
        mEditorContainer.addView(selectSpanView);//把拖动手柄view添加到画面控制布局中去
        // Applies the flag stored by enableChangeClipPoints, so a choice made before any span
        // existed still takes effect.
        selectSpanView.enableChangeClipPoints(enableChangeClipPoints);
        mSelectSpanView = selectSpanView;//拖动手柄对象
    }

    public void refreshSelectSpanView(Pair<Integer, Integer> clipPosition) {
        // Needs a span from addTimeSpan; the pair has the same meaning as clipPoint there.
        mSelectSpanView.setClipPosition(clipPosition.first, clipPosition.second);
    }

    private void refreshMaxLengthForTwoHand(BaseClipUIBean baseBean, ThumbnailSequenceDescBean thumbnailSequenceDesc,
                                            long fileInfoDuration) {
        // Called on a left press so both handles get limits from the same trim points.
        setMaxRightValue(baseBean, thumbnailSequenceDesc, fileInfoDuration);
        setMaxLeftValue(baseBean, thumbnailSequenceDesc, fileInfoDuration);
    }

    public void setMaxLeftValue(BaseClipUIBean baseBean,
                                ThumbnailSequenceDescBean thumbnailSequenceDesc,
                                long fileInfoDuration) {

        // Image clips with a known file length split the unused length evenly between the two
        // sides: a 10,000,000 µs file trimmed from 2,000,000 to 6,000,000 lets each handle grow by
        // 3,000,000 µs.
        if (fileInfoDuration != 0 && "image".equals(baseBean.getType())) {
            long imageMaxTrimInLength = (fileInfoDuration - (thumbnailSequenceDesc.trimOut - thumbnailSequenceDesc.trimIn)) / 2;
            mSelectSpanView.setMaxLeftToLeft(PixelPerMicrosecondUtil.durationToLength(imageMaxTrimInLength));
        } else {
            // Other clips may extend left only back to the file start, scaled by speed: trimIn
            // 2,000,000 at speed 2 gives 1,000,000 µs of timeline.
            mSelectSpanView.setMaxLeftToLeft(PixelPerMicrosecondUtil
                    .durationToLength((long) (thumbnailSequenceDesc.trimIn / baseBean.getSpeed())));
        }

        // Moving right, the left handle must leave at least 300000 µs of span: a 1,000,000 µs span
        // allows 700,000 µs.
        mSelectSpanView.setMaxLeftToRight(PixelPerMicrosecondUtil
                .durationToLength(thumbnailSequenceDesc.outPoint - thumbnailSequenceDesc.inPoint - 300000L));
    }

    /**
     * Both durations are raised to the 300000 floor before differencing and the result is negated:
     * current 500,000 and old 200,000 give 500,000 − 300,000 = 200,000, returned as minus its
     * pixel length.
     */
    private int computeScrollDx(long currentDuration, long oldDuration) {
        if (currentDuration < 300000L) {
            currentDuration = 300000L;
        }

        if (oldDuration < 300000L) {
            oldDuration = 300000L;
        }

        long duration;
        duration = currentDuration - oldDuration;
        return -PixelPerMicrosecondUtil.durationToLength(duration);
    }

    public void setMaxRightValue(BaseClipUIBean baseClipUIBean, ThumbnailSequenceDescBean thumbnailSequenceDesc, long fileInfoDuration) {

        if (fileInfoDuration != 0) {
            if ("image".equals(baseClipUIBean.getType())) {
                // Same even split as setMaxLeftValue uses for images.
                long imageMaxTrimOutLength = ((fileInfoDuration - (thumbnailSequenceDesc.trimOut - thumbnailSequenceDesc.trimIn)) / 2);
                mSelectSpanView.setMaxRightToRight(PixelPerMicrosecondUtil.durationToLength(imageMaxTrimOutLength));
            } else {
                // Video clips may extend right up to the file end in timeline time: file
                // 10,000,000 and trimOut 6,000,000 at speed 2 give 5,000,000 − 3,000,000 =
                // 2,000,000 µs.
                long maxOutPointLength = (long) (fileInfoDuration / baseClipUIBean.getSpeed() - thumbnailSequenceDesc.trimOut / baseClipUIBean.getSpeed());
                mSelectSpanView.setMaxRightToRight(PixelPerMicrosecondUtil.durationToLength(maxOutPointLength));
            }
        } else {
            // With a zero file length the first term is 0, so the limit is minus the trimmed
            // length, e.g. trim 2,000,000 to 6,000,000 gives −4,000,000 µs; the image check is not
            // applied on this path.
            long maxOutPointLength = (long) (fileInfoDuration / baseClipUIBean.getSpeed() - (thumbnailSequenceDesc.trimOut - thumbnailSequenceDesc.trimIn));
            mSelectSpanView.setMaxRightToRight(PixelPerMicrosecondUtil.durationToLength(maxOutPointLength));
        }

        // The right handle moving left keeps the same 300000 µs minimum span as the left handle.
        mSelectSpanView.setMaxRightToLeft(PixelPerMicrosecondUtil.durationToLength(thumbnailSequenceDesc.outPoint - thumbnailSequenceDesc.inPoint - 300000L));
    }

    public View getContainer() {
        return mEditorContainer;
    }

    public TimelineSelectSpanView getSelectSpanView() {
        return mSelectSpanView;
    }

    public void enableChangeClipPoints(boolean enable) {
        // Stored even with no span yet, for addTimeSpan to apply.
        this.enableChangeClipPoints = enable;
        if (mSelectSpanView != null) {
            mSelectSpanView.enableChangeClipPoints(enable);
        }
    }

    public void changeMuteIconVisible(boolean isMute) {
        if (mSelectSpanView != null) {
            mSelectSpanView.changeMuteVisible(isMute);
        }
    }

    /**
     * The move methods receive the handle's pixel delta and flags from the span view and return
     * updated in/out points for the duration label; onLeftHandMove must return non-null, while
     * onRightHandMove may return null to leave the label alone.
     */
    public interface TimelineSpanLayoutCallback {

        ThumbnailSequenceDescBean onRightHandMove(int dx, boolean inMiddle, boolean isRightBorder, boolean inMinDuration);

        void onRightHandDown();

        void onRightHandUp();

        void onLeftHandDown();

        void onLeftHandUp();

        ThumbnailSequenceDescBean onLeftHandMove(int dx, boolean center, boolean isLeftBorder);
    }

}
