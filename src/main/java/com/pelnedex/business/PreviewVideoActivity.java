/*
 * Previews either one media item or the editor's current timeline, and lets the user trim a single
 * item. initData reads the launch extras and picks the timeline: the engine's current one in
 * full-screen, otherwise a new one built from the passed MediaData. It also derives the side
 * padding and a pixels-per-microsecond scale. initView wires the views, adds a PlayerFragment and
 * chooses preview or cut mode, and the fragment's playback callbacks then drive the time label,
 * seek bar and a cursor over the thumbnail strip. onResume lays out that strip and a draggable
 * span whose hand positions, converted back through the same scale, set leftTrimTime and
 * rightTrimTime. On back press the trim range, position, tag and index go back to the caller.
 */
package com.pelnedex.business;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.pelnedex.business.bean.function.ThumbnailSequenceDescBean;
import com.pelnedex.business.view.MultiThumbnailSequenceView;
import com.pelnedex.business.viewmodel.PreviewVideoViewModel;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoResolution;
import com.sdk.business.R;
import com.sdk.business.databinding.ActivityVideoPreviewBinding;
import com.sdk.common.ui.VideoEditBaseActivity;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.ScreenUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.MediaData;
import com.sdk.meishesdk.bean.MeicamTimeline;
import com.sdk.meishesdk.bean.MeicamVideoClip;
import com.sdk.meishesdk.bean.MeicamVideoTrack;
import com.sdk.meishesdk.utils.FormatUtils;

import java.util.ArrayList;

public class PreviewVideoActivity extends VideoEditBaseActivity<ActivityVideoPreviewBinding, PreviewVideoViewModel> implements View.OnClickListener {


    private static final String TAG = "PreviewVideoActivity";

    /**
     * Values stored in mode; playback, end-of-stream and play-button handling branch on which of
     * the two is current.
     */
    int PREVIEW_MODE = 0;
    int CUT_MODE = 1;
    private long currentTime = 0L;
    private boolean mTouchToChangeProgress = false;
    private boolean isFullScreen = false;
    private int mediaType = 0;
    private MediaData mediaData;
    private MeicamTimeline mTimeline;
    private EditorEngine mEditorEngine;
    private PlayerFragment mPlayerFragment;
    /**
     * Drag-direction codes returned by getDirection and checked by the span's touch listener;
     * CENTER drags move nothing.
     */
    public static final int LEFT = 22;
    public static final int RIGHT = 24;
    public static final int CENTER = 23;
    private int mPreviewRawX;
    /**
     * Horizontal scale linking timeline microseconds to strip pixels, set in initData and used by
     * every margin-to-time and time-to-margin conversion here; being static, it is shared by all
     * instances of this activity.
     */
    private static double mPixelPerMicrosecond = 0;
    private int mHandWidth;
    private RelativeLayout spanLayout;
    private View cutSeek;
    /**
     * Screen-edge insets in pixels on each side of the thumbnail strip; the span margins and the
     * cursor margin are measured from these.
     */
    private int leftPadding = 0;
    private int rightPadding = 0;
    private int mode = 0;
    private FrameLayout mFlFragmentContainer;
    private ImageView mIvPlay;
    private ImageView mIvClose;
    private TextView mTvPlayTime;
    private SeekBar mPlaySeekBar;
    private LinearLayout mPlayBottomLayout;
    private RelativeLayout mCutBottomLayout;
    private TextView mTvTrimLeftTime;
    private TextView mTvTrimRightTime;
    private ImageView mLeftHand;
    private ImageView mRightHand;
    private ImageView mCut;
    private ImageView mIvConfirm;
    private long leftTrimTime;
    /**
     * Trim bounds in microseconds; a value of -1 from MediaData means no bound and is replaced in
     * initData by 0 or the timeline duration.
     */
    private long rightTrimTime = 0L;
    private int fragmentTag;
    private int mediaPosition;
    private MultiThumbnailSequenceView mainMultiThumbnailSequenceView;
    private TextView tvCutTip;

    @Override
    public ActivityVideoPreviewBinding getViewBinding() {
        return ActivityVideoPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Without extras every field keeps its default, so mediaData stays null and the new
        // timeline is built from a list holding one null item.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            currentTime = bundle.getLong("current.time");
            isFullScreen = bundle.getBoolean("full.screen");
            fragmentTag = getIntent().getIntExtra("fragment.tag", 1);
            mediaPosition = getIntent().getIntExtra("media_position", 0);
            mediaData = getIntent().getParcelableExtra("media.data");
            if (mediaData != null) {
                mediaType = mediaData.getType();
                leftTrimTime = mediaData.getTrimIn();
                rightTrimTime = mediaData.getTrimOut();
            }
        }

