/*
 * Names LMeicamVideoTrack as the type BaseTypeAdapter handles, by returning its class from
 * getClassOfT.
 */
package com.sdk.meishesdk.adapter.jsonadapter;

import com.sdk.meishesdk.bean.local.LMeicamVideoTrack;

public class LMeicamVideoTrackAdapter extends BaseTypeAdapter<LMeicamVideoTrack> {
    @Override
    public Class<LMeicamVideoTrack> getClassOfT() {
        return LMeicamVideoTrack.class;
    }
}
