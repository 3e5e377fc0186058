package com.pelnedex.business.utils;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * The timeline's zoom: how many pixels one microsecond takes. Scale 1 shows one second as 50dp;
 * a pinch changes the scale and every listener is told.
 */
public class PixelPerMicrosecondUtil {
    private static final float DP_PER_SECOND = 50f;
    private static float mScale = 1f;
    private static double mPixelPerMicrosecond = basePixelPerMicrosecond();
    private static final List<PixelPerMicrosecondChangeListener> mListeners = new ArrayList<>();

    private static double basePixelPerMicrosecond() {
        return DP_PER_SECOND * Resources.getSystem().getDisplayMetrics().density / 1000000D;
    }

    public static void init() {
        mScale = 1f;
        mPixelPerMicrosecond = basePixelPerMicrosecond();
        mListeners.clear();
    }

    public static double getPixelPerMicrosecond() {
        return mPixelPerMicrosecond;
    }

    public static double getPixelPerMicrosecond(Context context) {
        return mPixelPerMicrosecond;
    }

    public static float getScale() {
        return mScale;
    }

    public static void setScale(float scale) {
        mScale = scale;
        mPixelPerMicrosecond = basePixelPerMicrosecond() * scale;
        for (PixelPerMicrosecondChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPixelPerMicrosecondChange(mPixelPerMicrosecond, scale);
        }
    }

    public static int durationToLength(long duration) {
        return (int) Math.floor(duration * mPixelPerMicrosecond + 0.5D);
    }

    public static long lengthToDuration(int length) {
        return (long) Math.floor(length / mPixelPerMicrosecond + 0.5D);
    }

    public static void addPixelPerMicrosecondChangeListener(PixelPerMicrosecondChangeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public static void removePixelPerMicrosecondChangeListener(PixelPerMicrosecondChangeListener listener) {
        mListeners.remove(listener);
    }

    public static void scaleBegin() {
        for (PixelPerMicrosecondChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onScaleBegin();
        }
    }

    public static void scaleEnd() {
        for (PixelPerMicrosecondChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onScaleEnd();
        }
    }

    public interface PixelPerMicrosecondChangeListener {
        void onPixelPerMicrosecondChange(double pixelPerMicrosecond, float scale);

        void onScaleBegin();

        void onScaleEnd();
    }
}
