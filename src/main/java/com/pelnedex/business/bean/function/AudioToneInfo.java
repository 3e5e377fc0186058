/*
 * Holds an effect id and an optional cover name, and turns that name into a drawable id when the
 * cover image is asked for.
 */
package com.pelnedex.business.bean.function;

import android.text.TextUtils;

import com.sdk.common.ResourceUtils;
import com.sdk.meishesdk.bean.BaseInfo;

/**
 * Describe : 变音特效
 */
public class AudioToneInfo extends BaseInfo {

    private String effectId;
    private String coverName;

    @Override
    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

    @Override
    public String getEffectId() {
        return effectId;
    }

    public String getCoverName() {
        return coverName;
    }

    public void setCoverName(String coverName) {
        this.coverName = coverName;
    }

    /**
     * A null or empty coverName falls back to the base class's cover id; otherwise the id comes
     * from a mipmap lookup by coverName.
     */
    @Override
    public int getCoverId() {
        if (TextUtils.isEmpty(coverName))
            return super.getCoverId();
        return ResourceUtils.getMipmapIdByName(coverName);
    }
}
