package com.pelnedex.business.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meicam.sdk.NvsWaveformView;

/** The waveform of a recorded or added sound on its track. */
public class AudioWaveView extends NvsWaveformView {
    public AudioWaveView(Context context) {
        super(context);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
