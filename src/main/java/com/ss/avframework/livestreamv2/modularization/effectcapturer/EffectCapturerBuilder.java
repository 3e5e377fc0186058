/*
 * Collects capture settings (video size, frame rate, audio format, camera, effect-engine options,
 * reporting and black-frame checks) and hands them to a new capturer through create(). Each setter
 * only stores its value, and most return this so calls can be chained, for example new
 * EffectCapturerBuilder().setContext(ctx).setCaptureFps(25).create(). Setters that return void
 * (edge render, new effect engine, face detect, platform config, GLES version) end a chain. Only
 * setGLESVersion does more than store: it passes the version to GLThreadManager. Two string forms
 * serve logging, a full one and a shorter one without the context, monitor and effect-engine
 * settings.
 */
package com.ss.avframework.livestreamv2.modularization.effectcapturer;

import android.content.Context;
import android.os.Handler;

import com.ss.avframework.livestreamv2.core.LiveCore;
import com.ss.avframework.opengl.GLThreadManager;

public class EffectCapturerBuilder {

    /**
     * Log monitor passed through to the capturer; stays null unless set.
     */
    private LiveCore.Builder.ILogMonitor logMonitor;
    private Context context;
    /**
     * Default capture size is 720 wide by 1280 high at 30 fps, which is 921,600 pixels per frame.
     */
    private int captureHeight = 1280;
    private int captureWidth = 720;
    private int captureFps = 30;
    /**
     * Default audio is 44,100 samples per second on 2 channels, so 88,200 samples per second in
     * all.
     */
    private int audioSampleHz = 44100; // 44.1kHz
    private int audioChannel = 2;
    /**
     * Index of the capture device; 0 unless setVideoCapureDevice is called.
     */
    private int videoCaptureDevice = 0;
    private boolean fastCameraSwitchMode = true; // fast switch camera.
    private boolean edgeEffectRender = false;
    private String effectModePath;
    private boolean useNewEffectEngine;
    private boolean useTTFaceDetect;
    /**
     * Starts as an empty string rather than null, so readers get a non-null value unless null is
     * set.
     */
    private String effectPlatformConfig = "";
    /**
     * Typed as Object, so this builder checks nothing about what is passed in.
     */
    private Object resourceFinder;
    private String projectKey = "";
    private boolean usingMediaEngine = false;
    /**
     * Reporting period in seconds; 5 by default.
     */
    private int reportPeriodSeconds = 5;
    /**
     * At the default 30 fps, frames arrive about 33 ms apart, so the default 500 ms spans about 15
     * frame periods.
     */
    private long allowMaxVideoFrameIntervalMs = 500;
    /**
     * Camera settings as a JSON string, read and written through getCameraBundle and
     * setCameraBundle.
     */
    private String mCameraJson;
    private boolean skipHeadSetListenner = false;
    private boolean blackVideoCheck;
    private boolean mForceOutput2DTex = false;
    /**
     * GL handler supplied by the caller; it stays null if never set.
     */
    private Handler mGlHandler;
    /**
     * Threshold for the black-frame check, 10 by default; it has no effect here unless
     * enableVideoBlackFrameCheck(true) is also called.
     */
    private int blackVideoCheckThreshold = 10;

    public int getCaptureWidth() {
        return captureWidth;
    }

    public EffectCapturerBuilder setCaptureWidth(int captureWidth) {
        this.captureWidth = captureWidth;
        return this;
    }

    public EffectCapturerBuilder setGlHandler(Handler handler) {
        mGlHandler = handler;
        return this;
    }


    public Handler getGlHandler() {
        return mGlHandler;
    }



    public int getCaptureHeight() {
        return captureHeight;
    }

    public EffectCapturerBuilder setCaptureHeight(int captureHeight) {
        this.captureHeight = captureHeight;
        return this;
    }

    public int getCaptureFps() {
        return captureFps;
    }

    public EffectCapturerBuilder setCaptureFps(int captureFps) {
        this.captureFps = captureFps;
        return this;
    }

    public int getAudioSampleHz() {
        return audioSampleHz;
    }

    public EffectCapturerBuilder setAudioSampleHz(int audioSampleHz) {
        this.audioSampleHz = audioSampleHz;
        return this;
    }

