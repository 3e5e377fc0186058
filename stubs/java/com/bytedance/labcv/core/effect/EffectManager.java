// Stand-in for the ByteDance effect SDK (labcv; not served by any registry): keeps what the app sets; the effect licence is always refused, so no effect is applied and nothing is drawn.
package com.bytedance.labcv.core.effect;

import android.content.Context;

import com.bytedance.labcv.core.license.EffectLicenseHelper;
import com.bytedance.labcv.effectsdk.BytedEffectConstants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

// init() fails because the effect licence is refused; until then process() applies nothing and
// returns false. Composer nodes, filter and sticker are kept.
public class EffectManager {
    public interface OnEffectListener {
        void onEffectInitialized();
    }

    private static final int ERROR_LICENSE_REFUSED = -1;

    private final Context mContext;
    private final EffectResourceHelper mResourceHelper;
    private final EffectLicenseHelper mLicenseHelper;
    private final Map<String, Float> mNodeIntensities = new HashMap<>();
    private OnEffectListener mListener;
    private String[] mComposeNodes = new String[0];
    private String mFilter;
    private String mSticker;
    private boolean mInitialized;

    public EffectManager(Context context) {
        this(context, new EffectResourceHelper(context), EffectLicenseHelper.getInstance(context));
    }

    public EffectManager(Context context, EffectResourceHelper resourceHelper, EffectLicenseHelper licenseHelper) {
        mContext = context;
        mResourceHelper = resourceHelper;
        mLicenseHelper = licenseHelper;
    }

    public void setOnEffectListener(OnEffectListener listener) {
        mListener = listener;
    }

    public int init() {
        mInitialized = false;
        return ERROR_LICENSE_REFUSED;
    }

    public void recoverStatus() {
    }

    public void destroy() {
        mInitialized = false;
    }

    public boolean process(int srcTexture, int dstTexture, int width, int height,
                           BytedEffectConstants.Rotation rotation, long timestamp) {
        return false;
    }

    public void onPreviewFrame(byte[] frame, int rotation, boolean front, int width, int height) {
    }

    public boolean setComposeNodes(String[] nodes) {
        mComposeNodes = nodes != null ? Arrays.copyOf(nodes, nodes.length) : new String[0];
        return mInitialized;
    }

    public boolean updateComposerNodeIntensity(String node, String key, float intensity) {
        mNodeIntensities.put(node + ":" + key, intensity);
        return mInitialized;
    }

    public boolean setFilter(String path) {
        mFilter = path;
        return mInitialized;
    }

    public boolean setSticker(String path) {
        mSticker = path;
        return mInitialized;
    }
}
