package com.quaveren.sxvideoengine;

import android.graphics.Matrix;
import android.view.Surface;

import com.quaveren.sxedit.SXCustomSourceProvider;

import java.util.List;

/**
 * JNI entry of the template engine (libSXVideoSDK). Config, render-context and render handles are
 * native pointers; 0 means none.
 */
class SXVideo {
    static {
        System.loadLibrary("SXVideoSDK");
    }

    private static final SXVideo sShared = new SXVideo();

    private SXVideo() {
    }

    static SXVideo shared() {
        return sShared;
    }

    // template config
    native long nativeInitVideoTemplate(String templateFolder);
    native long nativeInitVideoTemplateWithJson(String templateFolder, String configJson, int configType);
    native int nativeMainCompWidth(long config);
    native int nativeMainCompHeight(long config);
    native int nativeFrameRate(long config);
    native int nativeConfigDuration(long config);
    native int nativeGetBackgroundColor(long config);
    native void nativeSetBackgroundColor(long config, float r, float g, float b, float a);
    native void nativeSetReplaceableFilePaths(long config, String[] paths, boolean uiKeyMatchEnable);
    native void nativeSetFileForAsset(long config, String uiKey, String filePath);
    native String nativeGetAssetJsonForUIKey(long config, String uiKey);
    native long nativeCommitConfig(long config, boolean enableSourcePrepare, long cacheSize, SXTemplate template, String drawTextCacheDir);
    static native long getConfig(long renderContext);
    static native void releaseConfig(long config);
    static native void releaseTemplate(long config, long renderContext);
    static native String getConfigVersion(long config);
    static native int compareTemplateVersion(long config);
    static native String getVECurrentVersion();
    static native int nativeGetFeatureType(long config);
    static native boolean nSetReplaceJson(long config, String json, boolean uiKeyMatchEnable);
    static native boolean nSetReplaceJson1(long config, String json, boolean uiKeyMatchEnable, List<SXCustomSourceProvider> providers);
    static native void nSetResolutionRatio(long config, int ratio);
    static native int nGetOutputWidth(long config);
    static native int nGetOutputHeight(long config);

    // render context
    static native long createVideoRenderContext(String videoPath, int width, int height, int frameRate, long frameCount, SXTemplate template);
    native long createCameraRenderContext(int width, int height, int frameRate, int frameCount, SXCamera camera);
    static native long createCameraTemplateRenderContext(int width, int height, int frameRate, SXCamera camera);
    static native boolean checkRenderContextInvalid(long renderContext);
    native int nativeRealDuration(long renderContext);
    native long[] nativeGetCompsForUIKey(long renderContext, String uiKey);
    native long nativeSegmentThatUsesFile(long renderContext, String fileName);
    native boolean nativeReplaceFileForSegment(long segment, String uiKey, String newFilePath);
    native long nativeGetLayerForUIKey(long renderContext, String uiKey);
    native boolean nativeIsLayerEnable(long compId);
    native void nativeSetLayerEnabled(long compId, boolean enable);
    native int[] nativeGetLayerSize(long compId);
    native String nativeGetLayerAssetJson(long compId);
    native boolean nativeSetLayerAVSource(long renderContext, long compId, String assets);
    native String nativeAddWatermark(long renderContext, String imagePath, int x, int y, float scaleX, float scaleY, float begin, float duration);
    native String nativeAddWatermark1(long renderContext, String[] imagePaths, int x, int y, float scaleX, float scaleY, float begin, float duration);
    native void nativeRemoveWatermark(long renderContext, String imagePath);
    static native void getFeaturesUsed(long renderContext, SXTemplate.FeatureInfo info);
    static native void setDynamicSubFiles(long renderContext, String configJson);
    static native void setDynamicSubTexts(long renderContext, String configJson, String cacheDir);
    static native void setCameraTemplate(long renderContext, long cameraTemplateConfig);
    static native long createCameraTemplate(String json);
    static native long nGetNativeStickerManager(long renderContext, SXTemplate template);
    static native void nSetAudioTracks(long renderContext, long[] tracks);

    // filters
    static native long initFilter(String json);
    static native String getFilterName(long filterConfig);
    native String nativeAddFilter(long renderContext, long filterConfig, String oldFilterId);
    static native String preloadFilter(long renderContext, long filterConfig);
    static native void removeFilter(long renderContext, String filterId);
    static native void transitToFilter(long renderContext, String filterId, float percentage, int direction);
    static native void nSetFilterAlpha(long renderContext, String filterId, float alpha);
    static native float nGetFilterAlpha(long renderContext, String filterId);

    // fonts and files
    static native void setFontFiles(String[] fontFiles);
    static native void setFontFolder(String fontFolder);
    static native void setDefaultFont(String defaultFont);
    static native boolean checkFileSupport(String path);
    static native boolean checkAudioSupport(String path);

    // rendering
    native long nativeInitRender(long renderContext, Surface surface, SXVideoRenderUpdater updater, SXMediaAudioEncoder audioEncoder,
                                 String audioPath, float audioDuration, int width, int height, int frameRate, boolean deleteConfig,
                                 String drawTextCacheDir, boolean musicFitVideo, long ffMuxer, SXTemplate template, boolean keepAssetAudio);
    native void nativeStartRender(long render);
    native void nativeCancelRender(long render);
    native long prepareVideoFormatter(Surface surface, SXMediaAudioEncoder audioEncoder, String inputFile, int width, int height,
                                      Matrix transform, float startTime, float duration, SXVideoRenderUpdater updater, int frameRate, long ffMuxer);
    native void nativeStartVideoFormatter(long formatter);
    static native void compositorCancel(long formatter);
}
