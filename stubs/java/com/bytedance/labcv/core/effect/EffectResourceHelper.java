// Stand-in for the ByteDance effect SDK (labcv; not served by any registry): keeps what the app sets; the effect licence is always refused, so no effect is applied and nothing is drawn.
package com.bytedance.labcv.core.effect;

import android.content.Context;

public class EffectResourceHelper {
    private final Context mContext;

    public EffectResourceHelper(Context context) {
        mContext = context;
    }
}
