package com.prirovio.ttsdk.effect.core.effect;

import com.prirovio.ttsdk.effect.adapter.LiveEffectResourceProvider;

import java.io.File;

/** Where the effect resources are: model folder, composer nodes, filters, stickers. */
public class EffectResourceHelper {
    private final LiveEffectResourceProvider mProvider;

    public EffectResourceHelper(LiveEffectResourceProvider provider) {
        mProvider = provider;
    }

    public String getModelDir() {
        return mProvider.getModelPath();
    }

    public String getComposePath(String node) {
        return new File(mProvider.getComposePath(), node).getAbsolutePath();
    }

    public String getFilterPath(String filter) {
        return new File(mProvider.getFilterPath(), filter).getAbsolutePath();
    }

    public String getStickerPath(String sticker) {
        return new File(mProvider.getStickerPath(), sticker).getAbsolutePath();
    }
}
