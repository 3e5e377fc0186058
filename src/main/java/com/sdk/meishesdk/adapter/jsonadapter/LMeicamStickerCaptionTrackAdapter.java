/*
 * Names LMeicamStickerCaptionTrack as the concrete type BaseTypeAdapter handles here, by returning
 * its class from getClassOfT.
 */
package com.sdk.meishesdk.adapter.jsonadapter;

import com.sdk.meishesdk.bean.local.LMeicamStickerCaptionTrack;

public class LMeicamStickerCaptionTrackAdapter extends BaseTypeAdapter<LMeicamStickerCaptionTrack> {
    @Override
    public Class<LMeicamStickerCaptionTrack> getClassOfT() {
        return LMeicamStickerCaptionTrack.class;
    }
}