        Log.i(TAG, "initData: isFullScreen:" + isFullScreen);

        mEditorEngine = EditorEngine.getInstance();
        // Full-screen previews the engine's existing timeline; otherwise a separate timeline is
        // created containing only the passed item.
        if (isFullScreen) {
            mTimeline = mEditorEngine.getCurrentTimeline();
        } else {
            ArrayList<MediaData> mList = new ArrayList<>();
            mList.add(mediaData);
            mTimeline = mEditorEngine.createTimeline(mList);
        }

        // With no timeline the trim defaults and scale are never computed, so later code has to
        // tolerate a null mTimeline.
        if (mTimeline == null) {
            LogUtils.w(TAG, "FullScreenPreviewActivity mTimeline==null");
            return;
        }

        // Only full-screen mode switches orientation, and only when the frame is wider than tall,
        // e.g. 1920x1080 gives mw 840 and selects landscape.
        if (isFullScreen) {
            NvsVideoResolution mVideoResolution = mTimeline.getVideoResolution();
            int ImageWidth = mVideoResolution.imageWidth;
            int ImageHeight = mVideoResolution.imageHeight;
            int mw = ImageWidth - ImageHeight;
            if (mw > 0) {// 如果是横屏的
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        if (leftTrimTime == -1) {
            leftTrimTime = 0;
        }

        // A -1 out point becomes the full duration so that the "untrimmed" test later (left 0,
        // right == duration) can match.
        if (rightTrimTime == -1) {
            rightTrimTime = mTimeline.getDuration();
        }

        Log.i(TAG, "initData: leftTrimTime:" + leftTrimTime + " rightTrimTime:" + rightTrimTime);
        Log.i(TAG, "initData: = mTimeline.getDuration();:" + mTimeline.getDuration());
        // Worked example on a 1080 px wide screen: each padding is 1080/6+20 = 200, leaving 680
        // px; for a 10,000,000 µs timeline the scale becomes 680/10,000,000 = 0.000068 px per µs.
        leftPadding = ScreenUtils.getScreenWidth() / 6 + 20;
        rightPadding = ScreenUtils.getScreenWidth() / 6 + 20;
        mPixelPerMicrosecond = (double) (ScreenUtils.getScreenWidth() - leftPadding - rightPadding) / mTimeline.getDuration();
        Log.i(TAG, "initData: mTimeline.getDuration():" + mTimeline.getDuration());

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mFlFragmentContainer = findViewById(R.id.fl_fragment_container);
        mIvPlay = findViewById(R.id.iv_play);
        mIvClose = findViewById(R.id.iv_close);
        mTvPlayTime = findViewById(R.id.tv_play_time);
        TextView mTvPlayDuration = findViewById(R.id.tv_play_duration);
        mPlaySeekBar = findViewById(R.id.seek_bar);
        mPlayBottomLayout = findViewById(R.id.ll_play_bottom);
        mCutBottomLayout = findViewById(R.id.rl_cut_bottom);
        mCutBottomLayout.setVisibility(View.GONE);
        mainMultiThumbnailSequenceView = findViewById(R.id.main_multi_thumbnail_sequence_view);
        tvCutTip = findViewById(R.id.tv_cut_tip);
        cutSeek = findViewById(R.id.cut_seek);
        mTvTrimLeftTime = findViewById(R.id.trim_left_time);
        mTvTrimRightTime = findViewById(R.id.trim_right_time);
        mLeftHand = findViewById(R.id.left_hand);
        mRightHand = findViewById(R.id.right_hand);
        mCut = findViewById(R.id.iv_cut);
        mIvConfirm = findViewById(R.id.iv_confirm);
        spanLayout = findViewById(R.id.span_layout);
        mTvPlayTime.setText(FormatUtils.microsecond2Time(currentTime));
        if (mTimeline != null) {
            mTvPlayDuration.setText(FormatUtils.microsecond2Time(mTimeline.getDuration()));
            // The seek bar works in milliseconds, so a 10,000,000 µs timeline gives a max of
            // 10,000; progress is converted the same way below.
            mPlaySeekBar.setMax((int) (mTimeline.getDuration() / 1000));
        }
        mPlaySeekBar.setProgress((int) (currentTime / 1000));
        if (isFullScreen) {
            mIvClose.setVisibility(View.VISIBLE);
            mCut.setVisibility(View.GONE);
            tvCutTip.setVisibility(View.GONE);
        } else {
            mIvClose.setVisibility(View.GONE);
            mCut.setVisibility(View.VISIBLE);
            tvCutTip.setVisibility(View.VISIBLE);
        }
        initVideoFragment();
        initListener();
        // Media type 2 hides the play controls and the cut entry entirely, so no mode is chosen
        // for it, and onBackPressed returns no result for it.
        if (mediaType == 2) {
            mPlayBottomLayout.setVisibility(View.GONE);
            mIvPlay.setVisibility(View.GONE);
            mCut.setVisibility(View.GONE);
            tvCutTip.setVisibility(View.GONE);
        } else {
            if (!isFullScreen) {
                // An item whose range is still the full timeline (in point 0 and out point equal
                // to the duration) opens in preview mode with the un_cut tip; any other range
                // opens straight into cut mode.
                if (leftTrimTime == 0) {
                    if (mTimeline == null || rightTrimTime == mTimeline.getDuration()) {
                        tvCutTip.setText(getString(R.string.un_cut));
                        setPreviewMode();
                        return;
                    }
                }
                tvCutTip.setText(getString(R.string.has_cut));
                setCutMode();
            }
        }

    }


    private void initVideoFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Receives callbacks from PlayerFragment and keeps the labels, seek bar, cursor and
        // currentTime in step with the player.
        PlayerFragment.PlayEventListener mVideoFrameShutListener = new PlayerFragment.PlayEventListener() {

            @Override
            public void playbackTimelinePosition(NvsTimeline timeline, long stamp) {
                mTvPlayTime.setText(FormatUtils.microsecond2Time(stamp));
                // While the user drags the seek bar, playback updates leave the thumb alone so it
                // does not jump under the finger.
                if (!mTouchToChangeProgress) {
                    mPlaySeekBar.setProgress((int) (stamp / 1000));
                }
                cutSeek(stamp);
                currentTime = stamp;

            }

            @Override
            public void streamingEngineStateChanged(int state) {
                // The engine state 3 is treated as playing, the same value onClick checks to
                // decide between stopping and starting.
                boolean isPlay = state == 3;
                if (isPlay) {
                    mIvPlay.setImageResource(R.mipmap.control_bar_ic_pause);
                } else {
                    mIvPlay.setImageResource(R.mipmap.control_bar_ic_play);
                }
            }

            @Override
            public void playStopped(NvsTimeline timeline) {

            }

            @Override
            public void playBackEOF(NvsTimeline timeline) {
                // Reaching the end in preview mode rewinds the engine, seek bar and cursor to 0;
                // in cut mode only the cursor returns to the trim start.
                if (mode == PREVIEW_MODE) {
                    mPlaySeekBar.setProgress(0);
                    mEditorEngine.seekTimeline(0, 0);
                    cutSeek(0);
                    currentTime = 0;
                } else {
                    cutSeek(leftTrimTime);
                }

            }
        };
        mPlayerFragment = new PlayerFragment(mTimeline, mEditorEngine.getStreamingContext(), mVideoFrameShutListener);
        fm.beginTransaction().add(R.id.fl_fragment_container, mPlayerFragment).commit();
        // The container post defers the initial seek until after initView returns and the add
        // transaction has been submitted.
        fm.beginTransaction().show(mPlayerFragment);
        mFlFragmentContainer.post(new Runnable() {
            @Override
            public void run() {
                mPlayerFragment.seekTimeline(currentTime, 6);
            }
        });
    }


