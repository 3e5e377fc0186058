/*
 * Reads template settings through a native handle supplied by the caller: the UI version, the time
 * ranges open to replacement, the replaceable assets, and a single asset by UI key. The two list
 * getters have native code fill a Java list on the first call. They keep that list, so later calls
 * return the same instance without reaching native code again.
 */
package com.quaveren.sxedit.config;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SXConfigUtils {
    /**
     * Passed unchanged as the first argument of every native call.
     */
    private long nativeHandle;
    private final Map<Integer, List<SXTemplateAsset>> mAssetMap = new HashMap<>();
    private ArrayList<SXTemplateAsset> assets;
    private List<SXTemplateAssetTimeRange> mTimeRanges;

    public SXConfigUtils(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    /**
     * 获取模板配置文件的UI版本
     *
     * @return 模板UI版本
     */
    public String getUIVersion() {
            return nGetUIVersion(nativeHandle);
    }

    /**
     * 获取模板开放素材的范围
     *
     * @return 可替换素材的时间范围列表
     */
    public List<SXTemplateAssetTimeRange> getReplaceableAssetTimeRange() {
        // Built only once. Native code appends into the new list, and an empty result still leaves
        // a non-null list, so native code is not asked again.
        if (mTimeRanges == null) {
            mTimeRanges = new ArrayList<>();
            nGetReplaceableAssetTimeRange(nativeHandle, mTimeRanges);
        }
        return mTimeRanges;
    }

    /**
     * 获取模板可替换的素材
     *
     * @return 可替换的素材列表
     */
    public List<SXTemplateAsset> getReplaceableAssets() {
        if (assets == null){
            assets = new ArrayList<>();
            nGetReplaceableAsset(nativeHandle, assets);
        }
        return assets;
    }

    /**
     * 获取可替换的素材
     *
     * @param uiKey 素材的uiKey
     * @return 可替换的素材
     */
    public SXTemplateAsset getAssetByUIKey(String uiKey) {
        // A null or empty key returns null without a native call, because TextUtils.isEmpty treats
        // both alike.
        if (!TextUtils.isEmpty(uiKey)) {
            return nGetAssetByUiKey(nativeHandle, uiKey);
        }
        return null;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    private static native void nGetReplaceableAsset(long handle, ArrayList<SXTemplateAsset> result);

    private static native SXTemplateAsset nGetAssetByUiKey(long handle, String uiKey);

    private static native void nGetReplaceableAssetTimeRange(long handle, List<SXTemplateAssetTimeRange> result);

    private static native String nGetUIVersion(long handle);
}
