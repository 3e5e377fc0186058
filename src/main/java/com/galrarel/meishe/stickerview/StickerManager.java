package com.galrarel.meishe.stickerview;

import java.util.ArrayList;
import java.util.List;

/** The stickers on the cover, in drawing order, and which of them has the focus. */
public class StickerManager {

    private static final StickerManager INSTANCE = new StickerManager();
    private final List<Sticker> mStickers = new ArrayList<>();

    private StickerManager() {
    }

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    public List<Sticker> getStickerList() {
        return mStickers;
    }

    public void addSticker(Sticker sticker) {
        mStickers.add(sticker);
    }

    public void removeSticker(Sticker sticker) {
        mStickers.remove(sticker);
    }

    public void removeAllSticker() {
        mStickers.clear();
    }

    /** Focuses this sticker only. */
    public void setFocusSticker(Sticker focus) {
        for (Sticker s : mStickers) {
            s.setFocus(s == focus);
        }
    }

    public Sticker getFocusSticker() {
        for (Sticker s : mStickers) {
            if (s.isFocus()) return s;
        }
        return null;
    }

    public void clearAllFocus() {
        for (Sticker s : mStickers) {
            s.setFocus(false);
        }
    }

    /** The topmost sticker under the point, or null. */
    public Sticker getSticker(float x, float y) {
        for (int i = mStickers.size() - 1; i >= 0; i--) {
            if (mStickers.get(i).contains(x, y)) return mStickers.get(i);
        }
        return null;
    }
}
