package com.prirovio.ttsdk.effect.adapter;

/** The effects the app sets on the push stream: beauty nodes, filter, sticker. */
public interface VideoEffectHandler {
    void setBeauty(String path, String key, float intensity);

    void clearBeauty();

    void setFilter(String path, float intensity);

    void setSticker(String path);
}
