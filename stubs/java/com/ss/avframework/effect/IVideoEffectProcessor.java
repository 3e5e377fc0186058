// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.effect;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.ss.avframework.buffer.RoiInfo;
import com.ss.avframework.engine.AudioDeviceModule;

import java.nio.ByteBuffer;
import java.util.Map;

import org.json.JSONObject;

// The effect processor contract the engine calls on a frame processor that the app supplies.
public interface IVideoEffectProcessor {
    interface EffectMsgListener {
    }

    interface FaceDetectListener {
    }

    interface MicrophoneDetectListener {
    }

    interface ExpressionDetectListener {
    }

    int setAssetManager(AssetManager am);
    int setResourceFinder(Object finder);
    void release();
    String getEffectVersion();
    String name();
    boolean valid();
    AudioDeviceModule.AudioRenderSink getEffectAudioRender();
    int setSendContourInfoType(int type);
    int setEffectABInfo(JSONObject config, String license);
    int setEffectLicense(String license);
    void insertEffectLicense(String s);
    void setRenderCacheString(String s, String s1);
    void setMusicNodeFilePath(String filePath);
    int process(int texIn, int frameWidth, int frameHeight, int texOut, int rotation, RoiInfo info, long timestamp, boolean autoMode, long ptsMs);
    int process(int texIn, int width, int height, int texOut, int rotation, long nanos, boolean autoMode);
    int setEffect(String resPath);
    int setEffect(String resPath, boolean metadata);
    int setBeautify(String resPath, float srength,  float intensity);
    int setBeautify(String renderCachekey, float strength, float intensity, float param);
    int setReshape(String renderCachekey, float strength, float intensity);
    int setCustomEffect(String renderCacheKey, String resPath);
    int setCustomEffectBitmap(String s, Bitmap bitmapResPath);
    int setCustomEffectOrientation(String renderCacheKey, int rotateType);
    int setFilter(String renderCachekey, float intensity);
    int setFilter(String resPath, float intensity, boolean useV2);
    int setFilter(String leftFilterPath, String rightFilterPath, float leftIntensity, float rightIntensity, float position);
    int setFilter(String leftFilterPath, String rightFilterPath, float leftIntensity, float rightIntensity, float position, boolean useV2);
    float getFilterIntensity(String resPath);
    int composerSetMode(int mode, int updateType);
    int composerSetNodes(String[] resPath, int size);
    int composerUpdateNode(String node, String key, float value);
    int composerReloadNodes(String[] resPath, int size);
    int composerAppendNodes(String[] nodes, int nodeNum);
    int composerRemoveNodes(String[] nodePaths, int nodeNum);
    int composerSetNodesWithTags(String[] nodePaths, int nodeNum, String[] tags);
    int composerReloadNodesWithTags(String[] nodePaths, int nodeNum, String[] tags);
    int composerAppendNodesWithTags(String[] nodes, int nodeNum, String[] tags);
    int composerReplaceNodesWithTags(String[] oldPaths, int oldPathNum, String[] newPaths, int newPathNum, String[] newTags);
    int composerCheckNodeExclusion(String node, String tag, int[] isExcluded);
    int composerExclusionCompare(String node, String tag, String otherTag, int[] isExcluded);
    int startAudioRecognize(ByteBuffer buffer, int samplesPerChannel, int sampleRate, int channelCount);
    boolean isAudioRecognizeAvailable();
    int setAudioRecognizeDict(Map<String, String[]> dict);
    void setDoubleViewRect(double left, double top, double right, double bottom);
    int enableMockFace(boolean enable);
    int setFaceAttribute(boolean mode);
    void processTouchEvent(float touchX, float touchY);
    int destroyEffectAudioHandler();
    int effectAudioProcessData(ByteBuffer data, int channels, int samplerate, int samplesPerChannel);
    int effectAudioSetPlaybackDeviceType(int deviceType);
    int setupEffectAudioHandler();
    void processTouchEventWithTouchType(long timeStamp, float x, float y, float rawX, float rawY, int touchType, int touchCount);
    void processPanEvent(float velocityX, float velocityY, float translationX, float translationY, float angle);
    void processLongPressEvent(float x, float y);
    void processDoubleClickEvent(float x, float y);
    void setAlgorithmAB(boolean enable);
    void configEffect(int width,int height,String modelPath,String deviceName, boolean isUseTTDetect, boolean useNewEngine,String platformConfig);
    int pauseEffect();
    int resumeEffect();
    int startEffectAudio();
    int stopEffectAudio();
    int sendEffectMsg(int msgId, int arg1, int arg2, String extraMsg);
    void setEffectMsgListener(EffectMsgListener effectMsgListener);
    void processTouchDownEvent(float v, float v1, int i);
    void processTouchUpEvent(float v, float v1, int i);
    void processScaleEvent(float v, float v1);
    void processRotationEvent(float v, float v1);
    boolean detectFaceFromBitMap(Bitmap resPic);
    void releaseContetDetector();
    int enableFindContour(boolean b, String s);
    ByteBuffer getContourInfo(EffectWrapper.AlgorithmResult algorithmResult);
    void setContourInfoIndex(String s);
    void setFaceDetectListener(FaceDetectListener faceDetectListener);
    void setMicrophoneDetectListener(MicrophoneDetectListener microphoneDetectListener);
    void enableExpressionDetect(boolean enableAgeDetect, boolean enableGenderDetect, boolean enableEmotionDetect, boolean enableAttractivenessDetect, boolean enableHappinessDetect, boolean enableRaceDetect);
    void setExpressionDetectListener(ExpressionDetectListener listener);
    boolean isEnable();
    void setEnable(boolean enable);
}
