/*
 * Wraps a native template configuration parsed from JSON. It exposes the template's duration, fps,
 * size, type, version strings, description, UUID and asset lists. Every constructor throws if the
 * input is rejected or native creation returns 0, so a new instance always holds a live handle.
 * The asset-list getters fill Java lists through native calls on first use and cache them, so
 * later calls return the same list objects. release frees the handle once under a lock, and
 * finalize calls it as a fallback.
 */
package com.quaveren.sxvideoengine;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SXConfigUtils
{
    static {
        System.loadLibrary("SXVideoSDK");
    }
    //静态的 普通模板
    private static final int SX_TEMPLATE_TYPE_NORMAL = 1;
    //动态的 动态模板
    private static final int SX_TEMPLATE_TYPE_DYNAMIC = 1 << 1;
    //动态 滤镜
    private static final int SX_TEMPLATE_TYPE_FILTER = 1 << 2;
    // 动态 贴纸
    private static final int SX_TEMPLATE_TYPE_STICKER = 1 << 7;
    //动态 拍同款
    private static final int SX_TEMPLATE_TYPE_CAMERA = 256;
    // 格式化文字
    private static final int SX_TEMPLATE_TYPE_POWER_TEXT = 512;

    /**
     * Native handle, nonzero from construction until release sets it to 0; every getter passes it
     * on as it stands.
     */
    private long nativeHandle;
    /**
     * Cache of related assets keyed by file index, filled by getRelatedAssetForFile.
     */
    private Map< Integer, List<SXTemplateAsset>> mAssetMap = new HashMap<>();
    /**
     * Null until the first getReplaceableAssetTimeRange call fills it.
     */
    private List<SXTemplateAssetTimeRange> mTimeRanges;
    /**
     * Null until the first getReplaceableAssets call fills it.
     */
    private ArrayList< SXTemplateAsset> assets;
    public SXConfigUtils(String json)
    {
        this(json, 0);
    }

    /**
     * An empty json or a negative fileCount throws before any native call; the one-argument
     * constructor passes fileCount 0.
     */
    public SXConfigUtils(String json, int fileCount)
    {
        if (TextUtils.isEmpty(json) || fileCount < 0) {
            throw new IllegalArgumentException("json: '" + json + "', fileCount: " + fileCount);
        }

        nativeHandle = nCreateHandle(json, fileCount);
        if (nativeHandle == 0) {
            throw new IllegalStateException("Create ConfigUtils failed!");
        }
    }


    public SXConfigUtils(String json, String replaceFileIndex) {
        this(json,replaceFileIndex,false);
    }

    /**
     * A null replaceFileIndex becomes an empty string so native code always gets a string; only an
     * empty json throws here.
     */
    public SXConfigUtils(String json, String replaceFileIndex, boolean temp) {
        if (TextUtils.isEmpty(json)) {
            throw new IllegalArgumentException("json is empty");
        }
        if(replaceFileIndex == null){
            replaceFileIndex="";
        }
        nativeHandle = nCreateHandle1(json, replaceFileIndex, temp);
        if (nativeHandle == 0) {
            throw new IllegalStateException("Create ConfigUtils failed!");
        }
    }


    /**
     * These metadata getters forward the handle as it stands, so after release they pass 0 to
     * native code.
     */
    public float getDuration()
    {
        return nGetDuration(nativeHandle);
    }

    public boolean isValid()
    {
        return nIsValid(nativeHandle);
    }

    public float getFps()
    {
        return nGetFps(nativeHandle);
    }

    public int getWidth()
    {
        return nGetWidth(nativeHandle);
    }

    public int getHeight()
    {
        return nGetHeight(nativeHandle);
    }

    public int getTemplateType()
    {
        return nGetTemplateType(nativeHandle);
    }

    public String getVersion()
    {
        return nGetVersion(nativeHandle);
    }

    public String getUIVersion()
    {
        return nGetUIVersion(nativeHandle);
    }

    public String getDescription()
    {
        return nGetDescription(nativeHandle);
    }

    public String getUUID()
    {
        return nGetUUID(nativeHandle);
    }

    /**
     * The first call for an index creates a list, has native code fill it and caches it, even when
     * it stays empty; later calls for that index return the cached list without asking native
     * code.
     */
    public List<SXTemplateAsset> getRelatedAssetForFile(int index)
    {
        List<SXTemplateAsset> relatedAssets = mAssetMap.get(index);
        if (relatedAssets == null) {
            relatedAssets = new ArrayList<>();
            nGetRelatedAssetForFile(nativeHandle, index, relatedAssets);
            mAssetMap.put(index, relatedAssets);
        }

        return relatedAssets;
    }

    /**
     * Filled by native code on the first call only; the same list object is returned after that.
     */
    public List<SXTemplateAssetTimeRange> getReplaceableAssetTimeRange() {
        if (mTimeRanges == null) {
            mTimeRanges = new ArrayList<>();
            nGetReplaceableAssetTimeRange(nativeHandle, mTimeRanges);
        }

        return mTimeRanges;
    }

    /**
     * The same lazy fill and cache as the time ranges, stored in the assets field.
     */
    public  List<SXTemplateAsset> getReplaceableAssets() {
        if (assets == null) {
            assets = new ArrayList<>();
            nGetReplaceableAsset(nativeHandle, assets);
        }
        return assets;
    }
    /**
     * Returns null for a null or empty key without calling native code; other keys are not cached.
     */
    public SXTemplateAsset getAssetByUIKey(String uiKey) {
        if (!TextUtils.isEmpty(uiKey)) {
            return nGetAssetByUiKey(nativeHandle, uiKey);
        }

        return null;
    }

    /**
     * The outer check skips the lock once the handle is gone; the second check under the lock
     * ensures only one caller deletes it, even if release runs from two threads.
     */
    public void release()
    {
        if (nativeHandle != 0) {
            synchronized (this) {
                if (nativeHandle != 0) {
                    nDeleteHandle(nativeHandle);
                    nativeHandle = 0;
                }
            }
        }
    }

    @Override
    protected void finalize() throws Throwable
    {
        // Runs the superclass finalizer first, then frees the native handle if it is still held.
        super.finalize();

        release();
    }

    private static native long nCreateHandle(String json, int fileCount);
    private static native long nCreateHandle1(String json, String replaceFileIndex, boolean temp);
    private static native void nDeleteHandle(long handle);
    private static native float nGetDuration(long handle);
    private static native boolean nIsValid(long handle);
    private static native float nGetFps(long handle);
    private static native int nGetWidth(long handle);
    private static native int nGetHeight(long handle);
    private static native int nGetTemplateType(long handle);
    private static native String nGetVersion(long handle);
    private static native String nGetUIVersion(long handle);
    private static native String nGetDescription(long handle);
    private static native String nGetUUID(long handle);
    private static native void nGetRelatedAssetForFile(long handle, int index, List<SXTemplateAsset> assets);
    private static native void nGetReplaceableAssetTimeRange(long cHandle, List<SXTemplateAssetTimeRange> assets);
    private static native void nGetReplaceableAsset(long cHandle, ArrayList<SXTemplateAsset> assets);
    private static native SXTemplateAsset nGetAssetByUiKey(long cHandle, String uiKey);
}
