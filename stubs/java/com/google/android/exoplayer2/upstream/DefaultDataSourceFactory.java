// Stand-in for the ExoPlayer 2.9-era API (ExoPlayerFactory, ExtractorMediaSource, DefaultTrackSelector(BandwidthMeter); no served ExoPlayer version has it): keeps the source and settings the app gives it and reports the states its calls lead to; loads, decodes and plays nothing.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {
    private final Context mContext;
    private final String mUserAgent;
    private final DefaultBandwidthMeter mBandwidthMeter;

    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        mContext = context;
        mUserAgent = userAgent;
        mBandwidthMeter = bandwidthMeter;
    }
}
