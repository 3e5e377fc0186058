/*
 * Adapts the streaming engine's video effect processor interface to a single pluggable frame
 * processor. Callers install a Processer with setProcessor and switch it on with setEnable. Each
 * process call then forwards the input and output textures to it and maps its boolean result to 0
 * or -1. Apart from the enable flag, the processor slot and the two process overloads, every
 * method returns a fixed value or does nothing. Beauty, filter, sticker, audio, touch and composer
 * requests made through this interface therefore have no effect here.
 */
package com.prirovio.ttsdk.effect.adapter;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.prirovio.ttsdk.IVideoProcesser;
import com.ss.avframework.buffer.RoiInfo;
import com.ss.avframework.effect.EffectWrapper;
import com.ss.avframework.effect.IVideoEffectProcessor;
import com.ss.avframework.engine.AudioDeviceModule;

import java.nio.ByteBuffer;
import java.util.Map;

import org.json.JSONObject;

public class VideoProcesser implements IVideoEffectProcessor, IVideoProcesser {

    /**
     * Starts false, so process returns -1 until setEnable(true) is called.
     */
    private boolean mEnable = false;
    /**
     * The processor that does the rendering; null until setProcessor is called and again after
     * release.
     */
    private Processer mProcesser;

    public VideoProcesser() {

    }

    @Override
    public String name() {
        // Fixed name reported for this processor.
        return "TTSDKLiveVideoProcessor";
    }

    @Override
    public int setResourceFinder(Object resourceFinder) {
        return 0;
    }

    @Override
    public int setAssetManager(AssetManager mgr) {
        return 0;
    }

    @Override
    public void configEffect(int i, int i1, String s, String s1, boolean b, boolean b1, String s2) {

    }

    @Override
    public void setAlgorithmAB(boolean b) {

    }

    /**
     * Beauty and reshape calls made through this interface return 0 but change nothing.
     */
    @Override
    public int setBeautify(String s, float v, float v1) {
        return 0;
    }

    @Override
    public int setBeautify(String s, float v, float v1, float v2) {
        return 0;
    }

    @Override
    public int setReshape(String s, float v, float v1) {
        return 0;
    }

    @Override
    public int setFaceAttribute(boolean b) {
        return 0;
    }

    /**
     * Effect and custom effect requests likewise return 0 and are not applied.
     */
    @Override
    public int setEffect(String s) {
        return 0;
    }

    @Override
    public int setEffect(String s, boolean b) {
        return 0;
    }

    @Override
    public int setCustomEffect(String s, String s1) {
        return 0;
    }

    @Override
    public int setCustomEffectBitmap(String s, Bitmap bitmap) {
        return 0;
    }

    @Override
    public int setCustomEffectOrientation(String s, int i) {
        return 0;
    }

    /**
     * No face detection is done, so this always reports false.
     */
    @Override
    public boolean detectFaceFromBitMap(Bitmap bitmap) {
        return false;
    }

    @Override
    public void releaseContetDetector() {

    }

    /**
     * Filter setters return 0 without applying anything, and getFilterIntensity always reports 0.
     */
    @Override
    public int setFilter(String s, float v) {
        return 0;
    }

    @Override
    public int setFilter(String s, float v, boolean b) {
        return 0;
    }

    @Override
    public int setFilter(String s, String s1, float v, float v1, float v2) {
        return 0;
    }

    @Override
    public int setFilter(String s, String s1, float v, float v1, float v2, boolean b) {
        return 0;
    }

    @Override
    public float getFilterIntensity(String s) {
        return 0;
    }

    /**
     * The audio recognition and effect audio entry points do no work: they return 0, and
     * isAudioRecognizeAvailable reports false.
     */
    @Override
    public int startAudioRecognize(ByteBuffer audioData, int channelCount, int sampleRate, int size) {
        return 0;
    }

    @Override
    public boolean isAudioRecognizeAvailable() {
        return false;
    }

    @Override
    public int setAudioRecognizeDict(Map<String, String[]> map) {
        return 0;
    }

    @Override
    public int setupEffectAudioHandler() {
        return 0;
    }

    @Override
    public int destroyEffectAudioHandler() {
        return 0;
    }

    @Override
    public int effectAudioProcessData(ByteBuffer byteBuffer, int length, int channelCount, int sampleRate) {
        return 0;
    }

    @Override
    public int effectAudioSetPlaybackDeviceType(int deviceType) {
        return 0;
    }