    public int getAudioChannel() {
        return audioChannel;
    }

    public EffectCapturerBuilder setAudioChannel(int audioChannel) {
        this.audioChannel = audioChannel;
        return this;
    }


    public EffectCapturerBuilder setContext(Context context) {
        // Keeps the application context rather than the one passed in, so the builder does not
        // hold an Activity; null is stored as null.
        this.context = (context != null) ? context.getApplicationContext() : null;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public EffectCapturerBuilder() {
    }

    public IEffectCapturer create() {
        // Passes this builder itself to the new capturer, so settings must be finished before
        // create() is called.
        return new EffectCapturer(this);
    }

    public LiveCore.Builder.ILogMonitor getLogMonitor() {
        return logMonitor;
    }

    public EffectCapturerBuilder setLogMonitor(LiveCore.Builder.ILogMonitor logMonitor) {
        this.logMonitor = logMonitor;
        return this;
    }

    /**
     * Stores into videoCaptureDevice, which getVideoCaptureDevice returns.
     */
    public EffectCapturerBuilder setVideoCapureDevice(int videoCapureDevice) {
        this.videoCaptureDevice = videoCapureDevice;
        return this;
    }

    public int getVideoCaptureDevice() {
        return this.videoCaptureDevice;
    }

    public boolean usingFastCameraSwitchMode() {
        return fastCameraSwitchMode;
    }

    public EffectCapturerBuilder setUsingFastCameraSwitchMode(boolean fastCameraMode) {
        this.fastCameraSwitchMode = fastCameraMode;
        return this;
    }

    public String getCameraBundle() {
        return mCameraJson;
    }

    /**
     * Only turns the check on or off; setBlackVideoCheckThreshold sets the threshold separately.
     */
    public EffectCapturerBuilder enableVideoBlackFrameCheck(boolean check) {
        this.blackVideoCheck = check;
        return this;
    }

    public boolean isEnableVideoBlackFrameCheck() {
        return this.blackVideoCheck;
    }

    public EffectCapturerBuilder setCameraBundle(String json) {
        this.mCameraJson = json;
        return this;
    }

    public boolean isEdgeEffectRender() {
        return edgeEffectRender;
    }

    /**
     * Returns void, unlike most setters here, so it cannot be chained.
     */
    public void setEdgeEffectRender(boolean edgeEffectRender) {
        this.edgeEffectRender = edgeEffectRender;
    }


    public boolean isUseNewEffectEngine() {
        return useNewEffectEngine;
    }

    public void setUseNewEffectEngine(boolean useNewEffectEngine) {
        this.useNewEffectEngine = useNewEffectEngine;
    }

    public String getEffectModePath() {
        return effectModePath;
    }

    public EffectCapturerBuilder setEffectModePath(String effectModePath) {
        this.effectModePath = effectModePath;
        return this;
    }

    public boolean isUseTTFaceDetect() {
        return useTTFaceDetect;
    }

    public void setUseTTFaceDetect(boolean useTTFaceDetect) {
        this.useTTFaceDetect = useTTFaceDetect;
    }

    public String getEffectPlatformConfig() {
        return effectPlatformConfig;
    }

    public void setEffectPlatformConfig(String effectPlatformConfig) {
        this.effectPlatformConfig = effectPlatformConfig;
    }

    public Object getResourceFinder() {
        return resourceFinder;
    }

    /**
     * Sets the field that getResourceFinder returns, although the two method names differ.
     */
    public EffectCapturerBuilder setEffectSourceFinder(Object resourceFinder) {
        this.resourceFinder = resourceFinder;
        return this;
    }

    public String getProjectKey() {
        return projectKey;
    }

    public EffectCapturerBuilder setProjectKey(String projectKey) {
        this.projectKey = projectKey;
        return this;
    }

    public boolean isUsingMediaEngine() {
        return usingMediaEngine;
    }

    public EffectCapturerBuilder setUsingMediaEngine(boolean usingMediaEngine) {
        this.usingMediaEngine = usingMediaEngine;
        return this;
    }

    public int getReportPeriodSeconds() {
        return reportPeriodSeconds;
    }

    public EffectCapturerBuilder setReportPeriodSeconds(int reportPeriodSeconds) {
        this.reportPeriodSeconds = reportPeriodSeconds;
        return this;
    }

    public long getAllowMaxVideoFrameIntervalMs() {
        return allowMaxVideoFrameIntervalMs;
    }

    public EffectCapturerBuilder setAllowMaxVideoFrameIntervalMs(long allowMaxVideoFrameIntervalMs) {
        this.allowMaxVideoFrameIntervalMs = allowMaxVideoFrameIntervalMs;
        return this;
    }

    /**
     * Overloaded: this form with a boolean sets the flag and returns the builder, and the
     * no-argument form reads it.
     */
    public EffectCapturerBuilder forceOutput2DTex(boolean forceOutput) {
        this.mForceOutput2DTex = forceOutput;
        return this;
    }

    public boolean forceOutput2DTex() {
        return mForceOutput2DTex;
    }

    @Override
    public String toString() {
        // Includes the context and log monitor, so the text depends on their own toString output;
        // the camera JSON is labelled mCamBundle.
        return "EffectCapturerBuilder{" +
                "logMonitor=" + logMonitor +
                ", context=" + context +
                ", captureHeight=" + captureHeight +
                ", captureWidth=" + captureWidth +
                ", captureFps=" + captureFps +
                ", audioSampleHz=" + audioSampleHz +
                ", audioChannel=" + audioChannel +
                ", videoCaptureDevice=" + videoCaptureDevice +
                ", fastCameraSwitchMode=" + fastCameraSwitchMode +
                ", edgeEffectRender=" + edgeEffectRender +
                ", effectModePath='" + effectModePath + '\'' +
                ", useNewEffectEngine=" + useNewEffectEngine +
                ", useTTFaceDetect=" + useTTFaceDetect +
                ", effectPlatformConfig='" + effectPlatformConfig + '\'' +
                ", usingMediaEngine=" + usingMediaEngine +
                ", reportPeriodSeconds=" + reportPeriodSeconds +
                ", allowMaxVideoFrameIntervalMs=" + allowMaxVideoFrameIntervalMs +
                ", mCamBundle=" + mCameraJson +
                ", blackVideoCheck=" + blackVideoCheck+
                '}';
    }

    public EffectCapturerBuilder setBlackVideoCheckThreshold(int threshold) {
        this.blackVideoCheckThreshold = threshold;
        return this;
    }

    public int getBlackVideoCheckThreshold() {
        return blackVideoCheckThreshold;
    }

    /**
     * 设置GLES版本，仅接受 2 或 3，其他值被忽略
     * @param version GLES 版本
     */
    public void setGLESVersion( int version ) {
        // Any value other than 2 or 3 returns at once, so no GL version is set; for example 1 is
        // ignored.
        if( version != 2 && version != 3 ) {
            return;
        }
        // The version goes to the static GLThreadManager and is not kept in this builder, so
        // toString does not show it.
        GLThreadManager.setGLVersion(version);
    }

    public EffectCapturerBuilder setSkipHeadsetListenner( boolean flag ) {
        this.skipHeadSetListenner = flag;
        return this;
    }

    public boolean getSkipHeadsetListenner() {
        return this.skipHeadSetListenner;
    }

    public String toStringLite() {
        // Leaves out the log monitor, context, effect model path and effect-engine flags, which
        // keeps the line short.
        return "EffectCapturerBuilder{" +
                " captureHeight=" + captureHeight +
                ", captureWidth=" + captureWidth +
                ", captureFps=" + captureFps +
                ", audioSampleHz=" + audioSampleHz +
                ", audioChannel=" + audioChannel +
                ", videoCaptureDevice=" + videoCaptureDevice +
                ", fastCameraSwitchMode=" + fastCameraSwitchMode +
                ", edgeEffectRender=" + edgeEffectRender +
                ", usingMediaEngine=" + usingMediaEngine +
                ", reportPeriodSeconds=" + reportPeriodSeconds +
                ", allowMaxVideoFrameIntervalMs=" + allowMaxVideoFrameIntervalMs +
                ", blackVideoCheck=" + blackVideoCheck+
                ", mCamBundle=" + mCameraJson +
                '}';
    }
}
