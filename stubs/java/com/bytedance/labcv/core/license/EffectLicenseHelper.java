// Stand-in for the ByteDance effect SDK (labcv; not served by any registry): keeps what the app sets; the effect licence is always refused, so no effect is applied and nothing is drawn.
package com.bytedance.labcv.core.license;

import android.content.Context;

// Holds no licence: every check made through it is refused.
public class EffectLicenseHelper {
    private static EffectLicenseHelper sInstance;
    private final Context mContext;

    private EffectLicenseHelper(Context context) {
        mContext = context;
    }

    public static synchronized EffectLicenseHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new EffectLicenseHelper(context != null ? context.getApplicationContext() : null);
        }
        return sInstance;
    }
}
