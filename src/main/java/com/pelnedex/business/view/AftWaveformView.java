package com.pelnedex.business.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.meicam.sdk.NvsWaveformView;

/**
 * The engine's waveform view of an audio file, for the trimmed part [trimIn, trimOut], on a
 * background the caller may fade.
 */
public class AftWaveformView extends NvsWaveformView {
    private long trimIn;

    public AftWaveformView(Context context) {
        this(context, null);
    }

    public AftWaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AftWaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            setBackground(new ColorDrawable(Color.BLACK));
        }
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public long getTrimIn() {
        return trimIn;
    }
}
