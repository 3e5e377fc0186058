// Stand-in for the Meishe video SDK (not served by any registry): keeps what the app sets; renders nothing.
package com.meicam.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;

/**
 * A horizontal strip as long as its sequences at pixelPerMicrosecond, plus the start and end
 * padding. No thumbnails are drawn: its one child is an empty view of that width.
 */
public class NvsMultiThumbnailSequenceView extends HorizontalScrollView {
    public static class ThumbnailSequenceDesc {
        public String mediaFilePath;
        public long inPoint;
        public long outPoint;
        public long trimIn;
        public long trimOut;
        public boolean stillImageHint;
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(NvsMultiThumbnailSequenceView view, int x, int oldX);
    }

    private View content;
    private ArrayList<ThumbnailSequenceDesc> descs = new ArrayList<>();
    /** Scale until the app sets one: 100 pixels a second. */
    private double pixelPerMicrosecond = 1.0 / 10000;
    private int startPadding;
    private int endPadding;
    private boolean scrollEnabled = true;
    private int thumbnailImageFillMode;
    private OnScrollChangeListener scrollChangeListener;

    public NvsMultiThumbnailSequenceView(Context context) {
        super(context);
        init(context);
    }

    public NvsMultiThumbnailSequenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NvsMultiThumbnailSequenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        content = new View(context);
        addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateContent();
    }

    public void setThumbnailSequenceDescArray(ArrayList<ThumbnailSequenceDesc> descArray) {
        descs = descArray == null ? new ArrayList<ThumbnailSequenceDesc>() : descArray;
        updateContent();
    }

    public ArrayList<ThumbnailSequenceDesc> getThumbnailSequenceDescArray() {
        return descs;
    }

    public void setPixelPerMicrosecond(double pixelPerMicrosecond) {
        this.pixelPerMicrosecond = pixelPerMicrosecond;
        updateContent();
    }

    public double getPixelPerMicrosecond() {
        return pixelPerMicrosecond;
    }

    public void setStartPadding(int startPadding) {
        this.startPadding = startPadding;
        updateContent();
    }

    public int getStartPadding() {
        return startPadding;
    }

    public void setEndPadding(int endPadding) {
        this.endPadding = endPadding;
        updateContent();
    }

    public int getEndPadding() {
        return endPadding;
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    public boolean getScrollEnabled() {
        return scrollEnabled;
    }

    public void setThumbnailImageFillMode(int mode) {
        thumbnailImageFillMode = mode;
    }

    /** x in the strip (start padding included) of a timeline position. */
    public int mapXFromTimelinePos(long timelinePos) {
        return startPadding + (int) Math.round(timelinePos * pixelPerMicrosecond);
    }

    public void setOnScrollChangeListenser(OnScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        OnScrollChangeListener listener = scrollChangeListener;
        if (listener != null) {
            listener.onScrollChanged(this, l, oldl);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }

    private void updateContent() {
        if (content == null) {
            return;
        }
        long duration = 0;
        for (ThumbnailSequenceDesc desc : descs) {
            if (desc != null) {
                duration = Math.max(duration, desc.outPoint);
            }
        }
        int width = startPadding + (int) Math.round(duration * pixelPerMicrosecond) + endPadding;
        content.setMinimumWidth(Math.max(width, 0));
        content.requestLayout();
    }
}
