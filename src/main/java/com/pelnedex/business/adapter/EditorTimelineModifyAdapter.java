/*
 * Lays out a horizontal row of overlay cells over a clip timeline in a RecyclerView: a spacer cell
 * at each end and one cell per clip, each clip cell as wide as the clip's time span scaled by
 * pixels per microsecond. Adapter positions are one ahead of clip indices because position 0 is
 * the left spacer, so the setSelect methods add one and the bind helpers subtract one. Binding a
 * clip cell draws a selection frame, an animation range, key-frame icons and a speed or mute
 * badge, chosen by the selected position and the mode bits. The constructor and initData rebuild
 * the width list, but initData sends no change notification, so the caller must refresh the view
 * afterwards.
 */
package com.pelnedex.business.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.utils.PixelPerMicrosecondUtil;
import com.sdk.business.R;
import com.sdk.meishesdk.bean.ClipInfo;
import com.sdk.meishesdk.bean.CommonData;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoFx;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.bean.UIBean.BaseVideoClipUIBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EditorTimelineModifyAdapter extends RecyclerView.Adapter {
    private static final String TAG = EditorTimelineModifyAdapter.class.getSimpleName();

    /**
     * View types follow position alone: head at 0, foot at the last position, mid for every
     * position in between.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_MID = 1;
    private static final int TYPE_FOOT = 2;

    private Context mContext;

    /**
     * Pixel widths indexed by adapter position: left padding, one entry per clip, then right
     * padding, so its size is always the clip count plus two and getItemCount returns that size.
     */
    private List<Integer> mItemLengthList = new ArrayList<>();
    private int mLeftPadding;
    private int mRightPadding;
    /**
     * Lower bound for a clip cell's width; it stays 0, so no bound applies, until
     * setMinThumbnailWidth is called.
     */
    private int mMinThumbnailWidth;
    /**
     * Read only when building mItemLengthList; key-frame icon offsets are converted through
     * PixelPerMicrosecondUtil instead.
     */
    private double mPixelPerMicrosecond;
    private List<BaseVideoClipUIBean> mCurrentTrackClipBeans;

    /**
     * Adapter position of the selected cell, which is the clip index plus one; the default 0 is
     * the head spacer, so no clip cell is marked.
     */
    private int mSelectPosition;
    /**
     * Time of the highlighted key frame, compared against the selected clip's key frame points; -1
     * means none is highlighted.
     */
    private long mSelectKeyPointTime = -1;
    private int mKeyFrameViewWidth;
    private int mKeyFrameViewHeight;
    /**
     * Matched to the clip list by index: first is the name shown in the badge, and an empty second
     * means the clip has no speed curve.
     */
    private List<Pair<String, String>> mMainTrackSpeedCurve;

    /**
     * The modes are tested as bit flags with &, so a mode value of 3 turns on both the rectangle
     * frame and the animation range.
     */
    public static final int MODE_NULL = 0; // No selection box and no animation range
    public static final int MODE_RECT = 1; // Rectangle selection box mode
    public static final int MODE_ANIMATOR = 2; // Animation mode
    private int mMode = MODE_NULL;

    public EditorTimelineModifyAdapter(Context context, int leftPadding, int rightPadding, List<BaseVideoClipUIBean> baseClipBeans, List<Pair<String, String>> mainTrackSpeedCurve, double pixelPerMicrosecond) {
        mContext = context;
        this.mLeftPadding = leftPadding;
        this.mRightPadding = rightPadding;
        this.mPixelPerMicrosecond = pixelPerMicrosecond;
        this.mCurrentTrackClipBeans = baseClipBeans;
        this.mMainTrackSpeedCurve = mainTrackSpeedCurve;

        // Icon size used both to size each key-frame marker and to center it on its time.
        mKeyFrameViewWidth = CommonData.KEY_FRAME_ICON_WIDTH;
        mKeyFrameViewHeight = CommonData.KEY_FRAME_ICON_HEIGHT;
        // Built here so getItemCount already reports the head, clip and foot cells before the
        // first layout pass.
        setItemLengthList();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // A bare View serves only the spacer types; clip cells inflate their own layout instead.
        View view = new View(mContext);
        if (type == TYPE_HEAD) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(mLeftPadding, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(layoutParams);
            return new HeadHolder(view);
        } else if (type == TYPE_MID) {
            return new MidHolder(LayoutInflater.from(mContext).inflate(R.layout.timeline_editor_cover_layout,
                    viewGroup, false));
        } else if (type == TYPE_FOOT) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(mRightPadding, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(layoutParams);
            return new FootHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof HeadHolder) {
            // Head width is re-applied on every bind so a new left padding from initData reaches a
            // recycled head view; foot cells are not rebound, so their width stays what it was at
            // creation.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(mItemLengthList.get(position), ViewGroup.LayoutParams.MATCH_PARENT);
            viewHolder.itemView.setLayoutParams(layoutParams);
        } else if (viewHolder instanceof MidHolder) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(mItemLengthList.get(position), ViewGroup.LayoutParams.MATCH_PARENT);
            // Very short clips are widened to mMinThumbnailWidth, and the range and badge math
            // below uses this widened width.
            layoutParams.width = checkMinItemLength(layoutParams.width);
            viewHolder.itemView.setLayoutParams(layoutParams);

            // Only the selected cell gets the white frame, and only while the rectangle bit is
            // set; every other cell gets the black background.
            if (mSelectPosition == position && ((mMode & MODE_RECT) == MODE_RECT)) {
                ((MidHolder) viewHolder).mRectView.setBackgroundResource(R.drawable.editor_drawable_corner_white);
            } else {
                ((MidHolder) viewHolder).mRectView.setBackgroundResource(R.drawable.editor_drawable_rect_black_black);
            }

            Log.i(TAG, "onBindViewHolder: mSelectPosition:" + mSelectPosition);
            if (mSelectPosition == position && ((mMode & MODE_ANIMATOR) == MODE_ANIMATOR)) {
                // Converts the adapter position back to a clip index by removing the head offset.
                BaseVideoClipUIBean baseVideoClipUIBean = mCurrentTrackClipBeans.get(position - 1);
                MeicamVideoFx cartoonFx = baseVideoClipUIBean.getPropertyVideoFx();
                // The animation range is shown only when the property fx carries a package id
                Log.i(TAG, "onBindViewHolder: cartoonFx:" + cartoonFx);
                if (cartoonFx != null) {
                    // The post package id takes precedence; the plain package id is read only when
                    // it is empty, and the range is drawn only if one of them is non-empty.
                    String postPackageId = cartoonFx.getStringVal("Post Package Id");
                    if (TextUtils.isEmpty(postPackageId)) {
                        postPackageId = cartoonFx.getStringVal("Package Id");
                    }
                    Log.i(TAG, "onBindViewHolder: packageId:" + postPackageId);
                    if (!TextUtils.isEmpty(postPackageId)) {
                        double animationIn = baseVideoClipUIBean.getAnimationInPoint();
                        double animationOut = baseVideoClipUIBean.getAnimationOutPoint();
                        Log.i(TAG, "onBindViewHolder: trimIn:" + animationIn);
                        Log.i(TAG, "onBindViewHolder: trimOut:" + animationOut);
                        long trimInAndOutDuration = baseVideoClipUIBean.getOutPoint() - baseVideoClipUIBean.getInPoint();
                        // animationIn and animationOut are measured from the clip's start, so
                        // inLength is the pixel gap before the range and outLength the gap after
                        // it; with width 300, duration 3,000,000, in 1,000,000 and out 2,500,000,
                        // inLength is 100, outLength is 50 and the range is 150 wide.
                        int inLength = (int) ((layoutParams.width) * (animationIn * 1.0 / trimInAndOutDuration));
                        int outLength = (int) (layoutParams.width - (animationOut * 1.0 / trimInAndOutDuration) * (layoutParams.width));
                        // The width passed here is overwritten on the next line; only the margins
                        // and the derived width take effect.
                        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(mItemLengthList.get(position), ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParams2.width = layoutParams.width - inLength - outLength;
                        layoutParams2.leftMargin = inLength;
                        layoutParams2.rightMargin = outLength;
                        ((MidHolder) viewHolder).mInnerView.setLayoutParams(layoutParams2);
                        ((MidHolder) viewHolder).mInnerView.setVisibility(View.VISIBLE);
                        ((MidHolder) viewHolder).mInnerView.setBackgroundResource(R.drawable.editor_drawable_inner_corner_white_black);
                    } else {
                        ((MidHolder) viewHolder).mInnerView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ((MidHolder) viewHolder).mInnerView.setVisibility(View.INVISIBLE);
                }
            } else {
                ((MidHolder) viewHolder).mInnerView.setVisibility(View.INVISIBLE);
            }

            // Key-frame icons are shown only on the selected cell; other cells hide the layout
            // with GONE.
            if (mSelectPosition == position) {
                ((MidHolder) viewHolder).mKeyFrameLayout.setVisibility(View.VISIBLE);
                setViewHolderByKeyFrame((MidHolder) viewHolder, position);
            } else {
                ((MidHolder) viewHolder).mKeyFrameLayout.setVisibility(View.GONE);
            }

            setViewHolderBySpeed((MidHolder) viewHolder, position);
        }
    }

    /**
     * Rebuilds the key-frame icon row for one clip cell; a position past the last clip is clamped
     * to the last clip index.
     */
    protected void setViewHolderByKeyFrame(MidHolder viewHolder, int position) {
        int newIndex = 0;
        if (position - 1 >= mCurrentTrackClipBeans.size()) {
            newIndex = mCurrentTrackClipBeans.size() - 1;
        } else {
            newIndex = position - 1;
        }
        Log.i(TAG, "setViewHolderByKeyFrame: newIndex:" + newIndex);
        BaseVideoClipUIBean baseVideoClipUIBean = mCurrentTrackClipBeans.get(newIndex);
        List<Long> keyFramePoints = baseVideoClipUIBean.getKeyFramePoints();
        Log.i(TAG, " setViewHolderByKeyFrame: " + keyFramePoints.size());
        // Clearing first keeps icons from piling up when a recycled holder is bound again.
        viewHolder.mKeyFrameLayout.removeAllViews();
        for (long item : keyFramePoints) {
            ImageView imageView = new ImageView(mContext);
            Log.i(TAG, " setViewHolderByKeyFrame : mSelectKeyPointTime:" + mSelectKeyPointTime);
            Log.i(TAG, " setViewHolderByKeyFrame : mSelectKeyPointTime+newClipBean.getInPoint():" + (mSelectKeyPointTime + baseVideoClipUIBean.getInPoint()));
            // A key frame is highlighted only when its time exactly equals mSelectKeyPointTime, as
            // set by updateKeyFrame.
            if (mSelectKeyPointTime != -1 && item == mSelectKeyPointTime) {
                imageView.setImageResource(R.mipmap.key_frame_icon_selected);
            } else {
                imageView.setImageResource(R.mipmap.key_frame_icon);
            }
            Log.i(TAG, "setViewHolderByKeyFrame2 keyFramePoint: :" + item);
            // The key-frame time converted to pixels gives the offset from the cell's left edge;
            // with a 20-pixel icon, a time mapping to 120 pixels gives a left margin of 110.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mKeyFrameViewWidth, mKeyFrameViewHeight);
            // Center the icon horizontally on the key frame position
            layoutParams.leftMargin = PixelPerMicrosecondUtil.durationToLength(item) - mKeyFrameViewWidth / 2;
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            viewHolder.mKeyFrameLayout.addView(imageView, layoutParams);
        }
    }

    /**
     * Shows the mute icon and speed badge only on unselected cells whose clip is a MeicamVideoClip
     * of type "video"; holder clips, other types, other ClipInfo objects and the selected cell
     * hide both with GONE.
     */
    protected void setViewHolderBySpeed(MidHolder viewHolder, int position) {
        int newIndex = 0;
        if (position - 1 >= mCurrentTrackClipBeans.size()) {
            newIndex = mCurrentTrackClipBeans.size() - 1;
        } else {
            newIndex = position - 1;
        }
        BaseVideoClipUIBean baseVideoClipUIBean = mCurrentTrackClipBeans.get(newIndex);
        ClipInfo object = baseVideoClipUIBean.getObject();
        double speed = baseVideoClipUIBean.getSpeed();
        if (object instanceof MeicamVideoClip && !(((MeicamVideoClip) object).getVideoType().equals("holder"))) {
            if (((MeicamVideoClip) object).getVideoType().equals("video")) {
                if (mSelectPosition != position) {
                    if (((MeicamVideoClip) object).showMuteIcon()) {
                        viewHolder.ivMute.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.ivMute.setVisibility(View.GONE);
                    }

                    // Looked up by clip index, so the speed curve list must hold at least as many
                    // entries as the clip list.
                    Pair<String, String> speedCurve = mMainTrackSpeedCurve.get(newIndex);
                    String curveSpeedName = speedCurve.first;
                    String curveSpeed = speedCurve.second;
                    if (TextUtils.isEmpty(curveSpeed)) {
                        // Without a curve, the badge is hidden only at exactly 1.0; any other
                        // speed is shown with one decimal, for example 1.5 as "1.5x".
                        if (speed == 1.0) {
                            viewHolder.mSpeedTextLayout.setVisibility(View.GONE);
                        } else {
                            viewHolder.mSpeedTextLayout.setVisibility(View.VISIBLE);
                            DecimalFormat df = new DecimalFormat("#0.0");
                            viewHolder.mSpeedTextView.setText(df.format(speed) + "x");
                        }
                    } else {
                        viewHolder.mSpeedTextLayout.setVisibility(View.VISIBLE);
                        viewHolder.mSpeedTextView.setText(curveSpeedName);
                    }
                    // In animation mode the badge is made INVISIBLE, so it stays hidden but keeps
                    // its space in the layout.
                    if ((mMode & MODE_ANIMATOR) == MODE_ANIMATOR) {
                        viewHolder.mSpeedTextLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    viewHolder.ivMute.setVisibility(View.GONE);
                    viewHolder.mSpeedTextLayout.setVisibility(View.GONE);
                }
            } else {
                viewHolder.ivMute.setVisibility(View.GONE);
                viewHolder.mSpeedTextLayout.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ivMute.setVisibility(View.GONE);
            viewHolder.mSpeedTextLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the larger of the given width and mMinThumbnailWidth.
     */
    private int checkMinItemLength(int itemLength) {
        if (itemLength < mMinThumbnailWidth) {
            return mMinThumbnailWidth;
        }
        return itemLength;
    }

    @Override
    public int getItemCount() {
        // With no clips the list still holds two entries, so the row is just the head and foot
        // spacers.
        return mItemLengthList == null ? 0 : mItemLengthList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so a row of exactly one item would be treated as the head.
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        }
        return TYPE_MID;
    }

    public void setMinThumbnailWidth(int textWidth) {
        this.mMinThumbnailWidth = textWidth;
    }

    /**
     * Highlights the selected clip's key frame whose time equals the given frame's time, or clears
     * the highlight when the frame is null or no point matches; the selected cell is redrawn only
     * when the highlighted time changes.
     */
    public void updateKeyFrame(@Nullable MeicamKeyFrame meicamKeyFrame) {
        Log.i(TAG, " updateKeyFrame: meicamKeyFrame:" + meicamKeyFrame);
        long keyFrame = -1;
        if (meicamKeyFrame != null) {
            int newIndex = 0;
            if (mSelectPosition - 1 >= mCurrentTrackClipBeans.size()) {
                newIndex = mCurrentTrackClipBeans.size() - 1;
            } else {
                newIndex = mSelectPosition - 1;
            }
            Log.i(TAG, "updateKeyFrame: newIndex :" + newIndex);
            BaseVideoClipUIBean baseVideoClipUIBean = mCurrentTrackClipBeans.get(newIndex);
            for (long item : baseVideoClipUIBean.getKeyFramePoints()) {
                if (item == meicamKeyFrame.getAtTime()) {
                    keyFrame = item;
                    Log.i(TAG, "updateKeyFrame: :" + keyFrame);
                    break;
                }
            }
        }
        Log.i(TAG, "updateKeyFrame mSelectKeyPointTime: :" + mSelectKeyPointTime);
        if (keyFrame != mSelectKeyPointTime) {
            mSelectKeyPointTime = keyFrame;
            notifyItemChanged(mSelectPosition);
        }
    }

    /**
     * Replaces padding, clips, speed curves and scale, then rebuilds the widths; it sends no
     * notification itself.
     */
    public void initData(int leftPadding, int rightPadding, List<BaseVideoClipUIBean> baseClipBeans, List<Pair<String, String>> mainTrackSpeedCurve, double pixelPerMicrosecond) {
        this.mLeftPadding = leftPadding;
        this.mRightPadding = rightPadding;
        this.mPixelPerMicrosecond = pixelPerMicrosecond;
        this.mCurrentTrackClipBeans = baseClipBeans;
        this.mMainTrackSpeedCurve = mainTrackSpeedCurve;

        setItemLengthList();
    }

    private void setItemLengthList() {
        mItemLengthList.clear();
        mItemLengthList.add(mLeftPadding);
        for (BaseClipUIBean baseClipBean : mCurrentTrackClipBeans) {
            // floor(x + 0.5) rounds to the nearest pixel; at 0.0001 pixels per microsecond a clip
            // from 0 to 1,000,000 gives 0 and floor(99.9999 + 0.5) = 100, so a width of 100, and a
            // next clip starting at 1,000,000 begins at pixel 100.
            int inPositionInThumbnails = (int) Math.floor(baseClipBean.getInPoint() * mPixelPerMicrosecond + 0.5);
            int outPositionInThumbnails = (int) Math.floor((baseClipBean.getOutPoint() - 1) * mPixelPerMicrosecond + 0.5);
            mItemLengthList.add(outPositionInThumbnails - inPositionInThumbnails);
        }
        mItemLengthList.add(mRightPadding);
    }

    /**
     * Takes clip indices and turns them into adapter positions; mSelectPosition is updated even
     * when the bounds check returns early, in which case neither cell is redrawn.
     */
    public void setSelect(int lastSelectPosition, int currentSelectPosition) {
        lastSelectPosition = lastSelectPosition + 1;
        currentSelectPosition = currentSelectPosition + 1;
        this.mSelectPosition = currentSelectPosition;
        // With 3 clips the list size is 5, so a current clip index of 3 maps to position 4, the
        // foot, and still passes this check.
        if ((lastSelectPosition > mItemLengthList.size() - 1) || (currentSelectPosition > mItemLengthList.size())) {
            return;
        }
        notifyItemChanged(lastSelectPosition);
        notifyItemChanged(currentSelectPosition);
    }

    /**
     * Refreshes the whole list only when the selection actually moves to a different clip.
     */
    public void setSelect(int currentSelectPosition) {
        currentSelectPosition = currentSelectPosition + 1;
        if (mSelectPosition != currentSelectPosition) {
            mSelectPosition = currentSelectPosition;
            notifyDataSetChanged();
        }
    }

    /**
     * Always refreshes the whole list, even when the same clip is selected again.
     */
    public void setSelectAgain(int currentSelectPosition) {
        currentSelectPosition = currentSelectPosition + 1;
        mSelectPosition = currentSelectPosition;
        notifyDataSetChanged();
    }

    /**
     * Every bound cell depends on the mode bits, so the whole list is refreshed.
     */
    public void setMode(int mode) {
        this.mMode = mode;
        notifyDataSetChanged();
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        public HeadHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {
        public FootHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the clip cell views inflated from timeline_editor_cover_layout: speed badge, animation
     * range, selection frame, key-frame row and mute icon.
     */
    class MidHolder extends RecyclerView.ViewHolder {
        private LinearLayout mSpeedTextLayout;
        private TextView mSpeedTextView;
        private ImageView mInnerView;
        private ImageView mRectView;
        private FrameLayout mKeyFrameLayout;
        private AppCompatImageView ivMute;

        public MidHolder(@NonNull View itemView) {
            super(itemView);
            mSpeedTextLayout = itemView.findViewById(R.id.layout_timeline_speed);
            mSpeedTextView = itemView.findViewById(R.id.tv_cover_timeline_speed_text);
            mInnerView = itemView.findViewById(R.id.inner_view);
            mRectView = itemView.findViewById(R.id.rect_view);
            mKeyFrameLayout = itemView.findViewById(R.id.layout_keyframe);
            ivMute = itemView.findViewById(R.id.ivMute);
        }
    }
}
