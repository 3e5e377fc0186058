/*
 * Adapts a Processer, supplied through setProcessor, to the IVideoEffectProcessor interface so
 * that texture frames can be routed through it. A frame reaches the Processer only after
 * setEnable(true) and after setProcessor has been given a non-null value. Both process overloads
 * report 0 when the Processer returns true and -1 otherwise. release drops the Processer
 * reference, after which frames return -1 again until a new one is set. Effect, filter, composer,
 * audio, touch and detection calls return fixed values or do nothing, so they leave frame output
 * unchanged.
 */
package com.prirovio.ttsdk;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.ss.avframework.buffer.RoiInfo;
import com.ss.avframework.effect.EffectWrapper;
import com.ss.avframework.effect.IVideoEffectProcessor;
import com.ss.avframework.engine.AudioDeviceModule;

import java.nio.ByteBuffer;
import java.util.Map;

import org.json.JSONObject;

class VideoProcesser implements IVideoEffectProcessor,IVideoProcesser {
    /**
     * Target of process; set by setProcessor, cleared by release, and read once per frame.
     */
    private Processer  mProcesser;
    /**
     * Gate for frame processing; it starts false, so process returns -1 until setEnable(true) is
     * called, even when a Processer is set.
     */
    private boolean     mEnable;

    VideoProcesser() {
        mEnable = false;
    }

    @Override
    public int setAssetManager(AssetManager am) {
        return 0;
    }

    @Override
    public int setResourceFinder(Object finder) {
        return 0;
    }

    @Override
    public void release() {
        // Only drops the reference and calls nothing on the Processer itself; later frames return
        // -1 until setProcessor supplies another one.
        mProcesser = null;
    }

    @Override
    public String getEffectVersion() {
        // The version and name strings are fixed and do not depend on the Processer.
        return "1.0";
    }

    @Override
    public String name() {
        return "TTSDKLiveVideoProcessor";
    }

    @Override
    public boolean valid() {
        // Always true, whether or not a Processer is set or enabled.
        return true;
    }

    @Override
    public AudioDeviceModule.AudioRenderSink getEffectAudioRender() {
        // No audio render sink is offered, so callers receive null.
        return null;
    }

    @Override
    public int setSendContourInfoType(int type) {
        return 0;
    }

    @Override
    public int setEffectABInfo(JSONObject config, String license) {
        return 0;
    }

    @Override
    public int setEffectLicense(String license) {
        return 0;
    }

    @Override
    public void insertEffectLicense(String s) {

    }

    @Override
    public void setRenderCacheString(String s, String s1) {

    }

    @Override
    public void setMusicNodeFilePath(String filePath) {

    }

    @Override
    public int process(int texIn, int frameWidth, int frameHeight, int texOut, int rotation, RoiInfo info, long timestamp, boolean autoMode, long ptsMs) {
        // Starts as failure so that a disabled or absent Processer yields -1.
        boolean ret = false;
        // Read into a local once so that a concurrent release() between the null check and the
        // call cannot cause a NullPointerException.
        Processer  processer = mProcesser;
        if (mEnable && processer != null) {
            // Only texIn, frameWidth, frameHeight, texOut and timestamp are passed on; rotation,
            // the RoiInfo, autoMode and ptsMs are not used, and the two remaining Processer
            // arguments are null.
            ret = processer.process(texIn, null,frameWidth,frameHeight,texOut, null, timestamp);
        }
        // Maps the Processer's boolean to the interface's int status. For example, when enabled
        // with a Processer that returns true the result is 0; when disabled the result is -1 and
        // the Processer is never called.
        return ret ? 0 : -1;
    }

    @Override
    public int process(int texIn, int width, int height, int texOut, int rotation, long nanos, boolean autoMode){
        // Delegates with no RoiInfo and a ptsMs of 0, passing nanos as the timestamp, so both
        // overloads go through the same enable and null checks.
        return process(texIn, width,height,texOut,rotation,null,nanos,autoMode, 0L);
    }



    @Override
    public int setEffect(String resPath) {
        // Effect selection calls return 0 without storing the path, so they have no effect on
        // frames.
        return 0;
    }

    @Override
    public int setEffect(String resPath, boolean metadata) {
        return 0;
    }

    @Override
    public int setBeautify(String resPath, float srength,  float intensity) {
        return 0;
    }

    @Override
    public int setBeautify(String renderCachekey, float strength, float intensity, float param) {
        return 0;
    }

    @Override
    public int setReshape(String renderCachekey, float strength, float intensity) {
        return 0;
    }

    @Override
    public int setCustomEffect(String renderCacheKey, String resPath) {
        return 0;
    }

    @Override
    public int setCustomEffectBitmap(String s, Bitmap bitmapResPath) {
        return 0;
    }

    @Override
    public int setCustomEffectOrientation(String renderCacheKey, int rotateType) {
        return 0;
    }

    /**
     * Filter calls, like the effect and beautify calls above, are ignored and return 0.
     */
    @Override
    public int setFilter(String renderCachekey, float intensity) {
        return 0;
    }

    @Override
    public int setFilter(String resPath, float intensity, boolean useV2) {
        return 0;
    }

    @Override
    public int setFilter(String leftFilterPath, String rightFilterPath, float leftIntensity, float rightIntensity, float position) {
        return 0;
    }

    @Override
    public int setFilter(String leftFilterPath, String rightFilterPath, float leftIntensity, float rightIntensity, float position, boolean useV2) {
        return 0;
    }

    @Override
    public float getFilterIntensity(String resPath) {
        return 0;
    }

    @Override
    public int composerSetMode(int mode, int updateType) {
        // Composer node operations return 0 and keep no node state; the isExcluded arrays are left
        // as the caller passed them.
        return 0;
    }

