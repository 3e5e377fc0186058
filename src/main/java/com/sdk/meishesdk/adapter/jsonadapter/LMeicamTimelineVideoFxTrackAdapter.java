/*
 * Names LMeicamTimelineVideoFxTrack as the concrete type BaseTypeAdapter handles here, by
 * returning its class from getClassOfT.
 */
package com.sdk.meishesdk.adapter.jsonadapter;

import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFxTrack;

public class LMeicamTimelineVideoFxTrackAdapter extends BaseTypeAdapter<LMeicamTimelineVideoFxTrack> {
    @Override
    public Class<LMeicamTimelineVideoFxTrack> getClassOfT() {
        return LMeicamTimelineVideoFxTrack.class;
    }
}
