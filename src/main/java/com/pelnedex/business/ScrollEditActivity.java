/*
 * Lets the user slide a fixed-length window over one video and then either compile that span to a
 * new file or return its trim points. onCreate reads the launch extras, binds the views, then
 * builds a single-clip timeline shown in the live window and a scrollable thumbnail strip.
 * Scrolling the strip turns the pixel offset into a start time in microseconds, and a debounced
 * runnable replays the span from that time. The streaming context is a shared instance, so
 * onDestroy takes this screen's timeline, playback and compile listener off it.
 */
package com.pelnedex.business;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnedex.business.constant.AppInfo;
import com.pelnedex.business.constant.EditorConstants;
import com.pelnedex.business.cut_video.TopProgressPop;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.sdk.business.R;
import com.sdk.common.utils.Utils;
import com.sdk.common.utils.ScreenInfo;
import com.sdk.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Locale;

public class ScrollEditActivity extends AppCompatActivity implements View.OnClickListener {
    private NvsLiveWindowExt mLiveWindow;

    /**
     * Start of the chosen span in microseconds; it starts at 1 and is replaced on every scroll of
     * the strip.
     */
    private long current_duration = 1;
    private NvsMultiThumbnailSequenceView mMultiSequenceView;


    /**
     * Length of the span in milliseconds, which is why every use multiplies it by 1000 before
     * adding it to a microsecond time.
     */
    private long durationEdit;

    private String path;

    NvsTimeline m_timeline;
    private boolean isV = true;


    long duration;
    private NvsStreamingContext streamingContext;

    private String demoVideo_url;

    private boolean isChooseVideo;
    private int mFromPage = 0;

    private Handler mHandle;
    /**
     * Plays only the chosen span, for example a start of 15,000,000 µs and durationEdit 15000 give
     * an end of 30,000,000 µs; it is posted with a 300 ms delay after each scroll so a fling
     * replays once.
     */
    private final Runnable runnable = () -> {
        NvsStreamingContext.getInstance().
                playbackTimeline(m_timeline,
                        current_duration,
                        current_duration + durationEdit * 1000,
                        1, true, 0);
    };
    private boolean isHasNoDemoVideo;

    private int currentX;

    private View fl_play;

    /**
     * Defaults to 1 when the extra is absent; 1 keeps the bottom bar visible and 2 forces a
     * portrait timeline.
     */
    private int mType = 0;

    private void getIntentData() {
        isChooseVideo = getIntent().hasExtra("choose");
        durationEdit = getIntent().getLongExtra("duration", 0);
        path = getIntent().getStringExtra("path");
        demoVideo_url = getIntent().getStringExtra("url");
        mFromPage = getIntent().getIntExtra("from_page", 0);
        mType = getIntent().getIntExtra("type", 1);
    }

