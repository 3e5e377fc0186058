/*
 * Embeds an AliPlayer video player in a FrameLayout that draws onto a TextureView, or shows a
 * still image instead when the address looks like a picture. play() stores the address, then
 * either loads the image with Glide or hands a signed URL to the player and prepares it. From then
 * on the player's state, error, info and loading callbacks set which overlay views are visible,
 * through showViews() or the two error panels. The isPlaying flag is set only by the state
 * callback and drives tap-to-toggle, while clickEnable gates whether taps do anything. The hosting
 * Activity is read at construction and checked on each start of playback, so the player pauses
 * while that Activity is not on top.
 */
package com.garmedex.aivideo.view;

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

import com.garmedex.aivideo.R;
import com.garmedex.common.utils.StringUtil;
import com.garmedex.common.global.AppInfo;
import com.garmedex.common.utils.Utils;
import com.garmedex.network.VideoUrlUtils;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.meicam.sdk.NvsNetworkUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class VideoPlayView extends FrameLayout {

    private TextureView mTextureView;
    private Surface mSurface;
    private TextView mTvTimeCurrent;
    private TextView mTvTimeTotal;
    private AliPlayer mAliPlayer;
    private View mLiControl;
    private ImageView mIvCover;
    private ImageView mIvStop;
    private TextView mTvError;
    private SeekBar seekBar;
    private String play_url;
    private boolean clickEnable;
    private Activity activity;
    /**
     * Keyed by the MD5 of play_url; a value above zero means playFail() has already retried that
     * address once.
     */
    private final HashMap<String, Integer> mapPlayError = new HashMap<>();
    /**
     * Set only from the state callback, so a start that is paused at once by the top-activity or
     * visibility checks leaves it false.
     */
    private boolean isPlaying;
    private LinearLayout llForbidden;
    private LinearLayout llNoNetwork;
    private ProgressBar progressBar;
    private IsPlayListener mIsPlayListener;
    private TextView tvRetry;
    private TextView tvReAuth;
    /**
     * The state callback compares the player's integer state against these constants, create
     * through error.
     */
    private final int create = 1;
    private final int prepared = 2;
    private final int playing = 3;
    private final int pause = 4;
    /**
     * The six overlay views whose visibility showViews() controls; filled at the end of init().
     */
    private final ArrayList<View> list_view = new ArrayList<>();
    private final int reset = 5;
    private boolean isAutoPlay = true;
    private final int complete = 6;
    private final int error = 7;

    private boolean isShowProgress = true;

    public View getmLiControl() {
        return mLiControl;
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The context must be an Activity, or this cast throws; init() must run before
        // initLister() because the listeners use the player and the views it creates.
        activity = (Activity) context;
        init();
        initLister();
    }


    private void init() {
        mAliPlayer = AliPlayerFactory.createAliPlayer(getContext().getApplicationContext());
        CacheConfig cacheConfig = new CacheConfig();
        //不开启缓存功能
        cacheConfig.mEnable = false;
        //能够缓存的单个文件最大时长。超过此长度则不缓存
        cacheConfig.mMaxDurationS = 500;
        //缓存路径
        cacheConfig.mDir = AppInfo.cacheAliPlayerVideo;
        //缓存大小，单位MB
        cacheConfig.mMaxSizeMB = 500;

        // The config has mEnable false, so the directory and size limits are set but caching stays
        // off.
        mAliPlayer.setCacheConfig(cacheConfig);
        //循环播放
        mAliPlayer.setLoop(true);
        //自动播放
        mAliPlayer.setAutoPlay(isAutoPlay);

        mAliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);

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
        // Both retry buttons hide the error panels and rebuild the source, because the signed URL
        // may no longer be accepted.
        tvRetry.setOnClickListener(v -> {
            defaultStatus();
            rePlay();
        });

        tvReAuth.setOnClickListener(v -> {
            defaultStatus();
            rePlay();
        });

        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The player has no surface until this callback runs; redraw() repaints the
                // current frame onto the new surface.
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
                    mAliPlayer.setSurface(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                // Returning true lets the TextureView release the SurfaceTexture after the Surface
                // wrapping it has been released here.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        list_view.add(mIvCover);
        list_view.add(mTextureView);
        list_view.add(progressBar);
        list_view.add(mIvStop);
        list_view.add(mTvError);
        list_view.add(mLiControl);

    }

    /**
     * 只显示必要view
     */
    private void showViews(View... views) {
        // When this view is not VISIBLE nothing changes, so calls made while hidden leave the
        // children as they were.
        if (getVisibility() != VISIBLE) { //不可见
            return;
        }
        List<View> list = Arrays.asList(views);
        for (View view : list_view) {
            // Views not passed in become INVISIBLE rather than GONE, so the layout keeps its size;
            // a null argument matches nothing, which hides the control bar when isShowProgress is
            // false.
            view.setVisibility(list.contains(view) ? VISIBLE : INVISIBLE);
        }

    }


    private void initLister() {
        mAliPlayer.setOnStateChangedListener(newState -> {
            // An empty or image address ignores every state change and keeps only the cover
            // showing.
            if (isImg()) { // 图片
                showViews(mIvCover);
                return;
            }

            switch (newState) {
                case reset: {
                    // 重置状态

                    isPlaying = false;
                }
                break;

                case create:
                case prepared: {
                    // 初始化完毕状态

                    seekBar.setMax((int) mAliPlayer.getDuration());
                    mTvTimeTotal.setText(StringUtil.timeParse(mAliPlayer.getDuration()));
                    //自动播放
                    if (!mAliPlayer.isAutoPlay()) {
                        if (isLocalVideo()) { // 本地视频
                            mAliPlayer.seekTo(1);
                            showViews(mTextureView, mIvStop);
                        } else { // 非本地视频
                            showViews( mIvCover, mTextureView, mIvStop);
                        }

                    }
                }
                break;

                case playing: {
                    // 播放中

                    if (!Utils.INSTANCE.activityIsTop(activity)) { // NOT TOP
                        // Playback that begins while another Activity is on top, or while this
                        // view is hidden, is paused at once and isPlaying is left unchanged.
                        mAliPlayer.pause();
                        return;
                    }

                    if (getVisibility() != VISIBLE) { // 是否显示
                        mAliPlayer.pause();
                        return;
                    }

                    // 播放状态
                    isPlaying = true;
                    showViews( mTextureView, isShowProgress ? mLiControl : null);
                    if (mIsPlayListener != null) {
                        mIsPlayListener.onPlay();
                    }
                }
                break;

                case pause: // 暂停
                case complete: // 播放完成
                {
                    // 非播放状态
                    isPlaying = false;
                    // The pause and complete states share this branch, so onComplete() also fires
                    // on every pause, including one from stop() or setVisibility().
                    showViews( mTextureView, isShowProgress ? mLiControl : null, mIvStop);
                    if (mIsPlayListener != null) {
                        mIsPlayListener.onComplete();
                    }

                }
                break;

                default:
                    break;
            }
        });

        mAliPlayer.setOnErrorListener(errorInfo -> {
            ErrorCode errorCode = errorInfo.getCode();

            // Only HTTP 403 shows the forbidden panel; a load timeout and every other error code
            // show the no-network panel.
            switch (errorCode) {
                case ERROR_LOADING_TIMEOUT: {
                    timeout();
                }
                break;

                case ERROR_NETWORK_HTTP_403: {
                    loadForbidden();
                }
                break;

                default: {
                    timeout();
                }
                break;
            }
        });


        /**
         * 开始渲染视频的回调
         */
        mAliPlayer.setOnRenderingStartListener(() -> {
            // Repeats the checks of the playing state for the moment the first frame is drawn.
            if (!Utils.INSTANCE.activityIsTop(activity)) { // NOT TOP
                mAliPlayer.pause();
                return;
            }

            if (getVisibility() != VISIBLE) { // 是否显示
                mAliPlayer.pause();
            }
        });

        /**
         * 播放信息回调
         */
        mAliPlayer.setOnInfoListener(infoBean -> {
            // The player reports positions on the same scale as getDuration(), so the extra value
            // feeds the SeekBar directly.
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                seekBar.setProgress((int) infoBean.getExtraValue());
                mTvTimeCurrent.setText(StringUtil.timeParse(infoBean.getExtraValue()));
            } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
                seekBar.setSecondaryProgress((int) infoBean.getExtraValue());
            }
        });

        /**
         * 缓冲回调
         */
        mAliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // 开始加载

                showViews( mTextureView, progressBar);
            }

            @Override
            public void onLoadingProgress(int i, float v) {
                // 加载进度

                showViews( mTextureView, progressBar);
            }

            @Override
            public void onLoadingEnd() {
                // 结束加载

                showViews( mTextureView);
            }
        });

        /**
         * 进度条监听
         */
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the drag ends, so moving the thumb does not seek on
                // every step.
                mAliPlayer.seekTo(seekBar.getProgress());
            }
        });

        setOnClickListener(view -> {
            if (!clickEnable) {
                return;
            }

            if (isPlaying) {
                mAliPlayer.pause();
            } else {
                // After playback ends with looping off the thumb sits at max, so a tap rewinds
                // first; for example, max 10000 and progress 10000 seeks to 0, then starts.
                if (seekBar.getProgress() == seekBar.getMax() && seekBar.getMax() > 0) {
                    mAliPlayer.seekTo(0);
                }
                mAliPlayer.start();
            }
        });
    }

    private void defaultStatus() {
        llNoNetwork.setVisibility(GONE);
        llForbidden.setVisibility(GONE);
    }

    private void timeout() {
        // The spinner is set to GONE here; the next showViews() call sets it back to VISIBLE or
        // INVISIBLE.
        progressBar.setVisibility(GONE);
        llNoNetwork.setVisibility(VISIBLE);
        llForbidden.setVisibility(GONE);
        // Pauses rather than stops, so the pause state branch shows the play icon and calls
        // onComplete().
        stop();
    }

    private void loadForbidden() {
        progressBar.setVisibility(GONE);
        llNoNetwork.setVisibility(GONE);
        llForbidden.setVisibility(VISIBLE);
        stop();
    }

    private void playFail() {
        if (!isImg()) { // 播放视频
            // The address is hashed only to key mapPlayError.
            String md5 = StringUtil.md5(play_url);
            // A second failure of the same address shows the error text instead of retrying again.
            if (mapPlayError.containsKey(md5) && mapPlayError.get(md5) > 0) { // 失败过 不再处理
                showViews(mTvError);
                mTvError.setText("当前网络异常，请检查网络设置");
                return;
            }

            // 重播
            String cachePath = mAliPlayer.getCacheFilePath(play_url);
            if (!TextUtils.isEmpty(cachePath)) {
                File cacheFile = new File(cachePath);
                if (cacheFile.exists()) {
                    cacheFile.delete();
                }
            }

            //不使用缓存
            CacheConfig cacheConfig = new CacheConfig();
            cacheConfig.mEnable = false;
            mAliPlayer.setCacheConfig(cacheConfig);

            mapPlayError.put(md5, 1); // 标记失败过

            // 重播
            play(play_url);
        } else { // 图片
            // On this branch isImg() is true, and the text is set only when the path starts with
            // /storage or /data.
            if (isLocalVideo()) { // 本地视频
                showViews(mTvError);
                mTvError.setText("该视频已被删除");
            }
        }
    }

    public void setIsShowProgress(boolean isShow) {
        this.isShowProgress = isShow;
    }


    /**
     * 播放地址
     */
    public void play(String play_url) {
        // Stopping first drops any earlier source before the new one is set or the cover image is
        // loaded.
        mAliPlayer.stop();
        this.play_url = play_url;

        clickEnable = true;

        if (isImg()) { // 图片
            // An image address disables tap-to-play, since no player source is set for it.
            clickEnable = false;
            Glide.with(activity).load(play_url).into(mIvCover);
            showViews(mIvCover);
            return;
        }

        showViews( mTextureView, progressBar);
        // 数据源
        UrlSource urlSource = new UrlSource();
        // 设置路径
        String url = VideoUrlUtils.INSTANCE.convertAuthVideoUrl(play_url, DateUtil.offsetHour(new Date(), 1));
        urlSource.setUri(url);
        mAliPlayer.setDataSource(urlSource);
        // 准备播放
        mAliPlayer.prepare();
    }

    private void rePlay() {
        // 数据源
        String url = VideoUrlUtils.INSTANCE.convertAuthVideoUrl(play_url, DateUtil.offsetHour(new Date(), 1));
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        mAliPlayer.setDataSource(urlSource);
        // 准备播放
        mAliPlayer.prepare();
        // 开始播放
        mAliPlayer.start();
    }

    /**
     * 设置封面图片
     */
    public void setCover(String cover_url) {
        Glide.with(mIvCover).load(cover_url).into(mIvCover);
    }

    /**
     * 暂停后显示空视频
     */
    public void showNoVideo() {
        mAliPlayer.stop();
        // Reset moves the player to the reset state, where the callback clears isPlaying.
        mAliPlayer.reset();

        clickEnable = false;
    }

    /**
     * 暂停后显示空视频
     */
    public void showNoVideo(String msg) {
        mAliPlayer.stop();
        mAliPlayer.reset();

        clickEnable = false;
        // showViews() runs before the text is set and does nothing if this view is hidden, though
        // the text is still assigned.
        showViews(mTvError);
        mTvError.setText(msg);
    }

    public void release() {
        if (mAliPlayer != null) {
            mAliPlayer.stop();
            // mAliPlayer is not cleared, so the null checks in goOn() and stop() still pass after
            // this.
            mAliPlayer.release();
        }
    }

    public void goOn() {
        if (mAliPlayer != null) {
            mAliPlayer.start();
        }
    }

    /**
     * 自动播放
     */
    public void setAutoPlay(boolean autoPlay) {
        // Takes effect at the next prepare(); the prepared branch reads the player's own flag, not
        // isAutoPlay.
        mAliPlayer.setAutoPlay(autoPlay);
        isAutoPlay = autoPlay;
    }

    /**
     * 循环播放
     */
    public void setLoopPlay(boolean isLoop) {
        mAliPlayer.setLoop(isLoop);
    }

    public void stop() {
        if (mAliPlayer != null) {
            mAliPlayer.pause();
        }
    }

    public boolean isWifi() {
        // True only when NvsNetworkUtil.getNetWorkStates returns 1.
        return NvsNetworkUtil.getNetWorkStates(getContext()) == 1;
    }

    /**
     * onPlay() fires when playback passes the top-activity and visibility checks; onComplete()
     * fires on both pause and completion.
     */
    public interface IsPlayListener {
        void onPlay();

        void onComplete();
    }

    public void setPlayListener(IsPlayListener isPlayListener) {
        mIsPlayListener = isPlayListener;
    }

    /**
     * 是否是阿里云视频
     */
    private boolean isAliyunVideo() {
        if (TextUtils.isEmpty(play_url)) {
            return false;
        }

        // True only for an https address that contains "aliyuncs" and also contains "mp4" or
        // "video".
        boolean isHttps = play_url.startsWith("https");
        if (isHttps && play_url.contains("aliyuncs")) {
            return play_url.contains("mp4") || play_url.contains("video");
        }

        return false;
    }

    /**
     * 是否是图片
     */
    private boolean isImg() {
        if (TextUtils.isEmpty(play_url)) {
            // A null or empty address counts as an image, so a view with nothing to play shows
            // only the cover.
            return true;
        }

        String lower = play_url.toLowerCase();
        // The suffix check ignores case but needs the extension at the very end, so "A.JPG"
        // matches and "a.jpg?x=1" does not.
        return lower.endsWith("jpg") || lower.endsWith("png") || lower.endsWith("jpeg");
    }

    /**
     * 是否是本地视频
     */
    private boolean isLocalVideo() {
        // Dereferences play_url directly, so callers must have set an address first.
        return play_url.startsWith("/storage") || play_url.startsWith("/data");
    }

    /**
     * 本地视频封面
     */
    private Bitmap getLocalVideoCover() {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(play_url);
        // getFrameAtTime() with no argument picks a frame chosen by the retriever, not one at a
        // set time.
        return media.getFrameAtTime();
    }

    /**
     * 设置播放图标
     *
     * @param id id
     */
    public void setPlayIcon(int id) {
        mIvStop.setImageResource(id);
    }

    /**
     * 设置播放图标 大小
     */
    public void setPlayIconSize(int w, int h) {
        ViewGroup.LayoutParams layoutParams = mIvStop.getLayoutParams();
        // Layout params are in pixels, so callers pass pixel sizes, not dp.
        layoutParams.width = w;
        layoutParams.height = h;
        mIvStop.setLayoutParams(layoutParams);
    }

    public AliPlayer getmAliPlayer() {
        return this.mAliPlayer;
    }

    @Override
    public void setVisibility(int visibility) {
        // Any visibility change pauses playback first, even one that sets VISIBLE.
        stop();

        if (visibility != VISIBLE) {
            // Runs before super.setVisibility, while this view is still visible, so the guard in
            // showViews() passes and all six views are hidden.
            showViews();
        }

        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            if (isImg()) { // 图片
                showViews(mIvCover);
            } else {
                // A video coming back into view waits on the play icon, since stop() above paused
                // it.
                showViews( mTextureView, mIvStop);
            }
        }
    }
}
