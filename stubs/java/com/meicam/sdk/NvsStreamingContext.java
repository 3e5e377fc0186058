// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
// Playback runs on a clock (the playhead moves with real time, reported every frame interval on the
// main looper) but shows nothing; a compile encodes nothing: its progress runs up to 100 on the main
// looper and its output file holds the bytes of the timeline's clip files in the compiled range;
// there is no capture device.
package com.meicam.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NvsStreamingContext {
    public static final int STREAMING_ENGINE_STATE_PLAYBACK = 3;
    public static final int STREAMING_ENGINE_STATE_COMPILE = 5;
    private static final int STATE_STOPPED = 0;
    private static final int STATE_SEEKING = 4;
    private static final long FRAME_INTERVAL_MS = 40;

    public interface PlaybackCallback {
        void onPlaybackPreloadingCompletion(NvsTimeline timeline);

        void onPlaybackStopped(NvsTimeline timeline);

        void onPlaybackEOF(NvsTimeline timeline);
    }

    public interface PlaybackCallback2 {
        void onPlaybackTimelinePosition(NvsTimeline timeline, long position);
    }

    public interface SeekingCallback {
        void onSeekingTimelinePosition(NvsTimeline timeline, long position);
    }

    public interface StreamingEngineCallback {
        void onStreamingEngineStateChanged(int state);

        void onFirstVideoFramePresented(NvsTimeline timeline);
    }

    public interface CompileCallback {
        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFinished(NvsTimeline timeline);

        void onCompileFailed(NvsTimeline timeline);
    }

    /** isCanceled is true when the compile did not complete: stopped, or failed. */
    public interface CompileCallback2 {
        void onCompileCompleted(NvsTimeline timeline, boolean isCanceled);
    }

    public interface HardwareErrorCallback {
        void onHardwareError(int errorType, String info);
    }

    public interface ImageGrabberCallback {
        void onImageGrabbedArrived(Bitmap bitmap, long timestamp);
    }

    public interface CaptureDeviceCallback {
        void onCaptureRecordingFinished(int captureDeviceIndex);

        void onCaptureRecordingError(int captureDeviceIndex);
    }

    public interface CaptureRecordingDurationCallback {
        void onCaptureRecordingDuration(int captureDeviceIndex, long duration);
    }

    /** A footage of a template and the file put in its place. */
    public static class templateFootageInfo {
        public String footageId;
        public String filePath;
        public String reverseFilePath;
    }

    /** What a capture device can do; there is no device here, so nothing is supported. */
    public static class CaptureDeviceCapability {
        public boolean supportAutoFocus;
        public boolean supportZoom;
        public int maxZoom;
        public boolean supportExposureCompensation;
        public int minExposureCompensation;
        public int maxExposureCompensation;
    }

    private static NvsStreamingContext instance;

    private Context appContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NvsAssetPackageManager assetPackageManager = new NvsAssetPackageManager(this);
    private final List<NvsTimeline> timelines = new CopyOnWriteArrayList<>();
    private final List<NvsCaptureVideoFx> captureVideoFxs = new ArrayList<>();
    private final List<String> registeredFonts = new CopyOnWriteArrayList<>();

    private PlaybackCallback playbackCallback;
    private PlaybackCallback2 playbackCallback2;
    private SeekingCallback seekingCallback;
    private StreamingEngineCallback streamingEngineCallback;
    private CompileCallback compileCallback;
    private CompileCallback2 compileCallback2;
    private HardwareErrorCallback hardwareErrorCallback;
    private ImageGrabberCallback imageGrabberCallback;
    private CaptureDeviceCallback captureDeviceCallback;
    private CaptureRecordingDurationCallback captureRecordingDurationCallback;

    private int state = STATE_STOPPED;
    private Hashtable<String, Object> compileConfigurations;
    private int customCompileVideoHeight;
    private int exposureCompensation;
    private int zoom;
    private int videoStabilization;

    // playback
    private NvsTimeline playTimeline;
    private long playEnd;
    private long segmentStartPosition;
    private long segmentStartClock;
    private boolean playbackPaused;
    private final Runnable playbackTick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    // compile
    private static final int COMPILE_PROGRESS_STEP = 10;
    private NvsTimeline compileTimeline;
    private long compileStart;
    private long compileEndTime;
    private String compileOutput;
    private int compileProgress;
    private boolean compilePaused;
    private final Runnable compileTick = new Runnable() {
        @Override
        public void run() {
            compileStep();
        }
    };

    private static Context lastAppContext; // kept across close(), as the app's context outlives a context

    private NvsStreamingContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    /** Makes the shared context, or gives the existing one the app context (the licence file is not checked). */
    public static synchronized NvsStreamingContext init(Context context, String sdkLicenseFilePath, int flags) {
        if (instance == null) {
            instance = new NvsStreamingContext(context);
        } else if (instance.appContext == null && context != null) {
            instance.appContext = context.getApplicationContext();
        }
        if (instance.appContext != null) lastAppContext = instance.appContext;
        return instance;
    }

    /** The shared context; made after a close with the app context init was last given (none if init was never called). */
    public static synchronized NvsStreamingContext getInstance() {
        if (instance == null) {
            instance = new NvsStreamingContext(lastAppContext);
        }
        return instance;
    }

    /** Ends the shared context; the next getInstance or init makes a new one. */
    public static synchronized void close() {
        if (instance != null) {
            instance.stopAll();
            instance = null;
        }
    }

    /** Licence files are never accepted by this stand-in. */
    public static boolean verifySdkLicenseFile(Context context, String sdkLicenseFilePath) {
        return false;
    }

    public NvsAssetPackageManager getAssetPackageManager() {
        return assetPackageManager;
    }

    // ---- files ----

    boolean fileExists(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        if (path.startsWith(NvsAVFileInfo.ASSETS_PREFIX)) {
            if (appContext == null) {
                return false;
            }
            try (InputStream in = appContext.getAssets().open(path.substring(NvsAVFileInfo.ASSETS_PREFIX.length()))) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new File(path).isFile();
    }

    NvsAVFileInfo probe(String path) {
        return NvsAVFileInfo.probe(appContext, path);
    }

    /** Null when the file can't be read (see NvsAVFileInfo). */
    public NvsAVFileInfo getAVFileInfo(String path) {
        return probe(path);
    }

    /** The family name under which the font file is registered (its file name); "" if it can't be read. */
    public String registerFontByFilePath(String fontFilePath) {
        if (!fileExists(fontFilePath)) {
            return "";
        }
        String name = new File(fontFilePath).getName();
        int dot = name.lastIndexOf('.');
        String family = dot > 0 ? name.substring(0, dot) : name;
        if (!registeredFonts.contains(family)) {
            registeredFonts.add(family);
        }
        return family;
    }

    /** Null when the font file can't be read. */
    public List<NvsFontInfo> getFontInfoByFilePath(String fontFilePath) {
        String family = registerFontByFilePath(fontFilePath);
        if (family.isEmpty()) {
            return null;
        }
        NvsFontInfo info = new NvsFontInfo();
        info.famlily = family;
        info.postScriptName = family;
        List<NvsFontInfo> infos = new ArrayList<>();
        infos.add(info);
        return infos;
    }

    // ---- timelines ----

    /** Null when the resolution or frame rate is missing or not positive. */
    public NvsTimeline createTimeline(NvsVideoResolution videoEditRes, NvsRational videoFps, NvsAudioResolution audioEditRes) {
        if (videoEditRes == null || videoEditRes.imageWidth <= 0 || videoEditRes.imageHeight <= 0
                || videoFps == null || videoFps.num <= 0 || videoFps.den <= 0) {
            return null;
        }
        NvsTimeline timeline = new NvsTimeline(this, videoEditRes, videoFps, audioEditRes);
        timelines.add(timeline);
        return timeline;
    }

    /**
     * A timeline for an installed template (null otherwise). The template's own layout is in its
     * package, which is not read: the timeline gets one video track with the given footage files
     * end to end, and the size of the first one that can be read (1080x1920 if none).
     */
    public NvsTimeline createTimeline(String templateId, List<?> footageInfos) {
        if (!assetPackageManager.isInstalled(templateId)) {
            return null;
        }
        List<templateFootageInfo> footages = new ArrayList<>();
        if (footageInfos != null) {
            for (Object item : footageInfos) {
                if (item instanceof templateFootageInfo) {
                    footages.add((templateFootageInfo) item);
                }
            }
        }
        NvsVideoResolution res = new NvsVideoResolution();
        res.imageWidth = 1080;
        res.imageHeight = 1920;
        res.imagePAR = new NvsRational(1, 1);
        for (templateFootageInfo footage : footages) {
            NvsAVFileInfo info = probe(footage.filePath);
            NvsSize size = info == null ? null : info.getVideoStreamDimension(0);
            if (size != null && size.width > 0 && size.height > 0) {
                boolean turned = info.getVideoStreamRotation(0) % 2 == 1;
                res.imageWidth = turned ? size.height : size.width;
                res.imageHeight = turned ? size.width : size.height;
                break;
            }
        }
        NvsAudioResolution audio = new NvsAudioResolution();
        audio.sampleRate = 44100;
        audio.channelCount = 2;
        NvsTimeline timeline = createTimeline(res, new NvsRational(30, 1), audio);
        NvsVideoTrack track = timeline.appendVideoTrack();
        for (templateFootageInfo footage : footages) {
            track.appendClip(footage.filePath);
        }
        return timeline;
    }

    public boolean removeTimeline(NvsTimeline timeline) {
        if (timeline == null || !timelines.contains(timeline)) {
            return false;
        }
        if (timeline == playTimeline) {
            stopPlayback(true);
        }
        if (timeline == compileTimeline) {
            finishCompile(true, false);
        }
        if (timeline.liveWindow != null) {
            timeline.liveWindow.timeline = null;
            timeline.liveWindow = null;
        }
        timelines.remove(timeline);
        return true;
    }

    /** Templates are written from the package contents, which are not available here. */
    public boolean exportTemplateInfo(String templateUuid, NvsTimeline timeline, int aspectRatio) {
        return false;
    }

    public boolean connectTimelineWithLiveWindow(NvsTimeline timeline, NvsLiveWindow liveWindow) {
        if (timeline == null || liveWindow == null || !timelines.contains(timeline)) {
            return false;
        }
        if (liveWindow.timeline != null) {
            liveWindow.timeline.liveWindow = null;
        }
        if (timeline.liveWindow != null) {
            timeline.liveWindow.timeline = null;
        }
        timeline.liveWindow = liveWindow;
        liveWindow.timeline = timeline;
        return true;
    }

    public boolean connectTimelineWithLiveWindowExt(NvsTimeline timeline, NvsLiveWindowExt liveWindow) {
        return connectTimelineWithLiveWindow(timeline, liveWindow);
    }

    // ---- engine state and callbacks ----

    /** 0 stopped, 3 playing, 4 seeking (after a seek), 5 compiling. */
    public int getStreamingEngineState() {
        return state;
    }

    private void setState(final int newState) {
        if (state != newState) {
            state = newState;
            onMain(new Runnable() {
                @Override
                public void run() {
                    StreamingEngineCallback cb = streamingEngineCallback;
                    if (cb != null) {
                        cb.onStreamingEngineStateChanged(newState);
                    }
                }
            });
        }
    }

    /** Callbacks reach the app on the main thread: at once when already there, else posted. */
    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public void setPlaybackCallback(PlaybackCallback callback) {
        playbackCallback = callback;
    }

    public void setPlaybackCallback2(PlaybackCallback2 callback) {
        playbackCallback2 = callback;
    }

    public void setSeekingCallback(SeekingCallback callback) {
        seekingCallback = callback;
    }

    public void setStreamingEngineCallback(StreamingEngineCallback callback) {
        streamingEngineCallback = callback;
    }

    public void setCompileCallback(CompileCallback callback) {
        compileCallback = callback;
    }

    public void setCompileCallback2(CompileCallback2 callback) {
        compileCallback2 = callback;
    }

    public void setHardwareErrorCallback(HardwareErrorCallback callback) {
        hardwareErrorCallback = callback;
    }

    public void setImageGrabberCallback(ImageGrabberCallback callback) {
        imageGrabberCallback = callback;
    }

    /** Stops playback (onPlaybackStopped), a compile (onCompileCompleted with true) or a seek. */
    public void stop() {
        if (playTimeline != null) {
            stopPlayback(true);
        }
        if (compileTimeline != null) {
            finishCompile(true, false);
        }
        setState(STATE_STOPPED);
    }

    private void stopAll() {
        stop();
        handler.removeCallbacksAndMessages(null);
        timelines.clear();
    }

    // ---- seeking ----

    /** Puts the playhead at position (clamped to the timeline's end) and reports it to the seeking callback. */
    public boolean seekTimeline(NvsTimeline timeline, long position, int videoSizeMode, int flags) {
        // a position before the timeline's start is refused, as the SDK refuses a timestamp outside the timeline
        if (timeline == null || !timelines.contains(timeline) || state == STREAMING_ENGINE_STATE_COMPILE || position < 0) {
            return false;
        }
        if (playTimeline != null) {
            stopPlayback(true);
        }
        final long pos = Math.min(position, timeline.getDuration());
        timeline.currentPosition = pos;
        setState(STATE_SEEKING);
        handler.post(new Runnable() {
            @Override
            public void run() {
                SeekingCallback cb = seekingCallback;
                if (cb != null) {
                    cb.onSeekingTimelinePosition(timeline, pos);
                }
                if (timeline.liveWindow != null) {
                    timeline.liveWindow.frameShown(pos);
                }
            }
        });
        return true;
    }

    public long getTimelineCurrentPosition(NvsTimeline timeline) {
        if (timeline == null) {
            return 0;
        }
        if (timeline == playTimeline && !playbackPaused) {
            return currentPlayPosition();
        }
        return timeline.currentPosition;
    }

    // ---- playback ----

    /**
     * Plays from startTime to endTime (a negative or too large end means the timeline's end). The
     * playhead moves with real time and is reported on the main looper; at the end onPlaybackEOF.
     */
    public boolean playbackTimeline(NvsTimeline timeline, long startTime, long endTime, int videoSizeMode,
                                    boolean preload, int flags) {
        if (timeline == null || !timelines.contains(timeline) || state == STREAMING_ENGINE_STATE_COMPILE) {
            return false;
        }
        long duration = timeline.getDuration();
        long end = endTime < 0 || endTime > duration ? duration : endTime;
        long start = Math.max(0, startTime);
        if (start >= end) {
            return false;
        }
        if (playTimeline != null) {
            stopPlayback(true);
        }
        playTimeline = timeline;
        playEnd = end;
        playbackPaused = false;
        timeline.currentPosition = start;
        startSegment(start);
        setState(STREAMING_ENGINE_STATE_PLAYBACK);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playTimeline != timeline) {
                    return;
                }
                PlaybackCallback cb = playbackCallback;
                if (preload && cb != null) {
                    cb.onPlaybackPreloadingCompletion(timeline);
                }
                StreamingEngineCallback engine = streamingEngineCallback;
                if (engine != null) {
                    engine.onFirstVideoFramePresented(timeline);
                }
            }
        });
        return true;
    }

    /** Holds the playhead; resumePlayback goes on to the same end. The engine counts as stopped meanwhile. */
    public boolean pausePlayback() {
        if (playTimeline == null || playbackPaused) {
            return false;
        }
        playTimeline.currentPosition = currentPlayPosition();
        playbackPaused = true;
        handler.removeCallbacks(playbackTick);
        setState(STATE_STOPPED);
        return true;
    }

    public boolean resumePlayback() {
        if (playTimeline == null || !playbackPaused) {
            return false;
        }
        playbackPaused = false;
        startSegment(playTimeline.currentPosition);
        setState(STREAMING_ENGINE_STATE_PLAYBACK);
        return true;
    }

    public boolean isPlaybackPaused() {
        return playTimeline != null && playbackPaused;
    }

    private void startSegment(long position) {
        segmentStartPosition = position;
        segmentStartClock = SystemClock.uptimeMillis();
        handler.removeCallbacks(playbackTick);
        handler.postDelayed(playbackTick, FRAME_INTERVAL_MS);
    }

    private long currentPlayPosition() {
        long elapsed = SystemClock.uptimeMillis() - segmentStartClock;
        return Math.min(playEnd, segmentStartPosition + elapsed * 1000);
    }

    private void tick() {
        NvsTimeline t = playTimeline;
        if (t == null || playbackPaused) {
            return;
        }
        long pos = currentPlayPosition();
        t.currentPosition = pos;
        PlaybackCallback2 cb2 = playbackCallback2;
        if (cb2 != null) {
            cb2.onPlaybackTimelinePosition(t, pos);
        }
        if (t.liveWindow != null) {
            t.liveWindow.frameShown(pos);
        }
        if (playTimeline != t) {
            return;
        }
        if (pos >= playEnd) {
            playTimeline = null;
            setState(STATE_STOPPED);
            PlaybackCallback cb = playbackCallback;
            if (cb != null) {
                cb.onPlaybackEOF(t);
            }
        } else {
            handler.postDelayed(playbackTick, FRAME_INTERVAL_MS);
        }
    }

    private void stopPlayback(boolean notify) {
        NvsTimeline t = playTimeline;
        if (t == null) {
            return;
        }
        if (!playbackPaused) {
            t.currentPosition = currentPlayPosition();
        }
        handler.removeCallbacks(playbackTick);
        playTimeline = null;
        playbackPaused = false;
        setState(STATE_STOPPED);
        if (notify) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    PlaybackCallback cb = playbackCallback;
                    if (cb != null) {
                        cb.onPlaybackStopped(t);
                    }
                }
            });
        }
    }

    // ---- compiling ----

    public void setCompileConfigurations(Hashtable<String, Object> configurations) {
        compileConfigurations = configurations == null ? null : new Hashtable<>(configurations);
    }

    public void setCustomCompileVideoHeight(int height) {
        customCompileVideoHeight = height;
    }

    /**
     * Starts a compile of startTime..endTime into outputFilePath. On the main looper it reports
     * progress (onCompileProgress) up to 100, then writes the output file from the clip files in
     * that range and ends as a finished compile: onCompileFinished, then onCompileCompleted(timeline,
     * false). A file that can't be written ends it as failed.
     */
    public boolean compileTimeline(NvsTimeline timeline, long startTime, long endTime, String outputFilePath,
                                   int videoResolutionGrade, int videoBitrateGrade, int flags) {
        if (timeline == null || !timelines.contains(timeline) || outputFilePath == null || outputFilePath.isEmpty()
                || state == STREAMING_ENGINE_STATE_COMPILE) {
            return false;
        }
        long start = Math.max(0, startTime);
        long end = Math.min(endTime, timeline.getDuration());
        if (start >= end) {
            return false;
        }
        if (playTimeline != null) {
            stopPlayback(true);
        }
        compileTimeline = timeline;
        compileStart = start;
        compileEndTime = end;
        compileOutput = outputFilePath;
        compileProgress = 0;
        compilePaused = false;
        setState(STREAMING_ENGINE_STATE_COMPILE);
        handler.post(compileTick);
        return true;
    }

    public boolean pauseCompiling() {
        if (compileTimeline == null || compilePaused) {
            return false;
        }
        compilePaused = true;
        handler.removeCallbacks(compileTick);
        return true;
    }

    public boolean resumeCompiling() {
        if (compileTimeline == null || !compilePaused) {
            return false;
        }
        compilePaused = false;
        handler.post(compileTick);
        return true;
    }

    private void compileStep() {
        NvsTimeline t = compileTimeline;
        if (t == null || compilePaused) {
            return;
        }
        compileProgress = Math.min(100, compileProgress + COMPILE_PROGRESS_STEP);
        CompileCallback cb = compileCallback;
        if (cb != null) {
            cb.onCompileProgress(t, compileProgress);
        }
        if (compileTimeline != t) {
            return;
        }
        if (compileProgress < 100) {
            handler.post(compileTick);
        } else {
            finishCompile(false, writeCompileOutput(t));
        }
    }

    /** The output: the files of the video clips that reach into the compiled range, one after another. */
    private boolean writeCompileOutput(NvsTimeline timeline) {
        File out = new File(compileOutput);
        try (FileOutputStream os = new FileOutputStream(out)) {
            writeClips(os, timeline, compileStart, compileEndTime);
            return true;
        } catch (IOException e) {
            out.delete();
            return false;
        }
    }

    /** The files of the timeline's video clips that reach into start..end; a timeline clip writes those of the timeline it shows. */
    private void writeClips(FileOutputStream os, NvsTimeline timeline, long start, long end) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        for (NvsVideoTrack track : timeline.videoTracks) {
            for (NvsVideoClip clip : track.clips) {
                if (clip.outPoint <= start || clip.inPoint >= end) {
                    continue;
                }
                if (clip.sourceTimeline != null) {
                    long shift = clip.trimIn - clip.inPoint;
                    writeClips(os, clip.sourceTimeline, Math.max(start, clip.inPoint) + shift, Math.min(end, clip.outPoint) + shift);
                    continue;
                }
                File source = new File(clip.getFilePath());
                if (!source.isFile()) {
                    continue;
                }
                try (InputStream in = new FileInputStream(source)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    /** Ends the compile: stopped (onCompileCompleted with true), finished, or failed (onCompileFailed first). */
    private void finishCompile(final boolean canceled, final boolean written) {
        NvsTimeline t = compileTimeline;
        if (t == null) {
            return;
        }
        handler.removeCallbacks(compileTick);
        compileTimeline = null;
        compilePaused = false;
        setState(STATE_STOPPED);
        onMain(new Runnable() {
            @Override
            public void run() {
                CompileCallback cb = compileCallback;
                if (!canceled && cb != null) {
                    if (written) {
                        cb.onCompileFinished(t);
                    } else {
                        cb.onCompileFailed(t);
                    }
                }
                CompileCallback2 cb2 = compileCallback2;
                if (cb2 != null) {
                    cb2.onCompileCompleted(t, canceled || !written);
                }
            }
        });
    }

    // ---- frames ----

    /** A black frame of the timeline's size times proxyScale: nothing is drawn here. Null for an unknown timeline. */
    public Bitmap grabImageFromTimeline(NvsTimeline timeline, long timestamp, NvsRational proxyScale) {
        return grabImageFromTimeline(timeline, timestamp, proxyScale, 0);
    }

    public Bitmap grabImageFromTimeline(NvsTimeline timeline, long timestamp, NvsRational proxyScale, int flags) {
        if (timeline == null || !timelines.contains(timeline)) {
            return null;
        }
        NvsVideoResolution res = timeline.getVideoRes();
        double scale = proxyScale == null || proxyScale.den == 0 ? 1.0 : (double) proxyScale.num / proxyScale.den;
        int w = Math.max(1, (int) Math.round(res.imageWidth * scale));
        int h = Math.max(1, (int) Math.round(res.imageHeight * scale));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        return bitmap;
    }

    /** Posts the frame grabImageFromTimeline would give to the image grabber callback. */
    public boolean grabImageFromTimelineAsync(NvsTimeline timeline, final long timestamp, NvsRational proxyScale, int flags) {
        final Bitmap bitmap = grabImageFromTimeline(timeline, timestamp, proxyScale, flags);
        if (bitmap == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                ImageGrabberCallback cb = imageGrabberCallback;
                if (cb != null) {
                    cb.onImageGrabbedArrived(bitmap, timestamp);
                }
            }
        });
        return true;
    }

    public void clearCachedResources(boolean asynchronous) {
    }

    // ---- capture: there is no capture device ----

    public int getCaptureDeviceCount() {
        return 0;
    }

    public CaptureDeviceCapability getCaptureDeviceCapability(int captureDeviceIndex) {
        return new CaptureDeviceCapability();
    }

    public boolean connectCapturePreviewWithLiveWindowExt(NvsLiveWindowExt liveWindow) {
        return false;
    }

    public boolean startCapturePreview(int captureDeviceIndex, int videoResolutionGrade, int flags, NvsRational aspectRatio) {
        return false;
    }

    public boolean startRecording(String outputFilePath, int flags) {
        return false;
    }

    public void stopRecording() {
    }

    public void stopRecording(boolean discard) {
    }

    public void setCaptureDeviceCallback(CaptureDeviceCallback callback) {
        captureDeviceCallback = callback;
    }

    public void setCaptureRecordingDurationCallback(CaptureRecordingDurationCallback callback) {
        captureRecordingDurationCallback = callback;
    }

    public NvsCaptureVideoFx appendBeautyCaptureVideoFx() {
        NvsCaptureVideoFx fx = new NvsCaptureVideoFx();
        captureVideoFxs.add(fx);
        return fx;
    }

    public void removeAllCaptureVideoFx() {
        captureVideoFxs.clear();
    }

    public boolean isFlashOn() {
        return false;
    }

    public void toggleFlash(boolean on) {
    }

    public void cancelAutoFocus() {
    }

    public void setAutoExposureRect(RectF rect) {
    }

    public void StartContinuousFocus() {
    }

    public void startAutoFocus(RectF rect) {
    }

    public void setVideoStabilization(int mode) {
        videoStabilization = mode;
    }

    public int getExposureCompensation() {
        return exposureCompensation;
    }

    public void setExposureCompensation(int value) {
        exposureCompensation = value;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int value) {
        zoom = value;
    }
}
