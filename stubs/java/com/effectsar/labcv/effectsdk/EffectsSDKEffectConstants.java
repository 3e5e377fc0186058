// Stand-in for the EffectsAR effect SDK constants (not served by any registry).
package com.effectsar.labcv.effectsdk;

public class EffectsSDKEffectConstants {
    public enum Rotation {
        CLOCKWISE_ROTATE_0,
        CLOCKWISE_ROTATE_90,
        CLOCKWISE_ROTATE_180,
        CLOCKWISE_ROTATE_270
    }
}
