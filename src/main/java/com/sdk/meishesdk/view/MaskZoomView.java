package com.sdk.meishesdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meicam.sdk.NvsVideoResolution;
import com.sdk.meishesdk.bean.NvMaskModel;
import com.sdk.meishesdk.bean.Transform;

/**
 * The mask of the selected clip drawn over the live window (line, mirror, circle, rectangle, heart,
 * star or text shape as an outline); dragging moves it and a two-finger pinch scales it, both
 * written into the mask model's transform (positions normalised to the clip's shown size).
 */
public class MaskZoomView extends View {
    public interface MaskOperateListener {
        void onOperate(int trackIndex, int clipIndex);

        void onTouchUp();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NvMaskModel maskModel;
    private MaskOperateListener listener;
    private int trackIndex = -1;
    private int clipIndex = -1;
    private float shownWidth;
    private float shownHeight;
    private float topMargin;
    private float liveWindowHeight;
    private float lastX;
    private float lastY;
    private float lastSpan;

    public MaskZoomView(Context context) {
        this(context, null);
    }

    public MaskZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.WHITE);
    }

    public void setMaskOperateListener(MaskOperateListener listener) {
        this.listener = listener;
    }

    /**
     * Shows maskModel for the clip (trackIndex, clipIndex) of videoWidth x videoHeight in a live
     * window of liveWidth x liveHeight showing a timeline of resolution, scaled by the clip's
     * transform, the window topMargin px from this view's top.
     */
    public void loadMaskModel(NvMaskModel maskModel, int trackIndex, int clipIndex, int videoWidth, int videoHeight,
                              int liveWidth, int liveHeight, NvsVideoResolution resolution, Transform clipTransform, int topMargin) {
        this.maskModel = maskModel;
        this.trackIndex = trackIndex;
        this.clipIndex = clipIndex;
        this.topMargin = topMargin;
        this.liveWindowHeight = liveHeight;
        float fit = 1f;
        if (videoWidth > 0 && videoHeight > 0 && liveWidth > 0 && liveHeight > 0) {
            fit = Math.min((float) liveWidth / videoWidth, (float) liveHeight / videoHeight);
        }
        float clipScale = clipTransform == null ? 1f : clipTransform.scaleX;
        shownWidth = videoWidth * fit * clipScale;
        shownHeight = videoHeight * fit * clipScale;
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskModel == null || maskModel.maskType == 0 || shownWidth <= 0) {
            return;
        }
        float scale = maskModel.transform.scaleX;
        float cx = getWidth() / 2f + maskModel.transform.transformNormalizeX * shownWidth / 2f;
        float cy = topMargin + liveWindowHeight / 2f - maskModel.transform.transformNormalizeY * shownHeight / 2f;
        float w = shownWidth / 2f * scale;
        float h = maskModel.maskType == 3 ? w * maskModel.circleRate : w / Math.max(0.1f, maskModel.rectRate);
        canvas.save();
        canvas.rotate(-maskModel.transform.rotation, cx, cy);
        RectF box = new RectF(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
        if (maskModel.maskType == 1 || maskModel.maskType == 2) {
            canvas.drawLine(0, cy, getWidth(), cy, paint);
            if (maskModel.maskType == 2) {
                canvas.drawLine(0, cy + h, getWidth(), cy + h, paint);
            }
        } else if (maskModel.maskType == 3) {
            canvas.drawOval(box, paint);
        } else {
            canvas.drawRect(box, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (maskModel == null || shownWidth <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    if (lastSpan > 0) {
                        maskModel.transform.scaleX *= span / lastSpan;
                        maskModel.transform.scaleY *= span / lastSpan;
                    }
                    lastSpan = span;
                } else {
                    maskModel.transform.transformNormalizeX += (event.getX() - lastX) * 2f / shownWidth;
                    maskModel.transform.transformNormalizeY -= (event.getY() - lastY) * 2f / shownHeight;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                if (listener != null) {
                    listener.onOperate(trackIndex, clipIndex);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastSpan = 0;
                if (listener != null) {
                    listener.onTouchUp();
                }
                return true;
            default:
                return true;
        }
    }

    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
