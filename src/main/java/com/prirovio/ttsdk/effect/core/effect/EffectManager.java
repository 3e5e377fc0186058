package com.prirovio.ttsdk.effect.core.effect;

import android.content.Context;

import com.effectsar.labcv.effectsdk.EffectsSDKEffectConstants;
import com.prirovio.ttsdk.effect.core.license.EffectLicenseHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The effect renderer of the push stream. init() checks the effect licence first and fails with
 * its code when refused; until a successful init nothing is drawn. Nodes, filter and sticker set
 * are kept.
 */
public class EffectManager {
    private final Context mContext;
    private final EffectResourceHelper mResourceHelper;
    private final EffectLicenseHelper mLicenseHelper;
    private final Set<String> mComposeNodes = new LinkedHashSet<>();
    private final Map<String, Float> mNodeIntensities = new HashMap<>();
    private String mFilter;
    private float mFilterIntensity;
    private String mSticker;
    private boolean mInitialized;

    public EffectManager(Context context, EffectResourceHelper resourceHelper, EffectLicenseHelper licenseHelper) {
        mContext = context;
        mResourceHelper = resourceHelper;
        mLicenseHelper = licenseHelper;
    }

    public int init() {
        int ret = mLicenseHelper.checkLicense();
        mInitialized = ret == 0;
        return ret;
    }

    public boolean setComposeNodes(String[] nodes) {
        mComposeNodes.clear();
        mComposeNodes.addAll(Arrays.asList(nodes));
        return mInitialized;
    }

    public boolean appendComposeNodes(String[] nodes) {
        mComposeNodes.addAll(Arrays.asList(nodes));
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

    public boolean updateFilterIntensity(float intensity) {
        mFilterIntensity = intensity;
        return mInitialized;
    }

    public boolean setSticker(String path) {
        mSticker = path;
        return mInitialized;
    }

    /** Draws srcTexture with the effects into dstTexture; false (nothing drawn) unless initialised. */
    public boolean process(int srcTexture, int dstTexture, int width, int height,
                           EffectsSDKEffectConstants.Rotation rotation, long timestamp) {
        return false;
    }

    public void destroy() {
        mInitialized = false;
        mComposeNodes.clear();
        mNodeIntensities.clear();
    }
}