    private void setMultiThumbnailSequenceView() {
        // Must run after initData has set the padding and scale, since the strip's geometry must
        // match the span and cursor margins.
        mainMultiThumbnailSequenceView.setThumbnailSequenceDescArray(getThumbnailSequence());
        mainMultiThumbnailSequenceView.setPixelPerMicrosecond(mPixelPerMicrosecond);
        mainMultiThumbnailSequenceView.setStartPadding(leftPadding);
        mainMultiThumbnailSequenceView.setEndPadding(rightPadding);
        mainMultiThumbnailSequenceView.setThumbnailSequenceMode(2);
    }


    /**
     * Builds one descriptor per non-null clip on video track 0, taking trims and points from the
     * clip. Returns null when there is no timeline or no such track.
     */
    public ArrayList<ThumbnailSequenceDescBean> getThumbnailSequence() {
        if (mTimeline == null)
            return null;
        MeicamVideoTrack meicamVideoTrack = mTimeline.getVideoTrack(0);
        if (meicamVideoTrack != null) {
            int clipCount = meicamVideoTrack.getClipCount();
            ArrayList<ThumbnailSequenceDescBean> thumbnailArray = new ArrayList<>();
            for (int i = 0; i < clipCount; i++) {
                MeicamVideoClip clip = meicamVideoTrack.getVideoClip(i);
                if (clip != null) {
                    ThumbnailSequenceDescBean thumbnailSequenceDescBean = new ThumbnailSequenceDescBean();
                    String mediaFilePath = clip.getFilePath();
                    // Clips flagged as mirror-reversed take their thumbnails from the reverse file
                    // rather than the source file.
                    if (clip.isMirorReverse()) {
                        mediaFilePath = clip.getReverseFilePath();
                    }
                    thumbnailSequenceDescBean.mediaFilePath = mediaFilePath;
                    thumbnailSequenceDescBean.trimIn = clip.getTrimIn();
                    thumbnailSequenceDescBean.trimOut = clip.getTrimOut();
                    thumbnailSequenceDescBean.inPoint = clip.getInPoint();
                    thumbnailSequenceDescBean.outPoint = clip.getOutPoint();
                    thumbnailSequenceDescBean.stillImageHint = false;
                    thumbnailSequenceDescBean.onlyDecodeKeyFrame = false;
                    thumbnailArray.add(thumbnailSequenceDescBean);
                }
            }
            return thumbnailArray;
        }
        return null;
    }


