// Stand-in for the ByteDance effect SDK (labcv; not served by any registry): keeps what the app sets; the effect licence is always refused, so no effect is applied and nothing is drawn.
package com.bytedance.labcv.core.util;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.bytedance.labcv.effectsdk.BytedEffectConstants;

// Tracks the device orientation, snapped to 0/90/180/270 degrees.
public class OrientationSensor {
    private static OrientationEventListener sListener;
    private static volatile int sOrientation;

    public static synchronized void start(Context context) {
        if (sListener != null) {
            return;
        }
        OrientationEventListener listener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation != ORIENTATION_UNKNOWN) {
                    sOrientation = ((orientation + 45) / 90 * 90) % 360;
                }
            }
        };
        if (listener.canDetectOrientation()) {
            listener.enable();
            sListener = listener;
        }
    }

    public static synchronized void stop() {
        if (sListener != null) {
            sListener.disable();
            sListener = null;
        }
        sOrientation = 0;
    }

    public static int getSensorOrientation() {
        return sOrientation;
    }

    public static BytedEffectConstants.Rotation getOrientation() {
        switch (sOrientation) {
            case 90:
                return BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_90;
            case 180:
                return BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_180;
            case 270:
                return BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_270;
            default:
                return BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_0;
        }
    }
}
