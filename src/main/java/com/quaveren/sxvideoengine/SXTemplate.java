/*
 * Wraps a native video-template handle for the engine, built from a template folder (optionally
 * with a JSON config), a video file, a camera, or a camera template with explicit size and frame
 * rate. Constructors record the source type, and folder constructors create the native config
 * handle at once. commit() then creates the native render context, which layer, watermark, filter,
 * keyframe and sticker calls take as their first argument. For video, camera and camera-template
 * sources the config handle is only read back from the render context during commit(). Filter ids
 * are tracked in Java maps so a preloaded filter can be cross-faded with the current one, and
 * release() returns both handles to the engine.
 */
package com.quaveren.sxvideoengine;

import timber.log.Timber;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.quaveren.SXVideoSDK;
import com.quaveren.common.editable.SXEditable;
import com.quaveren.common.editable.SXInterpolatorType;
import com.quaveren.common.editable.SXReplaceableStream;
import com.quaveren.common.editable.SXStreamData;
import com.quaveren.sxedit.SXCustomSourceProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SXTemplate {

    /**
     * Each of these constants is a distinct power of two, so several can be packed into one int
     * and tested with a bitwise AND.
     */
    public static final int CUSTOM_TEMPLATE = 8;
    public static final int NORMAL_TEMPLATE = 1;
    public static final int DYNAMIC_TEMPLATE = 2;
    public static final int FILTER_TEMPLATE = 4;
    public static final int STICKER_TEMPLATE = 128;
    public static final int CAMERA_TEMPLATE = 256;
    public static final int MODULE = 1024;
    public static final int IMAGE = 16;
    public static final int VIDEO_CLIP = 32;
    public static final int SOURCE_CUT = 64;
    public static final int POWER_TEXT = 512;
    public static final int FACE_BEAUTY = 2048;

    /**
     * Selects which branch runs in mainCompWidth, mainCompHeight, frameRate and commit.
     */
    private TemplateType mType;
    private SXCamera mCamera;
    private String mVideoPath;
    private TemplateUsage mTemplateUsage;
    private int mWidth;
    private int mHeight;
    /**
     * Set to -1 by the video constructor so a missing rotation key can be told apart from a real
     * rotation of 0.
     */
    private int mRotation;
    private int mFrameRate;
    /**
     * Only computed by the video constructor, and only passed on when a VIDEO render context is
     * created.
     */
    private long mFrameCount;
    /**
     * Native render context; 0 means commit has not produced one yet, and many methods below
     * return early or throw on 0.
     */
    private long mRenderContext;
    /**
     * Native config handle; 0 until a folder constructor creates it or commit reads it back from
     * the render context.
     */
    private long mTemplateConfig;
    private String mTemplatePath;
    /**
     * Filled only by setReplaceableFilePaths with checkIsSupport true; null when every path passed
     * the check.
     */
    private String[] unsupportedFiles;

    /**
     * Default of 300 MiB, that is 314,572,800 bytes; read only when a folder template is
     * committed.
     */
    private long mCacheSize = 300 * 1024 * 1024;
    /**
     * Only ever switched on, by enableSourcePrepare, and read by the CONFIG branch of commit.
     */
    private boolean mEnableSourcePrepare;
    private SXVideo mSXVideo = SXVideo.shared();
    private SXTextRender mSXTextRender;

    /**
     * Stored and exposed through isKeepAssetAudio only; nothing else in this class reads it.
     */
    private boolean mKeepAssetAudio = false;

    /**
     * Used by createCameraTemplate; unlike the public camera constructor, size and frame rate are
     * stored here rather than read live from the camera, and mTemplateUsage stays null.
     */
    private SXTemplate(int width, int height, int frameRate, SXCamera camera) {
        mType = TemplateType.CAMERA_TEMPLATE;
        mWidth = width;
        mHeight = height;
        mFrameRate = frameRate;
        mCamera = camera;
    }

    /**
     * Size and frame rate are not copied; mainCompWidth, mainCompHeight and frameRate query the
     * camera on each call.
     */
    public SXTemplate(SXCamera camera) {
        mCamera = camera;
        mTemplateUsage = TemplateUsage.kForPreview;
        mType = TemplateType.CAMERA;
    }

    /**
     * Probes the file with MediaExtractor for size, frame rate, rotation and frame count, then
     * swaps width and height for portrait rotations so the stored size matches the displayed
     * picture.
     */
    public SXTemplate(String videoPath) throws IOException {
        mType = TemplateType.VIDEO;
        mVideoPath = videoPath;
        mRotation = -1;
        MediaExtractor extractor = new MediaExtractor();
        try {
        extractor.setDataSource(videoPath);
        int trackCount = extractor.getTrackCount();
        // Every video track overwrites the fields, so with several video tracks the last one's
        // values remain.
        for (int i = 0; i < trackCount; ++i) {
            MediaFormat trackFormat = extractor.getTrackFormat(i);
            String mimeString = trackFormat.getString(MediaFormat.KEY_MIME);
            if (mimeString.startsWith("video/")) {
                // When the track lacks a frame rate, mFrameRate stays 0 and the frame count below
                // becomes 0.
                if (trackFormat.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    mFrameRate = trackFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
                }
                mWidth = trackFormat.getInteger(MediaFormat.KEY_WIDTH);
                mHeight = trackFormat.getInteger(MediaFormat.KEY_HEIGHT);
                // MediaFormat.KEY_ROTATION is only read on API 23 (M) and later.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (trackFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                        mRotation = trackFormat.getInteger(MediaFormat.KEY_ROTATION);
                    }
                }

                // Duration is in microseconds; for 10,000,000 µs at 30 fps, 10.0 × 30 gives 300
                // frames, and any fraction is truncated by the cast.
                long totalDuration = trackFormat.getLong(MediaFormat.KEY_DURATION);
                mFrameCount = (long) (totalDuration / 1000000.0f * mFrameRate);
            }
        }

        } finally {
            // Done in finally so the extractor is released even when setDataSource throws.
            extractor.release();
        }

        // Falls back to MediaMetadataRetriever below API 23 or when the extractor gave no
        // rotation, which the -1 sentinel reveals.
        if ((android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) || mRotation < 0) {
            final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotation != null) {
                    mRotation = Integer.parseInt(rotation);
                }
            } finally {
                retriever.release();
            }
        }

        // A 1920×1080 stream with rotation 90 is stored as 1080×1920; rotations 0 and 180 keep the
        // size.
        if (mRotation == 90 || mRotation == 270) {
            int temp = mWidth;
            mWidth = mHeight;
            mHeight = temp;
        }

    }

    /**
     * Checks that the folder exists and is a directory, asks the engine to load it, and treats a
     * zero main-composition width or height as a failed load by throwing IllegalStateException.
     */
    public SXTemplate(String templateFolder, TemplateUsage usage) {
        if (TextUtils.isEmpty(templateFolder)) {
            throw new IllegalArgumentException("template folder is empty!");
        }
        File srcFile = new File(templateFolder);
        if (!srcFile.exists() || !srcFile.isDirectory()) {
            throw new IllegalArgumentException("template folder not found!");
        }
        new File(srcFile, "config.json");
        mTemplatePath = templateFolder;
        mTemplateUsage = usage;
        mTemplateConfig = mSXVideo.nativeInitVideoTemplate(templateFolder);
        // Must be set before the size check below, because mainCompWidth and mainCompHeight switch
        // on mType and only the CONFIG branch queries the native config.
        mType = TemplateType.CONFIG;
        if (mainCompWidth() == 0 || mainCompHeight() == 0) {
            throw new IllegalStateException("template init failed!");
        }
    }

    /**
     * Same flow as the folder constructor, but the config comes from a JSON string, and its format
     * is passed as configType.ordinal().
     */
    public SXTemplate(String templateFolder, String configJson, ConfigType configType, TemplateUsage usage) {
        if (TextUtils.isEmpty(templateFolder)) {
            throw new IllegalArgumentException("template folder is empty!");
        }
        File srcFile = new File(templateFolder);
        if (!srcFile.exists() || !srcFile.isDirectory()) {
            throw new IllegalArgumentException("template folder not found!");
        }
        mTemplatePath = templateFolder;
        mTemplateUsage = usage;
        // Ordinals are kConfigNone 0, kConfigVE1 1, kConfigVE2 2, kBodymovin 3, so reordering
        // ConfigType changes the value the engine receives.
        mTemplateConfig = mSXVideo.nativeInitVideoTemplateWithJson(templateFolder, configJson, configType.ordinal());
        mType = TemplateType.CONFIG;
        if (mainCompWidth() == 0 || mainCompHeight() == 0) {
            throw new IllegalStateException("template init failed!");
        }
    }

    TemplateType getType() {
        return mType;
    }

    SXCamera getCamera() {
        return mCamera;
    }

    /**
     * Only folder templates have a default track; music.mp3 is preferred, music.aac is the
     * fallback, and null means neither file exists.
     */
    String getDefaultAudio() {
        if (mType != TemplateType.CONFIG) {
            return null;
        }
        File mp3 = new File(mTemplatePath, "music.mp3");
        if (!mp3.exists()) {
            mp3 = new File(mTemplatePath, "music.aac");
        }
        return mp3.exists() ? mp3.getPath() : null;
    }
    public void release(){
        // Either handle may still be 0, depending on the template type and whether commit ran.
        SXVideo.releaseTemplate(mTemplateConfig, mRenderContext);
    }

    /**
     * Commits lazily on first use; if commit leaves the context at 0, 0 is returned and the next
     * call tries again.
     */
    public long getRenderContext() {
        if (mRenderContext == 0) {
            commit();
        }
        return mRenderContext;
    }

    public int mainCompWidth() {
        // VIDEO returns the rotation-adjusted width, CAMERA asks the camera, CONFIG asks the
        // engine, and camera-template types fall to the stored field.
        switch (mType) {
            case VIDEO:
                return mWidth;
            case CAMERA:
                return mCamera.getWidth();
            case CONFIG:
                return mSXVideo.nativeMainCompWidth(mTemplateConfig);
            default:
                return mWidth;
        }
    }

    public int mainCompHeight() {
        switch (mType) {
            case VIDEO:
                return mHeight;
            case CAMERA:
                return mCamera.getHeight();
            case CONFIG:
                return mSXVideo.nativeMainCompHeight(mTemplateConfig);
            default:
                return mHeight;
        }
    }

    public int frameRate() {
        // For VIDEO this is 0 when the track had no frame-rate key.
        switch (mType) {
            case VIDEO:
                return mFrameRate;
            case CAMERA:
                return mCamera.getFrameRate();
            case CONFIG:
                return mSXVideo.nativeFrameRate(mTemplateConfig);
            default:
                return mFrameRate;
        }
    }

    /**
     * True only for templates whose config handle was created by a folder constructor.
     */
    boolean shouldDeleteConfig() {
        return mType == TemplateType.CONFIG;
    }

    public int configDuration() {
        return mSXVideo.nativeConfigDuration(mTemplateConfig);
    }

    public int backgroundColor() {
        return mSXVideo.nativeGetBackgroundColor(mTemplateConfig);
    }

    /**
     * Splits the ARGB int into four floats from 0 to 1; for 0x80FF0000 it sends red 1.0, green 0,
     * blue 0 and alpha 128/255, about 0.502.
     */
    public void setBackgroundColor(int color) {
        mSXVideo.nativeSetBackgroundColor(mTemplateConfig, Color.red(color) / 255.0f,
                Color.green(color) / 255.0f, Color.blue(color) / 255.0f, Color.alpha(color) / 255.0f);
    }

    /**
     * 将replaceableJson替换为用户自己提供的文件列表
     *
     * @param userSourceLists replaceableJson替换文件路径列表
     * @param uiKeyMatchEnable 传给引擎的匹配开关
     */
    public void setReplaceableFilePaths(String[] userSourceLists, boolean uiKeyMatchEnable) {
        // Passes checkIsSupport as false, so any previous unsupportedFiles result is left as it
        // was.
        setReplaceableFilePaths(userSourceLists, uiKeyMatchEnable, false);
    }

    /**
     * 将replaceableJson替换为用户自己提供的文件列表
     * @param userSourceLists replaceableJson替换文件路径列表
     * @param uiKeyMatchEnable 传给引擎的匹配开关
     * @param checkIsSupport 为true时记录空路径及SDK不支持的文件，可通过getUnsupportedFiles获取
     */
    public void setReplaceableFilePaths(String[] userSourceLists, boolean uiKeyMatchEnable,boolean checkIsSupport) {
        // Every path, including ones that fail the check below, is handed to the engine first; the
        // check only records failures afterwards.
        mSXVideo.nativeSetReplaceableFilePaths(mTemplateConfig, userSourceLists, uiKeyMatchEnable);
        if(!checkIsSupport){
            return;
        }
        // Created lazily so unsupportedFiles ends up null when all paths pass; empty paths count
        // as unsupported, and each checked call replaces the previous result.
        ArrayList<String> unSupportFiles = null;
        for (String path:userSourceLists){
            boolean isSuport = !TextUtils.isEmpty(path) &&  SXVideo.checkFileSupport(path);
            if(!isSuport){
                if(unSupportFiles == null){
                    unSupportFiles = new ArrayList<>();
                }
                unSupportFiles.add(path);
            }
        }
        unsupportedFiles = unSupportFiles == null ? null: unSupportFiles.toArray(new String[0]);
    }

    /**
     * 将replaceableJson替换为用户自己提供的文件列表
     *
     * @param userSourceLists replaceableJson替换文件路径列表
     */
    public void setReplaceableFilePaths(String[] userSourceLists) {
        setReplaceableFilePaths(userSourceLists, false);
    }

    // 按uiKey为单个可替换素材设置文件
    public void setFileForAsset(String uiKey, String filePath) {
        mSXVideo.nativeSetFileForAsset(mTemplateConfig, uiKey, filePath);
    }

    public String getAssetJsonForUIKey(String uiKey) {
        return mSXVideo.nativeGetAssetJsonForUIKey(mTemplateConfig, uiKey);
    }

    /**
     * Calling again after a context exists only logs and returns true. The result is what
     * checkRenderContextInvalid reports for the context, combined by AND with a nonzero
     * realDuration.
     */
    public boolean commit() {
        if (mRenderContext != 0) {
            Timber.e("Template already committed");
            return true;
        }
        switch (mType) {
            case VIDEO:
                // Uses the rotation-adjusted size and the frame count from the constructor, then
                // reads the config handle back from the new context.
                mRenderContext = SXVideo.createVideoRenderContext(mVideoPath, mWidth, mHeight, mFrameRate, mFrameCount, this);
                mTemplateConfig = SXVideo.getConfig(mRenderContext);
                break;
            case CAMERA:
                // Integer.MAX_VALUE is passed where the video branch passes a frame count.
                mRenderContext = mSXVideo.createCameraRenderContext(mCamera.getWidth(), mCamera.getHeight(), mCamera.getFrameRate(), Integer.MAX_VALUE, mCamera);
                mTemplateConfig =SXVideo.getConfig(mRenderContext);
                break;
            case CONFIG:
                // Cache size, the source-prepare flag and the text cache directory are read at
                // this moment, so enableSourcePrepare, setCacheSize and setDrawTextCacheDir must
                // be called before commit to affect a folder template.
                mRenderContext = mSXVideo.nativeCommitConfig(mTemplateConfig, mEnableSourcePrepare, mCacheSize, this, mDrawTextCacheDir);
                break;
            case CAMERA_TEMPLATE:
                mRenderContext = SXVideo.createCameraTemplateRenderContext(mWidth, mHeight, mFrameRate, mCamera);
                mTemplateConfig =SXVideo.getConfig(mRenderContext);
                break;
            case TEXTURE_TEMPLATE:
                mTemplateConfig = SXVideo.getConfig(mRenderContext);
                break;
            default:
                break;
        }
        return SXVideo.checkRenderContextInvalid(mRenderContext) && realDuration() != 0;
    }

    public int realDuration() {
        // Reads from the render context, so the value depends on commit having run.
        return mSXVideo.nativeRealDuration(mRenderContext);
    }

    public long[] getCompsForUIKey(String uiKey) {
        return mSXVideo.nativeGetCompsForUIKey(mRenderContext, uiKey);
    }

    public long segmentThatUsesFile(String fileName) {
        return mSXVideo.nativeSegmentThatUsesFile(mRenderContext, fileName);
    }

    public boolean replaceFileForSegment(long segment, String uiKey, String newFilePath) {
        return mSXVideo.nativeReplaceFileForSegment(segment, uiKey, newFilePath);
    }

    // 获取一个可替换图/视频layer的comp_id
    public long getLayerForUIKey(String uiKey) {
        return mSXVideo.nativeGetLayerForUIKey(mRenderContext, uiKey);
    }

    public boolean isLayerEnabled(long compId) {
        return mSXVideo.nativeIsLayerEnable(compId);
    }

    public void setLayerEnabled(long compId, boolean enable) {
        mSXVideo.nativeSetLayerEnabled(compId, enable);
    }

    public Point getLayerSize(long compId) {
        // The engine returns width at index 0 and height at index 1.
        int[] point = mSXVideo.nativeGetLayerSize(compId);
        return new Point(point[0], point[1]);
    }

    public String getLayerAssetJson(long compId) {
        return mSXVideo.nativeGetLayerAssetJson(compId);
    }

    public boolean setLayerAVSource(long compId, String assets) {
        return mSXVideo.nativeSetLayerAVSource(mRenderContext, compId, assets);
    }

    public String addWatermark(String imagePath, Point position, PointF scale, float begin, float duration) {
        // The position is sent as integer pixels, the scale as two floats, and the timing as begin
        // and duration floats.
        return mSXVideo.nativeAddWatermark(mRenderContext, imagePath, position.x, position.y, scale.x, scale.y, begin, duration);
    }

    // 使用多个path添加水印
    public  String addWatermark(String[] path,Point position, PointF scale, float begin, float duration){
        return mSXVideo.nativeAddWatermark1(mRenderContext, path,
                position.x, position.y, scale.x, scale.y, begin, duration);
    }

    public void removeWatermark(String imagePath) {
        mSXVideo.nativeRemoveWatermark(mRenderContext, imagePath);
    }

    public void enableSourcePrepare() {
        mEnableSourcePrepare = true;
    }

    public void setCacheSize(int MB) {
        // Widening to long before multiplying avoids int overflow: 2048 MB would be 2^31 and wrap
        // negative as int, but gives 2,147,483,648 bytes here.
        mCacheSize = (long) MB * 1024 * 1024;
    }

    /**
     * Filled by the engine in getFeatureInfo, except the license-failure case, which is filled in
     * Java.
     */
    static class FeatureInfo {
        public boolean valid;
        public boolean needReqServer;
        public String info;
    }

    FeatureInfo getFeatureInfo() {
        FeatureInfo info = new FeatureInfo();
        // With an invalid SDK license the result is returned without committing, and valid is
        // false.
        if (!SXVideoSDK.instance().isValid()) {
            info.valid = false;
            info.info = "license无效";
            return info;
        }
        // Commits if needed so the engine has a render context to inspect.
        commit();
        SXVideo.getFeaturesUsed(mRenderContext, info);
        return info;
    }

    int getFeatureType() {
        return SXVideo.nativeGetFeatureType(mTemplateConfig);
    }

    private SXFilter mFilter;
    private String mFilterId;
    public SXFilter getCurrentFilter() {
        return mFilter;
    }

    /**
     * Removes the current native filter first, then adds the new one; passing null clears the
     * current filter and returns null.
     */
    public String setFilter(SXFilter filter) {
        if (mFilter != null) {
            SXVideo.removeFilter(mRenderContext, mFilterId);
        }
        mFilter = filter;
        if (filter == null) {
            return null;
        }
        // The previous id is passed together with the new config, and the id the engine returns
        // becomes the current one.
        mFilterId = mSXVideo.nativeAddFilter(mRenderContext, filter.mNativeConfig, mFilterId);
        return mFilterId;
    }

    /**
     * mFilters maps native filter ids to the SXFilter objects waiting outside the current slot;
     * preloadFilters keeps at most one preloaded id per transit direction.
     */
    private Map<String, SXFilter> mFilters = new HashMap<>(4);
    private Map<SXFilter.SXFilterTransitDirection, String> preloadFilters;

    /**
     * A second preload in the same direction first removes the earlier native filter and its map
     * entries, so each direction holds one preload.
     */
    public String preloadFilter(SXFilter filter, SXFilter.SXFilterTransitDirection type) {
        if (preloadFilters == null) {
            preloadFilters = new HashMap<>(4);
        } else if (preloadFilters.containsKey(type)) {
            String filterId = preloadFilters.get(type);
            SXVideo.removeFilter(mRenderContext, filterId);
            preloadFilters.remove(type);
            mFilters.remove(filterId);
        }
        String filterId = SXVideo.preloadFilter(mRenderContext, filter.mNativeConfig);
        preloadFilters.put(type, filterId);
        mFilters.put(filterId, filter);
        return filterId;
    }

    /**
     * Does nothing unless a filter was preloaded for this direction; progress is clamped to the
     * range 0 to 1, so 1.3 acts as 1.0.
     */
    public void transitToFilter(float percentage, SXFilter.SXFilterTransitDirection type) {
        if (preloadFilters == null || !preloadFilters.containsKey(type)) {
            return;
        }
        percentage = Math.min(Math.max(0.0f,percentage),1.0f);
        String preFilterId = preloadFilters.get(type);
        int direction = type.mOrientation;
        // The direction object turns one progress value into separate progress values for the
        // incoming preloaded filter and the outgoing current filter.
        float percentagePre = type.getProgress(percentage);
        float percentageCurr = type.getProgressC(percentage);
        SXVideo.transitToFilter(mRenderContext, preFilterId, percentagePre, direction);
        if (mFilter != null) {
            SXVideo.transitToFilter(mRenderContext, mFilterId, percentageCurr, direction);
        }
        // At completion the roles swap. With current A (id a) and preload B (id b) in direction d,
        // afterwards B with id b is current, a is preloaded for the reverse of d, and mFilters
        // maps a to A.
        if (Float.compare(percentage, 1.0f) == 0) {
            mFilters.put(mFilterId, mFilter);
            preloadFilters.remove(type);
            SXFilter.SXFilterTransitDirection reverseType = type.getReplaceDir();
            // Any filter already preloaded in the reverse direction is removed to make room for
            // the outgoing one.
            if (preloadFilters.containsKey(reverseType)) {
                String filterId = preloadFilters.get(reverseType);
                SXVideo.removeFilter(mRenderContext, filterId);
                preloadFilters.remove(reverseType);
                mFilters.remove(filterId);
            }
            preloadFilters.put(reverseType, mFilterId);
            mFilterId = preFilterId;
            mFilter = mFilters.get(mFilterId);
            mFilters.remove(mFilterId);
        }
    }

    /**
     * No-op without a current filter id; alpha is clamped, so -0.2 becomes 0 and 1.5 becomes 1.
     */
    public void setFilterAlpha(float alpha) {
        if (TextUtils.isEmpty(mFilterId)) {
            return;
        }
        alpha = Math.min(1.0f, Math.max(0.0f, alpha));
        SXVideo.nSetFilterAlpha(mRenderContext, mFilterId, alpha);
    }

    /**
     * Returns 0 when no filter id is set.
     */
    public float getFilterAlpha() {
        if (!TextUtils.isEmpty(mFilterId)) {
            return SXVideo.nGetFilterAlpha(mRenderContext, mFilterId);
        }
        return 0;
    }

    public String getVersion() {
        return SXVideo.getConfigVersion(mTemplateConfig);
    }

    // 比较模板版本与当前引擎版本
    public int compareWithCurrentVersion(){
        return SXVideo.compareTemplateVersion(mTemplateConfig);
    }

    // 获取当前模板库版本号
    public static String getVECurrentVersion(){
        return SXVideo.getVECurrentVersion();
    }

    public void setDynamicSubFiles(String configJson) {
        // Uses the render context as it is now, which is 0 before commit.
        SXVideo.setDynamicSubFiles(mRenderContext, configJson);
    }

    // 文字动态替换
    // cacheDir 必传
    public void setDynamicSubTexts(String configJson, String cacheDir) {
        // Skips the engine call, with only a log line, when the cache directory cannot be used or
        // created.
        if (!checkDir(cacheDir)) {
            return;
        }
        SXVideo.setDynamicSubTexts(mRenderContext, configJson, cacheDir);
    }

    //设置整个模板的文字绘制缓存路径
    public void setDrawTextCacheDir(String cacheDir) {
        // Stored for the CONFIG branch of commit, so it only affects a folder template when set
        // before commit.
        if (!checkDir(cacheDir)) {
            return;
        }
        mDrawTextCacheDir = cacheDir;
    }

    /**
     * 替换可替换目录
     * @param jsonFilePath json
     * @param uiKeyMatchEnable 传给引擎的匹配开关
     */
    public boolean setReplaceableJson(String jsonFilePath, boolean uiKeyMatchEnable) {
        // Works on the config handle and returns the engine's success flag.
        return SXVideo.nSetReplaceJson(mTemplateConfig, jsonFilePath, uiKeyMatchEnable);
    }

    public boolean setReplaceableJson(String jsonFilePath) {
        return setReplaceableJson(jsonFilePath,false);
    }

    /**
     * 替换可替换目录，传入SXCustomSourceProvider数组
     * @param jsonFilePath json
     * @param uiKeyMatchEnable 传给引擎的匹配开关
     */
    public boolean setReplaceableJson(String jsonFilePath,List<SXCustomSourceProvider> providers, boolean uiKeyMatchEnable) {
        return SXVideo.nSetReplaceJson1(mTemplateConfig, jsonFilePath, uiKeyMatchEnable,providers);
    }

    /**
     * 替换可替换目录，传入SXCustomSourceProvider数组
     * @param jsonFilePath json
     */
    public boolean setReplaceableJson(String jsonFilePath,List<SXCustomSourceProvider> providers) {
        return SXVideo.nSetReplaceJson1(mTemplateConfig, jsonFilePath, false,providers);
    }
    private String mDrawTextCacheDir;

    String getDrawTextCacheDir() {
        return mDrawTextCacheDir;
    }

    /**
     * Returns true for an existing directory or one that mkdirs creates, including missing
     * parents, and false when the path is a file or creation fails.
     */
    private boolean checkDir(String dir) {
        File file = new File(dir);
        if (file.exists()) {
            if (!file.isDirectory()) {
                Timber.e(dir + " is not directory");
                return false;
            }
            return true;
        } else if (file.mkdirs()) {
            return true;
        }
        Timber.e(dir + " create failed");
        return false;
    }

    public String[] getUnsupportedFiles() {
        return unsupportedFiles;
    }

    public enum SXResolutionRatio {
        /**
         * Each constant's ratio equals the number in its name, and setResolutionRatio passes that
         * int to the engine.
         */
        Ratio20(20), Ratio30(30), Ratio40(40), Ratio50(50), Ratio60(60), Ratio70(70), Ratio80(80), Ratio90(90), Ratio100(100),
        Ratio150(150), Ratio200(200);

        public int getRatio() {
            return this.ratio;
        }

        private int ratio;

        SXResolutionRatio(int ratio) {
            this.ratio = ratio;
        }
    }

    /**
     * Create a new camera template instance.
     *
     * @param width    width of template
     * @param height   height of template
     * @param fps      FPS of template
     * @param camera   camera source
     * @return SXTemplate
     */
    public static SXTemplate createCameraTemplate(int width, int height, int fps, SXCamera camera) {
        // Produces a CAMERA_TEMPLATE instance, whose size and frame rate are used at commit
        // instead of the camera's.
        return new SXTemplate(width, height, fps, camera);
    }

    private SXCameraTemplate mCameraTemplate;

    /**
     * Note:!!! must call after commit
     *
     * @param template camera template, may be null
     */
    public void setCameraTemplate(SXCameraTemplate template) {
        // Throws before commit because both the engine call and the template need a live render
        // context.
        if (mRenderContext == 0) {
            throw new IllegalStateException("setCameraTemplate must be called after commit");
        }
        mCameraTemplate = template;
        if (mType == TemplateType.CAMERA_TEMPLATE || mType == TemplateType.TEXTURE_TEMPLATE) {
            // Only camera-template and texture types push the template to the engine, with 0
            // standing for null; other types just store it.
            SXVideo.setCameraTemplate(mRenderContext, template != null ? template.config() : 0);
        }
        if (template != null) {
            template.setRenderContext(mRenderContext);
        }
    }

    enum TemplateType {
        CONFIG,
        CAMERA,
        VIDEO,
        CAMERA_TEMPLATE,
        TEXTURE_TEMPLATE
    }

    public enum TemplateUsage {
        kForPreview,
        kForRender
    }

    public enum ConfigType {
        kConfigNone,
        kConfigVE1,
        kConfigVE2,
        kBodymovin
    }

    public static void setFontFiles(String[] fontFiles) {
        SXVideo.setFontFiles(fontFiles);
    }

    // 注意是目录
    public static void setFontFolder(String fontFolder) {
        SXVideo.setFontFolder(fontFolder);
    }

    public static void setDefaultFont(String defaultFont) {
        SXVideo.setDefaultFont(defaultFont);
    }

    private SXStickerManager mStickerManager;

    /**
     * The manager is cached once created; before commit, or when the engine returns 0, null is
     * returned without caching so a later call can try again.
     */
    public SXStickerManager getStickerManager() {
        if (mStickerManager != null) {
            return mStickerManager;
        }
        if (mRenderContext != 0) {
            long nativeManager = SXVideo.nGetNativeStickerManager(mRenderContext, this);
            if (nativeManager != 0) {
                mStickerManager = new SXStickerManager(nativeManager);
            }
        }
        return mStickerManager;
    }

    private static native void nSetResolutionRatioF(long config, float ratio);

    /**
     * 设置输出的分辨率比例，模板配置未创建时不生效
     * @param ratio 比例
     */
    public void setResolutionRatio(float ratio) {
        // No-op while the config handle is 0, which for video and camera sources means before
        // commit.
        if (mTemplateConfig != 0) {
            nSetResolutionRatioF(mTemplateConfig, ratio);
        }
    }

    /**
     * 设置输出的分辨率比例
     * @param ratio {@see SXResolutionRatio}
     */
    public void setResolutionRatio(SXResolutionRatio ratio) {
        if (mTemplateConfig != 0) {
            SXVideo.nSetResolutionRatio(mTemplateConfig, ratio.ratio);
        }
    }

    /**
     * 获取当前设置的输出宽
     * 通过{@link #setResolutionRatio(float)}或者{@link #setResolutionRatio(SXResolutionRatio)}设置
     * @return 输出宽；模板配置未创建时为主合成的宽
     */
    public int getOutputWidth() {
        // Falls back to the main composition width while no config handle exists.
        if (mTemplateConfig != 0) {
            return SXVideo.nGetOutputWidth(mTemplateConfig);
        }
        return mainCompWidth();
    }


    /**
     * 获取当前设置的输出高
     * 通过{@link #setResolutionRatio(float)}或者{@link #setResolutionRatio(SXResolutionRatio)}设置
     * @return 输出高；模板配置未创建时为主合成的高
     */
    public int getOutputHeight() {
        if (mTemplateConfig != 0) {
            return SXVideo.nGetOutputHeight(mTemplateConfig);
        }
        return mainCompHeight();
    }


    public interface SXTextRender {
        // 上层根据json配置绘制文字，返回结果回传给native
        String drawReplaceTextWithJson(String regionDataArray);
    }

    public void setTextRender(SXTextRender render) {
        mSXTextRender = render;
    }

    /**
     * Forwards the JSON to the registered renderer; with no renderer, or an empty result, it
     * returns null.
     */
    String drawText(String json) {
        String result = null;
        if (mSXTextRender != null) {
            result = mSXTextRender.drawReplaceTextWithJson(json);
        }
        return !TextUtils.isEmpty(result) ? result : null;
    }

    public void setKeepAssetAudio(boolean keep) {
        mKeepAssetAudio = keep;
    }

    public boolean isKeepAssetAudio() {
        return mKeepAssetAudio;
    }

    // 获取所有可编辑属性
    public List<SXEditable> getEditableProperties() {
        // Always returns a list, empty when no config handle exists; the native call fills it in
        // place.
        List<SXEditable> list = new ArrayList<>();
        if (mTemplateConfig != 0) {
            nGetEditableProperties(mTemplateConfig, list);
        }
        return list;
    }
    private static native void nGetEditableProperties(long config, List<SXEditable> list);

    // 获取所有可替换文件属性
    public List<SXReplaceableStream> getReplaceStreams(){
        // Unlike getEditableProperties, returns null rather than an empty list before commit.
        if(mRenderContext == 0){
            return null;
        }
        List<SXReplaceableStream> list = new ArrayList<>();
        nGetReplaceStreams(mRenderContext, list);
        return list;
    }
    private static native void nGetReplaceStreams(long renderContext,List<SXReplaceableStream> list);

    // 根据uiKey 获取可替换文件属性，返回列表
    public List<String> getStreamsOfLayer(String uiKey){
        // Returns null before commit or for an empty uiKey; otherwise the engine fills the list.
        if (mRenderContext == 0 || TextUtils.isEmpty(uiKey)){
            return null;
        }
        List<String> list = new ArrayList<>();
        nGetStreamsOfLayer(mRenderContext, uiKey, list);
        return list;
    }
    private static native void nGetStreamsOfLayer(long renderContext, String uiKey, List<String> list);


    // 获取属性值
    public SXStreamData<?> getStreamData(String path){
        if (mRenderContext == 0 || TextUtils.isEmpty(path)) {
            return null;
        }
        return nGetStreamData(mRenderContext, path);
    }
    private static native SXStreamData<?> nGetStreamData(long renderContext, String path);

    // 设置默认值
    public boolean setStreamDefaultValue(String path,Object object){
        // Returns false without calling the engine before commit, or for an empty path or null
        // value.
        if (mRenderContext == 0 || TextUtils.isEmpty(path) || object == null) {
            return false;
        }
        return nSetStreamDefaultValue(mRenderContext, path, object);
    }
    private static native boolean nSetStreamDefaultValue(long renderContext, String path,Object object);

    // 设置关键帧差值
    public boolean setKeyframeDifference(String path,Object object){
        if (mRenderContext == 0 || TextUtils.isEmpty(path) || object == null) {
            return false;
        }
        return nSetKeyframeDifference(mRenderContext, path, object);
    }
    private static native boolean nSetKeyframeDifference(long renderContext, String path,Object object);

    // 添加关键帧，type为null时使用LINEAR
    public boolean addKeyframe(String path,long time,Object object, SXInterpolatorType type){
        if (mRenderContext == 0 || TextUtils.isEmpty(path) || object == null) {
            return false;
        }
        // A null type becomes LINEAR, and the ordinal is sent, so the order of SXInterpolatorType
        // matters to the engine.
        type = type == null ? SXInterpolatorType.LINEAR : type;
        return nAddKeyFrame(mRenderContext, path, time, object, type.ordinal());
    }
    private static native boolean nAddKeyFrame(long renderContext, String path,long time,Object object,int ordinal );

    /**
     * 添加带贝塞尔切线的关键帧
     * @param path 属性路径
     * @param time 时间
     * @param object 关键帧值
     * @param inTangent 入切线
     * @param outTangent 出切线
     */
    public boolean addKeyframe(String path,long time,Object object,PointF inTangent,PointF outTangent){
        // Any null tangent rejects the call; the tangents are flattened to in.x, in.y, out.x,
        // out.y in that order.
        if (mRenderContext == 0 || TextUtils.isEmpty(path) || object == null || inTangent == null || outTangent == null) {
            return false;
        }
        return nAddKeyFrame1(mRenderContext, path, time, object, inTangent.x, inTangent.y, outTangent.x, outTangent.y);
    }

    private static native boolean nAddKeyFrame1(long renderContext,String path,long time,Object object,
                                                float x1, float y1, float x2, float y2);


    // 修改关键帧
    public boolean setKeyframe(String path,long time,Object object){
        if (mRenderContext == 0 || TextUtils.isEmpty(path) || object == null) {
            return false;
        }
        return nSetKeyframe(mRenderContext, path, time, object);
    }
    private static native boolean nSetKeyframe(long renderContext, String path,long time,Object object);


    /**
     * Never returns null; the map is empty before commit or for an empty path, and is otherwise
     * filled by the native call.
     */
    public Map<String,?> getKeyframeInterpolateRatio(String path, long time){
        Map<String,Object> result = new HashMap<>();
        if (mRenderContext == 0 || TextUtils.isEmpty(path) ) {
            return result;
        }
        nGetKeyframeInterpolateRatio(mRenderContext, path, time, result);
        return result;
    }
    // 获取当前时间转换的比例和对应的关键帧插值影响下的结果
    private static native void nGetKeyframeInterpolateRatio(long renderContext, String path, long time,Map<String,?> result);


    // 删除关键帧
    public boolean removeKeyframe(String path,long time){
        // Returns false without an engine call before commit or for an empty path.
        if (mRenderContext == 0 || TextUtils.isEmpty(path)) {
            return false;
        }
        return nRemoveKeyframe(mRenderContext, path, time);
    }
    private static native boolean nRemoveKeyframe(long renderContext, String path,long time);

    // 删除一个streamKey所有时间的关键帧
    public void clearKeyframes(String path){
        // Silently does nothing before commit or for an empty path.
        if (mRenderContext == 0 || TextUtils.isEmpty(path)) {
            return;
        }
        nClearKeyframes(mRenderContext, path);
    }

    private static native void nClearKeyframes(long renderContext, String path);



}
