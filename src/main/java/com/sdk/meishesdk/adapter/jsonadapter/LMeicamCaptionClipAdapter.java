/*
 * Names LMeicamCaptionClip as the type BaseTypeAdapter handles, by returning its class from
 * getClassOfT.
 */
package com.sdk.meishesdk.adapter.jsonadapter;

import com.sdk.meishesdk.bean.local.LMeicamCaptionClip;

public class LMeicamCaptionClipAdapter extends BaseTypeAdapter<LMeicamCaptionClip> {
    @Override
    public Class<LMeicamCaptionClip> getClassOfT() {
        return LMeicamCaptionClip.class;
    }
}
