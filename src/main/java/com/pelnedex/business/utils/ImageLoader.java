package com.pelnedex.business.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image url or file path into an ImageView through Glide, with the given options.
 */
public class ImageLoader {

    public static void loadUrl(Context context, String url, ImageView imageView) {
        loadUrl(context, url, imageView, new Options());
    }

    public static void loadUrl(Context context, String url, ImageView imageView, Options options) {
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(url).apply(options == null ? new RequestOptions() : options.build()).into(imageView);
    }

    public static class Options {
        private boolean centerCrop;
        private int roundedCorners;
        private boolean dontAnimate;
        private boolean skipMemoryCache;
        private int placeholder;

        public Options centerCrop() {
            centerCrop = true;
            return this;
        }

        public Options roundedCorners(int radius) {
            roundedCorners = radius;
            return this;
        }

        public Options dontAnimate() {
            dontAnimate = true;
            return this;
        }

        public Options skipMemoryCache(boolean skip) {
            skipMemoryCache = skip;
            return this;
        }

        public Options placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        RequestOptions build() {
            RequestOptions options = new RequestOptions().skipMemoryCache(skipMemoryCache);
            if (centerCrop && roundedCorners > 0) {
                options = options.transform(new CenterCrop(), new RoundedCorners(roundedCorners));
            } else if (centerCrop) {
                options = options.centerCrop();
            } else if (roundedCorners > 0) {
                options = options.transform(new RoundedCorners(roundedCorners));
            }
            if (dontAnimate) {
                options = options.dontAnimate();
            }
            if (placeholder != 0) {
                options = options.placeholder(placeholder);
            }
            return options;
        }
    }
}
