/*
 * Names LMeicamStickerClip as the type BaseTypeAdapter handles, by returning its class from
 * getClassOfT.
 */
package com.sdk.meishesdk.adapter.jsonadapter;

import com.sdk.meishesdk.bean.local.LMeicamStickerClip;

public class LMeicamStickerClipAdapter extends BaseTypeAdapter<LMeicamStickerClip> {
    @Override
    public Class<LMeicamStickerClip> getClassOfT() {
        return LMeicamStickerClip.class;
    }
}
