package com.sdk.common.utils;

import com.sdk.business.R;
import com.sdk.common.bean.ImgSizeBean;

/**
 * Placeholder covers for images still loading.
 */
public final class UiUtils {
    private UiUtils() {
    }

    /**
     * The placeholder whose shape (16:9, 4:3, 1:1 or 3:4) is nearest the view's; null before the
     * view has a size.
     */
    public static ImgSizeBean getDefaultImg(int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        float ratio = (float) width / height;
        float[] ratios = {16f / 9f, 4f / 3f, 1f, 3f / 4f};
        int[] ids = {R.mipmap.placeholder_cover_16v9, R.mipmap.placeholder_cover_4v3,
                R.mipmap.placeholder_cover_1v1, R.mipmap.placeholder_cover_3v4};
        int best = 0;
        for (int i = 1; i < ratios.length; i++) {
            if (Math.abs(ratios[i] - ratio) < Math.abs(ratios[best] - ratio)) {
                best = i;
            }
        }
        return new ImgSizeBean(ids[best], width, height);
    }
}
