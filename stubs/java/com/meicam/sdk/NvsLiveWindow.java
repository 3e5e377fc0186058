// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain view that shows only its background colour. Canonical coordinates are timeline pixels
 * with the origin at the centre of the frame and y up; the frame is fitted into the view (fill
 * mode 1) or made to cover it (other modes).
 */
public class NvsLiveWindow extends FrameLayout {
    public static final int FILLMODE_PRESERVEASPECTFIT = 1;

    public interface VideoFrameCallback {
        void onVideoFrameRendered(VideoFrameInfo frameInfo);
    }

    public static class VideoFrameInfo {
        /** Timeline position of the frame, in microseconds. */
        public long streamTime;
    }

    NvsTimeline timeline;
    private int fillMode;
    private int backgroundArgb = Color.BLACK;
    private VideoFrameCallback videoFrameCallback;

    public NvsLiveWindow(Context context) {
        super(context);
    }

    public NvsLiveWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvsLiveWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    public int getFillMode() {
        return fillMode;
    }

    /** Components from 0 to 1. */
    public void setBackgroundColor(float r, float g, float b) {
        backgroundArgb = Color.rgb(Math.round(r * 255), Math.round(g * 255), Math.round(b * 255));
        setBackgroundColor(backgroundArgb);
    }

    public void setVideoFrameCallback(VideoFrameCallback callback) {
        videoFrameCallback = callback;
    }

    /** Called by the streaming context when the connected timeline's playhead reaches a frame. */
    void frameShown(long position) {
        VideoFrameCallback cb = videoFrameCallback;
        if (cb != null) {
            VideoFrameInfo info = new VideoFrameInfo();
            info.streamTime = position;
            cb.onVideoFrameRendered(info);
        }
    }

    /** Draws the current frame again: the window shows only its background, so it is redrawn. */
    public void repaintVideoFrame() {
        invalidate();
    }

    /** What the window shows: its background colour at its size. Null before it has a size. */
    public Bitmap takeScreenshot() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(backgroundArgb);
        return bitmap;
    }

    private float scale() {
        float vw = getWidth();
        float vh = getHeight();
        float w = vw;
        float h = vh;
        if (timeline != null) {
            NvsVideoResolution res = timeline.getVideoRes();
            w = res.imageWidth;
            h = res.imageHeight;
        }
        if (w <= 0 || h <= 0) {
            return 0f;
        }
        return fillMode == FILLMODE_PRESERVEASPECTFIT ? Math.min(vw / w, vh / h) : Math.max(vw / w, vh / h);
    }

    public PointF mapCanonicalToView(PointF canonical) {
        float s = scale();
        return new PointF(getWidth() / 2f + canonical.x * s, getHeight() / 2f - canonical.y * s);
    }

    public PointF mapViewToCanonical(PointF view) {
        float s = scale();
        if (s == 0f) {
            return new PointF();
        }
        return new PointF((view.x - getWidth() / 2f) / s, (getHeight() / 2f - view.y) / s);
    }
}
