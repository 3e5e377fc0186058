/*
 * Shows either a video played by an AliPlayer on an inflated TextureView or a still image loaded
 * with Glide, choosing between them by the current URL. play() takes the image path when the URL
 * is empty or ends in jpg, png or jpeg. Otherwise it builds a signed source through VideoUrlUtils
 * that expires one hour from now and prepares the player. The player's state, error, info and
 * loading callbacks then decide which child views are visible, all through showViews. Taps pause
 * or resume while clickEnable is set, the seek bar seeks when released, and setVisibility pauses
 * playback on every call, so the host needs release() when it is done with the view.
 */
package com.garmedex.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.hutool.core.date.DateUtil;

import com.garmedex.common.R;
import com.garmedex.common.global.AppInfo;
import com.garmedex.common.utils.StringUtil;
import com.garmedex.common.utils.Utils;
import com.garmedex.network.VideoUrlUtils;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The context passed in must be an Activity: the constructor casts it, and playback checks against
 * that Activity whether it is on top before it is allowed to run.
 */
public class VideoPlayView extends FrameLayout {

    private AliPlayer mAliPlayer;
    private TextureView mTextureView;
    private String play_url;
    private ProgressBar progressBar;
    /**
     * Set true on the playing state and false on pause, complete or reset; the tap handler reads
     * it to choose between pause and start.
     */
    private boolean isPlaying;//视频播放完成时判断view是什么情况
    private ImageView mIvStop;
    private SeekBar seekBar;
    private TextView mTvTimeCurrent, mTvTimeTotal;
    private View mLiControl;
    private final Activity activity;
    /**
     * play() turns clickEnable on for videos and off for images, and showNoVideo turns it off;
     * isAutoPlay starts true and is handed to the player in init().
     */
    private boolean clickEnable, isAutoPlay = true, isShowProgress = true;
    private TextView mTvError;
    private ImageView mIvCover;
    private LinearLayout llForbidden, llNoNetwork;
    private TextView tvRetry, tvReAuth;
    private final HashMap<String, Integer> mapPlayError = new HashMap<>();//播放错误记录 key url的md5 value 1 已经重新播放
    /**
     * The children whose visibility showViews controls; llForbidden and llNoNetwork are not in it
     * and are shown or hidden directly.
     */
    private final ArrayList<View> list_view = new ArrayList<>();
    private IsPlayListener mIsPlayListener;
    /**
     * These values are compared with the int state passed to the player's state-change listener.
     */
    private final int create = 1;
    private final int prepared = 2;
    private final int playing = 3;
    private final int pause = 4;
    private final int reset = 5;
    private final int complete = 6;
    private final int error = 7;

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A context that is not an Activity fails here with a ClassCastException.
        activity = (Activity) context;
        init();
        // Listeners are attached after init() because they use mAliPlayer and the views that
        // init() looks up.
        initLister();
    }

    public View getmLiControl() {
        return mLiControl;
    }

    private void init() {
        // The player is given the application context, not the Activity that this view holds.
        mAliPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());

        //设置缓存配置
        final CacheConfig cacheConfig = new CacheConfig();
        cacheConfig.mEnable = false;//不开启本地缓存
        //设置缓存大小和缓存目录
        cacheConfig.mMaxDurationS = 500;
        cacheConfig.mDir = AppInfo.cacheAliPlayerVideo;
        cacheConfig.mMaxSizeMB = 500;
        mAliPlayer.setCacheConfig(cacheConfig);

        //设置是否循环播放;
        mAliPlayer.setLoop(true);
        /**
         * 是否自动开始播放
         */
        mAliPlayer.setAutoPlay(isAutoPlay);
        mAliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);

        //添加view start
        LayoutInflater.from(getContext()).inflate(R.layout.include_video_paly, this, true);
        mTextureView = findViewById(R.id.textureView);
        progressBar = findViewById(R.id.pb);
        mIvStop = findViewById(R.id.img_play);
        mIvCover = findViewById(R.id.iv_cover);

        seekBar = findViewById(R.id.seekBar);
        mTvTimeCurrent = findViewById(R.id.tv_time_current);
        mTvTimeTotal = findViewById(R.id.tv_time_total);
        mTvError = findViewById(R.id.tv_err_tips);

        mLiControl = findViewById(R.id.li_control);

        llForbidden = findViewById(R.id.ll_forbidden);
        llNoNetwork = findViewById(R.id.ll_no_network);
        tvRetry = findViewById(R.id.tv_retry);
        tvReAuth = findViewById(R.id.tv_re_auth);
        // Retry and re-auth do the same thing: they hide both error panels and prepare the last
        // URL again with a freshly signed address.
        tvRetry.setOnClickListener(v -> {
            defaultStatus();
            rePlay();
        });
        tvReAuth.setOnClickListener(v -> {
            defaultStatus();
            rePlay();
        });

        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface mSurface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The Surface can only be made once the TextureView has its SurfaceTexture, so the
                // player gets it here, and redraw() repaints the current frame onto it.
                mSurface = new Surface(surface);
                if (mAliPlayer != null) {
                    mAliPlayer.setSurface(mSurface);
                    mAliPlayer.redraw();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if (mAliPlayer != null) {
                    mAliPlayer.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (mAliPlayer != null) {
                    // The player is detached before the Surface is released so it stops drawing
                    // into it; returning true lets the TextureView release the SurfaceTexture
                    // itself.
                    mAliPlayer.setSurface(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
        //添加view end
        list_view.add(mIvCover);
        list_view.add(mTextureView);
        list_view.add(progressBar);
        list_view.add(mIvStop);
        list_view.add(mTvError);
        list_view.add(mLiControl);
    }

    /**
     * 监听
     */
    private void initLister() {
        //设置监听
        mAliPlayer.setOnStateChangedListener(state -> {
                    // With an empty or image URL the cover stays shown whatever state arrives, and
                    // the rest of the state handling is skipped.
                    if (isImg()) {
                        showViews(mIvCover);
                        return;
                    }
                    switch (state) {
                        // create falls through to prepared, so both set the seek bar's max and the
                        // total-time label from getDuration(). Without autoplay the user gets
                        // something to tap: a local file seeks to position 1 so a frame is drawn,
                        // and a remote one shows the cover with the play icon.
                        case create:
                        case prepared:
                            seekBar.setMax((int) mAliPlayer.getDuration());
                            mTvTimeTotal.setText(StringUtil.timeParse(mAliPlayer.getDuration()));
                            if (!mAliPlayer.isAutoPlay()) {
                                if (isLocalVideo()) {
                                    mAliPlayer.seekTo(1);//本地显示第一帧
                                    showViews(mTextureView, mIvStop);
                                } else {
                                    showViews(mIvCover, mTextureView, mIvStop);
                                }
                            }
                            break;
                        case playing:
                            // If the host Activity is not on top or this view is hidden, the
                            // player is paused and the view is not marked as playing.
                            if (!Utils.INSTANCE.activityIsTop(activity)) {
                                //防止播放前退出
                                mAliPlayer.pause();
                                break;
                            }
                            if (getVisibility() != View.VISIBLE) {
                                //防止列表滚动播放
                                mAliPlayer.pause();
                                break;
                            }
                            isPlaying = true;
                            // Passing null when progress is hidden is harmless, because null
                            // matches no entry in list_view.
                            showViews(mTextureView, isShowProgress ? mLiControl : null);
                            if (mIsPlayListener != null) {
                                mIsPlayListener.onPlay();
                            }
                            break;
                        case pause:
                        // Pause and complete share one branch, so onComplete is also reported for
                        // a plain pause.
                        case complete:
                            isPlaying = false;
                            showViews(mTextureView, isShowProgress ? mLiControl : null, mIvStop);
                            if (mIsPlayListener != null) {
                                mIsPlayListener.onComplete();
                            }
                            break;
                        case reset:
                            isPlaying = false;
                            break;
                        default:
                            break;
                    }
                }
        );

        //播放遇到问题的时候的监听
        mAliPlayer.setOnErrorListener(errorInfo -> {
            // Only HTTP 403 shows the forbidden panel. A timeout and every other code show the
            // no-network panel, and each path pauses the player.
            switch (errorInfo.getCode()) {
                //视频错误
                case ERROR_LOADING_TIMEOUT -> timeout();
                case ERROR_NETWORK_HTTP_403 -> loadForbidden();
                default -> timeout();
            }
        });
        //开始渲染的时候
        mAliPlayer.setOnRenderingStartListener(() -> {
            // Repeats the checks from the playing state for the case where the first frame renders
            // after the user has left or the view was hidden.
            if (!Utils.INSTANCE.activityIsTop(activity)) {
                mAliPlayer.pause();
            } else if (getVisibility() != View.VISIBLE) {
                mAliPlayer.pause();
            }
        });

        //信息的监听，例如播放进度
        mAliPlayer.setOnInfoListener(infoBean -> {
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                // The reported position drives the seek bar, whose max was set from getDuration(),
                // and the current-time label.
                seekBar.setProgress((int) infoBean.getExtraValue());
                mTvTimeCurrent.setText(StringUtil.timeParse(infoBean.getExtraValue()));
            } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
                //缓冲的监听，缓冲进度
                seekBar.setSecondaryProgress((int) infoBean.getExtraValue());
            }
        });
        //是否显示缓冲的提示
        mAliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // The spinner stays up while loading progresses. onLoadingEnd leaves only the
                // texture visible, which also hides the play icon and the control bar.
                showViews(mTextureView, progressBar);
            }

            @Override
            public void onLoadingProgress(int i, float v) {
                showViews(mTextureView, progressBar);
            }

            @Override
            public void onLoadingEnd() {
                showViews(mTextureView);
            }
        });

        //用户进度调整
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, so dragging does not fire one seek per step.
                mAliPlayer.seekTo(seekBar.getProgress());
            }
        });

        setOnClickListener(view -> {
            // Taps do nothing for images and after showNoVideo.
            if (!clickEnable) {
                return;
            }

            if (isPlaying) {
                mAliPlayer.pause();
            } else {
                // If the bar sits at its max, for example 10000 of 10000 after the end, playback
                // restarts from 0. The max > 0 check stops an unprepared bar at 0 of 0 from
                // seeking.
                if (seekBar.getProgress() == seekBar.getMax() && seekBar.getMax() > 0) {
                    mAliPlayer.seekTo(0);
                }
                mAliPlayer.start();
            }
        });
    }

    private void defaultStatus() {
        llNoNetwork.setVisibility(View.GONE);
        llForbidden.setVisibility(View.GONE);
    }

    /**
     * stop() here only pauses, so the position is kept for a later retry.
     */
    private void timeout() {
        progressBar.setVisibility(View.GONE);
        llNoNetwork.setVisibility(View.VISIBLE);
        llForbidden.setVisibility(View.GONE);
        stop();
    }

    private void loadForbidden() {
        progressBar.setVisibility(View.GONE);
        llNoNetwork.setVisibility(View.GONE);
        llForbidden.setVisibility(View.VISIBLE);

        stop();
    }

    /**
     * 播放失败
     */
    private void playFail() {
        //播放失败
        if (!isImg()) {
            String md5 = StringUtil.md5(play_url);
            if (mapPlayError.containsKey(md5) && mapPlayError.get(md5) > 0) {
                showViews(mTvError);
                mTvError.setText("当前网络异常，请检查网络设置");
            } else {
                //删除旧缓存后重新播放
                String cachePath = mAliPlayer.getCacheFilePath(play_url);
                if (!TextUtils.isEmpty(cachePath)) {
                    File oldCacheFile = new File(cachePath);
                    if (oldCacheFile.exists()) {
                        oldCacheFile.delete();
                    }
                }

                //设置缓存配置
                final CacheConfig cacheConfig = new CacheConfig();
                cacheConfig.mEnable = false;//不开启本地缓存
                mAliPlayer.setCacheConfig(cacheConfig);
                mapPlayError.put(md5, 1);
                play(play_url);
            }
        } else {
            if (isLocalVideo()) {
                showViews(mTvError);
                mTvError.setText("该视频已被删除");
            }
        }
    }

    public void setIsShowProgress(boolean isShowProgress) {
        this.isShowProgress = isShowProgress;
    }

    /**
     * The previous source is stopped before a new URL replaces play_url. For a video,
     * convertAuthVideoUrl gets an expiry one hour after now, and once prepared the player starts
     * on its own only if autoplay is on.
     */
    public void play(String url) {
        mAliPlayer.stop();
        play_url = url;
        clickEnable = true;
        if (isImg()) {
            clickEnable = false;
            Glide.with(activity).load(url).into(mIvCover);
            showViews(mIvCover);
        } else {
            showViews(mTextureView, progressBar);
            UrlSource urlSource = new UrlSource();
            String uuu = VideoUrlUtils.INSTANCE.convertAuthVideoUrl(url, DateUtil.offsetHour(new Date(), 1));
            urlSource.setUri(uuu);
            mAliPlayer.setDataSource(urlSource);
            mAliPlayer.prepare();//需要先prepare后面才能使用
        }
    }

    /**
     * Signs play_url again with a new one-hour expiry and, unlike play(), calls start() straight
     * after prepare() whatever the autoplay setting.
     */
    private void rePlay() {
        String uuu = VideoUrlUtils.INSTANCE.convertAuthVideoUrl(play_url, DateUtil.offsetHour(new Date(), 1));
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(uuu);
        mAliPlayer.setDataSource(urlSource);
        mAliPlayer.prepare();//需要先prepare后面才能使用
        mAliPlayer.start();
    }

    //设置封面
    public void setCover(String url) {
        // The image appears only when showViews makes mIvCover visible.
        Glide.with(mIvCover).load(url).into(mIvCover);
    }

    //无视频
    public void showNoVideo() {
        // Stops and resets the player and disables taps, but leaves every child's visibility as it
        // was.
        mAliPlayer.stop();
        mAliPlayer.reset();
        clickEnable = false;
    }

    /**
     * Same as showNoVideo(), then shows only the error label with the given text.
     */
    public void showNoVideo(String error) {
        mAliPlayer.stop();
        mAliPlayer.reset();
        clickEnable = false;
        showViews(mTvError);
        mTvError.setText(error);
    }

    //不用了在生命周期中销毁掉
    public void release() {
        // Stops playback and frees the player; the host calls this when the view is no longer
        // used.
        if (mAliPlayer != null) {
            mAliPlayer.stop();
            mAliPlayer.release();
        }
    }

    //继续播放
    public void goOn() {
        // Resumes from the paused position kept by stop().
        if (mAliPlayer != null) {
            mAliPlayer.start();
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        // Setting the player matters because the prepared-state branch reads
        // mAliPlayer.isAutoPlay(), not the field.
        mAliPlayer.setAutoPlay(autoPlay);
        isAutoPlay = autoPlay;
    }

    public void setLoopPlay(boolean isLoop) {
        mAliPlayer.setLoop(isLoop);
    }

    /**
     * Pauses rather than stops, so the source and position stay loaded and goOn() can resume.
     */
    public void stop() {
        if (mAliPlayer != null) {
            mAliPlayer.pause();
        }
    }

    public void setPlayListener(IsPlayListener isPlayListener) {
        mIsPlayListener = isPlayListener;
    }

    public interface IsPlayListener {

        void onPlay();

        void onComplete();
    }

    /**
     * Each view in list_view becomes VISIBLE if it was passed and INVISIBLE otherwise, so it keeps
     * its layout space. For example, showViews(mTextureView, progressBar) shows those two and
     * hides the cover, icon, error and controls; a call with no arguments hides all of them.
     * Nothing changes while this view itself is not visible.
     */
    private void showViews(View... view) {
        if (VideoPlayView.this.getVisibility() != VISIBLE) {
            return;
        }
        List<View> temp = Arrays.asList(view);
        for (View lis : list_view) {
            lis.setVisibility(temp.contains(lis) ? VISIBLE : INVISIBLE);
        }
    }

    private Bitmap getLocalVideoCover() {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(play_url);
        return media.getFrameAtTime();
    }

    private boolean isAliyunVideo() {
        if (TextUtils.isEmpty(play_url))
            return false;
        else {
            return play_url.startsWith("https") && play_url.contains("aliyuncs") && (play_url.contains("mp4") || play_url.contains("video"));
        }
    }

    /**
     * An empty or null URL counts as an image, so with no URL the cover path is taken. The check
     * ignores case: "a.PNG" gives true and "a.mp4" gives false.
     */
    private boolean isImg() {
        if (TextUtils.isEmpty(play_url)) {
            return true;
        } else {
            String vid = play_url.toLowerCase();
            return vid.endsWith("jpg") || vid.endsWith("png") || vid.endsWith("jpeg");
        }
    }

    private boolean isLocalVideo() {
        // In the state listener this is reached only after isImg() returned false, so play_url is
        // not empty there.
        return play_url.startsWith("/storage") || play_url.startsWith("/data");
    }

    public void setPlayIcon(int res) {
        // Replaces the play-icon drawable; its size is set separately through setPlayIconSize.
        mIvStop.setImageResource(res);
    }

    public void setPlayIconSize(int w, int h) {
        // The params are set back on the view, so it is laid out again with the new size.
        ViewGroup.LayoutParams layoutParams = mIvStop.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = h;
        mIvStop.setLayoutParams(layoutParams);
    }

    public AliPlayer getmAliPlayer() {
        return mAliPlayer;
    }

    @Override
    public void setVisibility(int visibility) {
        // Playback is paused on every call, even when the view becomes visible. The children are
        // hidden before the view itself, because showViews does nothing once this view is not
        // visible.
        stop();
        if (visibility != VISIBLE) {
            showViews();
        }
        super.setVisibility(visibility);
        // Once visible again, the cover is shown for an image, or the video surface with the play
        // icon so the paused video can be resumed.
        if (visibility == VISIBLE) {
            if (isImg()) {
                showViews(mIvCover);
            } else {
                showViews(mTextureView, mIvStop);
            }
        }
    }

}