    @Override
    public int composerSetNodes(String[] resPath, int size) {
        return 0;
    }

    @Override
    public int composerUpdateNode(String node, String key, float value) {
        return 0;
    }

    @Override
    public int composerReloadNodes(String[] resPath, int size) {
        return 0;
    }

    @Override
    public int composerAppendNodes(String[] nodes, int nodeNum) {
        return 0;
    }

    @Override
    public int composerRemoveNodes(String[] nodePaths, int nodeNum) {
        return 0;
    }

    @Override
    public int composerSetNodesWithTags(String[] nodePaths, int nodeNum, String[] tags) {
        return 0;
    }

    @Override
    public int composerReloadNodesWithTags(String[] nodePaths, int nodeNum, String[] tags) {
        return 0;
    }

    @Override
    public int composerAppendNodesWithTags(String[] nodes, int nodeNum, String[] tags) {
        return 0;
    }

    @Override
    public int composerReplaceNodesWithTags(String[] oldPaths, int oldPathNum, String[] newPaths, int newPathNum, String[] newTags) {
        return 0;
    }

    @Override
    public int composerCheckNodeExclusion(String node, String tag, int[] isExcluded) {
        return 0;
    }

    @Override
    public int composerExclusionCompare(String node, String tag, String otherTag, int[] isExcluded) {
        return 0;
    }


    @Override
    public int startAudioRecognize(ByteBuffer buffer, int samplesPerChannel, int sampleRate, int channelCount) {
        // Recognition calls return 0, while isAudioRecognizeAvailable reports false.
        return 0;
    }

    @Override
    public boolean isAudioRecognizeAvailable() {
        return false;
    }

    @Override
    public int setAudioRecognizeDict(Map<String, String[]> dict) {
        return 0;
    }

    @Override
    public void setDoubleViewRect(double left, double top, double right, double bottom) {
    }

    @Override
    public int enableMockFace(boolean enable) {
        return 0;
    }

    @Override
    public int setFaceAttribute(boolean mode) {
        return 0;
    }

    @Override
    public void processTouchEvent(float touchX, float touchY) {

    }

    @Override
    public int destroyEffectAudioHandler() {
        // Effect audio setup and processing calls return 0 and leave the passed buffers untouched.
        return 0;
    }

    @Override
    public int effectAudioProcessData(ByteBuffer data, int channels, int samplerate, int samplesPerChannel) {
        return 0;
    }

    @Override
    public int effectAudioSetPlaybackDeviceType(int deviceType) {
        return 0;
    }

    @Override
    public int setupEffectAudioHandler() {
        return 0;
    }

    /**
     * Touch, pan, long-press and double-click events are discarded.
     */
    @Override
    public void processTouchEventWithTouchType(long timeStamp, float x, float y, float rawX, float rawY, int touchType, int touchCount) {
    }

    @Override
    public void processPanEvent(float velocityX, float velocityY, float translationX, float translationY, float angle) {
    }

    @Override
    public void processLongPressEvent(float x, float y) {

    }

    @Override
    public void processDoubleClickEvent(float x, float y) {

    }

    @Override
    public void setAlgorithmAB(boolean enable) {

    }

    @Override
    public void configEffect(int width,int height,String modelPath,String deviceName, boolean isUseTTDetect, boolean useNewEngine,String platformConfig) {

    }

    @Override
    public int pauseEffect() {
        // pauseEffect and resumeEffect return 0 without changing mEnable, so they do not stop
        // frames from reaching the Processer.
        return 0;
    }

    @Override
    public int resumeEffect() {
        return 0;
    }

    @Override
    public int startEffectAudio() {
        return 0;
    }

    @Override
    public int stopEffectAudio() {
        return 0;
    }

    @Override
    public int sendEffectMsg(int msgId, int arg1, int arg2, String extraMsg) {
        return 0;
    }

    @Override
    public void setEffectMsgListener(EffectMsgListener effectMsgListener) {

    }

    @Override
    public void processTouchDownEvent(float v, float v1, int i) {

    }

    @Override
    public void processTouchUpEvent(float v, float v1, int i) {

    }

    @Override
    public void processScaleEvent(float v, float v1) {

    }

    @Override
    public void processRotationEvent(float v, float v1) {

    }

    @Override
    public boolean detectFaceFromBitMap(Bitmap resPic) {
        // Detecting a face from a bitmap always reports false.
        return false;
    }

    @Override
    public void releaseContetDetector() {

    }

    @Override
    public int enableFindContour(boolean b, String s) {
        return 0;
    }

    @Override
    public ByteBuffer getContourInfo(EffectWrapper.AlgorithmResult algorithmResult) {
        // No contour data is produced, so callers receive null.
        return null;
    }

    @Override
    public void setContourInfoIndex(String s) {

    }

    @Override
    public void setFaceDetectListener(FaceDetectListener faceDetectListener) {
    }

    @Override
    public void setMicrophoneDetectListener(MicrophoneDetectListener microphoneDetectListener) {

    }

    @Override
    public void enableExpressionDetect(boolean enableAgeDetect, boolean enableGenderDetect, boolean enableEmotionDetect, boolean enableAttractivenessDetect, boolean enableHappinessDetect, boolean enableRaceDetect) {

    }

    @Override
    public void setExpressionDetectListener(ExpressionDetectListener listener) {

    }


    @Override
    public boolean isEnable() {
        // Reflects only the flag set by setEnable, not whether a Processer is present.
        return mEnable;
    }

    @Override
    public void setEnable(boolean enable) {
        // Takes effect on the next frame passed to process.
        mEnable = enable;
    }

    @Override
    public void setProcessor(Processer  processer) {
        // Null is accepted and makes process return -1, just as release() does.
        mProcesser = processer;
    }


}
