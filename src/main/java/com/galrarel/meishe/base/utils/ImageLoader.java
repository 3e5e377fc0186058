package com.galrarel.meishe.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an image url or file url into a view with Glide. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadUrl(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(url).into(imageView);
    }
}
