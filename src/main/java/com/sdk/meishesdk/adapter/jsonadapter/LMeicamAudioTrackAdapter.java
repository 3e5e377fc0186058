/*
 * Names LMeicamAudioTrack as the type BaseTypeAdapter handles, by returning its class from
 * getClassOfT.
 */
package com.sdk.meishesdk.adapter.jsonadapter;

import com.sdk.meishesdk.bean.local.LMeicamAudioTrack;

public class LMeicamAudioTrackAdapter extends BaseTypeAdapter<LMeicamAudioTrack> {
    @Override
    public Class<LMeicamAudioTrack> getClassOfT() {
        return LMeicamAudioTrack.class;
    }
}
