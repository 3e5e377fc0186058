// Stand-in for the ExoPlayer 2.9-era API (ExoPlayerFactory, ExtractorMediaSource, DefaultTrackSelector(BandwidthMeter); no served ExoPlayer version has it): keeps the source and settings the app gives it and reports the states its calls lead to; loads, decodes and plays nothing.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class ExoPlayerFactory {
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer(context, trackSelector);
    }
}