    /**
     * Must run after initUI, which looks up the live window and strip this method configures, and
     * after Padding is read in onCreate.
     */
    private void init() {
        isV = Utils.INSTANCE.isVerticalVideo(path);
        if (mType == 2) {
            isV = true;
        }
        NvsVideoResolution videoEditRes = new NvsVideoResolution();
        // Portrait sources get a 720x1280 timeline and landscape ones get 1280x720, each at 25 fps
        // with 44.1 kHz stereo audio.
        videoEditRes.imageWidth = isV ? 720 : 1280;
        videoEditRes.imageHeight = isV ? 1280 : 720;
        streamingContext.setCustomCompileVideoHeight(videoEditRes.imageHeight);
        videoEditRes.imagePAR = new NvsRational(1, 1);
        NvsRational videoFps = new NvsRational(25, 1);
        NvsAudioResolution audioEditRes = new NvsAudioResolution();
        audioEditRes.sampleRate = 44100;
        audioEditRes.channelCount = 2;
        //创建一个时间线对象
        m_timeline = streamingContext.createTimeline(videoEditRes, videoFps, audioEditRes);
        NvsVideoTrack nvsVideoTrack = m_timeline.appendVideoTrack();

        ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> sequenceDescsArray = new ArrayList<>();
        NvsVideoClip clip = nvsVideoTrack.appendClip(path);
        // The strip describes the same single clip, copying its trim and in/out points so
        // thumbnails line up with the timeline.
        NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc sequenceDescs =
                new NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc();
        sequenceDescs.mediaFilePath = path;
        sequenceDescs.trimIn = clip.getTrimIn();
        sequenceDescs.trimOut = clip.getTrimOut();
        sequenceDescs.inPoint = clip.getInPoint();
        sequenceDescs.outPoint = clip.getOutPoint();
        sequenceDescs.stillImageHint = false;
        sequenceDescsArray.add(sequenceDescs);
        // Total track length in microseconds; the scroll mapping below scales against it.
        duration = nvsVideoTrack.getDuration();
        mMultiSequenceView.setScrollEnabled(true);
        mMultiSequenceView.setThumbnailSequenceDescArray(sequenceDescsArray);
        // Equal start and end padding lets the strip scroll the whole track into the gap between
        // them, which the mapping below subtracts.
        mMultiSequenceView.setStartPadding(Padding);
        mMultiSequenceView.setEndPadding(Padding);
        streamingContext.connectTimelineWithLiveWindowExt(m_timeline, mLiveWindow);
        streamingContext.seekTimeline(m_timeline, current_duration, 1, 2);


        // A drag only scrolls the strip when its press landed between the two paddings: on a move,
        // returning false hands the event to the view's own scrolling, while a press outside keeps
        // returning true and blocks it.
        mMultiSequenceView.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isRectOk = event.getX() > Padding && event.getX() < ScreenInfo.WIDTH - Padding;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                return !isRectOk;
            } else {
                isRectOk = false;
            }
            return true;
        });
        mMultiSequenceView.setOnScrollChangeListenser((nvsMultiThumbnailSequenceView, x, y) -> {//像素
            // The content width is read once, on the first scroll, from the right edge of the
            // strip's first child, and stays cached after that.
            if (contentW == 0) {
                contentW = mMultiSequenceView.getChildAt(0).getRight();
            }
            if (contentW > 0) {
                currentX = x;
                // Maps the scroll offset to a time over the strip without its two paddings, e.g.
                // duration 60,000,000 µs, contentW 1400 px, Padding 100 px and x 300 px give
                // 15,000,000 µs.
                current_duration = ((long) (duration * (x * 1.0f / ((contentW - Padding * 2) * 1.0f))));
                mHandle.removeCallbacks(runnable);
                mHandle.postDelayed(runnable, 300);
            }
        });

    }

    /**
     * Width in pixels of the strip's content, including both paddings; 0 means it has not been
     * measured yet.
     */
    private int contentW;

    /** Whether cutVideo() put this screen's listener on the shared streaming context. */
    private boolean isCompileCallbackSet;

    /**
     * Reads durationEdit, demoVideo_url, isChooseVideo and mType, so getIntentData must run first.
     */
    private void initUI() {
        FrameLayout flToolbar = findViewById(R.id.fl_toolbar);
        int statusBar = EditorConstants.statusBarHeight;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flToolbar.getLayoutParams();
        layoutParams.topMargin = statusBar;
        TextView tvTitle = findViewById(R.id.tvDuration);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.iv_scale).setOnClickListener(this);
        findViewById(R.id.contrast).setOnClickListener(this);
        findViewById(R.id.record).setOnClickListener(this);
        findViewById(R.id.cut_compile_ok).setOnClickListener(this);
        fl_play = findViewById(R.id.fl_use);
        fl_play.setVisibility(View.GONE);
        isHasNoDemoVideo = TextUtils.isEmpty(demoVideo_url);
        if (isChooseVideo) {
            findViewById(R.id.record).setVisibility(View.GONE);
        }
        mIvScale = findViewById(R.id.iv_scale);
        mIvScale.setOnClickListener(this);
        // Shows the span length in seconds with one decimal, e.g. 15000 ms gives "15.0".
        String duration = String.format(Locale.CHINA, "%.1f", durationEdit * 1f / 1000);
        String tips = "当前已截取<font color='#FFE52A'>" + duration + "</font>秒";
        tvTitle.setText(Html.fromHtml(tips));
        mMultiSequenceView = (NvsMultiThumbnailSequenceView) findViewById(R.id.nvsMultiThumbnailSequenceView);
        mLiveWindow = (NvsLiveWindowExt) findViewById(R.id.liveWindow);
        mLiveWindow.setFillMode(1);
        mLiveWindow.setBackgroundColor(0.098f, 0.098f, 0.106f);
        if (mType != 1) {
            findViewById(R.id.rl_bottom).setVisibility(View.GONE);
        } else {
            findViewById(R.id.rl_bottom).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Compiles the same range the runnable plays into a new file named by the current time in
     * milliseconds under the save folder, while a progress popup covers the screen.
     */
    private void cutVideo() {
        TopProgressPop pop = new TopProgressPop(this, "请稍等，正在处理中…");
        pop.showAtLocation(fl_play, Gravity.TOP, 0, 0);
        pop.setOutsideTouchable(false);
        String video_path_new = AppInfo.recordVideoPathSave + "/" + System.currentTimeMillis() + ".mp4";
        streamingContext.compileTimeline(m_timeline,
                current_duration,
                current_duration + durationEdit * 1000,
                video_path_new,
                256,
                1,
                0);
        // When the callback's flag is false the screen closes, returning the new file's path only
        // if it was opened with the "choose" extra; when true it stays open and shows a toast.
        NvsStreamingContext.getInstance().setCompileCallback2((nvsTimeline, i) -> {
            pop.dismiss();
            if (!i) {
                Intent intent = getIntent();
                if (intent.hasExtra("choose")) {
                    intent.putExtra("path", video_path_new);
                    setResult(RESULT_OK, intent);
                }
                finish();
            } else {
                ToastUtils.showShort("裁剪失败，重新尝试");
            }

        });
        isCompileCallbackSet = true;

    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Back and the system back key finish the screen only when it was opened from page 4;
        // otherwise the press does nothing.
        if (i == R.id.btn_back) {
            if (mFromPage == 4) {
                Intent it = new Intent();
                setResult(RESULT_CANCELED, it);
                finish();
            }
        } else if (i == R.id.cut_compile_ok) {
            // Page 4 gets the start and end of the span in microseconds plus the source path
            // instead of a compiled file.
            if (mFromPage != 4) {
                cutVideo();
            } else {
                Intent it = new Intent();
                it.putExtra("in_trim", current_duration);
                it.putExtra("out_trim", current_duration + (durationEdit * 1000));
                it.putExtra("path", path);
                setResult(RESULT_OK, it);
                finish();
            }
        } else if (i == R.id.close) {
            fl_play.setVisibility(View.GONE);
        } else if (i == R.id.iv_scale) {
            FrameLayout fl_float = findViewById(R.id.fl_use);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fl_float.getLayoutParams();
            if (isScale) {
                lp.width = (int) getResources().getDimension(R.dimen.scale_min_w);
                lp.height = (int) getResources().getDimension(R.dimen.scale_min_h);
                mIvScale.setImageResource(R.mipmap.fangda);
            } else {
                // The enlarged size is half the screen width less 30 dp, with height derived by
                // integer division, e.g. width 1080 and density 3 give 450 by 800 px.
                lp.width = (ScreenInfo.WIDTH / 2 - (int) (ScreenInfo.DENSITY * 30));
                lp.height = lp.width / 9 * 16;
                mIvScale.setImageResource(R.mipmap.scale);
            }
            isScale = !isScale;
            fl_float.setLayoutParams(lp);
        } else if (i == R.id.contrast) {

        } else if (i == R.id.record) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private boolean isScale;

    private ImageView mIvScale;
    /**
     * Strip padding in pixels, read from a dimension resource before init uses it.
     */
    private int Padding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.color_4f4f5c));
        setContentView(R.layout.activity_scroll_video);
        streamingContext = NvsStreamingContext.getInstance();
        Padding = (int) getResources().getDimension(R.dimen.cut_padding);
        // Runs on the main thread so the playback runnable and view updates share the UI thread
        // with the scroll callbacks.
        mHandle = new Handler(getMainLooper());
        getIntentData();
        initUI();
        init();

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops playback and drops any pending playback post, so the runnable cannot run after the
        // screen is gone. This screen's compile listener and timeline leave the shared context.
        if (isCompileCallbackSet) {
            streamingContext.setCompileCallback2(null);
        }
        NvsStreamingContext.getInstance().stop();
        mHandle.removeCallbacks(runnable);
        streamingContext.removeTimeline(m_timeline);
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        if (mFromPage == 4) {
            Intent it = new Intent();
            setResult(RESULT_CANCELED, it);
            finish();
        }

    }

    boolean isRectOk = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        View sv = findViewById(R.id.sv);
        // Sets the scale so the width of the sv view covers exactly the span, e.g. 1080 px and
        // durationEdit 15000 give 0.000072 px per µs; this runs again on every focus change.
        double pps = sv.getWidth() * 1.0 / (durationEdit * 1000);
        // 每微秒所占像素点数
        mMultiSequenceView.setPixelPerMicrosecond(pps);

    }
}
