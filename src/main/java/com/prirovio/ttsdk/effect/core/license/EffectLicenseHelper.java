package com.prirovio.ttsdk.effect.core.license;

import android.content.Context;
import android.util.Log;

import com.prirovio.ttsdk.effect.adapter.LiveEffectResourceProvider;

import java.io.File;

/**
 * The effect licence (file from the resource provider). Its signature can't be verified here, so
 * the check always refuses.
 */
public class EffectLicenseHelper {
    public static final int LICENSE_REFUSED = -1;
    private static EffectLicenseHelper sInstance;
    private final LiveEffectResourceProvider mProvider;

    private EffectLicenseHelper(Context context, LiveEffectResourceProvider provider) {
        mProvider = provider;
    }

    public static synchronized EffectLicenseHelper getInstance(Context context, LiveEffectResourceProvider provider) {
        if (sInstance == null) {
            sInstance = new EffectLicenseHelper(context, provider);
        }
        return sInstance;
    }

    public String getLicensePath() {
        return mProvider == null ? null : mProvider.getLicensePath();
    }

    /** 0 when the licence is valid; always refused. */
    public int checkLicense() {
        String path = getLicensePath();
        Log.e("EffectLicenseHelper", "effect licence refused: " + path
                + (path != null && new File(path).exists() ? "" : " (missing)"));
        return LICENSE_REFUSED;
    }
}
