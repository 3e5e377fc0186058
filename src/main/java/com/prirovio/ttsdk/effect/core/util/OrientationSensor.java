/*
 * Keeps a process-wide device angle snapped to 0, 90, 180 or 270, fed by one static
 * OrientationEventListener that start creates and stop tears down. The listener writes into a
 * shared static field. getSensorOrientation returns that angle as degrees, and getOrientation maps
 * it to an effects SDK rotation. The angle stays 0 until a reading arrives and after stop.
 */
package com.prirovio.ttsdk.effect.core.util;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.effectsar.labcv.effectsdk.EffectsSDKEffectConstants;

public class OrientationSensor {
    private static OrientationEventListener mOrientationListener;
    private static int                      mOrientation = 0;

    public static void start(final Context context) {
        // A second start while a listener exists does nothing, so the first Context stays in use.
        if (mOrientationListener != null) {
            return;
        }

        mOrientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // -1 is the unknown reading sent when the device lies flat; the last angle is
                // kept.
                if (orientation == -1) return;
                // Rounds to the nearest quarter turn: 46 gives 91/90*90 = 90, 44 gives 0, and 350
                // gives 360 % 360 = 0.
                int tempOrientation = (orientation + 45) / 90 * 90 % 360;
                if (tempOrientation != mOrientation) {
                    mOrientation = tempOrientation;
                }
            }
        };

        if (mOrientationListener.canDetectOrientation()) {
            mOrientationListener.enable();
        } else {
            // Without orientation support the listener is dropped, so a later start can try again.
            mOrientationListener = null;
        }
    }

    public static void stop() {
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
        mOrientationListener = null;
        mOrientation = 0;
    }

    public static int getSensorOrientation() {
        return mOrientation;
    }

    public static EffectsSDKEffectConstants.Rotation getOrientation() {
        switch (mOrientation) {
            case 90:
                return EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_90;
            case 180:
                return EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_180;
            case 270:
                return EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_270;
        }
        return EffectsSDKEffectConstants.Rotation.CLOCKWISE_ROTATE_0;
    }
}