    /**
     * Pause and resume return 0 but do not touch mEnable, so frames keep being processed until
     * setEnable(false).
     */
    @Override
    public int pauseEffect() {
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
    public int sendEffectMsg(int msgCode, int param1, int param2, String text) {
        return 0;
    }

    /**
     * Listeners passed here are not kept, so they never receive callbacks from this class.
     */
    @Override
    public void setEffectMsgListener(EffectMsgListener effectMsgListener) {

    }

    @Override
    public int enableMockFace(boolean b) {
        return 0;
    }

    /**
     * Touch and gesture events are discarded.
     */
    @Override
    public void processTouchEvent(float v, float v1) {

    }

    @Override
    public void processTouchEventWithTouchType(long l, float v, float v1, float v2, float v3, int i, int i1) {

    }

    @Override
    public void processPanEvent(float v, float v1, float v2, float v3, float v4) {

    }

    @Override
    public void processLongPressEvent(float v, float v1) {

    }

    @Override
    public void processDoubleClickEvent(float v, float v1) {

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
    public void setDoubleViewRect(double v, double v1, double v2, double v3) {

    }

    /**
     * No audio render sink is provided; callers get null.
     */
    @Override
    public AudioDeviceModule.AudioRenderSink getEffectAudioRender() {
        return null;
    }

    /**
     * License strings are ignored.
     */
    @Override
    public int setEffectLicense(String s) {
        return 0;
    }

    @Override
    public void insertEffectLicense(String s) {

    }

    /**
     * Reports true whether or not a processor is installed or enabled; only process's return value
     * shows whether a frame was rendered.
     */
    @Override
    public boolean valid() {
        return true;
    }

    @Override
    public String getEffectVersion() {
        // Fixed version string, not read from any effect engine.
        return "1.0";
    }

    @Override
    public int setEffectABInfo(JSONObject jsonObject, String s) {
        return 0;
    }

    /**
     * Contour finding is not supported: enabling it returns 0 and getContourInfo returns null.
     */
    @Override
    public int enableFindContour(boolean b, String s) {
        return 0;
    }

    @Override
    public ByteBuffer getContourInfo(EffectWrapper.AlgorithmResult algorithmResult) {
        return null;
    }

    @Override
    public void setContourInfoIndex(String s) {
    }

    @Override
    public int setSendContourInfoType(int i) {
        return 0;
    }

    @Override
    public void setMusicNodeFilePath(String s) {

    }

    @Override
    public void setRenderCacheString(String s, String s1) {

    }

    @Override
    public void setFaceDetectListener(FaceDetectListener faceDetectListener) {

    }

    @Override
    public void setMicrophoneDetectListener(MicrophoneDetectListener microphoneDetectListener) {

    }

    @Override
    public void enableExpressionDetect(boolean b, boolean b1, boolean b2, boolean b3, boolean b4, boolean b5) {

    }

    @Override
    public void setExpressionDetectListener(ExpressionDetectListener expressionDetectListener) {

    }

    /**
     * Composer node operations return 0 without changing any nodes; exclusion checks also return 0
     * and leave excludeIndexMap untouched.
     */
    @Override
    public int composerSetMode(int nodeMode, int mode) {
        return 0;
    }

    @Override
    public int composerSetNodes(String[] recordNodes, int keepNodesSize) {
        return 0;
    }

    @Override
    public int composerUpdateNode(String node, String key, float value) {
        return 0;
    }

    @Override
    public int composerReloadNodes(String[] recordNodes, int keepNodesSize) {
        return 0;
    }

    @Override
    public int composerAppendNodes(String[] recordNodes, int keepNodesSize) {
        return 0;
    }

    @Override
    public int composerRemoveNodes(String[] nodes, int reserved) {
        return 0;
    }

    @Override
    public int composerSetNodesWithTags(String[] recordNodes, int keepNodesSize, String[] tags) {
        return 0;
    }

    @Override
    public int composerReloadNodesWithTags(String[] recordNodes, int keepNodesSize, String[] tags) {
        return 0;
    }

    @Override
    public int composerAppendNodesWithTags(String[] recordNodes, int keepNodesSize, String[] tags) {
        return 0;
    }

    @Override
    public int composerReplaceNodesWithTags(String[] removeNodes, int removeNodesSize, String[] replaceNodes, int replaceNodesSize, String[] tags) {
        return 0;
    }

    @Override
    public int composerCheckNodeExclusion(String node, String otherNode, int[] excludeIndexMap) {
        return 0;
    }

    @Override
    public int composerExclusionCompare(String node, String mutexFactor, String reserved, int[] excludeIndexMap) {
        return 0;
    }

    @Override
    public int process(int texIn, int width, int height, int texOut, int texFormat, RoiInfo roiInfo, long timestampNs, boolean sRgb, long ptsUs) {
        boolean res = false;
        // The field is read once into a local, so the null check and the call use the same
        // reference even if release runs meanwhile.
        Processer processer = mProcesser;
        if (isEnable() && processer != null) {
            // Texture matrices are passed as null, and timestampNs is handed over as the
            // timestamp; texFormat, roiInfo, sRgb and ptsUs are not forwarded.
            res = processer.process(
                    texIn,
                    null,
                    width,
                    height,
                    texOut,
                    null,
                    timestampNs
            );
        }
        // 0 means the processor rendered the frame. -1 covers a disabled adapter, no processor, or
        // a false result, such as from a LiveVideoEffectProcessor whose effect manager failed to
        // initialise.
        return res ? 0 : -1;
    }

    @Override
    public int process(int i, int i1, int i2, int i3, int i4, long l, boolean b) {
        // Short overload: i is the input texture, i1 and i2 the size, i3 the output texture, i4
        // the format, l the nanosecond timestamp and b the sRgb flag; roiInfo becomes null and
        // ptsUs 0.
        return process(i, i1, i2, i3, i4, null, l, b, 0);
    }

    @Override
    public void release() { mProcesser = null;
    }

    @Override
    public boolean isEnable() {
        return mEnable;
    }

    @Override
    public void setEnable(boolean enable) {
        // Read by each process call, so toggling takes effect on the next frame.
        mEnable = enable;
    }

    @Override
    public void setProcessor(IVideoProcesser.Processer processer) {
        // Replaces any earlier processor; passing null has the same effect as release.
        mProcesser = processer;
    }
}
