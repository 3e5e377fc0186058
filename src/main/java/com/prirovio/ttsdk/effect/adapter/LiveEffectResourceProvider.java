/*
 * Interface that hands out five resource path strings, which are passed to the effect and license
 * helpers.
 */
package com.prirovio.ttsdk.effect.adapter;

public interface LiveEffectResourceProvider {
    String getComposePath();
    String getFilterPath();
    String getModelPath();
    String getLicensePath();
    String getStickerPath();
}
