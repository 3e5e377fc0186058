/*
 * Wraps a FrameLayout that either plays a video through an injected AliPlayer or shows a still
 * image, and swaps which child overlays are visible as playback changes. The host inflates the
 * view, must call initAliPlayer before any other player call, then passes a URL to play. From then
 * on the player's state, info, error and loading callbacks drive showViews, which shows one chosen
 * subset of six child views and hides the rest. Start time, end time and a duration cap, all set
 * from outside, are kept in fields and read by the prepared and position callbacks. Clicks, the
 * retry buttons and setVisibility also pause, start or re-prepare the player.
 */
package com.pelnedex.business.cut_video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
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
import com.bumptech.glide.Glide;
import com.pelnedex.business.utils.StringUtil;
import com.pelnedex.business.utils.Utils;
import com.sdk.business.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoPlayView extends FrameLayout {
    private String play_url;//播放地址(相对路径或者绝对路径)
    private TextureView mTextureView;//视频显示窗口
    private SeekBar seekBar;//播放滚动条
    private ImageView mIvStop;//开始播放图片
    private ImageView mIvCover;//封面图片
    private TextView mTvTimeCurrent;//当前进度时间
    private TextView mTvTimeTotal;//总计进度时间
    private TextView mTvError;//错误信息
    private ProgressBar progressBar;//播放进度中圈
    private View mLiControl;//控制界面
    private AliPlayer mAliPlayer;//视频播放核心
    private final ArrayList<View> list_view = new ArrayList<>();//由showViews统一控制显示的视图
    private boolean isAutoPlay = true;
    /**
     * Turned on by play for videos and off for images and the no-video state, so a tap only
     * toggles playback when there is a video to control.
     */
    private boolean clickEnable;//点击事件
    private boolean isPlaying;//是否在播放中 (状态)
    /**
     * The int passed to the state-changed listener is compared with these values; being constant
     * fields, they can be used as case labels in that switch.
     */
    private final int create = 1;
    private final int prepared = 2;
    private final int playing = 3;
    private final int pause = 4;
    private final int reset = 5;
    private final int complete = 6;
    private final int error = 7;
    private final Activity activity;
    private boolean isBackground = false;//是否在后台
    private LinearLayout llForbidden;
    private LinearLayout llNoNetwork;
    private TextView tvRetry; // 重试
    private TextView tvReAuth; // 重新鉴权
    private boolean isShowProgress = true; // 是否显示控制界面
    private IsPlayListener mIsPlayListener;

    private long mStartTime;// 开始播放时间
    private long mEndTime;// 播放结束时间
    private long maxPlayDuration = 0; // 最大播放时长，默认为视频完整时长
    private long requestedPlayDuration = 0; // 设置的播放时长上限，0表示完整时长
    private boolean fromReplay = false; // 是否来源于重新播放
    /**
     * Set when playback reaches mEndTime, so the next tap re-prepares from mStartTime instead of
     * resuming just past the end point.
     */
    private boolean needReplay = false;
    private boolean hasCover = false; // 是否有封面

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity, because the cast fails on any other context; the
        // activity is later checked with activityIsTop and passed to Glide.
        activity = (Activity) context;
        init();
    }

    public View getmLiControl() {
        return mLiControl;
    }

    private void init() {
        // Inflating with attachToRoot true adds the layout as a child of this view, so the lookups
        // below search that child tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cut_include_video_paly, this, true);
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
        // Both retry buttons hide the two error panels and then re-prepare the current URL with
        // rePlay.
        tvRetry.setOnClickListener(v -> {
            defaultStatus();
            rePlay();
        });
        tvReAuth.setOnClickListener(v -> {
            defaultStatus();
            rePlay();
        });


        // Only these six views are touched by showViews; any other child, such as the two error
        // panels, keeps whatever visibility it was given directly.
        list_view.add(mIvCover);//封面
        list_view.add(mTextureView);//播放窗口
        list_view.add(progressBar);//进度
        list_view.add(mIvStop);//开始
        list_view.add(mTvError);//错误提示
        list_view.add(mLiControl);//控制界面


    }

    /**
     * Must run before play, seekTo, setMute and the other player calls, since they use mAliPlayer
     * with no null check; initLister also registers every player and surface listener here, so
     * calling it twice replaces them.
     */
    public void initAliPlayer(AliPlayer aliPlayer) {
        this.mAliPlayer = aliPlayer;
        CacheConfig cacheConfig = new CacheConfig();
        cacheConfig.mEnable = false;
        cacheConfig.mMaxDurationS = 500;
        cacheConfig.mMaxSizeMB = 500;
        mAliPlayer.setCacheConfig(cacheConfig);
        mAliPlayer.setLoop(true);
        mAliPlayer.setAutoPlay(isAutoPlay);//设置自动播放
        mAliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        initLister();
    }

    private void initLister() {
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private Surface mSurface;

            @Override
            public void onSurfaceTextureAvailable(final SurfaceTexture surface, int width, int height) {
                // A new SurfaceTexture can arrive after the old one is destroyed, so any earlier
                // Surface is released before wrapping the new one and handing it to the player.
                if (mSurface != null) {
                    mSurface.release();
                }
                mSurface = new Surface(surface);
                if (null != mAliPlayer) {
                    mAliPlayer.setSurface(mSurface);
                    mAliPlayer.redraw();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if (null != mAliPlayer) {
                    mAliPlayer.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (null != mAliPlayer) {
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
        mAliPlayer.setOnStateChangedListener(state -> {//监听sdk状态
            // When the current URL counts as an image, every player state only keeps the cover
            // visible.
            if (isImg()) {
                showViews(mIvCover);
            } else {
                switch (state) {
                    case pause:
                    case complete:
                        //暂停或播放完成
                        isPlaying = false;
                        showViews(mTextureView, isShowProgress ? mLiControl : null, mIvStop);
                        if (mIsPlayListener != null)
                            mIsPlayListener.onComplete();
                        break;
                    case playing:
                        // A playing state that arrives while the activity is not on top or this
                        // view is hidden is paused at once, so no hidden video keeps running or
                        // reports onPlay.
                        if (!Utils.INSTANCE.activityIsTop(activity)) {
                            mAliPlayer.pause();
                            return;
                        }
                        if (getVisibility() != View.VISIBLE) {
                            mAliPlayer.pause();
                            return;
                        }
                        isPlaying = true;
                        //播放
                        showViews(mTextureView, isShowProgress ? mLiControl : null);
                        if (mIsPlayListener != null)
                            mIsPlayListener.onPlay();
                        break;
                    case prepared:
                        // The seek bar's range equals the stream duration, so the positions from
                        // the info listener map straight onto its progress.
                        seekBar.setMax((int) mAliPlayer.getDuration());//初始化进度条
                        if (mAliPlayer.getDuration() > 0) {
                            // With a cap of 15000 and a 60000 duration the limit becomes 15000;
                            // with no cap it becomes 60000; a zero duration leaves the earlier
                            // value unchanged.
                            if (requestedPlayDuration > 0)
                                maxPlayDuration = Math.min(mAliPlayer.getDuration(), requestedPlayDuration);
                            else
                                maxPlayDuration = mAliPlayer.getDuration();
                        }
                        if (mStartTime > 0) {
                            mAliPlayer.seekTo(mStartTime, IPlayer.SeekMode.Accurate);
                        }
                        mTvTimeTotal.setText(StringUtil.timeParse(mAliPlayer.getDuration()));
                        // Playback starts on its own only with auto-play or after rePlay;
                        // otherwise a local file seeks to a position of 1 to draw a frame, while a
                        // remote one keeps the cover over the texture.
                        if (mAliPlayer.isAutoPlay() || fromReplay) {
                            if (getVisibility() != View.VISIBLE) {
                                mAliPlayer.pause();
                                return;
                            }
                            mAliPlayer.start();
                        } else {
                            if (isLocalVideo()) {
                                mAliPlayer.seekTo(1);
                                showViews(mTextureView, mIvStop);
                            } else {
                                showViews(mIvCover, mTextureView, mIvStop);
                            }
                        }
                        break;
                    case reset:
                        isPlaying = false;
                    case error:

                        break;
                    default:

                }
            }
        });
        mAliPlayer.setOnErrorListener(errorInfo -> {
            // A 403 shows the forbidden panel, while a load timeout and every other error code
            // show the no-network panel; both paths then pause through stop.
            switch (errorInfo.getCode()) {
                case ERROR_LOADING_TIMEOUT:
                    // 加载超时，提示断网
                    timeout();
                    break;
                case ERROR_NETWORK_HTTP_403:
                    loadForbidden();
                    break;
                default:
                    timeout();
                    break;
            }
        });
        mAliPlayer.setOnRenderingStartListener(() -> {
            if (!Utils.INSTANCE.activityIsTop(activity)) {
                mAliPlayer.pause();
                return;
            }
            if (getVisibility() != View.VISIBLE) {
                mAliPlayer.pause();
            }
        });
        mAliPlayer.setOnInfoListener(infoBean -> {
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                Log.i("aaaa", "initLister: endTime " + mEndTime + " cur " + infoBean.getExtraValue());
                // With mEndTime 8000, the first position report at or past 8000 pauses and sets
                // needReplay; an mEndTime of 0 turns this check off.
                if (mEndTime != 0 && infoBean.getExtraValue() >= mEndTime) {
                    mAliPlayer.pause();
                    needReplay = true;
                }
                // Positions at or past maxPlayDuration also pause, so a 15000 limit on a 60000
                // video halts playback near 15 seconds even while looping is on.
                if (infoBean.getExtraValue() >= maxPlayDuration) {
                    mAliPlayer.pause();
                }
                seekBar.setProgress((int) infoBean.getExtraValue());
                mTvTimeCurrent.setText(StringUtil.timeParse(infoBean.getExtraValue()));
            } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
                seekBar.setSecondaryProgress((int) infoBean.getExtraValue());
            }
        });
        // While buffering only the texture and spinner are shown; when buffering ends the spinner
        // and controls are hidden again until the next state change.
        mAliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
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


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the drag ends, using the seek bar progress directly as
                // the player position.
                mAliPlayer.seekTo(seekBar.getProgress());
            }
        });

        setOnClickListener(view -> {
            if (!clickEnable) return;
            if (isPlaying) {
                mAliPlayer.pause();
            } else {
                // Resuming is allowed only below the limit and before the end point is hit; for
                // example progress 15000 with a 15000 limit re-prepares the source through rePlay
                // instead of calling start.
                if (seekBar.getProgress() < maxPlayDuration && !needReplay)
                    mAliPlayer.start();
                else {
                    rePlay();
                    if (needReplay)
                        needReplay = false;
                }
            }
        });


    }

    /**
     * Sets both fields so the limit works before prepare; the prepared callback later lowers it to
     * the real duration when that is shorter.
     */
    public void setDuration(long duration) {
        requestedPlayDuration = duration;
        maxPlayDuration = duration;
    }

    public long getMaxPlayDuration() {
        return maxPlayDuration;
    }

    private void defaultStatus() {
        llNoNetwork.setVisibility(View.GONE);
        llForbidden.setVisibility(View.GONE);
    }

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
     * 是否显示进度，默认显示
     */
    public void setIsShowProgress(boolean isShow) {
        this.isShowProgress = isShow;
    }

    /**
     * The values are unboxed, so null arguments throw. The seek is immediate only once
     * maxPlayDuration is positive; otherwise the prepared callback applies mStartTime.
     */
    public void seekTo(Long progress, Long endTime) {
        setStartTime(progress);
        setEndTime(endTime);
        if (maxPlayDuration > 0)
            mAliPlayer.seekTo(progress, IPlayer.SeekMode.Accurate);
    }

    public void setStartTime(long time) {
        mStartTime = time;
    }

    public void setEndTime(long time) {
        mEndTime = time;
    }

    /**
     * 播放视频或展示图片
     */
    public void play(String play_url) {
        // Clearing fromReplay means the prepared callback starts playback only when auto-play is
        // on.
        fromReplay = false;
        mAliPlayer.stop();
        this.play_url = play_url;
        clickEnable = true;
        // An empty URL or an image suffix loads the URL into the cover with Glide and disables
        // taps; a video URL shows the spinner until the player reports its state.
        if (isImg()) {
            clickEnable = false;
            Glide.with(activity).load(play_url).into(mIvCover);
            showViews(mIvCover);
        } else {
            showViews(mTextureView, progressBar);
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(play_url);
            mAliPlayer.setDataSource(urlSource);
            mAliPlayer.prepare();
        }
    }

    private void rePlay() {
        // fromReplay makes the prepared callback seek to mStartTime and start, in addition to the
        // start call made here.
        fromReplay = true;
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(play_url);
        mAliPlayer.setDataSource(urlSource);
        mAliPlayer.prepare();
        mAliPlayer.start();
    }

    /**
     * 设置封面
     */
    public void setCover(String cover_url) {
        // hasCover decides whether setVisibility shows the cover over a video that is neither
        // loading nor playing.
        Glide.with(mIvCover).load(cover_url).into(mIvCover);
        hasCover = true;
    }

    /**
     * 展示为无视频
     */
    public void showNoVideo(String msg) {
        // Resetting drops the data source, and the error text replaces every other managed view.
        mAliPlayer.stop();
        mAliPlayer.reset();
        clickEnable = false;
        showViews(mTvError);
        mTvError.setText(msg);
    }

    public void setMute(boolean mute) {
        mAliPlayer.setMute(mute);
    }

    public void release() {
        // Safe to call before initAliPlayer; after release the same player instance is not used
        // again in this view.
        if (mAliPlayer != null) {
            mAliPlayer.stop();
            mAliPlayer.release();
        }
    }

    public void setAutoPlay(boolean isAutoPlay) {
        mAliPlayer.setAutoPlay(isAutoPlay);
        this.isAutoPlay = isAutoPlay;
    }

    public void setLoopPlay(boolean isLoop) {
        mAliPlayer.setLoop(isLoop);
    }

    /**
     * Only pauses, so the source and position are kept and a later start or tap can resume.
     */
    public void stop() {
        isBackground = true;
        if (mAliPlayer != null)
            mAliPlayer.pause();
    }

    public void setPlayListener(IsPlayListener isPlayListener) {
        this.mIsPlayListener = isPlayListener;
    }

    public interface IsPlayListener {
        void onPlay();

        void onComplete();
    }

    /**
     * Shows the given views and makes every other managed view invisible; called with no arguments
     * it hides all six, and null or unmanaged arguments are simply ignored. It does nothing while
     * this view is not visible.
     */
    private void showViews(View... views) {
        if (getVisibility() != VISIBLE)
            return;
        List<View> asList = Arrays.asList(views);
        for (View view : list_view) {
            //传入的视图显示，其余隐藏
            view.setVisibility(asList.contains(view) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private boolean isAliyunVideo() {
        if (TextUtils.isEmpty(play_url))
            return false;
        if (!play_url.startsWith("https") || !play_url.contains("aliyuncs"))
            return false;
        return play_url.contains("mp4") || play_url.contains("video");

    }

    /**
     * 是否是图片
     */
    private boolean isImg() {
        // Empty or null URLs count as images, and the suffix check runs on a lower-cased copy, so
        // "A.JPG" also matches.
        if (TextUtils.isEmpty(play_url))
            return true;
        String lowerCase = play_url.toLowerCase();
        if (lowerCase.endsWith("jpg") || lowerCase.endsWith("png") || lowerCase.endsWith("jpeg"))
            return true;
        return false;
    }

    private boolean isVideo(String path) {
        if (TextUtils.isEmpty(path)) return true;
        String s = path;
        if (path.contains("?"))
            s = path.split("\\?")[0];
        if (s.endsWith(".mp4") || s.endsWith(".mov") || s.endsWith(".flv") ||
                s.endsWith(".rmvb") || s.endsWith(".avi") || s.endsWith(".wvm") ||
                s.endsWith(".3gp") || s.endsWith(".mkv") || s.endsWith(".webm")) {
            return true;
        }
        return false;
    }

    private boolean isLocalVideo() {
        // Only reached after isImg returned false, so play_url is non-empty here; a file path
        // under either prefix counts as local.
        return play_url.startsWith("/storage") || play_url.startsWith("/data");
    }

    private Bitmap getLocalVideoCover() {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(play_url);
        return media.getFrameAtTime();
    }

    public void setPlayIcon(int resId) {
        mIvStop.setImageResource(resId);
    }

    public void setPlayIconSize(int width, int height) {
        // Changes the existing layout params in place and sets them again so the new size takes
        // effect.
        ViewGroup.LayoutParams lp = mIvStop.getLayoutParams();
        lp.width = width;
        lp.height = height;
        mIvStop.setLayoutParams(lp);
    }

    public AliPlayer getmAliPlayer() {
        return mAliPlayer;
    }

    @Override
    public void setVisibility(int visibility) {
        // Playback is paused on every visibility change, shown or hidden alike.
        stop();
        // Children are hidden before the parent changes visibility, since showViews does nothing
        // once this view is no longer visible.
        if (visibility != VISIBLE) {
            showViews();
        }
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            if (isImg()) {
                showViews(mIvCover);
            } else {
                // After the view is visible again, a showing spinner means loading is still in
                // progress; otherwise the play icon is shown, with the cover on top when one was
                // set.
                if (progressBar.getVisibility() == VISIBLE)
                    showViews(mTextureView, progressBar);
                else if (hasCover) {
                    showViews(mIvCover, mTextureView, mIvStop);
                } else {
                    showViews(mTextureView, mIvStop);
                }
            }
        }

    }

}
