/*
 * Implements the picker's ImageLoader interface with Glide, loading a Uri into an ImageView at the
 * requested pixel size.
 */
package com.garmedex.aivideo.view.imagepicker;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.view.imagepicker.loader.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * description:Do ImageLoader
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, Uri path, ImageView imageView, int width, int height) {//显示图片的配置

        // The same drawable is shown while loading and on failure; override decodes at width by
        // height, and ALL caches both the source and the resized result on disk.
        RequestBuilder requestBuilder = Glide.with(activity).load(path).dontAnimate()
                .error(R.drawable.placeholder_list)
                .placeholder(R.drawable.placeholder_list)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        requestBuilder
                .into(imageView);
    }


    @Override
    public void clearMemoryCache() {
    }
}