    /**
     * Sets square pixels on the caller's resolution object in place, then creates a stereo 44,100
     * Hz timeline with the engine's video rational.
     */
    public NvsTimeline newTimeline(NvsVideoResolution videoEditResolution) {
        NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();

        videoEditResolution.imagePAR = new NvsRational(1, 1);

        NvsAudioResolution audioEditResolution = new NvsAudioResolution();
        audioEditResolution.sampleRate = 44100;
        audioEditResolution.channelCount = 2;

        return streamingContext.createTimeline(videoEditResolution, EditorEngine.getInstance().getVideoRational(), audioEditResolution);
    }


    private void setPreviewMode() {
        mCutBottomLayout.setVisibility(View.GONE);
        mPlayBottomLayout.setVisibility(View.VISIBLE);
        mCut.setVisibility(View.VISIBLE);
        mode = PREVIEW_MODE;
    }


    /**
     * Entering cut mode also starts playback over the current trim range at once, so
     * mPlayerFragment must already exist.
     */
    private void setCutMode() {
        mCutBottomLayout.setVisibility(View.VISIBLE);
        mPlayBottomLayout.setVisibility(View.GONE);
        mCut.setVisibility(View.GONE);
        mode = CUT_MODE;
        mPlayerFragment.playVideo(leftTrimTime, rightTrimTime, 0);
    }


