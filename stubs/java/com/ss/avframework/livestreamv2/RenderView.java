// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.livestreamv2;

import android.view.View;

import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.opengl.GLRenderVideoSink;

// Draws nothing into the view it is given; keeps the display options and counts frames.
public class RenderView {
    private View mView;
    private boolean mFitMode;
    private boolean mHorizontalMirror;
    private boolean mVerticalMirror;
    private boolean mAutoFullAspectRatioOnFit;
    private GLRenderVideoSink.GlRenderInfoListener mListener;
    private final VideoFrameStatics mStatics = new VideoFrameStatics(1000);

    public RenderView(View view) {
        mView = view;
    }

    public void setFitMode(boolean fitMode) {
        mFitMode = fitMode;
    }

    public boolean isFitMode() {
        return mFitMode;
    }

    public void setMirror(boolean mirror, boolean horizontal) {
        if (horizontal) {
            mHorizontalMirror = mirror;
        } else {
            mVerticalMirror = mirror;
        }
    }

    public boolean isMirror(boolean horizontal) {
        return horizontal ? mHorizontalMirror : mVerticalMirror;
    }

    public void setAutoFullAspectRatioOnFit(boolean mode) {
        mAutoFullAspectRatioOnFit = mode;
    }

    public void setGlRenderInfoListener(GLRenderVideoSink.GlRenderInfoListener listener) {
        mListener = listener;
    }

    public float getRealRatePerSeconds() {
        return mStatics.getRealRatePerSecond();
    }

    public void onFrame(VideoFrame frame) {
        if (mView != null) {
            mStatics.add();
        }
    }

    public void release() {
        mView = null;
        mListener = null;
    }
}
