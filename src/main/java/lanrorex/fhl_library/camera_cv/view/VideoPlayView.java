/*
 * A frame layout that shows either a still image or a video played by an injected AliPlayer,
 * switching which child views are visible as the player reports events. The host must pass an
 * Activity context, call initAliPlayer before play, and call release at the end. play decides by
 * the URL suffix whether to fetch an image on a background thread into the cover view or to
 * prepare the player. The state, info, loading and error listeners then drive the texture,
 * spinner, play icon, seek bar and error panels. Shared flags (hasPause, isPlaying, isEndTime) and
 * an optional start/end window coordinate taps, outside stop calls and clip playback.
 */
package lanrorex.fhl_library.camera_cv.view;

import lanrorex.fhl_library.camera_cv.R;
import lanrorex.fhl_library.camera_cv.util.StringUtil;
import lanrorex.fhl_library.camera_cv.util.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoPlayView extends FrameLayout {
    private final Activity activity;
    /**
     * The six views whose visibility showViews controls; the two error panels are not in it, so
     * showViews never touches them.
     */
    private final ArrayList<View> list_view = new ArrayList<>();
    private boolean isAutoPlay = false;
    private boolean isShowProgress = true;
    private AliPlayer mAliPlayer;
    private TextureView mTextureView;
    private ProgressBar progressBar;
    private ImageView mIvStop, mIvCover;
    private SeekBar seekBar;
    private TextView mTvTimeCurrent, mTvTimeTotal, mTvError;
    private View mLiControl;
    /**
     * Set only when a playing state passes the pause, top-activity and visibility checks; the tap
     * handler uses it to choose between pause and start.
     */
    private boolean isPlaying;
    private IsPlayListener mIsPlayListener;
    /**
     * True after play for a video, false for an image and after showNoVideo, so taps do nothing in
     * those cases.
     */
    private boolean clickEnable;
    /**
     * The state switch uses these as case labels, so each must equal the value the player reports
     * for that state; final with a constant initializer is what makes them legal case labels.
     */
    private final int create = 1;
    private final int prepared = 2;
    private final int playing = 3;
    private final int pause = 4;
    private final int reset = 5;
    private final int complete = 6;
    private final int error = 7;

    private LinearLayout llForbidden, llNoNetwork;
    private TextView tvRetry, tvReAuth;

    private String play_url;
    /**
     * hasPause is set by stop and pause and cleared by play, rePlay and any tap; while set, a
     * playing state is paused again at once. isEndTime marks a stop at endPlayTime.
     */
    private boolean hasPause = false, isEndTime, isMutePlay;
    private long videoDuration;
    /**
     * A value of -1 means no window. For a 60000 duration, start 10000 and end 20000 play only
     * that span; an out-of-range start clears both.
     */
    private long startPlayTime = -1, endPlayTime = -1;
    /**
     * Each requestImage call increments this, so only the newest image request may set its bitmap.
     */
    private int imageRequestId;

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast throws if the view is inflated with a context that is not an Activity; the
        // Activity is needed for runOnUiThread and the top-activity checks.
        activity = (Activity) context;
        init();
    }

    public View getmLiControl() {
        return mLiControl;
    }

    private void init() {
        // attachToRoot is true, so the returned view is this layout and the lookups search its
        // children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cv_include_video_paly, this, true);
        mTextureView = view.findViewById(R.id.textureView);
        progressBar = view.findViewById(R.id.pb);
        mIvStop = view.findViewById(R.id.img_play);
        mIvCover = view.findViewById(R.id.iv_cover);
        seekBar = view.findViewById(R.id.seekBar);
        mTvTimeCurrent = view.findViewById(R.id.tv_time_current);
        mTvTimeTotal = view.findViewById(R.id.tv_time_total);
        mTvError = view.findViewById(R.id.tv_err_tips);
        mLiControl = view.findViewById(R.id.li_control);
        llForbidden = view.findViewById(R.id.ll_forbidden);
        llNoNetwork = view.findViewById(R.id.ll_no_network);
        tvRetry = view.findViewById(R.id.tv_retry);
        tvReAuth = view.findViewById(R.id.tv_re_auth);

        // Retry and re-auth behave the same: hide both error panels and reload play_url.
        tvRetry.setOnClickListener(v -> {
            defaultStatus();
            rePlay();
        });

        tvReAuth.setOnClickListener(v -> {
            defaultStatus();
            rePlay();
        });

        list_view.add(mIvCover);
        list_view.add(mTextureView);
        list_view.add(progressBar);
        list_view.add(mIvStop);
        list_view.add(mTvError);
        list_view.add(mLiControl);
    }

    /**
     * play, rePlay, setAutoPlay and the tap handler use mAliPlayer directly, so this must run
     * first. The autoplay flag passed here is whatever isAutoPlay holds at the time of the call.
     */
    public void initAliPlayer(AliPlayer aliPlayer) {
        mAliPlayer = aliPlayer;
        CacheConfig cacheConfig = new CacheConfig();
        //关闭缓存功能
        cacheConfig.mEnable = false;
        //能够缓存的单个文件最大时长。超过此长度则不缓存
        cacheConfig.mMaxDurationS = 500;
        //缓存目录的最大大小,单位MB
        cacheConfig.mMaxSizeMB = 500;
        //设置缓存配置给到SDK
        mAliPlayer.setCacheConfig(cacheConfig);
        //开启循环播放。
        mAliPlayer.setLoop(true);
        //设置是否开启自动播放。
        mAliPlayer.setAutoPlay(isAutoPlay);
        mAliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        initLister();
    }

    private void initLister() {
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface mSurface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The Surface wraps the texture and is kept so the destroy callback can release
                // it.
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
                // Returning true lets the TextureView release the SurfaceTexture itself after this
                // callback.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        mAliPlayer.setOnStateChangedListener(state -> {
            // An empty play_url counts as an image too, so before any video is set, every state
            // change just shows the cover.
            if (isImg()) {
                showViews(mIvCover);
                return;
            }

            switch (state) {
                case create:
                    break;
                case prepared:
                    // Only applied once the size is known. For example, 720x1280 is taller than
                    // wide and fills the view, while 1920x1080 and square videos keep aspect-fit.
                    if (mAliPlayer.getVideoWidth() > 0 && mAliPlayer.getVideoHeight() > 0) {
                        // Portrait video (width < height) switches to fill. Other videos use
                        // aspect-fit.
                        if (mAliPlayer.getVideoWidth() < mAliPlayer.getVideoHeight()) {
                            mAliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL);
                        } else {
                            mAliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
                        }
                    }

                    // The seek bar max and the CurrentPosition progress use the same player units,
                    // so a finished clip leaves progress equal to max.
                    seekBar.setMax((int) mAliPlayer.getDuration());
                    mTvTimeTotal.setText(StringUtil.timeParse(mAliPlayer.getDuration()));
                    // With autoplay off, a local file seeks to 1 and shows the play icon, and a
                    // remote one keeps the cover and spinner. start is still called below in both
                    // cases.
                    if (!mAliPlayer.isAutoPlay()) {
                        // 判断是否是本地视频
                        if (isLocalVideo()) {
                            // 先seek一帧
                            mAliPlayer.seekTo(1);
                            showViews(mTextureView, mIvStop);
                        } else {
                            showViews(mIvCover, mTextureView, progressBar);
                        }
                    }
                    // Example: with duration 60000 and start 10000, it seeks accurately to 10000.
                    // With start -1 or 70000, both limits are reset to -1, so the end limit is
                    // dropped as well.
                    long duration = mAliPlayer.getDuration();
                    videoDuration = duration;
                    if (duration > 0) {
                        if (startPlayTime >= 0 && startPlayTime < duration) {
                            mAliPlayer.seekTo(startPlayTime, IPlayer.SeekMode.Accurate);
                        } else {
                            startPlayTime = -1;
                            endPlayTime = -1;
                        }
                    }
                    mAliPlayer.start();
                    break;
                case playing:
                    // A stop or pause call made while loading wins: playback is paused and the
                    // play icon shown, and isPlaying is left unchanged.
                    if (hasPause) {
                        mAliPlayer.pause();
                        showViews(mTextureView, mIvStop);
                        return;
                    }

                    // Playback is also refused if the host activity is not in front or this view
                    // is hidden; no play icon is shown in these cases.
                    if (!Utils.INSTANCE.activityIsTop(activity)) {
                        mAliPlayer.pause();
                        return;
                    }

                    if (getVisibility() != View.VISIBLE) {
                        mAliPlayer.pause();
                        return;
                    }

                    isPlaying = true;
                    showViews(mTextureView,
                            isShowProgress ? mLiControl : null
                    );
                    if (mIsPlayListener != null) {
                        mIsPlayListener.onPlay();
                    }
                    break;
                // Pause and completion share this branch, so onComplete also fires on every pause.
                case pause:
                case complete:
                    isPlaying = false;
                    showViews(mTextureView,
                            isShowProgress ? mLiControl : null,
                            mIvStop
                    );
                    if (mIsPlayListener != null) {
                        mIsPlayListener.onComplete();
                    }
                    break;
                case reset:
                    isPlaying = false;
                    break;
            }
        });

        // HTTP 403 shows the forbidden panel. Every other code, including a timeout, shows the
        // no-network panel. Both paths call stop, which sets hasPause.
        mAliPlayer.setOnErrorListener(errorInfo -> {
            switch (errorInfo.getCode()) {
                case ERROR_NETWORK_HTTP_403:
                    loadForbidden();
                    break;
                case ERROR_LOADING_TIMEOUT:
                default: {
                    timeout();
                    break;
                }
            }
        });

        // The first rendered frame gets the same top-activity and visibility checks as the playing
        // state.
        mAliPlayer.setOnRenderingStartListener(() -> {
            if (!Utils.INSTANCE.activityIsTop(activity)) {
                mAliPlayer.pause();
                return;
            }

            if (getVisibility() != VISIBLE) {
                mAliPlayer.pause();
            }
        });
        mAliPlayer.setOnInfoListener(infoBean -> {
            // Example: with endPlayTime 20000, a position report of 20050 pauses playback and sets
            // isEndTime, and the next tap restarts from startPlayTime. An endPlayTime of 0 or -1
            // never stops playback.
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                seekBar.setProgress((int) (infoBean.getExtraValue()));
                mTvTimeCurrent.setText(StringUtil.timeParse(infoBean.getExtraValue()));
                if (endPlayTime > 0 && infoBean.getExtraValue() >= endPlayTime) {
                    mAliPlayer.pause();
                    isEndTime = true;
                }
            } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
                seekBar.setSecondaryProgress((int) (infoBean.getExtraValue()));
            }
        });
        mAliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // While buffering, only the texture and spinner stay visible, so the controls and
                // play icon are hidden until the next state change.
                showViews(mTextureView, progressBar);
            }

            @Override
            public void onLoadingProgress(int i, float v) {
                showViews(mTextureView, progressBar);
            }

            @Override
            public void onLoadingEnd() {
                // The controls are not restored here; they come back only with the next playing or
                // pause state.
                if (hasPause) showViews(mTextureView, mIvStop);
                else showViews(mTextureView);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the thumb is released, not while it is dragged.
                mAliPlayer.seekTo(seekBar.getProgress());
            }
        });
        setOnClickListener(view -> {
            // This is cleared before the clickEnable check, so even an ignored tap lifts an
            // outside pause.
            hasPause = false;
            if (!clickEnable) return;
            // After an end-window stop, a tap replays the window from its start instead of
            // toggling.
            if (isEndTime
                    && startPlayTime >= 0
                    && startPlayTime < videoDuration
            ) {
                isEndTime = false;
                mAliPlayer.seekTo(startPlayTime, IPlayer.SeekMode.Accurate);
                mAliPlayer.start();
                return;
            }
            if (isPlaying) {
                mAliPlayer.pause();
            } else {
                // A full seek bar means playback reached the end, so it rewinds to 0 first. The
                // max > 0 guard keeps an unprepared 0/0 bar from counting as finished.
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
        progressBar.setVisibility(GONE);
        llNoNetwork.setVisibility(VISIBLE);
        llForbidden.setVisibility(GONE);
        stop();
    }

    private void loadForbidden() {
        progressBar.setVisibility(GONE);
        llNoNetwork.setVisibility(GONE);
        llForbidden.setVisibility(VISIBLE);
        stop();
    }

    /**
     * 设置是否显示播放控制布局
     *
     * @param isShow
     */
    public void setIsShowProgress(boolean isShow) {
        isShowProgress = isShow;
    }

    /**
     * The one-argument form keeps the mute flag and start/end window from the last four-argument
     * call. Actual start happens in the prepared state, not here.
     */
    public void play(String play_url) {
        isEndTime = false;
        // The current playback is stopped first, so switching to an image URL also halts any
        // running video.
        mAliPlayer.stop();
        this.play_url = play_url;
        clickEnable = true;
        if (isImg()) {

            clickEnable = false;

            requestImage(play_url, mIvCover);
            showViews(mIvCover);
            return;
        }
        hasPause = false;
        showViews(mTextureView, progressBar); // 显示progressBar
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(play_url);
        mAliPlayer.setDataSource(urlSource);
        mAliPlayer.setMute(isMutePlay);
        mAliPlayer.prepare();
    }

    /**
     * Stores the window and mute flag before delegating, so the prepared state sees them.
     */
    public void play(String play_url, boolean isMute, long startTime, long endTime) {
        this.startPlayTime = startTime;
        this.endPlayTime = endTime;
        this.isMutePlay = isMute;
        play(play_url);
    }

    /**
     * 重新加载并播放当前链接
     */
    private void rePlay() {
        // Unlike play, this does not reapply mute or reset isEndTime; start is called here and
        // again from the prepared state.
        hasPause = false;
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(play_url);
        mAliPlayer.setDataSource(urlSource);
        mAliPlayer.prepare();
        mAliPlayer.start();
    }

    /**
     * This shares the request counter with play, so whichever cover or image request starts last
     * wins.
     */
    public void setCover(String cover_url) {
        requestImage(cover_url, mIvCover);
    }

    /**
     * After stop and reset, only the error text is visible and taps are ignored until the next
     * play.
     */
    public void showNoVideo(String msg) {
        mAliPlayer.stop();
        mAliPlayer.reset();
        clickEnable = false;
        showViews(mTvError);
        mTvError.setText(msg);
    }

    //最后播放完后，需要调用释放资源
    public void release() {
        if (mAliPlayer != null) {
            mAliPlayer.stop();
            mAliPlayer.release();
        }
    }

    /**
     * 设置自动播放
     */
    public void setAutoPlay(boolean autoPlay) {
        // The prepared state reads this flag from the player to choose between the local-frame and
        // cover layouts.
        mAliPlayer.setAutoPlay(autoPlay);
        isAutoPlay = autoPlay;
    }

    /**
     * 设置循环播放
     */
    public void setLoopPlay(boolean isLoop) {
        mAliPlayer.setLoop(isLoop);
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Besides pausing now, the flag makes any later playing state pause again until a tap,
        // play or rePlay clears it.
        hasPause = true;
        if (mAliPlayer != null) mAliPlayer.pause();
    }

    /**
     * 标记为暂停
     */
    public void pause() {
        // Only sets the flag; it takes effect at the next playing state or loading end, not
        // immediately.
        hasPause = true;
    }

    /**
     * 设置播放监听
     */
    public void setPlayListener(IsPlayListener isPlayListener) {
        mIsPlayListener = isPlayListener;
    }

    /**
     * Each view in list_view becomes VISIBLE if passed and INVISIBLE otherwise, so layout space is
     * kept. Null arguments match nothing, and a call with no arguments hides all six. Nothing
     * changes while this layout is not visible.
     */
    private void showViews(View... views) {
        if (getVisibility() != View.VISIBLE) return;
        List<View> list = Arrays.asList(views);
        for (View view : list_view) {
            view.setVisibility(list.contains(view) ? VISIBLE : INVISIBLE);
        }
    }

    private boolean isAliyunVideo() {
        if (TextUtils.isEmpty(play_url)) return false;
        if (!play_url.startsWith("https") || !play_url.contains("aliyuncs")) return false;
        return play_url.contains("mp4") || play_url.contains("video");
    }

    /**
     * The check is a case-insensitive match on the end of the whole string. An empty or null URL
     * counts as an image.
     */
    private boolean isImg() {
        if (TextUtils.isEmpty(play_url)) return true;
        String url = play_url.toLowerCase();
        return url.endsWith("jpg") ||
                url.endsWith("png") ||
                url.endsWith("jpeg")
                ;
    }

    private boolean isVideo(String url) {
        if (TextUtils.isEmpty(url)) return true;
        String realLink = url;
        if (url.contains("?")) {
            realLink = url.split("/?")[0];
        }
        return realLink.endsWith(".mp4") ||
                realLink.endsWith(".mov") ||
                realLink.endsWith(".flv") ||
                realLink.endsWith(".rmvb") ||
                realLink.endsWith(".avi") ||
                realLink.endsWith(".wvm") ||
                realLink.endsWith(".3gp") ||
                realLink.endsWith(".mkv") ||
                realLink.endsWith(".webm");
    }

    /**
     * play_url is set by play before any prepared state, which is the only caller.
     */
    private boolean isLocalVideo() {
        return play_url.startsWith("/storage") || play_url.startsWith("/data");
    }

    private Bitmap getLocalVideoCover() {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(play_url);
        // 获取一帧图像的bitmap对象
        return media.getFrameAtTime();
    }

    /**
     * 设置播放图标
     */
    public void setPlayIcon(int id) {
        mIvStop.setImageResource(id);
    }

    /**
     * 设置播放图标大小
     */
    public void setPlayIconSize(int width, int height) {
        // Width and height are layout-param values in pixels and replace the icon's existing size.
        ViewGroup.LayoutParams layoutParams = mIvStop.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mIvStop.setLayoutParams(layoutParams);
    }

    public AliPlayer getmAliPlayer() {
        return mAliPlayer;
    }

    @Override
    public void setVisibility(int visibility) {
        // Every visibility change, including to VISIBLE, pauses playback and sets hasPause, so the
        // user must tap to resume.
        stop();
        // Children are hidden before the parent changes, because showViews does nothing once this
        // view is not visible.
        if (visibility != VISIBLE) showViews();
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            if (isImg())
                showViews(mIvCover);
            else if (progressBar.getVisibility() == VISIBLE) {
                showViews(mTextureView, progressBar); // 显示progressBar
            } else {
                showViews(mTextureView, mIvStop);
            }
        }
    }

    /**
     * Fetches on a new thread with 5-second connect and read timeouts and decodes the body only on
     * status 200. The bitmap is posted to the UI thread and dropped if a newer request has
     * started. Errors are printed, and the current image is left as it was.
     */
    private void requestImage(String imageUrl, ImageView imageView) {
        final int requestId = ++imageRequestId;
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(imageUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setRequestProperty("charset", "UTF-8");
                    if (connection.getResponseCode() == 200) {
                        try (InputStream in = connection.getInputStream()) {
                            Bitmap bitmap = BitmapFactory.decodeStream(in);//把图片的内容解析成一个BitMap对象
                            activity.runOnUiThread(() -> {
                                if (requestId == imageRequestId) imageView.setImageBitmap(bitmap);
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) connection.disconnect();
                }
            }
        }.start();
    }

    /**
     * onPlay fires on each accepted playing state. onComplete fires on both pause and completion.
     */
    public interface IsPlayListener {
        void onPlay();

        void onComplete();
    }
}
