/*
 * A SurfaceView placed above its window and given a translucent pixel format, so parts of its
 * surface left transparent show the content beneath it.
 */
package com.garmedex.aivideo.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

public class MySurfaceView extends SurfaceView {

    public MySurfaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setZOrderOnTop(true);
        SurfaceHolder sfhTrackHolder = getHolder();
        sfhTrackHolder.setFormat(PixelFormat.TRANSLUCENT);
    }
}
