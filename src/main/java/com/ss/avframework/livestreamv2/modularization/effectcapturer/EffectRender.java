/*
 * Acts as a video sink that passes each frame to a RenderView and exposes fit, mirror and aspect
 * settings for it. setDisplay creates the view and takes its starting settings from bit flags in
 * the render id. While no view exists, setters do nothing and getters return false or 0.
 * setDisplay and release run under the object lock, while other methods read the view field once
 * into a local variable.
 */
package com.ss.avframework.livestreamv2.modularization.effectcapturer;

import android.os.Handler;
import android.view.View;

import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.engine.VideoSink;
import com.ss.avframework.livestreamv2.RenderView;
import com.ss.avframework.livestreamv2.render.RenderViewFactory;
import com.ss.avframework.opengl.GLRenderVideoSink;

class EffectRender extends VideoSink implements IEffectCapturer.IVideoRender, GLRenderVideoSink.GlRenderInfoListener {
    private IEffectCaptureObserver mObserver;
    private Handler mHandler;
    private RenderView mRenderView;
    private final EffectCaptureReporter mReport;
    /**
     * Cached so setDisplay can apply it again to each new view.
     */
    private boolean mAutoFullMode;

    public EffectRender(IEffectCaptureObserver observer, Handler handler, EffectCaptureReporter reporter) {
        this.mObserver = observer;
        this.mHandler = handler;
        this.mReport = reporter;
    }

    @Override
    public void setFitMode(boolean fitMode) {
        RenderView view = mRenderView;
        if (view != null) {
            view.setFitMode(fitMode);
        }
    }

    @Override
    public boolean isRenderFitMode() {
        RenderView view = mRenderView;
        if (view != null) {
            return view.isFitMode();
        }
        return false;
    }

    @Override
    public void setHorizontalMirror(boolean mirror) {
        RenderView view = mRenderView;
        if (view != null) {
            view.setMirror(mirror, true);
        }
    }

    @Override
    public boolean isHorizontalMirror() {
        RenderView view = mRenderView;
        if (view != null) {
            return view.isMirror(true);
        }
        return false;
    }

    @Override
    public void setVerticalMirror(boolean mirror) {
        RenderView view = mRenderView;
        if (view != null) {
            view.setMirror(mirror, false);
        }
    }

    @Override
    public boolean isVerticalMirror() {
        RenderView view = mRenderView;
        if (view != null) {
            return view.isMirror(false);
        }
        return false;
    }

    @Override
    public void setAutoFullAspectRatioOnFit(boolean mode) {
        RenderView view = mRenderView;
        if (view != null) {
            view.setAutoFullAspectRatioOnFit(mode);
            // Saved only when a view exists, so a call made before setDisplay is lost.
            mAutoFullMode = mode;
        }
    }

    @Override
    public boolean isAutoFullAspectRatioOnFit() {
        // Returns the cached flag, not a value read from the view.
        return mAutoFullMode;
    }

    @Override
    public void setDisplay(View view, long renderId) {
        synchronized (this) {
            // Any earlier view is released before a new one is created, so only one view is held
            // at a time.
            if (mRenderView != null) {
                mRenderView.release();
                mRenderView = null;
            }
            RenderView renderView = RenderViewFactory.createRenderView(renderId, view, null, null);
            // flag bits: fit mode (0x2 / 0x20), horizontal mirror (0x4 / 0x40), vertical mirror (0x8 / 0x80)
            if ((2L & renderId) != 0 || (0x20L & renderId) != 0) {
                renderView.setFitMode(true);
            } else {
                renderView.setFitMode(false);
            }
            if ((4L & renderId) != 0 || (0x40L & renderId) != 0) {
                renderView.setMirror(true, true);
            } else {
                renderView.setMirror(false, true);
            }
            if ((8L & renderId) != 0 || (0x80L & renderId) != 0) {
                renderView.setMirror(true, false);
            } else {
                renderView.setMirror(false, false);
            }
            // Registers this object so that onInfo receives the view's render events.
            renderView.setGlRenderInfoListener(this);
            if (mAutoFullMode) {
                renderView.setAutoFullAspectRatioOnFit(true);
            }
            // Set last, so other threads reading the field see the view only after it is fully
            // configured.
            mRenderView = renderView;
        }
    }

    @Override
    public float getRenderFps() {
        RenderView view = mRenderView;
        if (view != null) {
            return view.getRealRatePerSeconds();
        }
        return 0;
    }

    @Override
    protected void onFrame(VideoFrame videoFrame) {
        RenderView view = mRenderView;
        if (view != null) {
            view.onFrame(videoFrame);
        }
    }

    @Override
    protected void OnDiscardedFrame() {

    }

    @Override
    public void onInfo(int what, int code, int info) {
        // 3: first frame rendered
        if (what == 3) {
            EffectCaptureReporter reporter = mReport;
            if (reporter != null) {
                // For this event, code is passed to the reporter as the first-render time in
                // milliseconds.
                reporter.reportVideoFrameFirstRenderElapseMs(code);
            }
        }
    }

    @Override
    public synchronized void release() {
        RenderView renderView = mRenderView;
        // Clears the field before releasing, so onFrame and the getters on other threads stop
        // using the view.
        mRenderView = null;
        if (renderView != null) {
            renderView.release();
        }
        // Releases the view first and then the sink itself.
        super.release();
    }
}