    /**
     * Places the span over the trimmed part of the strip. Example with the 0.000068 scale:
     * leftTrimTime 2,000,000 µs gives 136 px, plus 200 padding, a left margin of 336.
     */
    private void setSpanLayout() {
        mHandWidth = getResources().getDimensionPixelSize(R.dimen.editor_timeline_view_hand_width);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) spanLayout.getLayoutParams();
        layoutParams.leftMargin = leftPadding + (int) Math.floor(leftTrimTime * mPixelPerMicrosecond + 0.5);
        if (mTimeline != null) {
            layoutParams.rightMargin = rightPadding + (int) Math.floor((mTimeline.getDuration() - rightTrimTime) * mPixelPerMicrosecond + 0.5);
        }
        spanLayout.setLayoutParams(layoutParams);
        spanLayout.setOnTouchListener(new View.OnTouchListener() {
            int mDragDirection;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Only a press starting on one of the hands becomes a drag, and then the
                        // parent is told not to intercept so the horizontal move reaches this
                        // listener.
                        mDragDirection = getDirection((int) event.getRawX(), (int) event.getRawY());
                        if (mDragDirection != CENTER) {
                            requestDisallowIntecept(spanLayout, true);
                        }

                        mPreviewRawX = (int) event.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mDragDirection == LEFT) {
                            moveLeftHand(event.getRawX());
                        } else if (mDragDirection == RIGHT) {
                            moveRightHand(event.getRawX());
                        }
                        break;
                }
                // Returning true consumes every event, so the span keeps receiving the move events
                // after the down.
                return true;
            }
        });
        // Recomputes the trim times from the margins just set, which also restarts playback of
        // that range.
        caculateTrimTime();
    }

    private void moveRightHand(float rawX) {
        RelativeLayout.LayoutParams layoutParams;
        // The right margin is the finger's distance from the screen's right edge, clamped below to
        // rightPadding so the hand cannot pass the strip's end.
        float dis = (int) (ScreenUtils.getScreenWidth() - rawX);
        int[] location = new int[2];
        mLeftHand.getLocationOnScreen(location);
        if (dis <= rightPadding) {
            dis = rightPadding;
        }
        // Keeps at least 300,000 µs between the hands; with the 0.000068 scale that is
        // floor(20.4+0.5) = 20 px, plus two hand widths measured from the left hand's screen x.
        final double minInterval = Math.floor(300000 * mPixelPerMicrosecond + 0.5);
        float lRightMargin = (float) minInterval + mHandWidth * 2;
        if (rawX < location[0] + lRightMargin) {
            dis = ScreenUtils.getScreenWidth() - (location[0] + lRightMargin);
        }
        layoutParams = (RelativeLayout.LayoutParams) spanLayout.getLayoutParams();
        layoutParams.rightMargin = (int) dis;
        spanLayout.setLayoutParams(layoutParams);
        caculateTrimTime();
    }

    private void moveLeftHand(float rawX) {
        RelativeLayout.LayoutParams layoutParams;
        float dis = rawX;
        int[] location = new int[2];
        mRightHand.getLocationOnScreen(location);
        // The left margin follows the finger's screen x directly, clamped to leftPadding so it
        // cannot start before the strip.
        if (rawX <= leftPadding) {
            dis = leftPadding;
        }

        // Stops the left hand 300,000 µs (converted to pixels) plus one hand width before the
        // right hand's screen x.
        float minInterval = (float) Math.floor(300000 * mPixelPerMicrosecond + 0.5);
        float lRightMargin = minInterval + mHandWidth;
        if (dis > location[0] - lRightMargin) {
            dis = location[0] - lRightMargin;
        }

        layoutParams = (RelativeLayout.LayoutParams) spanLayout.getLayoutParams();
        layoutParams.leftMargin = (int) dis;
        spanLayout.setLayoutParams(layoutParams);
        caculateTrimTime();
    }

    /**
     * Converts the span margins back to microseconds, stores them as the trim bounds, replays that
     * range and updates the tip. Example: left margin 336 gives (336-200)/0.000068 = 2,000,000 µs;
     * right margin 200 gives (1080-200-200)/0.000068 = 10,000,000 µs.
     */
    private void caculateTrimTime() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) spanLayout.getLayoutParams();
        int leftDis = layoutParams.leftMargin - this.leftPadding;
        int rightDis = ScreenUtils.getScreenWidth() - layoutParams.rightMargin - this.leftPadding;
        // Adding 0.5 before floor rounds to the nearest microsecond, mirroring the rounding used
        // when margins were derived from times.
        long currentStartTime = (long) Math.floor(leftDis / mPixelPerMicrosecond + 0.5);
        long currentEndTime = (long) Math.floor(rightDis / mPixelPerMicrosecond + 0.5);
        mTvTrimLeftTime.setText(FormatUtils.duration2Text(currentStartTime));
        mTvTrimRightTime.setText(FormatUtils.duration2Text(currentEndTime));
        leftTrimTime = currentStartTime;
        rightTrimTime = currentEndTime;
        mPlayerFragment.playVideo(currentStartTime, currentEndTime, 0);
        // The tip reads un_cut only when the range is back at exactly 0 to the full duration;
        // rounding on the way through pixels can make a span dragged back to the edges still count
        // as cut.
        if (leftTrimTime == 0) {
            if (mTimeline == null || rightTrimTime == mTimeline.getDuration()) {
                tvCutTip.setText(getString(R.string.un_cut));
            } else {
                tvCutTip.setText(getString(R.string.has_cut));
            }
        } else {
            tvCutTip.setText(getString(R.string.has_cut));
        }


    }

    /**
     * A touch within one hand width to the right of the left hand's screen x (or anywhere left of
     * it) counts as LEFT; failing that, within one hand width to the left of the right hand it
     * counts as RIGHT.
     */
    private int getDirection(int rawX, int rawY) {
        int[] location = new int[2];
        mLeftHand.getLocationOnScreen(location);
        int[] location2 = new int[2];
        mRightHand.getLocationOnScreen(location2);
        if ((rawX - location[0]) < mHandWidth) {
            return LEFT;
        } else if ((location2[0] - rawX) < mHandWidth) {
            return RIGHT;
        } else {
            return CENTER;
        }
    }


    /**
     * Moves the playback cursor to the given time on the strip, e.g. 5,000,000 µs at 0.000068
     * px/µs sits at 340 + 200 = 540 px.
     */
    private void cutSeek(long timeline) {
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) cutSeek.getLayoutParams();
        rl.leftMargin = (int) Math.floor(timeline * mPixelPerMicrosecond + 0.5) + leftPadding;
        cutSeek.setLayoutParams(rl);
    }


    private void initListener() {
        mIvPlay.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mIvConfirm.setOnClickListener(this);
        mPlaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the engine; programmatic progress updates from playback
                // callbacks are ignored here to avoid seeking in a loop.
                if (fromUser) {
                    mEditorEngine.seekTimeline(progress * 1000L, 0);
                    mTvPlayTime.setText(FormatUtils.millisecond2Time(progress));
                    currentTime = progress * 1000L;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback is stopped when a drag starts, and the flag set here keeps playback
                // callbacks from overwriting the seek bar until the touch ends.
                mEditorEngine.stop();
                mTouchToChangeProgress = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTouchToChangeProgress = false;
            }
        });
        mCut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_play) {
            // Uses the same playing state value as streamingEngineStateChanged to toggle between
            // stopping and starting playback.
            int currentEngineState = NvsStreamingContext.getInstance().getStreamingEngineState();
            if (currentEngineState == 3) {
                mPlayerFragment.stopVideo();
            } else {
                long position = mTimeline.getCurrentPosition();
                if (position == mTimeline.getDuration()) {


                }

                if (isFullScreen) {
                    mPlayerFragment.playVideo(0);
                } else {
                    // Preview mode resumes from the last known position to the end, while cut mode
                    // always replays the whole trimmed range from its start.
                    if (mode == PREVIEW_MODE) {
                        mPlayerFragment.playVideo(currentTime, mTimeline.getDuration(), 0);
                    } else {
                        mPlayerFragment.playVideo(leftTrimTime, rightTrimTime, 0);
                    }
                }
            }
        } else if (v.getId() == R.id.iv_close) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_cut) {
            setCutMode();
        } else if (v.getId() == R.id.iv_confirm) {
            onBackPressed();
        }
    }


    /**
     * A view without a parent is skipped, because there is nothing to stop from intercepting.
     */
    private void requestDisallowIntecept(View view, boolean disallowIntecept) {
        ViewParent parent = view.getParent();
        if (parent == null) {
            return;
        }
        parent.requestDisallowInterceptTouchEvent(disallowIntecept);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Strip and span are rebuilt on every resume; setSpanLayout then recomputes the trims from
        // the margins, which restarts trimmed playback.
        setMultiThumbnailSequenceView();
        setSpanLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEditorEngine.stop();
    }

    @Override
    public void onBackPressed() {
        // The full range is reported as -1/-1, the same marker initData turns back into 0 and the
        // duration, so an untouched item comes back as untrimmed.
        if(mediaType != 2) {
            Intent it = new Intent();
            if (leftTrimTime == 0 && rightTrimTime == mTimeline.getDuration()) {
                it.putExtra("in_trim", -1L);
                it.putExtra("out_trim", -1L);
            } else {
                it.putExtra("in_trim", leftTrimTime);
                it.putExtra("out_trim", rightTrimTime);
            }
            it.putExtra("fragment.tag", fragmentTag);
            it.putExtra("media_position", mediaPosition);
            it.putExtra("current.time", currentTime);
            setResult(RESULT_OK, it);
        }
        super.onBackPressed();
    }
}
