// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Keeps the audio file and range it is given; no waveform is read or drawn. */
public class NvsWaveformView extends View {
    private String audioFilePath;
    private long trimOut;
    private int waveformColor;
    private boolean singleChannelMode;

    public NvsWaveformView(Context context) {
        super(context);
    }

    public NvsWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvsWaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAudioFilePath(String audioFilePath) {
        this.audioFilePath = audioFilePath;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    public void setWaveformColor(int color) {
        waveformColor = color;
    }

    public void setSingleChannelMode(boolean singleChannelMode) {
        this.singleChannelMode = singleChannelMode;
    }
}
