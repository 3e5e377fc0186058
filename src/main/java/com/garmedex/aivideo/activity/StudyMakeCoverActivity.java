/*
 * Lets the user pick a frame from the video at StudyCompleteActivity's path to use as a cover.
 * init builds a timeline holding that single clip and shows it both in the live window and as a
 * thumbnail strip. Scrolling the horizontal scroll view schedules runnable, which maps the scroll
 * offset to a time and seeks the preview there. The toolbar's right button screenshots the
 * previewed frame, saves it as a JPEG, stores its path through StudyCompleteActivity.setCover,
 * then opens StudyCompleteActivity and finishes. onDestroy cancels any pending seek and removes
 * the timeline.
 */
package com.garmedex.aivideo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.garmedex.aivideo.R;
import com.garmedex.common.dialog.CommonDialog;
import com.garmedex.common.global.AppInfo;
import com.garmedex.common.global.ScreenInfo;
import com.garmedex.common.widget.LanroRexToolBar;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class StudyMakeCoverActivity extends BaseActivity {
    private NvsLiveWindowExt mLiveWindow;
    private NvsMultiThumbnailSequenceView mMultiSequenceView;
    // 定义一个时间线对象，编辑的时候所有的操作基于此对象
    NvsTimeline m_timeline;
    private NvsStreamingContext streamingContext;
    /**
     * Last seek position in microseconds; it starts at 1, and runnable never lets it fall to 0.
     */
    private long current_duration = 1;
    /**
     * Latest horizontal scroll offset in pixels, written by the scroll listener and read by
     * runnable.
     */
    int scrollX = 0;
    /**
     * Length of the video track in microseconds, set in init.
     */
    long duration;
    private Handler mHandle;

    private HorizontalScrollView mHsv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetImmersionBar(R.color.color_171722, false);
        setContentView(R.layout.activity_make_pic2);
        streamingContext = NvsStreamingContext.getInstance();
        mHandle = new Handler(getMainLooper());
        initUI();
        init();
        showTips();
    }

    private void initUI() {
        LanroRexToolBar toolbar = findViewById(R.id.toolbar);
        toolbar.setOnBackClick(() -> {
            finish();
            return null;
        });
        toolbar.findViewById(R.id.tv_right).setOnClickListener(v -> {
            // The cover is written before StudyCompleteActivity starts, so its path is already set
            // when that screen opens.
            makeCover();
            Intent intent = new Intent(mCurrentActivity, StudyCompleteActivity.class);
            startActivity(intent);
            finish();
        });
        mHsv = findViewById(R.id.hsv);
        mMultiSequenceView = findViewById(R.id.nvsMultiThumbnailSequenceView);
        mLiveWindow = (NvsLiveWindowExt) findViewById(R.id.liveWindow);
        // 设置图像的填充模式
        mLiveWindow.setFillMode(1);
        //设置预览窗口的背景颜色
        mLiveWindow.setBackgroundColor(0.098f, 0.098f, 0.106f);
    }

    private void init() {
        NvsVideoResolution videoEditRes = new NvsVideoResolution();
        videoEditRes.imageWidth = 720;
        videoEditRes.imageHeight = 1280;
        videoEditRes.imagePAR = new NvsRational(1, 1);
        //设置视频的帧率
        NvsRational videoFps = new NvsRational(25, 1);

        //设置音频的采样率
        NvsAudioResolution audioEditRes = new NvsAudioResolution();
        audioEditRes.sampleRate = 44100;
        audioEditRes.channelCount = 2;
        m_timeline = streamingContext.createTimeline(videoEditRes, videoFps, audioEditRes);
        NvsVideoTrack nvsVideoTrack = m_timeline.appendVideoTrack();
        ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> sequenceDescsArray = new ArrayList<>();
        // The thumbnail description copies the clip's trim and timeline points, so the strip shows
        // exactly the appended clip.
        NvsVideoClip clip = nvsVideoTrack.appendClip(StudyCompleteActivity.Companion.getPath());
        NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc sequenceDescs = new NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc();
        sequenceDescs.mediaFilePath = StudyCompleteActivity.Companion.getPath();
        sequenceDescs.trimIn = clip.getTrimIn();
        sequenceDescs.trimOut = clip.getTrimOut();
        sequenceDescs.inPoint = clip.getInPoint();
        sequenceDescs.outPoint = clip.getOutPoint();
        sequenceDescs.stillImageHint = false;
        sequenceDescsArray.add(sequenceDescs);
        duration = nvsVideoTrack.getDuration();
        // At this scale the whole clip spans one screen width of thumbnails, e.g. a 1080-pixel
        // screen and a 10,000,000 µs clip give 0.000108 pixels per microsecond.
        double pixelPerMicrosecond = ScreenInfo.WIDTH * 1.0f / duration;
        mMultiSequenceView.setScrollEnabled(true);
        mMultiSequenceView.setThumbnailSequenceDescArray(sequenceDescsArray);
        mMultiSequenceView.setPixelPerMicrosecond(pixelPerMicrosecond);
        mMultiSequenceView.setStartPadding(ScreenInfo.WIDTH >> 1);
        mMultiSequenceView.setEndPadding(ScreenInfo.WIDTH >> 1);
        mHsv.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            this.scrollX = scrollX;
            // Each scroll event cancels the pending seek and schedules it again 500 ms later, so
            // the preview seeks only after scrolling pauses for half a second.
            mHandle.removeCallbacks(runnable);
            mHandle.postDelayed(runnable, 500);
        });
        streamingContext.connectTimelineWithLiveWindowExt(m_timeline, mLiveWindow);
        // The preview starts at 1 µs, the initial value of current_duration.
        streamingContext.seekTimeline(m_timeline, current_duration, 1, 2);
    }

    private final Runnable runnable = () -> {
        // The offset is taken as a fraction of the screen width and applied to the duration. For
        // example, scrollX 540 on a 1080-pixel screen with a 10,000,000 µs clip seeks to 5,000,000
        // µs, and a result of 0 becomes 1.
        float f = ((float) scrollX / (ScreenInfo.WIDTH * 1.0f));
        current_duration = (long) (duration * f);
        current_duration = current_duration == 0 ? 1 : current_duration;
        streamingContext.seekTimeline(m_timeline, current_duration, 1, 2);
    };

    private void makeCover() {
        // The screenshot captures the frame from the most recent seek, whether that was the
        // initial one or one made by runnable.
        saveBitmap(mLiveWindow.takeScreenshot());
    }

    private void saveBitmap(Bitmap bitmap) {
        boolean isOk = true;
        // Each cover gets a new file under the picture cache directory, named by the current time
        // in milliseconds.
        File fileCover = new File(AppInfo.cachePathPic, System.currentTimeMillis() + ".jpg");
        // The cover path is cleared first and recorded only after the file has been written, so
        // a failed write leaves the material without a cover rather than with a missing file.
        StudyCompleteActivity.Companion.setCover("");
        if (!fileCover.exists()) {
            try {
                isOk = fileCover.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (isOk) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(fileCover);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                StudyCompleteActivity.Companion.setCover(fileCover.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private CommonDialog dialog;

    private void showTips() {
        // A dialog that was already built is shown again on later calls instead of building
        // another.
        if (dialog != null) {
            dialog.show();
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setDialogContext("请选择一帧画面作为封面，\n方便在【我的素材】查看！");
        builder.setSureBtnText("我知道了");
        builder.setSureBtnClickListener(() -> {
            dialog.dismiss();
            return null;
        });
        dialog = builder.build(false);

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The pending seek is cancelled before the timeline is removed and cleared, so it cannot
        // run against a removed timeline.
        mHandle.removeCallbacks(runnable);
        if (m_timeline != null) {
            streamingContext.removeTimeline(m_timeline);
            m_timeline = null;
        }
        super.onDestroy();
    }
}
